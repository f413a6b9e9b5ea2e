/*
 * Binds the two text views of the user_dialog_vip_open_success layout, deter and money, under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which checks deter before
 * money and throws a NullPointerException that names the first one it does not find.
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

public final class UserDialogVipOpenSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deter;

  @NonNull
  public final TextView money;

  private UserDialogVipOpenSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView deter,
      @NonNull TextView money) {
    this.rootView = rootView;
    this.deter = deter;
    this.money = money;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogVipOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogVipOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachToParent alone decides whether
    // addView runs. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_dialog_vip_open_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogVipOpenSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The label lets either failed lookup skip the constructor and reach the shared error path
    // with id still holding the view that was missing.
    missingId: {
      id = R.id.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails if the layout root is not a
      // LinearLayout.
      return new UserDialogVipOpenSuccessBinding((LinearLayout) rootView, deter, money);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
