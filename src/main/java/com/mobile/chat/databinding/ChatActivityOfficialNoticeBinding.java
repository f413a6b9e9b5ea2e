/*
 * Binds the chat_activity_official_notice layout to final references for its toolbar, title,
 * refresh container, list and other children. Construction goes through bind, which is reached
 * directly or from either inflate overload. bind casts the root to FrameLayout, then looks up six
 * child ids in order and throws a NullPointerException naming the first one not found. chatClRoot
 * and getRoot() return the same FrameLayout.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatActivityOfficialNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout chatClRoot;

  @NonNull
  public final View chatViewInfo;

  @NonNull
  public final FrameLayout feedback;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final BaseToolBar toolbar;

  private ChatActivityOfficialNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatClRoot, @NonNull View chatViewInfo, @NonNull FrameLayout feedback,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView title, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.chatClRoot = chatClRoot;
    this.chatViewInfo = chatViewInfo;
    this.feedback = feedback;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned for bind.
    // Attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_activity_official_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityOfficialNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, unlike in the main message binding's bind, so a root
      // that is not a FrameLayout fails with ClassCastException before any id is checked.
      FrameLayout chatClRoot = (FrameLayout) rootView;

      id = R.id.chat_view_info;
      View chatViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatViewInfo == null) {
        break missingId;
      }

      id = R.id.feedback;
      FrameLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup. When several ids are absent, only the first in this order is
      // reported; for example, if feedback and toolbar are both missing, the message names
      // feedback.
      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ChatActivityOfficialNoticeBinding((FrameLayout) rootView, chatClRoot, chatViewInfo,
          feedback, recyclerView, smartRefreshLayout, title, toolbar);
    }
    // id still holds the id of the lookup that broke out of the block, and getResourceName turns
    // it into the full package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
