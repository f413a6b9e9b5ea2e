/*
 * Binds the photo-editing item layout: a FrameLayout root holding a RoundedImageView and a status
 * TextView. inflate builds the hierarchy and hands it to bind, which finds both children by id and
 * wraps them together with the root. The binding then holds nothing beyond these three final
 * references.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeItemEditPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView homeIvEditPhoto;

  @NonNull
  public final TextView state;

  /**
   * The constructor is private, so instances come only from bind, after both lookups have
   * succeeded.
   */
  private HomeItemEditPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView homeIvEditPhoto, @NonNull TextView state) {
    this.rootView = rootView;
    this.homeIvEditPhoto = homeIvEditPhoto;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * homeIvEditPhoto is checked before state, so when both ids are absent the exception names
   * homeIvEditPhoto. A root that is not a FrameLayout fails at the cast on the return line
   * instead.
   */
  @NonNull
  public static HomeItemEditPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.homeIvEditPhoto;
      RoundedImageView homeIvEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (homeIvEditPhoto == null) {
        break missingId;
      }

      id = R.ViewIds.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new HomeItemEditPhotoBinding((FrameLayout) rootView, homeIvEditPhoto, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
