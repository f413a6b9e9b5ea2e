/*
 * Wraps the photo-viewer screen layout, whose root is a RelativeLayout, and hands out typed
 * references to its pager, toolbar, indicator and two plain views. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated tree to bind. Both
 * roads end in bind, which looks up each child by id and builds the holder only when all five are
 * present. Once built, the references are final, so a holder stays tied to the one view tree it
 * was bound to.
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
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.mobile.common.R;
import com.mobile.common.view.Vp2IndicatorView;

public final class CommonActivityShowPhotoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its declared type fixes what bind casts the
   * passed view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager commonVpPhoto;

  @NonNull
  public final BaseToolBar userBarPhoto;

  @NonNull
  public final Vp2IndicatorView userVpInd;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private CommonActivityShowPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager commonVpPhoto, @NonNull BaseToolBar userBarPhoto,
      @NonNull Vp2IndicatorView userVpInd, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.commonVpPhoto = commonVpPhoto;
    this.userBarPhoto = userBarPhoto;
    this.userVpInd = userVpInd;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-supplied layout params and
    // unattached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, which is why false is passed here even when attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_show_photo, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityShowPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Lookups run in a fixed order, so when several views are missing the exception names the
    // first one in this order, starting with the pager.
    missingId: {
      id = R.ViewIds.common_vp_photo;
      ViewPager commonVpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (commonVpPhoto == null) {
        break missingId;
      }

      id = R.ViewIds.userBarPhoto;
      BaseToolBar userBarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userBarPhoto == null) {
        break missingId;
      }

      id = R.ViewIds.userVpInd;
      Vp2IndicatorView userVpInd = ViewBindings.findChildViewById(rootView, id);
      if (userVpInd == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new CommonActivityShowPhotoBinding((RelativeLayout) rootView, commonVpPhoto,
          userBarPhoto, userVpInd, view1, view2);
    }
    // Turns the numeric id into its resource name, of the form package:id/name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
