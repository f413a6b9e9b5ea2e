/*
 * Binds a layout whose root is a FrameLayout holding an avatar view and a select image, giving
 * callers both as typed fields. inflate builds the view tree from the layout resource and
 * delegates to bind. bind looks up the two children in order, then either builds the immutable
 * binding or throws, naming the missing id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.home.R;

public final class HomeItemFamilyMemberAppointEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarView homeIvFamilyMemberAvatar;

  @NonNull
  public final ImageView homeIvFamilyMemberSelect;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither field is ever null.
   */
  private HomeItemFamilyMemberAppointEditBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarView homeIvFamilyMemberAvatar, @NonNull ImageView homeIvFamilyMemberSelect) {
    this.rootView = rootView;
    this.homeIvFamilyMemberAvatar = homeIvFamilyMemberAvatar;
    this.homeIvFamilyMemberSelect = homeIvFamilyMemberSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFamilyMemberAppointEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyMemberAppointEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if attachment is requested it happens on the next lines,
    // so the layout root, not the parent, is returned.
    View root = inflater.inflate(R.layout.home_item_family_member_appoint_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFamilyMemberAppointEditBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.ViewIds.home_iv_family_member_avatar;
      AvatarView homeIvFamilyMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyMemberAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_member_select;
      ImageView homeIvFamilyMemberSelect = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyMemberSelect == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new HomeItemFamilyMemberAppointEditBinding((FrameLayout) rootView,
          homeIvFamilyMemberAvatar, homeIvFamilyMemberSelect);
    }
    // id still holds the lookup that failed, so the message names the avatar id when both children
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
