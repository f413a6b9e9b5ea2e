/*
 * Holds one inflated layout with a RelativeLayout root and exposes three of its views: a toolbar,
 * a ViewPager and an indicator view. inflate creates the view tree and hands its root to bind.
 * bind finds each required view by ID in a fixed order. The first one missing stops the search
 * with a NullPointerException naming that ID, so every field of a returned holder is non-null.
 */
package com.mobile.home.databinding;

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
import com.mobile.common.view.Vp2IndicatorView;
import com.mobile.home.R;

public final class HomeActivityFamilyPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar userBarPhoto;

  @NonNull
  public final Vp2IndicatorView userVpInd;

  @NonNull
  public final ViewPager userVpPhoto;

  /**
   * Only bind calls this, and only after all three lookups returned non-null views.
   */
  private HomeActivityFamilyPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar userBarPhoto, @NonNull Vp2IndicatorView userVpInd,
      @NonNull ViewPager userVpPhoto) {
    this.rootView = rootView;
    this.userBarPhoto = userBarPhoto;
    this.userVpInd = userVpInd;
    this.userVpPhoto = userVpPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, not parent. When
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.home_activity_family_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path, with
    // id naming the failed lookup.
    missingId: {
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

      id = R.ViewIds.userVpPhoto;
      ViewPager userVpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userVpPhoto == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException if it
      // is not.
      return new HomeActivityFamilyPhotoBinding((RelativeLayout) rootView, userBarPhoto, userVpInd,
          userVpPhoto);
    }
    // The numeric ID is turned into its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
