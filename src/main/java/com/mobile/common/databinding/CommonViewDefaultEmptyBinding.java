/*
 * Gives typed access to the common_view_default_empty layout: a LinearLayout root containing two
 * TextViews and an ImageView. inflate creates the views and passes the root to bind. bind resolves
 * common_tv_empty, img and tv_big_common in that order and stops at the first one missing.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class CommonViewDefaultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonTvEmpty;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvBigCommon;

  private CommonViewDefaultEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonTvEmpty, @NonNull ImageView img, @NonNull TextView tvBigCommon) {
    this.rootView = rootView;
    this.commonTvEmpty = commonTvEmpty;
    this.img = img;
    this.tvBigCommon = tvBigCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_default_empty, parent, false);
    // When attachToParent is true, the root is added at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewDefaultEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id pointing at
    // the view that was not found. If only tv_big_common is absent, the message names
    // tv_big_common.
    missingId: {
      id = R.ViewIds.common_tv_empty;
      TextView commonTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commonTvEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.tv_big_common;
      TextView tvBigCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvBigCommon == null) {
        break missingId;
      }

      return new CommonViewDefaultEmptyBinding((LinearLayout) rootView, commonTvEmpty, img,
          tvBigCommon);
    }
    // Throwing here instead of returning null means bind either returns a binding whose every
    // field is non-null or does not return at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
