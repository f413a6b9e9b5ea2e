/*
 * Binds the chat_dialog_fragment_search layout, exposing a search EditText, a results RecyclerView
 * and a cancel TextView beneath a LinearLayout root. The constructor is private, so callers go
 * through inflate, which inflates the layout and delegates to bind, or call bind on an existing
 * tree. bind checks the three ids in field order and stops at the first one that is absent.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;

public final class ChatDialogFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chatEtSearchContent;

  @NonNull
  public final RecyclerView chatRvSearch;

  @NonNull
  public final TextView chatTvSearchCancel;

  private ChatDialogFragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chatEtSearchContent, @NonNull RecyclerView chatRvSearch,
      @NonNull TextView chatTvSearchCancel) {
    this.rootView = rootView;
    this.chatEtSearchContent = chatEtSearchContent;
    this.chatRvSearch = chatRvSearch;
    this.chatTvSearchCancel = chatTvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match that
    // container. The returned view is still the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.chat_dialog_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogFragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labelled block acts as an early exit: each null result breaks out with id left on that
    // lookup, and only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id_2.chat_et_search_content;
      EditText chatEtSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (chatEtSearchContent == null) {
        break missingId;
      }

      id = R.id_2.chat_rv_search;
      RecyclerView chatRvSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatRvSearch == null) {
        break missingId;
      }

      id = R.id_2.chat_tv_search_cancel;
      TextView chatTvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatTvSearchCancel == null) {
        break missingId;
      }

      return new ChatDialogFragmentSearchBinding((LinearLayout) rootView, chatEtSearchContent,
          chatRvSearch, chatTvSearchCancel);
    }
    // getResourceName turns the numeric id into its package:id/entry form for the message. If the
    // id has no resource name, that call throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
