/*
 * Binds the user_activity_setting layout to typed view references, so callers need not call
 * findViewById again and again. A caller can inflate the layout with either inflate overload,
 * which hands the new root to bind, or pass a root it already has straight to bind. bind looks up
 * nineteen child views by ID in a fixed order. It builds the binding only when every one of them
 * is found; otherwise it throws, naming the first ID it could not find. The binding's fields are
 * final and are set once by the private constructor.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

/**
 * Holds the root LinearLayout plus one reference per required child view. Instances come only from
 * bind, so no field is ever null for the object's whole life.
 */
public final class UserActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the nineteen required child views. Every public field here is final, is assigned once
   * by the constructor, and is non-null because bind rejects a layout that lacks any of them.
   */
  @NonNull
  public final FrameLayout strikeLin;

  @NonNull
  public final ImageView strikeSwitch;

  @NonNull
  public final BaseToolBar userBarSet;

  @NonNull
  public final Button userBtnSetLogout;

  @NonNull
  public final FrameLayout userCommonInviteCode;

  @NonNull
  public final FrameLayout userFlCancellation;

  @NonNull
  public final FrameLayout userFlPwd;

  @NonNull
  public final FrameLayout userFlSetAbout;

  @NonNull
  public final FrameLayout userFlSetBlack;

  @NonNull
  public final FrameLayout userFlSetCache;

  @NonNull
  public final FrameLayout userFlSetLanguage;

  @NonNull
  public final FrameLayout userFlSetMsg;

  @NonNull
  public final FrameLayout userFlSetSafety;

  @NonNull
  public final TextView userTvCommonInviteCode;

  @NonNull
  public final TextView userTvMsgCharge;

  @NonNull
  public final TextView userTvPwd;

  @NonNull
  public final TextView userTvSetCache;

  @NonNull
  public final TextView userTvSetLanguage;

  @NonNull
  public final TextView userTvSetVersion;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded.
   * The arguments are stored without further checks because bind has already proven each one
   * non-null.
   */
  private UserActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout strikeLin, @NonNull ImageView strikeSwitch,
      @NonNull BaseToolBar userBarSet, @NonNull Button userBtnSetLogout,
      @NonNull FrameLayout userCommonInviteCode, @NonNull FrameLayout userFlCancellation,
      @NonNull FrameLayout userFlPwd, @NonNull FrameLayout userFlSetAbout,
      @NonNull FrameLayout userFlSetBlack, @NonNull FrameLayout userFlSetCache,
      @NonNull FrameLayout userFlSetLanguage, @NonNull FrameLayout userFlSetMsg,
      @NonNull FrameLayout userFlSetSafety, @NonNull TextView userTvCommonInviteCode,
      @NonNull TextView userTvMsgCharge, @NonNull TextView userTvPwd,
      @NonNull TextView userTvSetCache, @NonNull TextView userTvSetLanguage,
      @NonNull TextView userTvSetVersion) {
    this.rootView = rootView;
    this.strikeLin = strikeLin;
    this.strikeSwitch = strikeSwitch;
    this.userBarSet = userBarSet;
    this.userBtnSetLogout = userBtnSetLogout;
    this.userCommonInviteCode = userCommonInviteCode;
    this.userFlCancellation = userFlCancellation;
    this.userFlPwd = userFlPwd;
    this.userFlSetAbout = userFlSetAbout;
    this.userFlSetBlack = userFlSetBlack;
    this.userFlSetCache = userFlSetCache;
    this.userFlSetLanguage = userFlSetLanguage;
    this.userFlSetMsg = userFlSetMsg;
    this.userFlSetSafety = userFlSetSafety;
    this.userTvCommonInviteCode = userTvCommonInviteCode;
    this.userTvMsgCharge = userTvMsgCharge;
    this.userTvPwd = userTvPwd;
    this.userTvSetCache = userTvSetCache;
    this.userTvSetLanguage = userTvSetLanguage;
    this.userTvSetVersion = userTvSetVersion;
  }

  /**
   * Returns the exact view that was passed to bind; every public field is a view found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root is attached nowhere and
   * gets no layout params from a container.
   */
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attachment is done by hand afterwards, so bind
   * always receives the layout root and never the parent. If attachToParent is true and parent is
   * null, addView is called on null and a NullPointerException is thrown.
   */
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is still passed here so the inflater can build layout params that suit it,
    // even though nothing is attached at this point.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of user_activity_setting. It is cast to LinearLayout only at
   * the end, so a root of another type gets through every lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried when a lookup breaks
    // out. Each step assigns id before searching, which makes it the ID of the first missing view.
    int id;
    // Breaking out of this block skips the return and drops through to the exception. The lookups
    // run in field order, so if both strikeSwitch and userBtnSetLogout are missing, only
    // strikeSwitch is reported.
    missingId: {
      id = ViewIdConstants.strikeLin;
      // ViewBindings.findChildViewById searches the views under rootView and gives null when no
      // view carries the ID. A null result is the only failure checked at each step.
      FrameLayout strikeLin = ViewBindings.findChildViewById(rootView, id);
      if (strikeLin == null) {
        break missingId;
      }

      id = ViewIdConstants.strikeSwitch;
      ImageView strikeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (strikeSwitch == null) {
        break missingId;
      }

      id = ViewIdConstants.user_bar_set;
      BaseToolBar userBarSet = ViewBindings.findChildViewById(rootView, id);
      if (userBarSet == null) {
        break missingId;
      }

      id = ViewIdConstants.user_btn_set_logout;
      Button userBtnSetLogout = ViewBindings.findChildViewById(rootView, id);
      if (userBtnSetLogout == null) {
        break missingId;
      }

      id = ViewIdConstants.user_common_invite_code;
      FrameLayout userCommonInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (userCommonInviteCode == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_cancellation;
      FrameLayout userFlCancellation = ViewBindings.findChildViewById(rootView, id);
      if (userFlCancellation == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_pwd;
      FrameLayout userFlPwd = ViewBindings.findChildViewById(rootView, id);
      if (userFlPwd == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_set_about;
      FrameLayout userFlSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (userFlSetAbout == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_set_black;
      FrameLayout userFlSetBlack = ViewBindings.findChildViewById(rootView, id);
      if (userFlSetBlack == null) {
        break missingId;
      }

      id = ViewIdConstants.userFlSetCache;
      FrameLayout userFlSetCache = ViewBindings.findChildViewById(rootView, id);
      if (userFlSetCache == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_set_language;
      FrameLayout userFlSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (userFlSetLanguage == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_set_msg;
      FrameLayout userFlSetMsg = ViewBindings.findChildViewById(rootView, id);
      if (userFlSetMsg == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_set_safety;
      FrameLayout userFlSetSafety = ViewBindings.findChildViewById(rootView, id);
      if (userFlSetSafety == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_common_invite_code;
      TextView userTvCommonInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (userTvCommonInviteCode == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_msg_charge;
      TextView userTvMsgCharge = ViewBindings.findChildViewById(rootView, id);
      if (userTvMsgCharge == null) {
        break missingId;
      }

      id = ViewIdConstants.userTvPwd;
      TextView userTvPwd = ViewBindings.findChildViewById(rootView, id);
      if (userTvPwd == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_set_cache;
      TextView userTvSetCache = ViewBindings.findChildViewById(rootView, id);
      if (userTvSetCache == null) {
        break missingId;
      }

      id = ViewIdConstants.userTvSetLanguage;
      TextView userTvSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (userTvSetLanguage == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_set_version;
      TextView userTvSetVersion = ViewBindings.findChildViewById(rootView, id);
      if (userTvSetVersion == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast of rootView is the one step
      // that is not checked beforehand.
      return new UserActivitySettingBinding((LinearLayout) rootView, strikeLin, strikeSwitch,
          userBarSet, userBtnSetLogout, userCommonInviteCode, userFlCancellation, userFlPwd,
          userFlSetAbout, userFlSetBlack, userFlSetCache, userFlSetLanguage, userFlSetMsg,
          userFlSetSafety, userTvCommonInviteCode, userTvMsgCharge, userTvPwd, userTvSetCache,
          userTvSetLanguage, userTvSetVersion);
    }
    // Turns the numeric ID into its full resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
