/*
 * Binds the user_fragment_gold layout under a LinearLayout root and exposes a BannerView, two text
 * views, a LinearLayout, a RecyclerView and a RelativeLayout. Callers get an instance from inflate
 * or from bind on an existing tree. bind resolves the six ids in a fixed order and constructs the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing view. The fields are final and tied to the tree that was bound.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.banner.BannerView;
import com.mobile.user.R;

public final class UserFragmentGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final TextView proxy;

  @NonNull
  public final LinearLayout userLlWallet;

  @NonNull
  public final RecyclerView userRvWalletCharge;

  @NonNull
  public final TextView userTvWalletGold;

  @NonNull
  public final RelativeLayout vipItem;

  private UserFragmentGoldBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner,
      @NonNull TextView proxy, @NonNull LinearLayout userLlWallet,
      @NonNull RecyclerView userRvWalletCharge, @NonNull TextView userTvWalletGold,
      @NonNull RelativeLayout vipItem) {
    this.rootView = rootView;
    this.banner = banner;
    this.proxy = proxy;
    this.userLlWallet = userLlWallet;
    this.userRvWalletCharge = userRvWalletCharge;
    this.userTvWalletGold = userTvWalletGold;
    this.vipItem = vipItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's layout params, and attaching is controlled by
    // attachToParent. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentGoldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, proxy, user_ll_wallet, user_rv_wallet_charge,
    // user_tv_wallet_gold, vipItem. If both proxy and vipItem are missing, the message names proxy
    // because the search stops there.
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.proxy;
      TextView proxy = ViewBindings.findChildViewById(rootView, id);
      if (proxy == null) {
        break missingId;
      }

      id = R.id.user_ll_wallet;
      LinearLayout userLlWallet = ViewBindings.findChildViewById(rootView, id);
      if (userLlWallet == null) {
        break missingId;
      }

      id = R.id.user_rv_wallet_charge;
      RecyclerView userRvWalletCharge = ViewBindings.findChildViewById(rootView, id);
      if (userRvWalletCharge == null) {
        break missingId;
      }

      id = R.id.user_tv_wallet_gold;
      TextView userTvWalletGold = ViewBindings.findChildViewById(rootView, id);
      if (userTvWalletGold == null) {
        break missingId;
      }

      // R.id.vipItem is also resolved by the wallet dialog binding. The search here is limited to
      // this root, so the two layouts do not interfere.
      id = R.id.vipItem;
      RelativeLayout vipItem = ViewBindings.findChildViewById(rootView, id);
      if (vipItem == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, which matches the type getRoot returns.
      return new UserFragmentGoldBinding((LinearLayout) rootView, banner, proxy, userLlWallet,
          userRvWalletCharge, userTvWalletGold, vipItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, which throws
    // Resources.NotFoundException if id has no resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
