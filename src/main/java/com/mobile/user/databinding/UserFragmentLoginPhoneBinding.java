/*
 * Binds the views of the user_fragment_login_phone layout, whose root is a ConstraintLayout, to
 * thirty typed public fields. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks the children up one by one in a fixed
 * order. It then either hands all of them to the private constructor or throws, naming the first
 * id it could not find. Once built, an instance holds fixed references into that one view tree and
 * does no further lookups, so views added or replaced later are not reflected.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class UserFragmentLoginPhoneBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its concrete ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and filled once by the constructor. bind assigns the found view to
   * a local of this same type, so changing a view's class in the layout requires changing the type
   * here too.
   */
  @NonNull
  public final EditText editSpecialCode;

  @NonNull
  public final TextView editSpecialCodeTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llspecialCode;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView userAccountTitle;

  @NonNull
  public final Button userBtnLoginBack;

  @NonNull
  public final Button userBtnLoginFacebook;

  @NonNull
  public final Button userBtnLoginGoogle;

  @NonNull
  public final Button userBtnLoginLine;

  @NonNull
  public final CheckBox userCbLoginEye;

  @NonNull
  public final LinearLayout userCodeSel;

  @NonNull
  public final EditText userEtLoginAuth;

  @NonNull
  public final EditText userEtLoginPhone;

  @NonNull
  public final EditText userEtLoginPwd;

  @NonNull
  public final FrameLayout userFlLoginAuthCode;

  @NonNull
  public final FrameLayout userFlLoginPwd;

  @NonNull
  public final ImageView userIvLoginCountry;

  @NonNull
  public final ImageView userIvLoginCountryIndex;

  @NonNull
  public final ImageView userIvLogo;

  @NonNull
  public final LinearLayout userLlLoginAuthCode;

  @NonNull
  public final LinearLayout userLlLoginPhone;

  @NonNull
  public final LinearLayout userLlLoginPwd;

  /**
   * Declared as an EditText under its own name. bind assigns the view found under
   * user_ll_login_user_id to it, so that view must be an EditText or a subclass of one.
   */
  @NonNull
  public final EditText userLlLoginUserId;

  @NonNull
  public final TextView userTvChange;

  @NonNull
  public final TextView userTvChangePwd;

  @NonNull
  public final TextView userTvForgetPwd;

  @NonNull
  public final TextView userTvLogin;

  @NonNull
  public final TextView userTvLoginAuth;

  @NonNull
  public final TextView userTvLoginCountryCode;

  /**
   * Only bind calls this, and only after all lookups have returned non-null, so the NonNull marks
   * on every parameter and field hold for each instance. The argument order in bind's final call
   * must match this parameter list: several parameters share a type, so a swap would still
   * compile.
   */
  private UserFragmentLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSpecialCode, @NonNull TextView editSpecialCodeTitle,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llspecialCode,
      @NonNull TextView tvAgree, @NonNull TextView userAccountTitle,
      @NonNull Button userBtnLoginBack, @NonNull Button userBtnLoginFacebook,
      @NonNull Button userBtnLoginGoogle, @NonNull Button userBtnLoginLine,
      @NonNull CheckBox userCbLoginEye, @NonNull LinearLayout userCodeSel,
      @NonNull EditText userEtLoginAuth, @NonNull EditText userEtLoginPhone,
      @NonNull EditText userEtLoginPwd, @NonNull FrameLayout userFlLoginAuthCode,
      @NonNull FrameLayout userFlLoginPwd, @NonNull ImageView userIvLoginCountry,
      @NonNull ImageView userIvLoginCountryIndex, @NonNull ImageView userIvLogo,
      @NonNull LinearLayout userLlLoginAuthCode, @NonNull LinearLayout userLlLoginPhone,
      @NonNull LinearLayout userLlLoginPwd, @NonNull EditText userLlLoginUserId,
      @NonNull TextView userTvChange, @NonNull TextView userTvChangePwd,
      @NonNull TextView userTvForgetPwd, @NonNull TextView userTvLogin,
      @NonNull TextView userTvLoginAuth, @NonNull TextView userTvLoginCountryCode) {
    this.rootView = rootView;
    this.editSpecialCode = editSpecialCode;
    this.editSpecialCodeTitle = editSpecialCodeTitle;
    this.linearLayout = linearLayout;
    this.llspecialCode = llspecialCode;
    this.tvAgree = tvAgree;
    this.userAccountTitle = userAccountTitle;
    this.userBtnLoginBack = userBtnLoginBack;
    this.userBtnLoginFacebook = userBtnLoginFacebook;
    this.userBtnLoginGoogle = userBtnLoginGoogle;
    this.userBtnLoginLine = userBtnLoginLine;
    this.userCbLoginEye = userCbLoginEye;
    this.userCodeSel = userCodeSel;
    this.userEtLoginAuth = userEtLoginAuth;
    this.userEtLoginPhone = userEtLoginPhone;
    this.userEtLoginPwd = userEtLoginPwd;
    this.userFlLoginAuthCode = userFlLoginAuthCode;
    this.userFlLoginPwd = userFlLoginPwd;
    this.userIvLoginCountry = userIvLoginCountry;
    this.userIvLoginCountryIndex = userIvLoginCountryIndex;
    this.userIvLogo = userIvLogo;
    this.userLlLoginAuthCode = userLlLoginAuthCode;
    this.userLlLoginPhone = userLlLoginPhone;
    this.userLlLoginPwd = userLlLoginPwd;
    this.userLlLoginUserId = userLlLoginUserId;
    this.userTvChange = userTvChange;
    this.userTvChangePwd = userTvChangePwd;
    this.userTvForgetPwd = userTvForgetPwd;
    this.userTvLogin = userTvLogin;
    this.userTvLoginAuth = userTvLoginAuth;
    this.userTvLoginCountryCode = userTvLoginCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy; its descendants are the views the
    // fields refer to.
    return rootView;
  }

  @NonNull
  public static UserFragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form. With no parent, the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that inflate returns the layout's own root. With true it would
    // return the parent, and bind would then search and cast the wrong view. Here the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.user_fragment_login_phone, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a lookup fails, the exception is thrown with the
    // view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static UserFragmentLoginPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // The labeled block lets each failed check jump straight to the exception code below. The
    // block ends in a return, so the code after it runs only on a failure.
    missingId: {
      id = R.id.editSpecialCode;
      // findChildViewById is generic and unchecked. A view of another class under this id passes
      // the null check and then fails with ClassCastException on this assignment, instead of
      // reaching the missing-id message.
      EditText editSpecialCode = ViewBindings.findChildViewById(rootView, id);
      if (editSpecialCode == null) {
        break missingId;
      }

      id = R.id.editSpecialCodeTitle;
      TextView editSpecialCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (editSpecialCodeTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llspecialCode;
      LinearLayout llspecialCode = ViewBindings.findChildViewById(rootView, id);
      if (llspecialCode == null) {
        break missingId;
      }

      // The home login layout's binding also looks up tvAgree. This lookup is scoped to this
      // root's descendants, so the two layouts do not clash.
      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.user_account_title;
      TextView userAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAccountTitle == null) {
        break missingId;
      }

      id = R.id.user_btn_login_back;
      Button userBtnLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginBack == null) {
        break missingId;
      }

      id = R.id.userBtnLoginFacebook;
      Button userBtnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.userBtnLoginGoogle;
      Button userBtnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.userBtnLoginLine;
      Button userBtnLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginLine == null) {
        break missingId;
      }

      // A missing CheckBox stops binding just like any other view. Every lookup in this method
      // breaks on null, so no view in this binding is optional.
      id = R.id.user_cb_login_eye;
      CheckBox userCbLoginEye = ViewBindings.findChildViewById(rootView, id);
      if (userCbLoginEye == null) {
        break missingId;
      }

      id = R.id.userCodeSel;
      LinearLayout userCodeSel = ViewBindings.findChildViewById(rootView, id);
      if (userCodeSel == null) {
        break missingId;
      }

      id = R.id.user_et_login_auth;
      EditText userEtLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginAuth == null) {
        break missingId;
      }

      id = R.id.user_et_login_phone;
      EditText userEtLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginPhone == null) {
        break missingId;
      }

      id = R.id.user_et_login_pwd;
      EditText userEtLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginPwd == null) {
        break missingId;
      }

      id = R.id.user_fl_login_auth_code;
      FrameLayout userFlLoginAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (userFlLoginAuthCode == null) {
        break missingId;
      }

      id = R.id.user_fl_login_pwd;
      FrameLayout userFlLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (userFlLoginPwd == null) {
        break missingId;
      }

      id = R.id.user_iv_login_country;
      ImageView userIvLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (userIvLoginCountry == null) {
        break missingId;
      }

      id = R.id.user_iv_login_country_index;
      ImageView userIvLoginCountryIndex = ViewBindings.findChildViewById(rootView, id);
      if (userIvLoginCountryIndex == null) {
        break missingId;
      }

      id = R.id.user_iv_logo;
      ImageView userIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (userIvLogo == null) {
        break missingId;
      }

      id = R.id.user_ll_login_auth_code;
      LinearLayout userLlLoginAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (userLlLoginAuthCode == null) {
        break missingId;
      }

      id = R.id.user_ll_login_phone;
      LinearLayout userLlLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (userLlLoginPhone == null) {
        break missingId;
      }

      id = R.id.user_ll_login_pwd;
      LinearLayout userLlLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (userLlLoginPwd == null) {
        break missingId;
      }

      id = R.id.user_ll_login_user_id;
      EditText userLlLoginUserId = ViewBindings.findChildViewById(rootView, id);
      if (userLlLoginUserId == null) {
        break missingId;
      }

      id = R.id.user_tv_change;
      TextView userTvChange = ViewBindings.findChildViewById(rootView, id);
      if (userTvChange == null) {
        break missingId;
      }

      id = R.id.user_tv_change_pwd;
      TextView userTvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (userTvChangePwd == null) {
        break missingId;
      }

      id = R.id.user_tv_forget_pwd;
      TextView userTvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (userTvForgetPwd == null) {
        break missingId;
      }

      id = R.id.user_tv_login;
      TextView userTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (userTvLogin == null) {
        break missingId;
      }

      id = R.id.user_tv_login_auth;
      TextView userTvLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (userTvLoginAuth == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the return, so the
      // constructor never sees a partial set.
      id = R.id.user_tv_login_country_code;
      TextView userTvLoginCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (userTvLoginCountryCode == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. A root of another class throws
      // ClassCastException here, after all children have been found.
      return new UserFragmentLoginPhoneBinding((ConstraintLayout) rootView, editSpecialCode,
          editSpecialCodeTitle, linearLayout, llspecialCode, tvAgree, userAccountTitle,
          userBtnLoginBack, userBtnLoginFacebook, userBtnLoginGoogle, userBtnLoginLine,
          userCbLoginEye, userCodeSel, userEtLoginAuth, userEtLoginPhone, userEtLoginPwd,
          userFlLoginAuthCode, userFlLoginPwd, userIvLoginCountry, userIvLoginCountryIndex,
          userIvLogo, userLlLoginAuthCode, userLlLoginPhone, userLlLoginPwd, userLlLoginUserId,
          userTvChange, userTvChangePwd, userTvForgetPwd, userTvLogin, userTvLoginAuth,
          userTvLoginCountryCode);
    }
    // Reached only by a break, when id still holds the value set just before the failing lookup.
    // getResourceName gives the package:type/entry form. For example, if user_et_login_pwd and
    // user_tv_login are both absent, only user_et_login_pwd is named, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that the layout and this binding disagree; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
