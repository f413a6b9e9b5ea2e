/*
 * Binds the splash layout, a FrameLayout holding one banner ImageView, to a holder with a typed
 * reference to that image. Both inflate methods end in bind, which checks the single required
 * child and throws a NullPointerException naming its id when it is absent.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class CommonActivitySplashBinding implements ViewBinding {
  /**
   * The FrameLayout root; getRoot hands it back so the caller can set it as the content view or
   * add it to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView commonIvBanner;

  private CommonActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView commonIvBanner) {
    this.rootView = rootView;
    this.commonIvBanner = commonIvBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so the
    // root is attached at most once.
    View root = inflater.inflate(R.layout.common_activity_splash, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.ViewIds.common_iv_banner;
      ImageView commonIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (commonIvBanner == null) {
        break missingId;
      }

      // The cast assumes the passed root is a FrameLayout; binding any other view type fails here
      // with a ClassCastException.
      return new CommonActivitySplashBinding((FrameLayout) rootView, commonIvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
