/*
 * Wraps the user_activity_diamond layout, rooted in a RelativeLayout, with final, non-null
 * references to eleven of its child views, among them an EditText, a toolbar and a RecyclerView.
 * inflate builds the view tree from the layout resource and bind turns a root into an instance;
 * the one-argument inflate builds a detached tree. bind checks the children one at a time, in the
 * order the fields are declared, and either returns a fully populated binding or throws naming the
 * first absent id.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserActivityDiamondBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView mDiamondDetail;

  @NonNull
  public final TextView mExchangeIncome;

  @NonNull
  public final TextView mRule;

  @NonNull
  public final TextView tvGlodNum;

  @NonNull
  public final BaseToolBar userBarDiamond;

  /**
   * Typed as RelativeLayout, so the view with this id must be a RelativeLayout in the layout, or
   * the generic lookup in bind fails with a ClassCastException at its assignment.
   */
  @NonNull
  public final RelativeLayout userLlDiamond;

  @NonNull
  public final LinearLayout userLlDiamondCustomer;

  @NonNull
  public final RecyclerView userRvDiamondIncome;

  @NonNull
  public final TextView userTvWalletDiamond;

  /**
   * Takes every view already resolved and null-checked by bind; the constructor itself only stores
   * them.
   */
  private UserActivityDiamondBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCustom,
      @NonNull TextView exchange, @NonNull TextView mDiamondDetail,
      @NonNull TextView mExchangeIncome, @NonNull TextView mRule, @NonNull TextView tvGlodNum,
      @NonNull BaseToolBar userBarDiamond, @NonNull RelativeLayout userLlDiamond,
      @NonNull LinearLayout userLlDiamondCustomer, @NonNull RecyclerView userRvDiamondIncome,
      @NonNull TextView userTvWalletDiamond) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.exchange = exchange;
    this.mDiamondDetail = mDiamondDetail;
    this.mExchangeIncome = mExchangeIncome;
    this.mRule = mRule;
    this.tvGlodNum = tvGlodNum;
    this.userBarDiamond = userBarDiamond;
    this.userLlDiamond = userLlDiamond;
    this.userLlDiamondCustomer = userLlDiamondCustomer;
    this.userRvDiamondIncome = userRvDiamondIncome;
    this.userTvWalletDiamond = userTvWalletDiamond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call; if the caller asked to attach, addView does it next,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_activity_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityDiamondBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Labeled block: each successful lookup falls through to the next one. break skips the
    // constructor call, so control reaches the throw with id still set to the lookup that failed.
    missingId: {
      id = ViewIdConstants.etCustom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = ViewIdConstants.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = ViewIdConstants.mDiamondDetail;
      TextView mDiamondDetail = ViewBindings.findChildViewById(rootView, id);
      if (mDiamondDetail == null) {
        break missingId;
      }

      id = ViewIdConstants.mExchangeIncome;
      TextView mExchangeIncome = ViewBindings.findChildViewById(rootView, id);
      if (mExchangeIncome == null) {
        break missingId;
      }

      id = ViewIdConstants.mRule;
      TextView mRule = ViewBindings.findChildViewById(rootView, id);
      if (mRule == null) {
        break missingId;
      }

      id = ViewIdConstants.tvGlodNum;
      TextView tvGlodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGlodNum == null) {
        break missingId;
      }

      id = ViewIdConstants.user_bar_diamond;
      BaseToolBar userBarDiamond = ViewBindings.findChildViewById(rootView, id);
      if (userBarDiamond == null) {
        break missingId;
      }

      id = ViewIdConstants.user_ll_diamond;
      RelativeLayout userLlDiamond = ViewBindings.findChildViewById(rootView, id);
      if (userLlDiamond == null) {
        break missingId;
      }

      id = ViewIdConstants.user_ll_diamond_customer;
      LinearLayout userLlDiamondCustomer = ViewBindings.findChildViewById(rootView, id);
      if (userLlDiamondCustomer == null) {
        break missingId;
      }

      id = ViewIdConstants.userRvDiamondIncome;
      RecyclerView userRvDiamondIncome = ViewBindings.findChildViewById(rootView, id);
      if (userRvDiamondIncome == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_wallet_diamond;
      TextView userTvWalletDiamond = ViewBindings.findChildViewById(rootView, id);
      if (userTvWalletDiamond == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new UserActivityDiamondBinding((RelativeLayout) rootView, etCustom, exchange,
          mDiamondDetail, mExchangeIncome, mRule, tvGlodNum, userBarDiamond, userLlDiamond,
          userLlDiamondCustomer, userRvDiamondIncome, userTvWalletDiamond);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the failure
    // reports a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
