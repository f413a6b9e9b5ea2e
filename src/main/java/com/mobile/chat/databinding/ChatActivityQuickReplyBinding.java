/*
 * Binds the chat_activity_quick_reply layout: an add LinearLayout, the mRecyclerView list and a
 * toolbar, all children of a LinearLayout root. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up the three children in declaration order and either returns
 * a binding holding all of them or throws, naming the first id it could not find.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.chat.R;

public final class ChatActivityQuickReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  private ChatActivityQuickReplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull RecyclerView mRecyclerView, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.mRecyclerView = mRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityQuickReplyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // id is reassigned before each lookup, so after any break it holds the id of the view that
    // came back null. For example, with add and mRecyclerView present but toolbar absent, the
    // error names toolbar's id.
    missingId: {
      id = R.id_2.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id_2.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id_2.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ChatActivityQuickReplyBinding((LinearLayout) rootView, add, mRecyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
