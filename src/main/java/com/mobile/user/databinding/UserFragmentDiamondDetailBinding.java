/*
 * Binds the user_fragment_diamond_detail layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. Only the recycler is found by id. The refresh layout is the root itself, so
 * userSrlDiamond and getRoot() return the same object. bind throws only when the recycler is
 * missing.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserFragmentDiamondDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView userRvDiamondDetail;

  /**
   * Same instance as rootView. Either reference can be used to control refreshing.
   */
  @NonNull
  public final SmartRefreshLayout userSrlDiamond;

  private UserFragmentDiamondDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView userRvDiamondDetail, @NonNull SmartRefreshLayout userSrlDiamond) {
    this.rootView = rootView;
    this.userRvDiamondDetail = userRvDiamondDetail;
    this.userSrlDiamond = userSrlDiamond;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentDiamondDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentDiamondDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.user_fragment_diamond_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentDiamondDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup that can fail, so the error path always reports
      // user_rv_diamond_detail.
      id = R.id.user_rv_diamond_detail;
      RecyclerView userRvDiamondDetail = ViewBindings.findChildViewById(rootView, id);
      if (userRvDiamondDetail == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SmartRefreshLayout userSrlDiamond = (SmartRefreshLayout) rootView;

      // Both casts apply to the same object, so a root that is not a SmartRefreshLayout fails
      // before the constructor runs.
      return new UserFragmentDiamondDetailBinding((SmartRefreshLayout) rootView,
          userRvDiamondDetail, userSrlDiamond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
