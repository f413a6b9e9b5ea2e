/*
 * Binds the web fragment layout, a LinearLayout wrapping one LollipopFixedWebView, and exposes
 * that view as a typed field. inflate creates the tree and delegates to bind, which requires the
 * web view to be present and otherwise throws a NullPointerException with its resource name.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.web.LollipopFixedWebView;

public final class CommonFragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The web view found in the tree; the holder does not load content or manage its lifecycle.
   */
  @NonNull
  public final LollipopFixedWebView commonWvWeb;

  private CommonFragmentWebBinding(@NonNull LinearLayout rootView,
      @NonNull LollipopFixedWebView commonWvWeb) {
    this.rootView = rootView;
    this.commonWvWeb = commonWvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while attaching
    // stays with the flag below.
    View root = inflater.inflate(R.layout.common_fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // Only one child is required, so this is the only id that can appear in the exception
      // message.
      id = R.ViewIds.common_wv_web;
      LollipopFixedWebView commonWvWeb = ViewBindings.findChildViewById(rootView, id);
      if (commonWvWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the type getRoot returns.
      return new CommonFragmentWebBinding((LinearLayout) rootView, commonWvWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
