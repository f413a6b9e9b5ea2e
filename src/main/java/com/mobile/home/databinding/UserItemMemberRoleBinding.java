/*
 * Turns the user_item_member_role layout into typed references to its RelativeLayout root and four
 * TextViews. inflate creates the tree and hands its root to bind. bind finds each TextView by ID
 * and builds the instance through the private constructor. If any of them is absent, bind throws a
 * NullPointerException, so every field of a returned binding is set.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class UserItemMemberRoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userLimitsOfAuthority;

  @NonNull
  public final TextView userRoleName;

  @NonNull
  public final TextView userTvDelete;

  @NonNull
  public final TextView userTvRight;

  private UserItemMemberRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userLimitsOfAuthority, @NonNull TextView userRoleName,
      @NonNull TextView userTvDelete, @NonNull TextView userTvRight) {
    this.rootView = rootView;
    this.userLimitsOfAuthority = userLimitsOfAuthority;
    this.userRoleName = userRoleName;
    this.userTvDelete = userTvDelete;
    this.userTvRight = userTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMemberRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMemberRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root instead of parent; attaching happens only
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_member_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMemberRoleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order user_limits_of_authority, user_role_name, user_tv_delete,
    // user_tv_right; this order decides which ID is reported when several are missing.
    missingId: {
      id = R.ViewIds.user_limits_of_authority;
      TextView userLimitsOfAuthority = ViewBindings.findChildViewById(rootView, id);
      if (userLimitsOfAuthority == null) {
        break missingId;
      }

      id = R.ViewIds.user_role_name;
      TextView userRoleName = ViewBindings.findChildViewById(rootView, id);
      if (userRoleName == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_delete;
      TextView userTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (userTvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_right;
      TextView userTvRight = ViewBindings.findChildViewById(rootView, id);
      if (userTvRight == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here with
      // ClassCastException, after all four lookups have succeeded.
      return new UserItemMemberRoleBinding((RelativeLayout) rootView, userLimitsOfAuthority,
          userRoleName, userTvDelete, userTvRight);
    }
    // For example, a layout with none of the four views breaks at the first check, so the message
    // names user_limits_of_authority.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
