/*
 * Turns the user_item_role_permissions layout into typed references to its LinearLayout root, an
 * ImageView and a TextView. inflate builds the tree and passes the root to bind. bind finds both
 * children by ID and builds the instance through the private constructor, throwing instead of
 * returning a binding with a null view.
 */
package com.mobile.home.databinding;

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

import com.mobile.home.R;

public final class UserItemRolePermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView userPremissionsName;

  private UserItemRolePermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView userPremissionsName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.userPremissionsName = userPremissionsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRolePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRolePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent; attachment happens only
    // through addView.
    View root = inflater.inflate(R.layout.user_item_role_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRolePermissionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.ViewIds.user_premissions_name;
      TextView userPremissionsName = ViewBindings.findChildViewById(rootView, id);
      if (userPremissionsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new UserItemRolePermissionsBinding((LinearLayout) rootView, ivSelect,
          userPremissionsName);
    }
    // If iv_select exists but user_premissions_name does not, id is left at user_premissions_name
    // and that resource name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
