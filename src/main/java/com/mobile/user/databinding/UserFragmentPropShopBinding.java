/*
 * Binds the user_fragment_prop_shop layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, and exposes both as final fields. Both inflate overloads feed their root
 * into bind. bind checks rvShopList before smartRefreshLayout and builds the binding only when
 * both are present, otherwise it throws with the name of the first missing id.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserFragmentPropShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShopList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private UserFragmentPropShopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShopList, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvShopList = rvShopList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentPropShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentPropShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root's layout params fit it. Attaching
    // is left to addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.user_fragment_prop_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentPropShopBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.ViewIdConstants.rvShopList;
      RecyclerView rvShopList = ViewBindings.findChildViewById(rootView, id);
      if (rvShopList == null) {
        break missingId;
      }

      id = R.ViewIdConstants.smartRefreshLayout;
      // findChildViewById is generic, so the result takes its type from this assignment. A view
      // with this id but of another class throws ClassCastException here rather than producing
      // null.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new UserFragmentPropShopBinding((LinearLayout) rootView, rvShopList,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
