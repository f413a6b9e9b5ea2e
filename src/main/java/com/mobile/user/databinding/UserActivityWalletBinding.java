/*
 * Binds the user_activity_wallet layout, rooted at a LinearLayout, to four views: a TabLayout, a
 * ViewPager2, a toolbar and a LinearLayout. inflate builds the tree and defers to bind. bind
 * checks each id in turn and either returns the binding or throws, naming the first id it could
 * not find.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.ui.BaseToolBar;
import com.google.android.material.tabs.TabLayout;
import com.mobile.user.R;

/**
 * Instances come only from bind, so every public field is non-null.
 */
public final class UserActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final ViewPager2 mViewPager2;

  @NonNull
  public final BaseToolBar userBarWallet;

  @NonNull
  public final LinearLayout userLlWalletCustomer;

  private UserActivityWalletBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mTableLayout, @NonNull ViewPager2 mViewPager2,
      @NonNull BaseToolBar userBarWallet, @NonNull LinearLayout userLlWalletCustomer) {
    this.rootView = rootView;
    this.mTableLayout = mTableLayout;
    this.mViewPager2 = mViewPager2;
    this.userBarWallet = userBarWallet;
    this.userLlWalletCustomer = userLlWalletCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, only shapes the root's layout params.
    // attachToParent then adds the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the missing
      // view. With four lookups, a missing user_bar_wallet leaves id at that constant, and
      // user_ll_wallet_customer is never looked up.
      id = R.ViewIdConstants.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_bar_wallet;
      BaseToolBar userBarWallet = ViewBindings.findChildViewById(rootView, id);
      if (userBarWallet == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_wallet_customer;
      LinearLayout userLlWalletCustomer = ViewBindings.findChildViewById(rootView, id);
      if (userLlWalletCustomer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the return type of getRoot.
      return new UserActivityWalletBinding((LinearLayout) rootView, mTableLayout, mViewPager2,
          userBarWallet, userLlWalletCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
