/*
 * Binds the user_dialog_show_prop layout, whose root is a RelativeLayout, and exposes its ten
 * children: four TextViews, two ImageViews, an AvatarView, an EnterRoomBannerView, an
 * SVGAImageView and a nested RelativeLayout, showRel. inflate creates the tree and passes its root
 * to bind. bind finds each child by id in field order and only then calls the private constructor,
 * so a binding exists only when the whole set is present. getRoot returns the RelativeLayout for
 * the caller to host, while the public fields give direct typed access.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.comein.EnterRoomBannerView;
import com.mobile.user.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class UserDialogShowPropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView bubble;

  @NonNull
  public final SVGAImageView carSvga;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EnterRoomBannerView mEnterRoomBannerView;

  /**
   * showRel is a RelativeLayout inside the root; it is a separate view from rootView and is found
   * by its own id.
   */
  @NonNull
  public final RelativeLayout showRel;

  @NonNull
  public final TextView tvPropName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUse;

  private UserDialogShowPropBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView bubble, @NonNull SVGAImageView carSvga, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull EnterRoomBannerView mEnterRoomBannerView,
      @NonNull RelativeLayout showRel, @NonNull TextView tvPropName, @NonNull TextView tvTime,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bubble = bubble;
    this.carSvga = carSvga;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.mEnterRoomBannerView = mEnterRoomBannerView;
    this.showRel = showRel;
    this.tvPropName = tvPropName;
    this.tvTime = tvTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogShowPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogShowPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_show_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogShowPropBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.ViewIdConstants.avatar;
      // The lookup returns whatever type the variable expects; if the view under this id is of
      // another class, the assignment fails with ClassCastException rather than yielding null.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.bubble;
      TextView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.ViewIdConstants.carSvga;
      SVGAImageView carSvga = ViewBindings.findChildViewById(rootView, id);
      if (carSvga == null) {
        break missingId;
      }

      id = R.ViewIdConstants.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIdConstants.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mEnterRoomBannerView;
      EnterRoomBannerView mEnterRoomBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mEnterRoomBannerView == null) {
        break missingId;
      }

      id = R.ViewIdConstants.showRel;
      RelativeLayout showRel = ViewBindings.findChildViewById(rootView, id);
      if (showRel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvPropName;
      TextView tvPropName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropName == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The ten arguments must stay in constructor order; swapping two same-typed views such as
      // tvTime and tvUse would compile but bind the wrong views to those fields.
      return new UserDialogShowPropBinding((RelativeLayout) rootView, avatar, bubble, carSvga, ivBg,
          ivClose, mEnterRoomBannerView, showRel, tvPropName, tvTime, tvUse);
    }
    // Reached only by break; id is whichever constant was being searched, for example carSvga when
    // avatar and bubble were found but carSvga was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
