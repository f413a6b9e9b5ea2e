/*
 * Turns the user_item_family_member layout into typed view references. inflate builds the view
 * tree, and bind finds the AvatarRoleView and the TextView inside its RelativeLayout root. The
 * private constructor is reached only from bind, so every instance has all three views set.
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
import com.mobile.home.family.view.AvatarRoleView;

public final class UserItemFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarRoleView userFamilyAvatar;

  @NonNull
  public final TextView userTvNume;

  private UserItemFamilyMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarRoleView userFamilyAvatar, @NonNull TextView userTvNume) {
    this.rootView = rootView;
    this.userFamilyAvatar = userFamilyAvatar;
    this.userTvNume = userTvNume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while
    // parent still supplies layout params for it; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFamilyMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.user_family_avatar;
      AvatarRoleView userFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_nume;
      TextView userTvNume = ViewBindings.findChildViewById(rootView, id);
      if (userTvNume == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new UserItemFamilyMemberBinding((RelativeLayout) rootView, userFamilyAvatar,
          userTvNume);
    }
    // Reached only by a break, with id left at the lookup that failed: if the avatar is found but
    // the text view is not, id is user_tv_nume and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
