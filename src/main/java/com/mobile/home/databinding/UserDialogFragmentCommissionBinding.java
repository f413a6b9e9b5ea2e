/*
 * Binds a layout whose root is a LinearLayout, exposing a RecyclerView and a TextView from inside
 * it. Unlike the RelativeLayout-rooted bindings beside it, getRoot and the cast in bind both use
 * LinearLayout. inflate loads the layout and delegates to bind, which returns only when both views
 * are present.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class UserDialogFragmentCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userRvRole;

  @NonNull
  public final TextView userTvNewRole;

  /**
   * Reached only from bind, with both views already confirmed non-null.
   */
  private UserDialogFragmentCommissionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView userRvRole, @NonNull TextView userTvNewRole) {
    this.rootView = rootView;
    this.userRvRole = userRvRole;
    this.userTvNewRole = userTvNewRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root; the optional attach happens
    // by hand below.
    View root = inflater.inflate(R.layout.user_dialog_fragment_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentCommissionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to the error below.
    int id;
    // user_rv_role is looked up first, so it is the one reported when both views are missing.
    missingId: {
      id = R.ViewIds.user_rv_role;
      RecyclerView userRvRole = ViewBindings.findChildViewById(rootView, id);
      if (userRvRole == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_new_role;
      TextView userTvNewRole = ViewBindings.findChildViewById(rootView, id);
      if (userTvNewRole == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new UserDialogFragmentCommissionBinding((LinearLayout) rootView, userRvRole,
          userTvNewRole);
    }
    // id still holds the lookup that broke out, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
