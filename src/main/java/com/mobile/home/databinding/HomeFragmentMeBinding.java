/*
 * Wraps an inflated profile-screen view tree and pulls out 32 child views by id into public final
 * fields, so callers reach them without their own lookups. Either inflate the layout through one
 * of the inflate methods or hand an existing tree to bind. Both paths end in bind, which looks up
 * each id in a fixed order and builds the object only when all of them are present. If any lookup
 * fails, the whole bind fails with an exception naming that id, so a partly filled binding is
 * never returned.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.UserIdView;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.level.LevelView;
import com.mobile.common.view.noble.NobleView;
import com.mobile.home.R;

/**
 * Holds no state beyond the view references set once in the constructor; each field name is the
 * camelCase form of the id it was found under, and every one is non-null because bind refuses to
 * build the object otherwise.
 */
public final class HomeFragmentMeBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as the
   * ScrollView that bind cast it to.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public and final so callers can read but not reassign the reference; the view itself can still
   * be changed freely.
   */
  @NonNull
  public final AvatarView homeIvMeAvatar;

  @NonNull
  public final TextView homeTvMeDiamond;

  @NonNull
  public final TextView homeTvMeFans;

  @NonNull
  public final TextView homeTvMeFansText;

  @NonNull
  public final TextView homeTvMeFollow;

  @NonNull
  public final TextView homeTvMeFollowText;

  @NonNull
  public final TextView homeTvMeFriend;

  @NonNull
  public final TextView homeTvMeFriendText;

  @NonNull
  public final TextView homeTvMeGold;

  @NonNull
  public final TextView homeTvMeIncome;

  @NonNull
  public final TextView homeTvMeNick;

  @NonNull
  public final TextView homeTvMeWallet;

  @NonNull
  public final View homeViewInfo;

  @NonNull
  public final RoundedImageView homeViewMeIncome;

  @NonNull
  public final RoundedImageView homeViewMeWallet;

  @NonNull
  public final TextView inviteCode;

  /**
   * This field and mLevelView below share a type but are bound to two separate ids, so each refers
   * to its own view.
   */
  @NonNull
  public final LevelView mLevelDView;

  @NonNull
  public final LevelView mLevelView;

  @NonNull
  public final NobleView mNobleView;

  @NonNull
  public final View redDot;

  @NonNull
  public final ConstraintLayout rlMyW;

  @NonNull
  public final RelativeLayout rvCom;

  /**
   * Only the RecyclerView reference is bound here; no adapter or layout manager is attached, so
   * the caller must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvCommentFun;

  @NonNull
  public final ImageView topTask;

  @NonNull
  public final TextView userAdmin;

  @NonNull
  public final ImageView userAuth;

  @NonNull
  public final UserIdView userId;

  @NonNull
  public final ImageView userVip;

  @NonNull
  public final TextView vipBtn;

  @NonNull
  public final RelativeLayout vipItem;

  @NonNull
  public final RoundedImageView vipItemBg;

  @NonNull
  public final TextView vipText;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees every
   * argument has already passed its null check; the parameter order must match the argument order
   * in bind's return statement.
   */
  private HomeFragmentMeBinding(@NonNull ScrollView rootView, @NonNull AvatarView homeIvMeAvatar,
      @NonNull TextView homeTvMeDiamond, @NonNull TextView homeTvMeFans,
      @NonNull TextView homeTvMeFansText, @NonNull TextView homeTvMeFollow,
      @NonNull TextView homeTvMeFollowText, @NonNull TextView homeTvMeFriend,
      @NonNull TextView homeTvMeFriendText, @NonNull TextView homeTvMeGold,
      @NonNull TextView homeTvMeIncome, @NonNull TextView homeTvMeNick,
      @NonNull TextView homeTvMeWallet, @NonNull View homeViewInfo,
      @NonNull RoundedImageView homeViewMeIncome, @NonNull RoundedImageView homeViewMeWallet,
      @NonNull TextView inviteCode, @NonNull LevelView mLevelDView, @NonNull LevelView mLevelView,
      @NonNull NobleView mNobleView, @NonNull View redDot, @NonNull ConstraintLayout rlMyW,
      @NonNull RelativeLayout rvCom, @NonNull RecyclerView rvCommentFun, @NonNull ImageView topTask,
      @NonNull TextView userAdmin, @NonNull ImageView userAuth, @NonNull UserIdView userId,
      @NonNull ImageView userVip, @NonNull TextView vipBtn, @NonNull RelativeLayout vipItem,
      @NonNull RoundedImageView vipItemBg, @NonNull TextView vipText) {
    // Plain field copies; no view is inspected or altered during construction.
    this.rootView = rootView;
    this.homeIvMeAvatar = homeIvMeAvatar;
    this.homeTvMeDiamond = homeTvMeDiamond;
    this.homeTvMeFans = homeTvMeFans;
    this.homeTvMeFansText = homeTvMeFansText;
    this.homeTvMeFollow = homeTvMeFollow;
    this.homeTvMeFollowText = homeTvMeFollowText;
    this.homeTvMeFriend = homeTvMeFriend;
    this.homeTvMeFriendText = homeTvMeFriendText;
    this.homeTvMeGold = homeTvMeGold;
    this.homeTvMeIncome = homeTvMeIncome;
    this.homeTvMeNick = homeTvMeNick;
    this.homeTvMeWallet = homeTvMeWallet;
    this.homeViewInfo = homeViewInfo;
    this.homeViewMeIncome = homeViewMeIncome;
    this.homeViewMeWallet = homeViewMeWallet;
    this.inviteCode = inviteCode;
    this.mLevelDView = mLevelDView;
    this.mLevelView = mLevelView;
    this.mNobleView = mNobleView;
    this.redDot = redDot;
    this.rlMyW = rlMyW;
    this.rvCom = rvCom;
    this.rvCommentFun = rvCommentFun;
    this.topTask = topTask;
    this.userAdmin = userAdmin;
    this.userAuth = userAuth;
    this.userId = userId;
    this.userVip = userVip;
    this.vipBtn = vipBtn;
    this.vipItem = vipItem;
    this.vipItemBg = vipItemBg;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static HomeFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static HomeFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting a non-null
    // parent supply the root's layout params; the explicit addView below performs the attach
    // instead.
    View root = inflater.inflate(R.layout.home_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so an inflated layout that lacks a required id fails
    // here rather than later.
    return bind(root);
  }

  /**
   * rootView must be the ScrollView at the top of this layout; any other type passes the lookups
   * but fails with a ClassCastException at the final cast.
   */
  @NonNull
  public static HomeFragmentMeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, when a lookup fails, it still holds the id that
    // failed and the exception after the block can name it.
    int id;
    // Each break leaves this labelled block early and skips the constructor call, so control falls
    // through to the exception code below it.
    missingId: {
      id = R.ViewIds.home_iv_me_avatar;
      // The androidx helper looks only below rootView, checking its children and what they
      // contain, never the root itself, and returns null when nothing matches; the result is
      // assigned to the declared type without a checked cast.
      AvatarView homeIvMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvMeAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_diamond;
      TextView homeTvMeDiamond = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeDiamond == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_fans;
      TextView homeTvMeFans = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeFans == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_fans_text;
      TextView homeTvMeFansText = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeFansText == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike its snake_case neighbours, so the field name
      // matches it exactly.
      id = R.ViewIds.homeTvMeFollow;
      TextView homeTvMeFollow = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeFollow == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_follow_text;
      TextView homeTvMeFollowText = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeFollowText == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_friend;
      TextView homeTvMeFriend = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeFriend == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_friend_text;
      TextView homeTvMeFriendText = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeFriendText == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_gold;
      TextView homeTvMeGold = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeGold == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_income;
      TextView homeTvMeIncome = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeIncome == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_nick;
      TextView homeTvMeNick = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeNick == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_me_wallet;
      TextView homeTvMeWallet = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMeWallet == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_info;
      View homeViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeViewInfo == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_me_income;
      RoundedImageView homeViewMeIncome = ViewBindings.findChildViewById(rootView, id);
      if (homeViewMeIncome == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_me_wallet;
      RoundedImageView homeViewMeWallet = ViewBindings.findChildViewById(rootView, id);
      if (homeViewMeWallet == null) {
        break missingId;
      }

      // From here on the ids are already camelCase, so each field carries the same name as its id.
      id = R.ViewIds.inviteCode;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.ViewIds.mLevelDView;
      LevelView mLevelDView = ViewBindings.findChildViewById(rootView, id);
      if (mLevelDView == null) {
        break missingId;
      }

      id = R.ViewIds.mLevelView;
      LevelView mLevelView = ViewBindings.findChildViewById(rootView, id);
      if (mLevelView == null) {
        break missingId;
      }

      id = R.ViewIds.mNobleView;
      NobleView mNobleView = ViewBindings.findChildViewById(rootView, id);
      if (mNobleView == null) {
        break missingId;
      }

      id = R.ViewIds.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.ViewIds.rlMyW;
      ConstraintLayout rlMyW = ViewBindings.findChildViewById(rootView, id);
      if (rlMyW == null) {
        break missingId;
      }

      id = R.ViewIds.rvCom;
      RelativeLayout rvCom = ViewBindings.findChildViewById(rootView, id);
      if (rvCom == null) {
        break missingId;
      }

      id = R.ViewIds.rvCommentFun;
      RecyclerView rvCommentFun = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentFun == null) {
        break missingId;
      }

      id = R.ViewIds.topTask;
      ImageView topTask = ViewBindings.findChildViewById(rootView, id);
      if (topTask == null) {
        break missingId;
      }

      id = R.ViewIds.userAdmin;
      TextView userAdmin = ViewBindings.findChildViewById(rootView, id);
      if (userAdmin == null) {
        break missingId;
      }

      id = R.ViewIds.userAuth;
      ImageView userAuth = ViewBindings.findChildViewById(rootView, id);
      if (userAuth == null) {
        break missingId;
      }

      id = R.ViewIds.userId;
      UserIdView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.ViewIds.userVip;
      ImageView userVip = ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      id = R.ViewIds.vipBtn;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.ViewIds.vipItem;
      RelativeLayout vipItem = ViewBindings.findChildViewById(rootView, id);
      if (vipItem == null) {
        break missingId;
      }

      id = R.ViewIds.vipItemBg;
      RoundedImageView vipItemBg = ViewBindings.findChildViewById(rootView, id);
      if (vipItemBg == null) {
        break missingId;
      }

      id = R.ViewIds.vipText;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views; the root itself is never looked
      // up, only cast.
      return new HomeFragmentMeBinding((ScrollView) rootView, homeIvMeAvatar, homeTvMeDiamond,
          homeTvMeFans, homeTvMeFansText, homeTvMeFollow, homeTvMeFollowText, homeTvMeFriend,
          homeTvMeFriendText, homeTvMeGold, homeTvMeIncome, homeTvMeNick, homeTvMeWallet,
          homeViewInfo, homeViewMeIncome, homeViewMeWallet, inviteCode, mLevelDView, mLevelView,
          mNobleView, redDot, rlMyW, rvCom, rvCommentFun, topTask, userAdmin, userAuth, userId,
          userVip, vipBtn, vipItem, vipItemBg, vipText);
    }
    // Lookups stop at the first gap, so only one missing id is reported; for example, if every id
    // up to home_tv_me_gold is present but that one is absent, the ninth lookup returns null, id
    // still holds home_tv_me_gold, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull promise
    // on bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
