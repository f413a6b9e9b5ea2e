/*
 * Binds the user_dialog_pay_success layout, whose LinearLayout root holds two TextViews, deter and
 * text. inflate builds the tree and delegates to bind, which looks both children up by id and
 * returns a binding only when both exist.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deter;

  @NonNull
  public final TextView text;

  private UserDialogPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView deter,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.deter = deter;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which is what bind needs,
    // while still letting parent supply layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.user_dialog_pay_success, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogPaySuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.ViewIdConstants.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.ViewIdConstants.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // deter is checked before text, so when both are absent the exception names deter.
      return new UserDialogPaySuccessBinding((LinearLayout) rootView, deter, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
