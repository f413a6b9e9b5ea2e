/*
 * Looks up the banner screen's views once and keeps them as fields, so callers read fields instead
 * of searching the tree. inflate builds the layout and hands its root to bind. bind finds each
 * required view by id and either builds the binding or throws, naming the first view it lacks.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;
import com.mobile.common.view.EmptyView;

/**
 * Holds the views of activity_banner: toolbar, the running events (top picture + list), the upcoming events and the empty view.
 */
public final class ActivityBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar toolBar;

  @NonNull
  public final TextView hotBannerTitle;

  @NonNull
  public final RoundedImageView ivBannerTop;

  @NonNull
  public final RecyclerView rvHotBanner;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final RecyclerView rvPreviewBanner;

  @NonNull
  public final EmptyView evNull;

  /**
   * Private: only bind calls it, after all seven views were found, so no field is null.
   */
  private ActivityBannerBinding(@NonNull LinearLayout rootView, @NonNull BaseToolBar toolBar, @NonNull TextView hotBannerTitle, @NonNull RoundedImageView ivBannerTop, @NonNull RecyclerView rvHotBanner, @NonNull TextView previewTitle, @NonNull RecyclerView rvPreviewBanner, @NonNull EmptyView evNull) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.hotBannerTitle = hotBannerTitle;
    this.ivBannerTop = ivBannerTop;
    this.rvHotBanner = rvHotBanner;
    this.previewTitle = previewTitle;
    this.rvPreviewBanner = rvPreviewBanner;
    this.evNull = evNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not applied, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent with attach false, so the parent supplies LayoutParams for the
    // root's layout_ attributes; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // Ids are checked in this order, and only the first missing one is reported: if both
      // ivBannerTop and evNull are absent, the message names ivBannerTop.
      id = R.id.toolBar;
      BaseToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.hotBannerTitle;
      TextView hotBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotBannerTitle == null) {
        break missingId;
      }

      id = R.id.ivBannerTop;
      RoundedImageView ivBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerTop == null) {
        break missingId;
      }

      id = R.id.rvHotBanner;
      RecyclerView rvHotBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvHotBanner == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.rvPreviewBanner;
      RecyclerView rvPreviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewBanner == null) {
        break missingId;
      }

      id = R.id.evNull;
      EmptyView evNull = ViewBindings.findChildViewById(rootView, id);
      if (evNull == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityBannerBinding((LinearLayout) rootView, toolBar, hotBannerTitle, ivBannerTop, rvHotBanner, previewTitle, rvPreviewBanner, evNull);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
