/*
 * Binds the chat_item_quick_reply layout and exposes seven required child views through final
 * public fields. bind checks the ids del, left, photo, sound, soundTime, text and type in that
 * order and throws a NullPointerException naming the first one missing. Otherwise it wraps them
 * together with the root, which must be a RelativeLayout. The inflate overloads only create the
 * layout and delegate to bind.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class ChatItemQuickReplyBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final LinearLayout sound;

  @NonNull
  public final TextView soundTime;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView type;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private ChatItemQuickReplyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView del,
      @NonNull RelativeLayout left, @NonNull RoundedImageView photo, @NonNull LinearLayout sound,
      @NonNull TextView soundTime, @NonNull TextView text, @NonNull TextView type) {
    this.rootView = rootView;
    this.del = del;
    this.left = left;
    this.photo = photo;
    this.sound = sound;
    this.soundTime = soundTime;
    this.text = text;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root starts detached and without
   * container layout params.
   */
  @NonNull
  public static ChatItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params come from it; false keeps the inflater from
    // attaching, and the layout root is returned for bind.
    View root = inflater.inflate(R.layout.chat_item_quick_reply, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order decides the error. For example, if sound and text are both missing, sound is checked
   * first, so the message names sound.
   */
  @NonNull
  public static ChatItemQuickReplyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.ViewIds.del;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent.
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.ViewIds.left;
      RelativeLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.ViewIds.photo;
      RoundedImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.ViewIds.sound;
      LinearLayout sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.ViewIds.soundTime;
      TextView soundTime = ViewBindings.findChildViewById(rootView, id);
      if (soundTime == null) {
        break missingId;
      }

      id = R.ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.ViewIds.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ChatItemQuickReplyBinding((RelativeLayout) rootView, del, left, photo, sound,
          soundTime, text, type);
    }
    // Reached only through a break; the id of the failed lookup is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
