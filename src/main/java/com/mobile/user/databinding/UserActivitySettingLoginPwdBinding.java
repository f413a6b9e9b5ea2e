/*
 * Binds the user_activity_setting_login_pwd layout, rooted at a RelativeLayout, to ten typed view
 * fields. Callers get an instance either from inflate, which inflates the layout and delegates to
 * bind, or from bind on a root they already have. bind searches for each view by ID in declaration
 * order. It either builds the complete binding or throws with the name of the first ID it could
 * not find, so a returned binding never has a null field.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

/**
 * All ten view fields are final and public. The root stays private behind getRoot.
 */
public final class UserActivitySettingLoginPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields starting with iv and tv come from IDs without the user_ prefix, such as
   * iv_setting_strength and tv_error_tip. The lookups in bind are the only place that ties each
   * field to its ID.
   */
  @NonNull
  public final ImageView ivSettingStrength;

  @NonNull
  public final TextView tvErrorTip;

  /**
   * Found under the constant tv_passwprd_strength, which uses the same spelling as this field.
   */
  @NonNull
  public final TextView tvPasswprdStrength;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BaseToolBar userBarSet;

  @NonNull
  public final CheckBox userCbLoginEye;

  @NonNull
  public final CheckBox userCbLoginEye2;

  @NonNull
  public final EditText userEtLoginPwd;

  @NonNull
  public final EditText userEtLoginPwdAgain;

  @NonNull
  public final TextView userTvSure;

  /**
   * Private, and called only from bind once all ten views are known to be non-null. It stores them
   * without further checks.
   */
  private UserActivitySettingLoginPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSettingStrength, @NonNull TextView tvErrorTip,
      @NonNull TextView tvPasswprdStrength, @NonNull TextView tvTip,
      @NonNull BaseToolBar userBarSet, @NonNull CheckBox userCbLoginEye,
      @NonNull CheckBox userCbLoginEye2, @NonNull EditText userEtLoginPwd,
      @NonNull EditText userEtLoginPwdAgain, @NonNull TextView userTvSure) {
    this.rootView = rootView;
    this.ivSettingStrength = ivSettingStrength;
    this.tvErrorTip = tvErrorTip;
    this.tvPasswprdStrength = tvPasswprdStrength;
    this.tvTip = tvTip;
    this.userBarSet = userBarSet;
    this.userCbLoginEye = userCbLoginEye;
    this.userCbLoginEye2 = userCbLoginEye2;
    this.userEtLoginPwd = userEtLoginPwd;
    this.userEtLoginPwdAgain = userEtLoginPwdAgain;
    this.userTvSure = userTvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the new root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root that bind
    // expects. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_setting_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingLoginPwdBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below. Because id
    // is updated before each search, it then holds the first ID whose view was not found.
    missingId: {
      id = ViewIdConstants.iv_setting_strength;
      // findChildViewById searches beneath rootView and returns null when no view there has this
      // ID.
      ImageView ivSettingStrength = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingStrength == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_passwprd_strength;
      TextView tvPasswprdStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswprdStrength == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIdConstants.user_bar_set;
      BaseToolBar userBarSet = ViewBindings.findChildViewById(rootView, id);
      if (userBarSet == null) {
        break missingId;
      }

      id = ViewIdConstants.user_cb_login_eye;
      CheckBox userCbLoginEye = ViewBindings.findChildViewById(rootView, id);
      if (userCbLoginEye == null) {
        break missingId;
      }

      id = ViewIdConstants.user_cb_login_eye2;
      CheckBox userCbLoginEye2 = ViewBindings.findChildViewById(rootView, id);
      if (userCbLoginEye2 == null) {
        break missingId;
      }

      id = ViewIdConstants.user_et_login_pwd;
      EditText userEtLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginPwd == null) {
        break missingId;
      }

      id = ViewIdConstants.user_et_login_pwd_again;
      EditText userEtLoginPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginPwdAgain == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_sure;
      TextView userTvSure = ViewBindings.findChildViewById(rootView, id);
      if (userTvSure == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new UserActivitySettingLoginPwdBinding((RelativeLayout) rootView, ivSettingStrength,
          tvErrorTip, tvPasswprdStrength, tvTip, userBarSet, userCbLoginEye, userCbLoginEye2,
          userEtLoginPwd, userEtLoginPwdAgain, userTvSure);
    }
    // The numeric ID is resolved to its resource name so the message shows a readable
    // package:type/entry name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
