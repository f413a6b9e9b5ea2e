/*
 * Holds typed references to the banner layout's RelativeLayout root, background image, indicator
 * view and photo pager. Both inflate overloads end in bind, which can also take an already
 * inflated root. bind looks each child up once, so the fields never change and never hold null.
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
import androidx.viewpager.widget.ViewPager;

import com.mobile.common.R;
import com.mobile.common.view.Vp2IndicatorView;

public final class ViewPhotoBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final Vp2IndicatorView userVpInd;

  @NonNull
  public final ViewPager userVpPhoto;

  private ViewPhotoBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull Vp2IndicatorView userVpInd, @NonNull ViewPager userVpPhoto) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.userVpInd = userVpInd;
    this.userVpPhoto = userVpPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies LayoutParams. The root is added by
    // hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_photo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoBannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first missing child. For
    // example, with ivBg and userVpInd found but no userVpPhoto, the message names userVpPhoto.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.userVpInd;
      Vp2IndicatorView userVpInd = ViewBindings.findChildViewById(rootView, id);
      if (userVpInd == null) {
        break missingId;
      }

      id = R.id.userVpPhoto;
      ViewPager userVpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userVpPhoto == null) {
        break missingId;
      }

      return new ViewPhotoBannerBinding((RelativeLayout) rootView, ivBg, userVpInd, userVpPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
