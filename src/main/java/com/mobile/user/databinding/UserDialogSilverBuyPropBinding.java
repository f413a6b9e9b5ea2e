/*
 * Binds the user_dialog_silver_buy_prop layout: a LinearLayout root with ten children, namely six
 * TextViews (among them jia and jian), an ImageView, img, two FrameLayouts, jiaItem and jianItem,
 * and an EditText, number. The two inflate overloads feed bind, which finds the children in field
 * order and builds the binding only when all ten exist. Callers use the final public fields for
 * direct access and getRoot to place the tree.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogSilverBuyPropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView jia;

  /**
   * jiaItem is a separate FrameLayout from the TextView jia; each is found by its own id, so
   * changing one id in the layout leaves the other's lookup unaffected.
   */
  @NonNull
  public final FrameLayout jiaItem;

  @NonNull
  public final TextView jian;

  @NonNull
  public final FrameLayout jianItem;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  /**
   * number is an EditText, so it takes text input; this binding does no parsing or checking of
   * that text.
   */
  @NonNull
  public final EditText number;

  @NonNull
  public final TextView tips;

  private UserDialogSilverBuyPropBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
      @NonNull ImageView img, @NonNull TextView jia, @NonNull FrameLayout jiaItem,
      @NonNull TextView jian, @NonNull FrameLayout jianItem, @NonNull TextView money,
      @NonNull TextView name, @NonNull EditText number, @NonNull TextView tips) {
    this.rootView = rootView;
    this.buy = buy;
    this.img = img;
    this.jia = jia;
    this.jiaItem = jiaItem;
    this.jian = jian;
    this.jianItem = jianItem;
    this.money = money;
    this.name = name;
    this.number = number;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogSilverBuyPropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogSilverBuyPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_silver_buy_prop, parent, false);
    // attachToParent must come with a non-null parent; a null parent here throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogSilverBuyPropBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.ViewIdConstants.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.ViewIdConstants.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIdConstants.jia;
      TextView jia = ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.ViewIdConstants.jiaItem;
      // Typed as FrameLayout; a view of another class at this id fails the assignment with
      // ClassCastException instead of giving null.
      FrameLayout jiaItem = ViewBindings.findChildViewById(rootView, id);
      if (jiaItem == null) {
        break missingId;
      }

      id = R.ViewIdConstants.jian;
      TextView jian = ViewBindings.findChildViewById(rootView, id);
      if (jian == null) {
        break missingId;
      }

      id = R.ViewIdConstants.jianItem;
      FrameLayout jianItem = ViewBindings.findChildViewById(rootView, id);
      if (jianItem == null) {
        break missingId;
      }

      id = R.ViewIdConstants.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the six TextViews share a type, so swapping any
      // two would compile yet bind views to the wrong fields.
      return new UserDialogSilverBuyPropBinding((LinearLayout) rootView, buy, img, jia, jiaItem,
          jian, jianItem, money, name, number, tips);
    }
    // The label and this local share the name missingId but live in separate Java namespaces, so
    // they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
