/*
 * Holds typed references to the views of the chat_dialog_record layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up eight required child views by id and fails fast with a NullPointerException
 * naming the first one it cannot find. A binding is built only after every view is found, so each
 * public field is non-null and fixed for the binding's lifetime. The root must be a RelativeLayout
 * because bind casts it.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ChatDialogRecordBinding implements ViewBinding {
  /**
   * Root of the layout the binding was built from, kept private and reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatIvRecordCancelIcon;

  @NonNull
  public final ImageView chatIvRecordingIcon;

  @NonNull
  public final LinearLayout chatLlRecordCancel;

  @NonNull
  public final LinearLayout chatLlRecording;

  @NonNull
  public final RelativeLayout chatRlVoiceRecordingView;

  @NonNull
  public final TextView chatTvRecordCancelTips;

  @NonNull
  public final TextView chatTvRecordingTime;

  @NonNull
  public final TextView chatTvRecordingTips;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ChatDialogRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatIvRecordCancelIcon, @NonNull ImageView chatIvRecordingIcon,
      @NonNull LinearLayout chatLlRecordCancel, @NonNull LinearLayout chatLlRecording,
      @NonNull RelativeLayout chatRlVoiceRecordingView, @NonNull TextView chatTvRecordCancelTips,
      @NonNull TextView chatTvRecordingTime, @NonNull TextView chatTvRecordingTips) {
    this.rootView = rootView;
    this.chatIvRecordCancelIcon = chatIvRecordCancelIcon;
    this.chatIvRecordingIcon = chatIvRecordingIcon;
    this.chatLlRecordCancel = chatLlRecordCancel;
    this.chatLlRecording = chatLlRecording;
    this.chatRlVoiceRecordingView = chatRlVoiceRecordingView;
    this.chatTvRecordCancelTips = chatTvRecordCancelTips;
    this.chatTvRecordingTime = chatTvRecordingTime;
    this.chatTvRecordingTips = chatTvRecordingTips;
  }

  /**
   * Returns the same RelativeLayout given to bind; the narrowed return type spares callers a cast
   * from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is left detached.
   */
  @NonNull
  public static ChatDialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which is what bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.chat_dialog_record, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout and checks the views in declaration order.
   * For example, if chat_iv_record_cancel_icon is present but chat_iv_recording_icon is absent, id
   * holds R.ViewIds.chat_iv_recording_icon when the block exits, and the message names that id.
   */
  @NonNull
  public static ChatDialogRecordBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.ViewIds.chat_iv_record_cancel_icon;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      ImageView chatIvRecordCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIvRecordCancelIcon == null) {
        break missingId;
      }

      id = R.ViewIds.chat_iv_recording_icon;
      ImageView chatIvRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIvRecordingIcon == null) {
        break missingId;
      }

      id = R.ViewIds.chat_ll_record_cancel;
      LinearLayout chatLlRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatLlRecordCancel == null) {
        break missingId;
      }

      id = R.ViewIds.chat_ll_recording;
      LinearLayout chatLlRecording = ViewBindings.findChildViewById(rootView, id);
      if (chatLlRecording == null) {
        break missingId;
      }

      id = R.ViewIds.chat_rl_voice_recording_view;
      RelativeLayout chatRlVoiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (chatRlVoiceRecordingView == null) {
        break missingId;
      }

      id = R.ViewIds.chat_tv_record_cancel_tips;
      TextView chatTvRecordCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (chatTvRecordCancelTips == null) {
        break missingId;
      }

      id = R.ViewIds.chat_tv_recording_time;
      TextView chatTvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTvRecordingTime == null) {
        break missingId;
      }

      id = R.ViewIds.chat_tv_recording_tips;
      TextView chatTvRecordingTips = ViewBindings.findChildViewById(rootView, id);
      if (chatTvRecordingTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, instead of
      // producing the missing-view error.
      return new ChatDialogRecordBinding((RelativeLayout) rootView, chatIvRecordCancelIcon,
          chatIvRecordingIcon, chatLlRecordCancel, chatLlRecording, chatRlVoiceRecordingView,
          chatTvRecordCancelTips, chatTvRecordingTime, chatTvRecordingTips);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
