/*
 * Binds the home_fragment_family_shop layout, rooted at a RelativeLayout, to seven descendant
 * views: an SVGAImageView, an AvatarView, a RecyclerView, two TextViews and two ImageViews. Both
 * inflate overloads build the tree and pass it to bind, which may also be called on an existing
 * root. bind resolves the ids one at a time, in the same order the fields are declared, and leaves
 * its labelled block at the first null. It turns that id's resource name into a
 * NullPointerException and constructs the binding only when all seven views are found.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.home.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class HomeFragmentFamilyShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView carSvga;

  @NonNull
  public final AvatarView mAvatarView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView myProp;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView valueIcon;

  private HomeFragmentFamilyShopBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView carSvga, @NonNull AvatarView mAvatarView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView myProp, @NonNull ImageView tips,
      @NonNull TextView value, @NonNull ImageView valueIcon) {
    this.rootView = rootView;
    this.carSvga = carSvga;
    this.mAvatarView = mAvatarView;
    this.mRecyclerView = mRecyclerView;
    this.myProp = myProp;
    this.tips = tips;
    this.value = value;
    this.valueIcon = valueIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFamilyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFamilyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so addView below is the only attach; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_family_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFamilyShopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The seven lookups run in this order. For example, with tips and valueIcon both missing, id
      // still holds tips when the block is left, so only tips is named.
      id = R.ViewIds.carSvga;
      SVGAImageView carSvga = ViewBindings.findChildViewById(rootView, id);
      if (carSvga == null) {
        break missingId;
      }

      id = R.ViewIds.mAvatarView;
      AvatarView mAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarView == null) {
        break missingId;
      }

      id = R.ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.myProp;
      TextView myProp = ViewBindings.findChildViewById(rootView, id);
      if (myProp == null) {
        break missingId;
      }

      id = R.ViewIds.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.ViewIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.ViewIds.valueIcon;
      ImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root has another type.
      return new HomeFragmentFamilyShopBinding((RelativeLayout) rootView, carSvga, mAvatarView,
          mRecyclerView, myProp, tips, value, valueIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name that getResourceName returns for the id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
