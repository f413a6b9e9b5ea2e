/*
 * Binds the dialog_intimate_detail layout to typed fields. inflate creates the tree and passes its
 * root to bind, which looks up ten required children in a fixed order and passes them to the
 * private constructor. Besides plain ImageViews and TextViews, the fields include two
 * RoundedImageView views from the makeramen library and one IntimateProgressView. If any id is
 * absent, bind throws a NullPointerException naming it. If the root is not a LinearLayout, the
 * final cast fails.
 */
package com.mobile.common.databinding;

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
import com.mobile.common.R;
import com.mobile.common.view.intimate.IntimateProgressView;

/**
 * Instances exist only through bind, so all ten child fields refer to views in the same tree as
 * getRoot.
 */
public final class DialogIntimateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView intimateCount;

  @NonNull
  public final TextView intimateCountLeft;

  @NonNull
  public final TextView intimateCountRight;

  @NonNull
  public final IntimateProgressView mIntimateProgressView;

  @NonNull
  public final RoundedImageView meAvatar;

  @NonNull
  public final RoundedImageView otherAvatar;

  @NonNull
  public final TextView taskBox;

  @NonNull
  public final TextView taskIntimate;

  @NonNull
  public final ImageView tips;

  /**
   * Takes views that bind has already found and performs no checks of its own.
   */
  private DialogIntimateDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView intimateCount, @NonNull TextView intimateCountLeft,
      @NonNull TextView intimateCountRight,
      @NonNull IntimateProgressView mIntimateProgressView, @NonNull RoundedImageView meAvatar,
      @NonNull RoundedImageView otherAvatar, @NonNull TextView taskBox,
      @NonNull TextView taskIntimate, @NonNull ImageView tips) {
    this.rootView = rootView;
    this.back = back;
    this.intimateCount = intimateCount;
    this.intimateCountLeft = intimateCountLeft;
    this.intimateCountRight = intimateCountRight;
    this.mIntimateProgressView = mIntimateProgressView;
    this.meAvatar = meAvatar;
    this.otherAvatar = otherAvatar;
    this.taskBox = taskBox;
    this.taskIntimate = taskIntimate;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's LinearLayout and not parent. addView
    // attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_intimate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimateDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The checks run back, the three intimateCount views, mIntimateProgressView, the two
      // avatars, taskBox, taskIntimate, then tips. So if meAvatar and tips are both missing,
      // meAvatar is the one reported.
      id = R.ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.intimateCount;
      TextView intimateCount = ViewBindings.findChildViewById(rootView, id);
      if (intimateCount == null) {
        break missingId;
      }

      id = R.ViewIds.intimateCountLeft;
      TextView intimateCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (intimateCountLeft == null) {
        break missingId;
      }

      id = R.ViewIds.intimateCountRight;
      TextView intimateCountRight = ViewBindings.findChildViewById(rootView, id);
      if (intimateCountRight == null) {
        break missingId;
      }

      id = R.ViewIds.mIntimateProgressView;
      // findChildViewById is generic, so the result is cast to IntimateProgressView at this
      // assignment. A view that has this id but a different class throws ClassCastException
      // instead of taking the missing-id path.
      IntimateProgressView mIntimateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mIntimateProgressView == null) {
        break missingId;
      }

      id = R.ViewIds.meAvatar;
      RoundedImageView meAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.otherAvatar;
      RoundedImageView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.taskBox;
      TextView taskBox = ViewBindings.findChildViewById(rootView, id);
      if (taskBox == null) {
        break missingId;
      }

      id = R.ViewIds.taskIntimate;
      TextView taskIntimate = ViewBindings.findChildViewById(rootView, id);
      if (taskIntimate == null) {
        break missingId;
      }

      id = R.ViewIds.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, and the root cast needs a
      // LinearLayout.
      return new DialogIntimateDetailBinding((LinearLayout) rootView, back, intimateCount,
          intimateCountLeft, intimateCountRight, mIntimateProgressView, meAvatar, otherAvatar,
          taskBox, taskIntimate, tips);
    }
    // The id left from the failed step becomes its package:type/entry resource name for the
    // message. An id the resources do not know makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
