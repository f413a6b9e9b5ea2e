/*
 * Binds the chat_dialog_msg layout, whose RelativeLayout root holds a single FrameLayout,
 * chatFlMsg. inflate creates the view tree and passes its root to bind, which succeeds only when
 * chat_fl_msg is found beneath that root.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;

public final class ChatDialogMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chatFlMsg;

  private ChatDialogMsgBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout chatFlMsg) {
    this.rootView = rootView;
    this.chatFlMsg = chatFlMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogMsgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // There is only one lookup, so the error code below is reached only from this break, and the
      // message always names chat_fl_msg's id.
      id = R.id_2.chat_fl_msg;
      FrameLayout chatFlMsg = ViewBindings.findChildViewById(rootView, id);
      if (chatFlMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding accepts only a tree rooted in one; any
      // other root throws ClassCastException.
      return new ChatDialogMsgBinding((RelativeLayout) rootView, chatFlMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
