/*
 * Holds the common_item_pic layout, a RelativeLayout root with one ImageView and two
 * RoundedImageView children, as typed public fields. inflate builds the views and hands the root
 * to bind. bind looks up the three children in a fixed order and either returns a complete holder
 * or throws.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class CommonItemPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundedImageView ivOcclusion;

  @NonNull
  public final RoundedImageView ivPic;

  private CommonItemPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RoundedImageView ivOcclusion, @NonNull RoundedImageView ivPic) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivOcclusion = ivOcclusion;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemPicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is overwritten
    // before each lookup, so after a break it still holds the ID that was not found. For example,
    // if ivCancel is found but ivOcclusion is missing, the message names ivOcclusion.
    missingId: {
      id = R.ViewIds.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.ViewIds.ivOcclusion;
      RoundedImageView ivOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (ivOcclusion == null) {
        break missingId;
      }

      id = R.ViewIds.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new CommonItemPicBinding((RelativeLayout) rootView, ivCancel, ivOcclusion, ivPic);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
