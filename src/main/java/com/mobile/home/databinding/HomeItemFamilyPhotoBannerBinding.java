/*
 * Wraps a layout whose whole content is a single ImageView, so the binding has no child fields and
 * only exposes that root. inflate creates the view from the layout resource, adds it to a parent
 * if asked, and passes it to bind, which does no lookups.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.home.R;

import java.util.Objects;

public final class HomeItemFamilyPhotoBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private HomeItemFamilyPhotoBannerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFamilyPhotoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyPhotoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_family_photo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFamilyPhotoBannerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation; a
    // root that is not an ImageView throws ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new HomeItemFamilyPhotoBannerBinding((ImageView) rootView);
  }
}
