/*
 * Wraps the user_dialog_prop_buy layout: a LinearLayout root with five TextViews (buy, cancel,
 * name, tvConfirmExpenses, tvTime) and one ImageView, frame. Control runs inflate, then bind, then
 * the private constructor. bind checks the six children in field order, so either all six fields
 * are set or an exception is thrown and nothing is returned. Fields are final and public, so
 * callers read and update the views directly but cannot swap them.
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

public final class UserDialogPropBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvConfirmExpenses;

  @NonNull
  public final TextView tvTime;

  private UserDialogPropBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
      @NonNull TextView cancel, @NonNull ImageView frame, @NonNull TextView name,
      @NonNull TextView tvConfirmExpenses, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.buy = buy;
    this.cancel = cancel;
    this.frame = frame;
    this.name = name;
    this.tvConfirmExpenses = tvConfirmExpenses;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind; this is the view to hand to whatever hosts
    // the layout.
    return rootView;
  }

  @NonNull
  public static UserDialogPropBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogPropBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_prop_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogPropBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.ViewIdConstants.buy;
      // findChildViewById searches beneath rootView and returns null rather than throwing when the
      // id is absent, which lets each step test and break.
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.ViewIdConstants.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvConfirmExpenses;
      TextView tvConfirmExpenses = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmExpenses == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast comes only after all lookups, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new UserDialogPropBuyBinding((LinearLayout) rootView, buy, cancel, frame, name,
          tvConfirmExpenses, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
