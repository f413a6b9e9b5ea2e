/*
 * Holds typed references to the root and six views of the chat_dialog_red_envelope layout,
 * resolved once. inflate builds the view tree, and bind checks the six ids in field order. bind
 * throws a NullPointerException naming the first id that is absent, so a successful bind means
 * every field is set.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;

/**
 * Binding for R.layout.chat_dialog_red_envelope, the view of the send-red-envelope dialog (RedEnvelopeDialog); a LinearLayout root.
 */
public final class ChatDialogRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSpend;

  @NonNull
  public final TextView tvTargey;

  /**
   * Called only from bind, once each lookup has returned a view.
   */
  private ChatDialogRedEnvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput,
      @NonNull ImageView ivClosed,
      @NonNull TextView textView3,
      @NonNull TextView tvSend,
      @NonNull TextView tvSpend,
      @NonNull TextView tvTargey) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClosed = ivClosed;
    this.textView3 = textView3;
    this.tvSend = tvSend;
    this.tvSpend = tvSpend;
    this.tvTargey = tvTargey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, which bind needs; a true flag would
    // return the parent.
    View root = inflater.inflate(R.layout.chat_dialog_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failed lookup in bind surfaces here, so inflate throws rather than returning a partial
    // binding.
    return bind(root);
  }

  @NonNull
  public static ChatDialogRedEnvelopeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClosed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSpend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tvTargey;
      TextView tvTargey = ViewBindings.findChildViewById(rootView, id);
      if (tvTargey == null) {
        break missingId;
      }

      // Views are passed in the same order the lookups ran, matching the constructor's parameters.
      return new ChatDialogRedEnvelopeBinding((LinearLayout) rootView, etInput, ivClosed, textView3, tvSend, tvSpend, tvTargey);
    }
    // The value left in id is the one whose lookup returned null, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
