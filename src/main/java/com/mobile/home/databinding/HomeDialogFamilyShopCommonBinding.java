/*
 * Binds the shared family shop dialog layout, rooted in a RelativeLayout, to fifteen required
 * child views. These are an SVGA player, an avatar, an enter-room banner, and three groups of
 * text, image and layout views whose ids start with exchange, isFamilyError and tips. Inflating
 * always goes through bind, which resolves the ids one by one in a fixed order. It builds the
 * binding only when all fifteen are found. The private constructor only stores the views, so every
 * public field of an instance is non-null.
 */
package com.mobile.home.databinding;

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

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.comein.EnterRoomBannerView;
import com.mobile.home.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds the root and the fifteen child views, and each field name matches its view id in R.ViewIds
 * exactly.
 */
public final class HomeDialogFamilyShopCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView carSvga;

  @NonNull
  public final AvatarView exchangeAvatar;

  @NonNull
  public final TextView exchangeCancel;

  @NonNull
  public final TextView exchangeContent;

  @NonNull
  public final TextView exchangeDeter;

  @NonNull
  public final ImageView exchangeImg;

  @NonNull
  public final LinearLayout exchangeItem;

  @NonNull
  public final TextView isFamilyErrorCancel;

  @NonNull
  public final TextView isFamilyErrorContent;

  @NonNull
  public final TextView isFamilyErrorDeter;

  @NonNull
  public final RelativeLayout isFamilyErrorItem;

  @NonNull
  public final EnterRoomBannerView mEnterRoomBannerView;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsDeter;

  @NonNull
  public final LinearLayout tipsItem;

  /**
   * Parameters follow the same order as the lookups in bind. Many of them are TextViews, so
   * swapping two would still compile but would bind the wrong view to a field.
   */
  private HomeDialogFamilyShopCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView carSvga, @NonNull AvatarView exchangeAvatar,
      @NonNull TextView exchangeCancel, @NonNull TextView exchangeContent,
      @NonNull TextView exchangeDeter, @NonNull ImageView exchangeImg,
      @NonNull LinearLayout exchangeItem, @NonNull TextView isFamilyErrorCancel,
      @NonNull TextView isFamilyErrorContent, @NonNull TextView isFamilyErrorDeter,
      @NonNull RelativeLayout isFamilyErrorItem,
      @NonNull EnterRoomBannerView mEnterRoomBannerView, @NonNull TextView tipsContent,
      @NonNull TextView tipsDeter, @NonNull LinearLayout tipsItem) {
    this.rootView = rootView;
    this.carSvga = carSvga;
    this.exchangeAvatar = exchangeAvatar;
    this.exchangeCancel = exchangeCancel;
    this.exchangeContent = exchangeContent;
    this.exchangeDeter = exchangeDeter;
    this.exchangeImg = exchangeImg;
    this.exchangeItem = exchangeItem;
    this.isFamilyErrorCancel = isFamilyErrorCancel;
    this.isFamilyErrorContent = isFamilyErrorContent;
    this.isFamilyErrorDeter = isFamilyErrorDeter;
    this.isFamilyErrorItem = isFamilyErrorItem;
    this.mEnterRoomBannerView = mEnterRoomBannerView;
    this.tipsContent = tipsContent;
    this.tipsDeter = tipsDeter;
    this.tipsItem = tipsItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogFamilyShopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the root, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFamilyShopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the inflated root rather than the
    // parent. Attaching, if asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_family_shop_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFamilyShopCommonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both tipsContent and tipsDeter
      // were absent, the error would name only tipsContent's id.
      id = R.ViewIds.carSvga;
      // The assignment casts the found view to SVGAImageView. A view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      SVGAImageView carSvga = ViewBindings.findChildViewById(rootView, id);
      if (carSvga == null) {
        break missingId;
      }

      id = R.ViewIds.exchangeAvatar;
      AvatarView exchangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (exchangeAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.exchangeCancel;
      TextView exchangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCancel == null) {
        break missingId;
      }

      id = R.ViewIds.exchangeContent;
      TextView exchangeContent = ViewBindings.findChildViewById(rootView, id);
      if (exchangeContent == null) {
        break missingId;
      }

      id = R.ViewIds.exchangeDeter;
      TextView exchangeDeter = ViewBindings.findChildViewById(rootView, id);
      if (exchangeDeter == null) {
        break missingId;
      }

      id = R.ViewIds.exchangeImg;
      ImageView exchangeImg = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImg == null) {
        break missingId;
      }

      id = R.ViewIds.exchangeItem;
      LinearLayout exchangeItem = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItem == null) {
        break missingId;
      }

      id = R.ViewIds.isFamilyErrorCancel;
      TextView isFamilyErrorCancel = ViewBindings.findChildViewById(rootView, id);
      if (isFamilyErrorCancel == null) {
        break missingId;
      }

      id = R.ViewIds.isFamilyErrorContent;
      TextView isFamilyErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (isFamilyErrorContent == null) {
        break missingId;
      }

      id = R.ViewIds.isFamilyErrorDeter;
      TextView isFamilyErrorDeter = ViewBindings.findChildViewById(rootView, id);
      if (isFamilyErrorDeter == null) {
        break missingId;
      }

      id = R.ViewIds.isFamilyErrorItem;
      RelativeLayout isFamilyErrorItem = ViewBindings.findChildViewById(rootView, id);
      if (isFamilyErrorItem == null) {
        break missingId;
      }

      id = R.ViewIds.mEnterRoomBannerView;
      EnterRoomBannerView mEnterRoomBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mEnterRoomBannerView == null) {
        break missingId;
      }

      id = R.ViewIds.tipsContent;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.ViewIds.tipsDeter;
      TextView tipsDeter = ViewBindings.findChildViewById(rootView, id);
      if (tipsDeter == null) {
        break missingId;
      }

      id = R.ViewIds.tipsItem;
      LinearLayout tipsItem = ViewBindings.findChildViewById(rootView, id);
      if (tipsItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // RelativeLayout, even when all fifteen children were found.
      return new HomeDialogFamilyShopCommonBinding((RelativeLayout) rootView, carSvga,
          exchangeAvatar, exchangeCancel, exchangeContent, exchangeDeter, exchangeImg,
          exchangeItem, isFamilyErrorCancel, isFamilyErrorContent, isFamilyErrorDeter,
          isFamilyErrorItem, mEnterRoomBannerView, tipsContent, tipsDeter, tipsItem);
    }
    // getResourceName gives the full package:type/entry form of the id that failed, and that name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
