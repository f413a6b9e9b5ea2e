/*
 * Binds the banner page layout, which consists of a single RoundedImageView and nothing else. With
 * no children to look up, bind only rejects a null view and casts the root, and the inflate
 * methods create that view and pass it to bind.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class CommonItemBannerPageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  private CommonItemBannerPageBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_banner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBannerPageBinding bind(@NonNull View rootView) {
    // There is no lookup to fail, so a null root is the one case reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated view must be a RoundedImageView, or this cast throws.
    return new CommonItemBannerPageBinding((RoundedImageView) rootView);
  }
}
