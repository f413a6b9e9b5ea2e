/*
 * Holds typed references to the root and six views of the chat_dialog_say_friend layout: one
 * EditText, evText, and five TextViews. Its inflate methods create the view tree and hand it to
 * bind. bind requires every id to be present and the root to be a LinearLayout. A failed lookup
 * stops bind at once, and no binding is made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;

/**
 * Binding for R.layout.chat_dialog_say_friend, the view of the say-hi dialog (HomeSayDialog); a LinearLayout root.
 */
public final class ChatDialogSayFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText evText;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ChatDialogSayFriendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText evText,
      @NonNull TextView tvCancle,
      @NonNull TextView tvSend,
      @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.evText = evText;
    this.tvCancle = tvCancle;
    this.tvSend = tvSend;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogSayFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes; a container that adds
    // the root later sets its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogSayFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for LayoutParams; attaching is done by hand below, so the
    // returned root stays the inflated view.
    View root = inflater.inflate(R.layout.chat_dialog_say_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogSayFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are looked up in field order, evText first, so when several are missing the error
      // names the earliest.
      id = R.id.evText;
      EditText evText = ViewBindings.findChildViewById(rootView, id);
      if (evText == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Casting here assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ChatDialogSayFriendBinding((LinearLayout) rootView, evText, tvCancle, tvSend, tvTitle1, tvTitle2, tvTitle3);
    }
    // Converts the failed numeric id back to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
