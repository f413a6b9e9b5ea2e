/*
 * Binds the user_dialog_prop_silver layout: a LinearLayout root with TextViews deter, exchange,
 * name and tips and an ImageView, img. inflate produces the view tree, optionally adds it to a
 * parent and hands it to bind. bind requires all five children and the constructor stores them, so
 * every field on a returned binding is non-null.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogPropSilverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deter;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tips;

  /**
   * Takes views already checked by bind; being private, it cannot be reached with unchecked
   * arguments from outside.
   */
  private UserDialogPropSilverBinding(@NonNull LinearLayout rootView, @NonNull TextView deter,
      @NonNull TextView exchange, @NonNull ImageView img, @NonNull TextView name,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.deter = deter;
    this.exchange = exchange;
    this.img = img;
    this.name = name;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogPropSilverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogPropSilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound whether or not it gets attached, so the returned binding is the
    // same in both cases.
    View root = inflater.inflate(R.layout.user_dialog_prop_silver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogPropSilverBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.ViewIdConstants.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.ViewIdConstants.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.ViewIdConstants.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      // A missing img stops the scan here, leaving name and tips unsearched, and id carries img's
      // constant to the error.
      if (img == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element is one; any other root fails
      // here even after all children were found.
      return new UserDialogPropSilverBinding((LinearLayout) rootView, deter, exchange, img, name,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
