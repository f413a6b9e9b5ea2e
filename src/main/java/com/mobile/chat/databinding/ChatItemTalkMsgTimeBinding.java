/*
 * Wraps the chat_item_talk_msg_time layout, a FrameLayout root with one required TextView, in a
 * holder built the same way: inflate delegates to bind, which looks up the single id and either
 * builds the object or throws.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;

public final class ChatItemTalkMsgTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatTvTime;

  private ChatItemTalkMsgTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chatTvTime) {
    this.rootView = rootView;
    this.chatTvTime = chatTvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTalkMsgTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTalkMsgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent manually, so a true attachToParent with a null
    // parent fails on addView before bind runs.
    View root = inflater.inflate(R.layout.chat_item_talk_msg_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTalkMsgTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_tv_time;
      TextView chatTvTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTvTime == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a missing chat_tv_time is reported before
      // a wrong root type would be.
      return new ChatItemTalkMsgTimeBinding((FrameLayout) rootView, chatTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
