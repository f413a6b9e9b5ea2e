/*
 * Binds a wallet charge item layout: a RelativeLayout root with discount, gold and money
 * TextViews. inflate builds it, and bind resolves the three texts in that order, throwing with the
 * name of the first one missing.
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

public final class UserDialogItemWalletChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView gold;

  /**
   * Refers to the root view itself, so it is identical to getRoot's result.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView money;

  private UserDialogItemWalletChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discount, @NonNull TextView gold, @NonNull RelativeLayout item,
      @NonNull TextView money) {
    this.rootView = rootView;
    this.discount = discount;
    this.gold = gold;
    this.item = item;
    this.money = money;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogItemWalletChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; the root is added to it afterwards
   * when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static UserDialogItemWalletChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_item_wallet_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogItemWalletChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIdConstants.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.ViewIdConstants.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      // The root needs no search, so between the gold and money lookups id still holds gold's ID,
      // and a failure can only come from a child lookup.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.ViewIdConstants.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new UserDialogItemWalletChargeBinding((RelativeLayout) rootView, discount, gold, item,
          money);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
