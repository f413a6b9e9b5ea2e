/*
 * Binds the user_fragment_login_pwd layout, whose ConstraintLayout root holds eleven child views,
 * and gives typed, final references to each of them. Both inflate overloads inflate the layout and
 * pass the root to bind. bind can also be called directly on a root inflated elsewhere. It looks
 * up every child by id in a fixed order and builds the binding only when all of them are found.
 * The references never change after construction, so the binding stays tied to that one view tree.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class UserFragmentLoginPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingStrength;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvPasswprdStrength;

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
  public final TextView userTvDone;

  @NonNull
  public final TextView userTvNextTime;

  private UserFragmentLoginPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingStrength, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvPasswprdStrength, @NonNull CheckBox userCbLoginEye,
      @NonNull CheckBox userCbLoginEye2, @NonNull EditText userEtLoginPwd,
      @NonNull EditText userEtLoginPwdAgain, @NonNull TextView userIvLogo,
      @NonNull LinearLayout userLlLoginAuthCode, @NonNull TextView userTvDone,
      @NonNull TextView userTvNextTime) {
    this.rootView = rootView;
    this.ivSettingStrength = ivSettingStrength;
    this.relativeLayout = relativeLayout;
    this.tvPasswprdStrength = tvPasswprdStrength;
    this.userCbLoginEye = userCbLoginEye;
    this.userCbLoginEye2 = userCbLoginEye2;
    this.userEtLoginPwd = userEtLoginPwd;
    this.userEtLoginPwdAgain = userEtLoginPwdAgain;
    this.userIvLogo = userIvLogo;
    this.userLlLoginAuthCode = userLlLoginAuthCode;
    this.userTvDone = userTvDone;
    this.userTvNextTime = userTvNextTime;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers get the root as its
   * layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view. The addView step below is the only attach, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentLoginPwdBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if user_cb_login_eye is absent, the first three lookups succeed and id holds
    // user_cb_login_eye at the break. The remaining seven lookups are skipped, and the exception
    // names that resource.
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

      id = R.ViewIdConstants.user_cb_login_eye;
      CheckBox userCbLoginEye = ViewBindings.findChildViewById(rootView, id);
      if (userCbLoginEye == null) {
        break missingId;
      }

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

      id = R.ViewIdConstants.user_tv_done;
      TextView userTvDone = ViewBindings.findChildViewById(rootView, id);
      if (userTvDone == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_next_time;
      TextView userTvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (userTvNextTime == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null. The cast also
      // requires rootView itself to be a ConstraintLayout, otherwise a ClassCastException follows
      // even with every child present.
      return new UserFragmentLoginPwdBinding((ConstraintLayout) rootView, ivSettingStrength,
          relativeLayout, tvPasswprdStrength, userCbLoginEye, userCbLoginEye2, userEtLoginPwd,
          userEtLoginPwdAgain, userIvLogo, userLlLoginAuthCode, userTvDone, userTvNextTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads either return a
    // fully populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
