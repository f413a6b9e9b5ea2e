/*
 * Wraps the user_fragment_login_forget_pwd_set layout, rooted at a ConstraintLayout, and exposes
 * twelve of its child views as typed final fields, among them two password EditTexts and two
 * CheckBoxes. Callers use an inflate overload, which inflates the layout and calls bind, or call
 * bind directly on an existing tree. bind finds each child by id and either returns a complete
 * binding or throws an exception that names the first missing id, so a returned instance has no
 * null fields.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

/**
 * Created only through bind, because the constructor is private.
 */
public final class UserFragmentLoginForgetPwdSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingStrength;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvPasswprdStrength;

  @NonNull
  public final Button userBtnLoginBack;

  @NonNull
  public final CheckBox userCbLoginEye;

  @NonNull
  public final CheckBox userCbLoginEye2;

  @NonNull
  public final EditText userEtLoginPwd;

  @NonNull
  public final EditText userEtLoginPwdAgain;

  @NonNull
  public final TextView userIvLogo;

  @NonNull
  public final LinearLayout userLlLoginAuthCode;

  @NonNull
  public final TextView userTvErrTip;

  @NonNull
  public final TextView userTvLogin;

  /**
   * Takes the views in the same order that bind finds them and stores them unchanged.
   */
  private UserFragmentLoginForgetPwdSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingStrength, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvPasswprdStrength, @NonNull Button userBtnLoginBack,
      @NonNull CheckBox userCbLoginEye, @NonNull CheckBox userCbLoginEye2,
      @NonNull EditText userEtLoginPwd, @NonNull EditText userEtLoginPwdAgain,
      @NonNull TextView userIvLogo, @NonNull LinearLayout userLlLoginAuthCode,
      @NonNull TextView userTvErrTip, @NonNull TextView userTvLogin) {
    this.rootView = rootView;
    this.ivSettingStrength = ivSettingStrength;
    this.relativeLayout = relativeLayout;
    this.tvPasswprdStrength = tvPasswprdStrength;
    this.userBtnLoginBack = userBtnLoginBack;
    this.userCbLoginEye = userCbLoginEye;
    this.userCbLoginEye2 = userCbLoginEye2;
    this.userEtLoginPwd = userEtLoginPwd;
    this.userEtLoginPwdAgain = userEtLoginPwdAgain;
    this.userIvLogo = userIvLogo;
    this.userLlLoginAuthCode = userLlLoginAuthCode;
    this.userTvErrTip = userTvErrTip;
    this.userTvLogin = userTvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentLoginForgetPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLoginForgetPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; passing false makes it return the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.user_fragment_login_forget_pwd_set, parent, false);
    // A null parent combined with attachToParent true makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentLoginForgetPwdSetBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.ViewIdConstants.iv_setting_strength;
      ImageView ivSettingStrength = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingStrength == null) {
        break missingId;
      }

      id = R.ViewIdConstants.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tv_passwprd_strength;
      TextView tvPasswprdStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswprdStrength == null) {
        break missingId;
      }

      // This binding reuses several id constants from the forget-password binding
      // (user_btn_login_back, user_iv_logo, user_ll_login_auth_code, user_tv_err_tip,
      // user_tv_login); because the search is limited to rootView's descendants, each binding sees
      // only its own layout's views.
      id = R.ViewIdConstants.user_btn_login_back;
      Button userBtnLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginBack == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_cb_login_eye;
      CheckBox userCbLoginEye = ViewBindings.findChildViewById(rootView, id);
      if (userCbLoginEye == null) {
        break missingId;
      }

      // This id differs from user_cb_login_eye, so the two CheckBoxes are bound to separate
      // fields.
      id = R.ViewIdConstants.user_cb_login_eye2;
      CheckBox userCbLoginEye2 = ViewBindings.findChildViewById(rootView, id);
      if (userCbLoginEye2 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_login_pwd;
      EditText userEtLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginPwd == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_login_pwd_again;
      EditText userEtLoginPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginPwdAgain == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_logo;
      TextView userIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (userIvLogo == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_login_auth_code;
      LinearLayout userLlLoginAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (userLlLoginAuthCode == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_err_tip;
      TextView userTvErrTip = ViewBindings.findChildViewById(rootView, id);
      if (userTvErrTip == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_login;
      TextView userTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (userTvLogin == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException even though
      // every child was found.
      return new UserFragmentLoginForgetPwdSetBinding((ConstraintLayout) rootView,
          ivSettingStrength, relativeLayout, tvPasswprdStrength, userBtnLoginBack, userCbLoginEye,
          userCbLoginEye2, userEtLoginPwd, userEtLoginPwdAgain, userIvLogo, userLlLoginAuthCode,
          userTvErrTip, userTvLogin);
    }
    // getResourceName maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
