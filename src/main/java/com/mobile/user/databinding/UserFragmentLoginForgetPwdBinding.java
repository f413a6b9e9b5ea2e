/*
 * Wraps the user_fragment_login_forget_pwd layout, rooted at a ConstraintLayout, and exposes
 * fifteen of its child views (text fields, a button, images and containers) as typed final fields.
 * The inflate overloads build the tree from the layout resource and pass it to bind; bind can also
 * be used on a tree that is already inflated. bind resolves every child by id in a fixed order and
 * either returns a complete instance or throws on the first missing one, so callers can use each
 * field without null checks. Field names are the camelCase forms of the layout ids; for example,
 * user_et_login_phone becomes userEtLoginPhone.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

/**
 * Only bind can create an instance, because the constructor is private, so each field refers to a
 * view found under the same root.
 */
public final class UserFragmentLoginForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userAccountTitle;

  @NonNull
  public final Button userBtnLoginBack;

  @NonNull
  public final LinearLayout userCodeSel;

  @NonNull
  public final EditText userEtLoginAuth;

  @NonNull
  public final EditText userEtLoginPhone;

  @NonNull
  public final FrameLayout userFlLoginAuthCode;

  @NonNull
  public final ImageView userIvLoginCountry;

  @NonNull
  public final ImageView userIvLoginCountryIndex;

  @NonNull
  public final TextView userIvLogo;

  @NonNull
  public final LinearLayout userLlLoginAuthCode;

  @NonNull
  public final LinearLayout userLlLoginPhone;

  @NonNull
  public final TextView userTvErrTip;

  @NonNull
  public final TextView userTvLogin;

  @NonNull
  public final TextView userTvLoginAuth;

  @NonNull
  public final TextView userTvLoginCountryCode;

  /**
   * Stores the views that bind has already found, in bind's argument order; it does no checking of
   * its own.
   */
  private UserFragmentLoginForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userAccountTitle, @NonNull Button userBtnLoginBack,
      @NonNull LinearLayout userCodeSel, @NonNull EditText userEtLoginAuth,
      @NonNull EditText userEtLoginPhone, @NonNull FrameLayout userFlLoginAuthCode,
      @NonNull ImageView userIvLoginCountry, @NonNull ImageView userIvLoginCountryIndex,
      @NonNull TextView userIvLogo, @NonNull LinearLayout userLlLoginAuthCode,
      @NonNull LinearLayout userLlLoginPhone, @NonNull TextView userTvErrTip,
      @NonNull TextView userTvLogin, @NonNull TextView userTvLoginAuth,
      @NonNull TextView userTvLoginCountryCode) {
    this.rootView = rootView;
    this.userAccountTitle = userAccountTitle;
    this.userBtnLoginBack = userBtnLoginBack;
    this.userCodeSel = userCodeSel;
    this.userEtLoginAuth = userEtLoginAuth;
    this.userEtLoginPhone = userEtLoginPhone;
    this.userFlLoginAuthCode = userFlLoginAuthCode;
    this.userIvLoginCountry = userIvLoginCountry;
    this.userIvLoginCountryIndex = userIvLoginCountryIndex;
    this.userIvLogo = userIvLogo;
    this.userLlLoginAuthCode = userLlLoginAuthCode;
    this.userLlLoginPhone = userLlLoginPhone;
    this.userTvErrTip = userTvErrTip;
    this.userTvLogin = userTvLogin;
    this.userTvLoginAuth = userTvLoginAuth;
    this.userTvLoginCountryCode = userTvLoginCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentLoginForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLoginForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root; the parent, if
    // given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.user_fragment_login_forget_pwd, parent, false);
    // With attachToParent true and a null parent, this addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentLoginForgetPwdBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order; if several views are missing, only the first one is reported,
      // starting with user_account_title.
      id = R.ViewIdConstants.user_account_title;
      TextView userAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAccountTitle == null) {
        break missingId;
      }

      // The password-setting binding uses this same id constant, but findChildViewById searches
      // only under rootView, so a matching view elsewhere in the window is never picked up.
      id = R.ViewIdConstants.user_btn_login_back;
      Button userBtnLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginBack == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userCodeSel;
      LinearLayout userCodeSel = ViewBindings.findChildViewById(rootView, id);
      if (userCodeSel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_login_auth;
      // The lookup is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment instead of returning null.
      EditText userEtLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginAuth == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_login_phone;
      EditText userEtLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginPhone == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_login_auth_code;
      FrameLayout userFlLoginAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (userFlLoginAuthCode == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_login_country;
      ImageView userIvLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (userIvLoginCountry == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_login_country_index;
      ImageView userIvLoginCountryIndex = ViewBindings.findChildViewById(rootView, id);
      if (userIvLoginCountryIndex == null) {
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

      id = R.ViewIdConstants.user_ll_login_phone;
      LinearLayout userLlLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (userLlLoginPhone == null) {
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

      id = R.ViewIdConstants.user_tv_login_auth;
      TextView userTvLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (userTvLoginAuth == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_login_country_code;
      TextView userTvLoginCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (userTvLoginCountryCode == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException
      // after all child lookups have succeeded.
      return new UserFragmentLoginForgetPwdBinding((ConstraintLayout) rootView, userAccountTitle,
          userBtnLoginBack, userCodeSel, userEtLoginAuth, userEtLoginPhone, userFlLoginAuthCode,
          userIvLoginCountry, userIvLoginCountryIndex, userIvLogo, userLlLoginAuthCode,
          userLlLoginPhone, userTvErrTip, userTvLogin, userTvLoginAuth, userTvLoginCountryCode);
    }
    // Converts the failing id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, as in the other bindings, so one catch type covers missing
    // views across all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
