/*
 * Turns the user_item_family_room layout into typed references: two RoundedImageViews, an
 * SVGAImageView, five TextViews, and the RelativeLayout root held as both rootView and
 * userFamilyItemBg. inflate builds the tree and hands the root to bind. bind finds each child by
 * ID in declaration order, then calls the private constructor, the only way an instance is made. A
 * child missing from the layout ends binding with a NullPointerException that names its ID.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class UserItemFamilyRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView itemRvOwnerAvatar;

  @NonNull
  public final TextView itemTvRoomId;

  @NonNull
  public final SVGAImageView svgaState;

  @NonNull
  public final TextView tvMidText;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout userFamilyItemBg;

  @NonNull
  public final RoundedImageView userFamilyItemMemberAvatar;

  @NonNull
  public final TextView userFamilyTvRoomName;

  @NonNull
  public final TextView userTvRight;

  private UserItemFamilyRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView itemRvOwnerAvatar, @NonNull TextView itemTvRoomId,
      @NonNull SVGAImageView svgaState, @NonNull TextView tvMidText, @NonNull TextView tvNum,
      @NonNull RelativeLayout userFamilyItemBg,
      @NonNull RoundedImageView userFamilyItemMemberAvatar, @NonNull TextView userFamilyTvRoomName,
      @NonNull TextView userTvRight) {
    this.rootView = rootView;
    this.itemRvOwnerAvatar = itemRvOwnerAvatar;
    this.itemTvRoomId = itemTvRoomId;
    this.svgaState = svgaState;
    this.tvMidText = tvMidText;
    this.tvNum = tvNum;
    this.userFamilyItemBg = userFamilyItemBg;
    this.userFamilyItemMemberAvatar = userFamilyItemMemberAvatar;
    this.userFamilyTvRoomName = userFamilyTvRoomName;
    this.userTvRight = userTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFamilyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself, and the root gets no layout params until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFamilyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root, which bind needs; passing true would make
    // inflate return parent instead.
    View root = inflater.inflate(R.layout.user_item_family_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFamilyRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.item_rv_owner_avatar;
      final RoundedImageView itemRvOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemRvOwnerAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_room_id;
      final TextView itemTvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRoomId == null) {
        break missingId;
      }

      id = R.ViewIds.svgaState;
      final SVGAImageView svgaState = ViewBindings.findChildViewById(rootView, id);
      if (svgaState == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mid_text;
      final TextView tvMidText = ViewBindings.findChildViewById(rootView, id);
      if (tvMidText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      final TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Taken as the root by cast, since the lookups here search only descendants of rootView and
      // would not find the root itself.
      final RelativeLayout userFamilyItemBg = (RelativeLayout) rootView;

      id = R.ViewIds.user_family_item_member_avatar;
      // The result is assigned to a RoundedImageView, so a view of another type under this ID
      // would fail here with ClassCastException rather than at the null check.
      final RoundedImageView userFamilyItemMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyItemMemberAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_tv_room_name;
      final TextView userFamilyTvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvRoomName == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_right;
      final TextView userTvRight = ViewBindings.findChildViewById(rootView, id);
      if (userTvRight == null) {
        break missingId;
      }

      // rootView is cast again here; userFamilyItemBg and rootView end up as the same view object.
      return new UserItemFamilyRoomBinding((RelativeLayout) rootView, itemRvOwnerAvatar, itemTvRoomId,
          svgaState, tvMidText, tvNum, userFamilyItemBg, userFamilyItemMemberAvatar,
          userFamilyTvRoomName, userTvRight);
    }
    // Reached only through a break. For example, a layout missing svgaState passes the first two
    // lookups, so id is left at svgaState and its resource name goes in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
