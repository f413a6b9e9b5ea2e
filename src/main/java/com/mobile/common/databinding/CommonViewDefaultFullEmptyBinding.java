/*
 * Binds the common_view_default_full_empty layout, a LinearLayout root holding two TextViews, one
 * of them tvGoShop, and an ImageView. bind resolves common_tv_empty, img and tvGoShop in that
 * order. It returns a fully populated holder or throws a NullPointerException naming the first
 * missing ID. inflate builds the view tree and then delegates to bind.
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

public final class CommonViewDefaultFullEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonTvEmpty;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvGoShop;

  private CommonViewDefaultFullEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonTvEmpty, @NonNull ImageView img, @NonNull TextView tvGoShop) {
    this.rootView = rootView;
    this.commonTvEmpty = commonTvEmpty;
    this.img = img;
    this.tvGoShop = tvGoShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewDefaultFullEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewDefaultFullEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation even when the root is not attached.
    // The one-argument inflate passes null, so the root then gets no parameters from a parent.
    View root = inflater.inflate(R.layout.common_view_default_full_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewDefaultFullEmptyBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.ViewIds.tvGoShop;
      TextView tvGoShop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShop == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before any ClassCastException from a root of another type.
      return new CommonViewDefaultFullEmptyBinding((LinearLayout) rootView, commonTvEmpty, img,
          tvGoShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
