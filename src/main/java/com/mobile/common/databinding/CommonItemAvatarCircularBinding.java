/*
 * Binds the circular avatar item layout: a RelativeLayout root with an inner RelativeLayout and a
 * RoundedImageView. inflate builds the tree and hands it to bind. bind looks up the inner
 * container and then the image, and constructs the holder only if both are found.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class CommonItemAvatarCircularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inner container, distinct from rootView even though both are RelativeLayouts; getRoot returns
   * the outer one.
   */
  @NonNull
  public final RelativeLayout rlAAvatar;

  /**
   * Image view for the avatar picture; loading the image is left to the caller.
   */
  @NonNull
  public final RoundedImageView rvAAvatar;

  private CommonItemAvatarCircularBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAAvatar, @NonNull RoundedImageView rvAAvatar) {
    this.rootView = rootView;
    this.rlAAvatar = rlAAvatar;
    this.rvAAvatar = rvAAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemAvatarCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemAvatarCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root gets the parent's layout params
    // but stays detached, leaving the caller to add it.
    View root = inflater.inflate(R.layout.common_item_avatar_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemAvatarCircularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // The inner container is looked up before the image, so it is the one reported when both are
      // missing.
      id = R.ViewIds.rlAAvatar;
      RelativeLayout rlAAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rvAAvatar;
      RoundedImageView rvAAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAAvatar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the two found children go to the constructor in
      // declaration order.
      return new CommonItemAvatarCircularBinding((RelativeLayout) rootView, rlAAvatar, rvAAvatar);
    }
    // Only reached after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
