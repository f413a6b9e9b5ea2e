/*
 * Binds the user_item_wallet_charge layout, a RelativeLayout root with four TextViews, to public
 * fields. Both inflate overloads inflate the layout and pass it to bind, and bind can also wrap a
 * view inflated elsewhere. bind resolves the four children in order. It builds the binding only
 * when all exist; otherwise it throws with the first missing id.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserItemWalletChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a TextView. bind looks it up as one, so the layout's view with this id
   * must be a TextView.
   */
  @NonNull
  public final TextView userImgRechargeDiscount;

  @NonNull
  public final TextView userTvRechargeDiscount;

  @NonNull
  public final TextView userTvWalletChargeGold;

  @NonNull
  public final TextView userTvWalletMoney;

  /**
   * The constructor is private, so bind is the only way in and every field it receives is
   * non-null.
   */
  private UserItemWalletChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userImgRechargeDiscount, @NonNull TextView userTvRechargeDiscount,
      @NonNull TextView userTvWalletChargeGold, @NonNull TextView userTvWalletMoney) {
    this.rootView = rootView;
    this.userImgRechargeDiscount = userImgRechargeDiscount;
    this.userTvRechargeDiscount = userTvRechargeDiscount;
    this.userTvWalletChargeGold = userTvWalletChargeGold;
    this.userTvWalletMoney = userTvWalletMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemWalletChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, with the parent used only for layout params. addView
   * attaches it when attachToParent is true, so the parent must then be non-null.
   */
  @NonNull
  public static UserItemWalletChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_wallet_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemWalletChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids here are spelled in two styles, camelCase and snake_case. The field names are
      // camelCase either way, for example user_tv_wallet_charge_gold feeds userTvWalletChargeGold.
      id = R.ViewIdConstants.userImgRechargeDiscount;
      TextView userImgRechargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (userImgRechargeDiscount == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userTvRechargeDiscount;
      TextView userTvRechargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (userTvRechargeDiscount == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_wallet_charge_gold;
      TextView userTvWalletChargeGold = ViewBindings.findChildViewById(rootView, id);
      if (userTvWalletChargeGold == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_wallet_money;
      TextView userTvWalletMoney = ViewBindings.findChildViewById(rootView, id);
      if (userTvWalletMoney == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A missing child is therefore
      // reported before a non-RelativeLayout root would throw ClassCastException.
      return new UserItemWalletChargeBinding((RelativeLayout) rootView, userImgRechargeDiscount,
          userTvRechargeDiscount, userTvWalletChargeGold, userTvWalletMoney);
    }
    // If the first two views resolve but user_tv_wallet_charge_gold does not, id holds that
    // constant, and getResourceName turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
