/*
 * Binds the home_item_anchor_pic layout: a RelativeLayout root with a RoundedImageView and an
 * ImageView. inflate produces the tree, and bind finds both children once. bind then either
 * returns the binding or throws a NullPointerException that names the first missing id.
 */
package com.mobile.home.databinding;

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
import com.mobile.home.R;

public final class HomeItemAnchorPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAnchor;

  @NonNull
  public final ImageView ivOnline;

  private HomeItemAnchorPicBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAnchor, @NonNull ImageView ivOnline) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivOnline = ivOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemAnchorPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemAnchorPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach; addView below attaches only on request, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_anchor_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAnchorPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivAnchor is checked before ivOnline. If both are absent, only ivAnchor appears in the
      // exception.
      id = R.ViewIds.ivAnchor;
      RoundedImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.ViewIds.ivOnline;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; bind fails with
      // ClassCastException on any other root.
      return new HomeItemAnchorPicBinding((RelativeLayout) rootView, ivAnchor, ivOnline);
    }
    // Only runs after a break, when id holds the failed lookup; the id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
