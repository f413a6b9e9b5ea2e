/*
 * Gives typed, non-null references to the views of the home_activity_party_center layout, which
 * has a RelativeLayout at its root. The inflate overloads create the tree, optionally add it to a
 * parent, and pass it to bind. bind fetches eleven required children one after another and stops
 * at the first one that is absent. It then throws a NullPointerException carrying that view's
 * resource name, so any binding it does return has every field set. The root stays separate from
 * the child fields and is reached through getRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.home.R;

public final class HomeActivityPartyCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager homePartyCenterInfoPager;

  /**
   * Although its name ends in Root, this is a MagicIndicator child found by id lookup, not the
   * layout root, which is held in rootView.
   */
  @NonNull
  public final MagicIndicator homePartyCenterRoot;

  @NonNull
  public final TextView itemTvRoomId;

  @NonNull
  public final BaseToolBar mBaseToolBar;

  /**
   * A RelativeLayout child found by id; it is a different view from the RelativeLayout root
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout topToolbar;

  @NonNull
  public final RoundedImageView userFamilyItemMemberAvatar;

  @NonNull
  public final TextView userFamilyTvRoomName;

  @NonNull
  public final TextView userHomeowner;

  @NonNull
  public final TextView userRoomName;

  @NonNull
  public final TextView userTvAnchorCommission;

  @NonNull
  public final TextView userTvContractRoom;

  private HomeActivityPartyCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager homePartyCenterInfoPager, @NonNull MagicIndicator homePartyCenterRoot,
      @NonNull TextView itemTvRoomId, @NonNull BaseToolBar mBaseToolBar,
      @NonNull RelativeLayout topToolbar, @NonNull RoundedImageView userFamilyItemMemberAvatar,
      @NonNull TextView userFamilyTvRoomName, @NonNull TextView userHomeowner,
      @NonNull TextView userRoomName, @NonNull TextView userTvAnchorCommission,
      @NonNull TextView userTvContractRoom) {
    this.rootView = rootView;
    this.homePartyCenterInfoPager = homePartyCenterInfoPager;
    this.homePartyCenterRoot = homePartyCenterRoot;
    this.itemTvRoomId = itemTvRoomId;
    this.mBaseToolBar = mBaseToolBar;
    this.topToolbar = topToolbar;
    this.userFamilyItemMemberAvatar = userFamilyItemMemberAvatar;
    this.userFamilyTvRoomName = userFamilyTvRoomName;
    this.userHomeowner = userHomeowner;
    this.userRoomName = userRoomName;
    this.userTvAnchorCommission = userTvAnchorCommission;
    this.userTvContractRoom = userTvContractRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityPartyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityPartyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this layout's root rather than the
    // parent; the attach flag is then honoured by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.home_activity_party_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which view is reported when several are absent. For
   * example, if both the pager and user_tv_contract_room are missing, the message names
   * home_party_center_info_pager, because the search stops there. Each lookup covers views below
   * rootView only.
   */
  @NonNull
  public static HomeActivityPartyCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can name the missing view.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the code after the block report this view if the
      // lookup returns null.
      id = R.ViewIds.home_party_center_info_pager;
      ViewPager homePartyCenterInfoPager = ViewBindings.findChildViewById(rootView, id);
      if (homePartyCenterInfoPager == null) {
        break missingId;
      }

      id = R.ViewIds.home_party_center_root;
      MagicIndicator homePartyCenterRoot = ViewBindings.findChildViewById(rootView, id);
      if (homePartyCenterRoot == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_room_id;
      TextView itemTvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRoomId == null) {
        break missingId;
      }

      id = R.ViewIds.mBaseToolBar;
      BaseToolBar mBaseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mBaseToolBar == null) {
        break missingId;
      }

      id = R.ViewIds.top_toolbar;
      RelativeLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_item_member_avatar;
      RoundedImageView userFamilyItemMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyItemMemberAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_tv_room_name;
      TextView userFamilyTvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvRoomName == null) {
        break missingId;
      }

      id = R.ViewIds.user_homeowner;
      TextView userHomeowner = ViewBindings.findChildViewById(rootView, id);
      if (userHomeowner == null) {
        break missingId;
      }

      id = R.ViewIds.user_roomName;
      TextView userRoomName = ViewBindings.findChildViewById(rootView, id);
      if (userRoomName == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_anchor_commission;
      TextView userTvAnchorCommission = ViewBindings.findChildViewById(rootView, id);
      if (userTvAnchorCommission == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_contract_room;
      TextView userTvContractRoom = ViewBindings.findChildViewById(rootView, id);
      if (userTvContractRoom == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a non-RelativeLayout root
      // therefore fails with ClassCastException here rather than with the missing-view error.
      return new HomeActivityPartyCenterBinding((RelativeLayout) rootView,
          homePartyCenterInfoPager, homePartyCenterRoot, itemTvRoomId, mBaseToolBar, topToolbar,
          userFamilyItemMemberAvatar, userFamilyTvRoomName, userHomeowner, userRoomName,
          userTvAnchorCommission, userTvContractRoom);
    }
    // Reached only through a break, when id still holds the constant of the view that was not
    // found; getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so inflate and bind callers see a failure
    // rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
