/*
 * Binds the user_activity_wallet_detail layout, rooted at a LinearLayout, to a toolbar, a
 * MagicIndicator and a pager. The pager is the androidx.viewpager ViewPager, not ViewPager2.
 * inflate creates the tree and passes it to bind. bind resolves the three ids in order and throws
 * with the name of the first one that is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.user.R;

/**
 * Every field is final and non-null once bind returns.
 */
public final class UserActivityWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarWalletDetail;

  @NonNull
  public final MagicIndicator userMiWalletDetail;

  @NonNull
  public final ViewPager userVpWalletDetail;

  private UserActivityWalletDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarWalletDetail, @NonNull MagicIndicator userMiWalletDetail,
      @NonNull ViewPager userVpWalletDetail) {
    this.rootView = rootView;
    this.userBarWalletDetail = userBarWalletDetail;
    this.userMiWalletDetail = userMiWalletDetail;
    this.userVpWalletDetail = userVpWalletDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root itself; attaching happens
    // on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityWalletDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There are three lookups. If only userVpWalletDetail is missing, the first two succeed, id
    // ends as user_vp_wallet_detail, and the throw below reports that name.
    missingId: {
      id = R.ViewIdConstants.user_bar_wallet_detail;
      BaseToolBar userBarWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (userBarWalletDetail == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_mi_wallet_detail;
      MagicIndicator userMiWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (userMiWalletDetail == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_vp_wallet_detail;
      ViewPager userVpWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (userVpWalletDetail == null) {
        break missingId;
      }

      return new UserActivityWalletDetailBinding((LinearLayout) rootView, userBarWalletDetail,
          userMiWalletDetail, userVpWalletDetail);
    }
    // The message carries the resource name of the missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
