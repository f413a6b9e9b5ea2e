/*
 * Turns the user_item_member_app layout into typed references: a RelativeLayout root also exposed
 * as userFamilyItemBg, an AvatarRoleView, a LinearLayout and three TextViews. inflate creates the
 * tree and passes its root to bind. bind looks up the five children by ID in order and builds the
 * instance through the private constructor, throwing instead of producing a partial binding.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.mobile.home.family.view.AvatarRoleView;

public final class UserItemMemberAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memberTvId;

  @NonNull
  public final AvatarRoleView userFamilyAvatar;

  @NonNull
  public final RelativeLayout userFamilyItemBg;

  @NonNull
  public final LinearLayout userFamilyItemMemberAvatar;

  @NonNull
  public final TextView userFamilyTvUserName;

  @NonNull
  public final TextView userTvRight;

  private UserItemMemberAppBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView memberTvId, @NonNull AvatarRoleView userFamilyAvatar,
      @NonNull RelativeLayout userFamilyItemBg, @NonNull LinearLayout userFamilyItemMemberAvatar,
      @NonNull TextView userFamilyTvUserName, @NonNull TextView userTvRight) {
    this.rootView = rootView;
    this.memberTvId = memberTvId;
    this.userFamilyAvatar = userFamilyAvatar;
    this.userFamilyItemBg = userFamilyItemBg;
    this.userFamilyItemMemberAvatar = userFamilyItemMemberAvatar;
    this.userFamilyTvUserName = userFamilyTvUserName;
    this.userTvRight = userTvRight;
  }

  /**
   * Declared as RelativeLayout rather than View, a covariant override of ViewBinding.getRoot, so
   * callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMemberAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMemberAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, not parent, so bind receives the right view;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_member_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMemberAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.member_tv_id;
      TextView memberTvId = ViewBindings.findChildViewById(rootView, id);
      if (memberTvId == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_avatar;
      AvatarRoleView userFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyAvatar == null) {
        break missingId;
      }

      // findChildViewById never matches the view it starts from, so the root is reused by cast for
      // this field instead of being searched for.
      RelativeLayout userFamilyItemBg = (RelativeLayout) rootView;

      id = R.ViewIds.user_family_item_member_avatar;
      LinearLayout userFamilyItemMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyItemMemberAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_tv_user_name;
      TextView userFamilyTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvUserName == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_right;
      TextView userTvRight = ViewBindings.findChildViewById(rootView, id);
      if (userTvRight == null) {
        break missingId;
      }

      return new UserItemMemberAppBinding((RelativeLayout) rootView, memberTvId, userFamilyAvatar,
          userFamilyItemBg, userFamilyItemMemberAvatar, userFamilyTvUserName, userTvRight);
    }
    // If only user_family_tv_user_name is absent, the first three lookups succeed, id is left at
    // that ID, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
