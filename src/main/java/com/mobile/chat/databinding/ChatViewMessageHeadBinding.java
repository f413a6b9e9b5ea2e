/*
 * Binds the chat_view_message_head layout: a LinearLayout root containing a RecyclerView, two
 * TextViews and a UserInfoFlowLayout. bind checks three ids, then takes the root itself as the
 * item field, then checks the last id. As a result, item and getRoot return the same object and
 * item needs no lookup.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;
import com.mobile.common.view.flow.UserInfoFlowLayout;

public final class ChatViewMessageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRvMsgPhoto;

  @NonNull
  public final TextView chatTvMsgSign;

  @NonNull
  public final TextView chatTvMsgTip;

  /**
   * Not a child but the root view itself, kept under a second name; changing the root's type
   * changes this field's type too.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final UserInfoFlowLayout mUserInfoFlowLayout;

  private ChatViewMessageHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatRvMsgPhoto, @NonNull TextView chatTvMsgSign,
      @NonNull TextView chatTvMsgTip, @NonNull LinearLayout item,
      @NonNull UserInfoFlowLayout mUserInfoFlowLayout) {
    this.rootView = rootView;
    this.chatRvMsgPhoto = chatRvMsgPhoto;
    this.chatTvMsgSign = chatTvMsgSign;
    this.chatTvMsgTip = chatTvMsgTip;
    this.item = item;
    this.mUserInfoFlowLayout = mUserInfoFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewMessageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewMessageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_view_message_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewMessageHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is only located here and no adapter or layout manager is set, so the
      // caller must configure it before it shows anything.
      id = R.id.chat_rv_msg_photo;
      RecyclerView chatRvMsgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chatRvMsgPhoto == null) {
        break missingId;
      }

      id = R.id.chat_tv_msg_sign;
      TextView chatTvMsgSign = ViewBindings.findChildViewById(rootView, id);
      if (chatTvMsgSign == null) {
        break missingId;
      }

      id = R.id.chatTvMsgTip;
      TextView chatTvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (chatTvMsgTip == null) {
        break missingId;
      }

      // This cast runs mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException here before mUserInfoFlowLayout is checked, rather than reporting a
      // missing id.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.mUserInfoFlowLayout;
      UserInfoFlowLayout mUserInfoFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mUserInfoFlowLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as item, and both are the same
      // reference.
      return new ChatViewMessageHeadBinding((LinearLayout) rootView, chatRvMsgPhoto, chatTvMsgSign,
          chatTvMsgTip, item, mUserInfoFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
