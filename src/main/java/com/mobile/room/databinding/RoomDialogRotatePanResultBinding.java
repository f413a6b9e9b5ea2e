/*
 * Holds the views of the room_dialog_rotate_pan_result layout under a LinearLayout root: a
 * RoundedImageView, a plain ImageView, an SVGAImageView and five TextViews. The two inflate
 * overloads build the layout and call bind, which checks the eight views one by one in field order
 * and only then constructs the binding. Every public field is therefore non-null for the binding's
 * lifetime. If a view is missing, bind stops at it and throws with that id's resource name.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomDialogRotatePanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView loss;

  @NonNull
  public final TextView lossText;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView text;

  /**
   * SVGAImageView comes from the SVGA player library. Like the other views, it is resolved by id
   * and cast to this type inside bind.
   */
  @NonNull
  public final SVGAImageView win;

  @NonNull
  public final TextView winText;

  /**
   * Private, so instances come only from bind, which supplies views already checked for null.
   */
  private RoomDialogRotatePanResultBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView img, @NonNull ImageView loss, @NonNull TextView lossText,
      @NonNull TextView money, @NonNull TextView nickname, @NonNull TextView text,
      @NonNull SVGAImageView win, @NonNull TextView winText) {
    this.rootView = rootView;
    this.img = img;
    this.loss = loss;
    this.lossText = lossText;
    this.money = money;
    this.nickname = nickname;
    this.text = text;
    this.win = win;
    this.winText = winText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogRotatePanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogRotatePanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the inflater is told not to
    // attach and addView is called on parent directly.
    View root = inflater.inflate(R.layout.room_dialog_rotate_pan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogRotatePanResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with img, loss and lossText present but money absent, id ends as R.ViewIds.money,
    // and nickname, text, win and winText are not looked up.
    missingId: {
      id = R.ViewIds.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.loss;
      ImageView loss = ViewBindings.findChildViewById(rootView, id);
      if (loss == null) {
        break missingId;
      }

      id = R.ViewIds.lossText;
      TextView lossText = ViewBindings.findChildViewById(rootView, id);
      if (lossText == null) {
        break missingId;
      }

      id = R.ViewIds.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.ViewIds.win;
      SVGAImageView win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      id = R.ViewIds.winText;
      TextView winText = ViewBindings.findChildViewById(rootView, id);
      if (winText == null) {
        break missingId;
      }

      return new RoomDialogRotatePanResultBinding((LinearLayout) rootView, img, loss, lossText,
          money, nickname, text, win, winText);
    }
    // Reports one id per failure, so a layout missing several views needs repeated runs to list
    // them all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
