/*
 * Binds the home_view_heart layout, rooted in a FrameLayout, to its SVGAImageView and TextView
 * children. inflate creates the tree and hands its root to bind. bind resolves the two ids in
 * order and either returns a binding or throws with the resource name of the first missing id.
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

import com.mobile.home.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class HomeViewHeartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView homeSvgaHeart;

  @NonNull
  public final TextView homeTvHeartSmallNum;

  private HomeViewHeartBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView homeSvgaHeart,
      @NonNull TextView homeTvHeartSmallNum) {
    this.rootView = rootView;
    this.homeSvgaHeart = homeSvgaHeart;
    this.homeTvHeartSmallNum = homeTvHeartSmallNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view rather than the parent. With
    // attachToParent true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.home_view_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewHeartBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // If the SVGA view is absent, the text view is never looked up, so the message names only the
    // first of the two ids that failed.
    missingId: {
      id = R.ViewIds.home_svga_heart;
      SVGAImageView homeSvgaHeart = ViewBindings.findChildViewById(rootView, id);
      if (homeSvgaHeart == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_heart_small_num;
      TextView homeTvHeartSmallNum = ViewBindings.findChildViewById(rootView, id);
      if (homeTvHeartSmallNum == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, or this cast throws.
      return new HomeViewHeartBinding((FrameLayout) rootView, homeSvgaHeart, homeTvHeartSmallNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
