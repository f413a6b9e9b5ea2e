/*
 * Binds the user_item_vip_price layout, a RelativeLayout root with four TextViews, to public
 * fields. Both inflate overloads inflate the layout and delegate to bind, which also accepts an
 * existing view. bind checks each required child in a fixed order and throws, naming the id, on
 * the first one that is absent.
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

public final class UserItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a looked-up child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView oldMoney;

  @NonNull
  public final TextView time;

  /**
   * The constructor is private, so all instances come from bind with every view already checked.
   */
  private UserItemVipPriceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull TextView discount, @NonNull TextView money, @NonNull TextView oldMoney,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.bg = bg;
    this.discount = discount;
    this.money = money;
    this.oldMoney = oldMoney;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate passes false for attach so the parent affects only layout params. A true
   * attachToParent triggers addView, which needs a non-null parent.
   */
  @NonNull
  public static UserItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVipPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // ahead of any missing-view check.
      RelativeLayout bg = (RelativeLayout) rootView;

      // The lookups run discount, money, oldMoney, time, and id is updated before each one, so a
      // break leaves the id that failed.
      id = R.ViewIdConstants.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.ViewIdConstants.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.ViewIdConstants.oldMoney;
      TextView oldMoney = ViewBindings.findChildViewById(rootView, id);
      if (oldMoney == null) {
        break missingId;
      }

      id = R.ViewIdConstants.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new UserItemVipPriceBinding((RelativeLayout) rootView, bg, discount, money, oldMoney,
          time);
    }
    // If discount and money resolve but oldMoney does not, id holds R.ViewIdConstants.oldMoney,
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
