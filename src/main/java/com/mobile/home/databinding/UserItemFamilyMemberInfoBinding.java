/*
 * Turns the user_item_family_member_info layout into typed references: the RelativeLayout root,
 * held both as rootView and as userFamilyItemBg, five TextViews, an AvatarRoleView and a
 * LinearLayout. inflate creates the tree and passes its root to bind. bind looks up each child by
 * ID in a fixed order, reuses the root for the background field, and builds the instance through
 * the private constructor. A missing child stops binding with a NullPointerException, so callers
 * never receive a binding with a null field.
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

public final class UserItemFamilyMemberInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTvRoomId;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final AvatarRoleView userFamilyAvatar;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout userFamilyItemBg;

  @NonNull
  public final LinearLayout userFamilyItemMemberAvatar;

  @NonNull
  public final TextView userFamilyTvUserName;

  @NonNull
  public final TextView userTvRight;

  private UserItemFamilyMemberInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTvRoomId, @NonNull TextView roleName, @NonNull TextView tvId,
      @NonNull AvatarRoleView userFamilyAvatar, @NonNull RelativeLayout userFamilyItemBg,
      @NonNull LinearLayout userFamilyItemMemberAvatar, @NonNull TextView userFamilyTvUserName,
      @NonNull TextView userTvRight) {
    this.rootView = rootView;
    this.itemTvRoomId = itemTvRoomId;
    this.roleName = roleName;
    this.tvId = tvId;
    this.userFamilyAvatar = userFamilyAvatar;
    this.userFamilyItemBg = userFamilyItemBg;
    this.userFamilyItemMemberAvatar = userFamilyItemMemberAvatar;
    this.userFamilyTvUserName = userFamilyTvUserName;
    this.userTvRight = userTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so the layout's own width
    // and height attributes take effect only once a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root; addView then attaches it, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_family_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFamilyMemberInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.item_tv_room_id;
      final TextView itemTvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRoomId == null) {
        break missingId;
      }

      id = R.ViewIds.roleName;
      final TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      final TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_avatar;
      final AvatarRoleView userFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyAvatar == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given and searches only its descendants, so the
      // root is taken by cast rather than looked up and can never be the reported missing view.
      final RelativeLayout userFamilyItemBg = (RelativeLayout) rootView;

      id = R.ViewIds.user_family_item_member_avatar;
      final LinearLayout userFamilyItemMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyItemMemberAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_tv_user_name;
      final TextView userFamilyTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvUserName == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_right;
      final TextView userTvRight = ViewBindings.findChildViewById(rootView, id);
      if (userTvRight == null) {
        break missingId;
      }

      return new UserItemFamilyMemberInfoBinding((RelativeLayout) rootView, itemTvRoomId, roleName,
          tvId, userFamilyAvatar, userFamilyItemBg, userFamilyItemMemberAvatar,
          userFamilyTvUserName, userTvRight);
    }
    // id still holds the last ID tried, so a layout lacking only user_tv_right passes the first
    // six lookups and reports user_tv_right.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
