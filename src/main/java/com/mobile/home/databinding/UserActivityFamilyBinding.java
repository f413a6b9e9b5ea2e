/*
 * Binds the twelve child views of the user_activity_family layout to typed public fields, so
 * callers reach each view without their own lookups. inflate builds the layout and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind finds the children by ID
 * in a fixed order and calls the private constructor only when all are present. Otherwise it
 * throws NullPointerException naming the first missing ID.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.home.R;
import com.mobile.home.family.view.AvatarTopView;

public final class UserActivityFamilyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to RelativeLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyInfo;

  @NonNull
  public final CoordinatorLayout homeClFamily;

  @NonNull
  public final TextView tipsNum;

  @NonNull
  public final TextView userFamilyTvData;

  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  @NonNull
  public final RelativeLayout userManageLl;

  @NonNull
  public final MagicIndicator userMiFamilyRoot;

  @NonNull
  public final TextView userTvFamilyMember;

  @NonNull
  public final TextView userTvFamilyRoom;

  @NonNull
  public final TextView userTvToSign;

  @NonNull
  public final ViewPager userVpFamilyInfoPager;

  @NonNull
  public final AvatarTopView viewAvatar;

  /**
   * Private, so bind is the only way to build an instance; it stores references and does no checks
   * of its own.
   */
  private UserActivityFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar homeBarFamilyInfo, @NonNull CoordinatorLayout homeClFamily,
      @NonNull TextView tipsNum, @NonNull TextView userFamilyTvData,
      @NonNull AppBarLayout userInfoAppbarLayout, @NonNull RelativeLayout userManageLl,
      @NonNull MagicIndicator userMiFamilyRoot, @NonNull TextView userTvFamilyMember,
      @NonNull TextView userTvFamilyRoom, @NonNull TextView userTvToSign,
      @NonNull ViewPager userVpFamilyInfoPager, @NonNull AvatarTopView viewAvatar) {
    this.rootView = rootView;
    this.homeBarFamilyInfo = homeBarFamilyInfo;
    this.homeClFamily = homeClFamily;
    this.tipsNum = tipsNum;
    this.userFamilyTvData = userFamilyTvData;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
    this.userManageLl = userManageLl;
    this.userMiFamilyRoot = userMiFamilyRoot;
    this.userTvFamilyMember = userTvFamilyMember;
    this.userTvFamilyRoom = userTvFamilyRoom;
    this.userTvToSign = userTvToSign;
    this.userVpFamilyInfoPager = userVpFamilyInfoPager;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout parameters.
    // Attaching is done by the explicit addView below, so when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.user_activity_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after the root may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static UserActivityFamilyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which goes into the error message.
    int id;
    // The label and the String missingId below share a name without clashing, because Java keeps
    // statement labels in a separate namespace.
    missingId: {
      // The lookups stop at the first null, so only that view is reported even if later ones are
      // also absent. For example, if homeBarFamilyInfo is found but homeClFamily is not, id still
      // holds R.ViewIds.homeClFamily when the block is left.
      id = R.ViewIds.homeBarFamilyInfo;
      BaseToolBar homeBarFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.homeClFamily;
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = R.ViewIds.tips_num;
      TextView tipsNum = ViewBindings.findChildViewById(rootView, id);
      if (tipsNum == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_tv_data;
      TextView userFamilyTvData = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvData == null) {
        break missingId;
      }

      id = R.ViewIds.user_info_appbar_layout;
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.user_manage_ll;
      RelativeLayout userManageLl = ViewBindings.findChildViewById(rootView, id);
      if (userManageLl == null) {
        break missingId;
      }

      id = R.ViewIds.user_mi_family_root;
      MagicIndicator userMiFamilyRoot = ViewBindings.findChildViewById(rootView, id);
      if (userMiFamilyRoot == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_family_member;
      TextView userTvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (userTvFamilyMember == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_family_room;
      TextView userTvFamilyRoom = ViewBindings.findChildViewById(rootView, id);
      if (userTvFamilyRoom == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_to_sign;
      TextView userTvToSign = ViewBindings.findChildViewById(rootView, id);
      if (userTvToSign == null) {
        break missingId;
      }

      id = R.ViewIds.user_vp_family_info_pager;
      ViewPager userVpFamilyInfoPager = ViewBindings.findChildViewById(rootView, id);
      if (userVpFamilyInfoPager == null) {
        break missingId;
      }

      id = R.ViewIds.view_avatar;
      AvatarTopView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new UserActivityFamilyBinding((RelativeLayout) rootView, homeBarFamilyInfo,
          homeClFamily, tipsNum, userFamilyTvData, userInfoAppbarLayout, userManageLl,
          userMiFamilyRoot, userTvFamilyMember, userTvFamilyRoom, userTvToSign,
          userVpFamilyInfoPager, viewAvatar);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
