/*
 * Binds the web screen layout, rooted in a RelativeLayout, and exposes its toolbar, a FrameLayout
 * container and a GiftBannerView as typed fields. inflate creates the tree and forwards it to
 * bind. bind finds the three children in order and only then calls the private constructor, so
 * every holder carries non-null references. A missing child aborts binding with a
 * NullPointerException that carries the child's resource name.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.common.R;
import com.mobile.common.view.gift.GiftBannerView;

public final class CommonActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar commonBarWeb;

  /**
   * A FrameLayout found by id; the binding only exposes it, and what goes inside is up to the
   * caller.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final GiftBannerView mGiftBannerView;

  private CommonActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar commonBarWeb, @NonNull FrameLayout mFrameLayout,
      @NonNull GiftBannerView mGiftBannerView) {
    this.rootView = rootView;
    this.commonBarWeb = commonBarWeb;
    this.mFrameLayout = mFrameLayout;
    this.mGiftBannerView = mGiftBannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false keeps layout params from the parent while
    // leaving the decision to attach to the flag below.
    View root = inflater.inflate(R.layout.common_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // The toolbar is checked first, so a layout lacking both toolbar and banner reports the
      // toolbar id.
      id = R.ViewIds.common_bar_web;
      BaseToolBar commonBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (commonBarWeb == null) {
        break missingId;
      }

      id = R.ViewIds.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.mGiftBannerView;
      GiftBannerView mGiftBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mGiftBannerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to RelativeLayout,
      // matching getRoot's return type.
      return new CommonActivityWebBinding((RelativeLayout) rootView, commonBarWeb, mFrameLayout,
          mGiftBannerView);
    }
    // id still holds the value of the lookup that failed, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
