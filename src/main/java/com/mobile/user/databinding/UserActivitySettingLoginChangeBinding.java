/*
 * Gives typed access to the views of the user_activity_setting_login_change layout, whose root
 * must be a RelativeLayout. inflate creates the layout and passes its root to bind. bind resolves
 * eight child views by ID in a fixed order. It either returns a binding that holds all of them or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Each field is filled once by the private constructor, which is called only from bind after every
 * lookup has succeeded.
 */
public final class UserActivitySettingLoginChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar userBarSet;

  /**
   * The three CheckBox fields are separate views, found under user_cb_login_eye,
   * user_cb_login_eye2 and user_cb_login_eye3. Any link between them and the EditText fields is
   * made by callers, not here.
   */
  @NonNull
  public final CheckBox userCbLoginEye;

  @NonNull
  public final CheckBox userCbLoginEye2;

  @NonNull
  public final CheckBox userCbLoginEye3;

  /**
   * The three EditText fields come from user_et_login_pwd, user_et_login_pwd_again and
   * user_et_pwd. This class only holds them and reads no text from them.
   */
  @NonNull
  public final EditText userEtLoginPwd;

  @NonNull
  public final EditText userEtLoginPwdAgain;

  @NonNull
  public final EditText userEtPwd;

  @NonNull
  public final TextView userTvSure;

  private UserActivitySettingLoginChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar userBarSet, @NonNull CheckBox userCbLoginEye,
      @NonNull CheckBox userCbLoginEye2, @NonNull CheckBox userCbLoginEye3,
      @NonNull EditText userEtLoginPwd, @NonNull EditText userEtLoginPwdAgain,
      @NonNull EditText userEtPwd, @NonNull TextView userTvSure) {
    this.rootView = rootView;
    this.userBarSet = userBarSet;
    this.userCbLoginEye = userCbLoginEye;
    this.userCbLoginEye2 = userCbLoginEye2;
    this.userCbLoginEye3 = userCbLoginEye3;
    this.userEtLoginPwd = userEtLoginPwd;
    this.userEtLoginPwdAgain = userEtLoginPwdAgain;
    this.userEtPwd = userEtPwd;
    this.userTvSure = userTvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingLoginChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingLoginChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this call returns the layout root, not the parent.
    // Attachment, when requested, happens just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_setting_login_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingLoginChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break the variable names the first missing view. For
    // example, if user_cb_login_eye2 is absent, the error reports it and the lookups after it
    // never run.
    missingId: {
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

      id = ViewIdConstants.user_cb_login_eye3;
      CheckBox userCbLoginEye3 = ViewBindings.findChildViewById(rootView, id);
      if (userCbLoginEye3 == null) {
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

      id = ViewIdConstants.user_et_pwd;
      EditText userEtPwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtPwd == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_sure;
      TextView userTvSure = ViewBindings.findChildViewById(rootView, id);
      if (userTvSure == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind was given a root that is not a RelativeLayout.
      return new UserActivitySettingLoginChangeBinding((RelativeLayout) rootView, userBarSet,
          userCbLoginEye, userCbLoginEye2, userCbLoginEye3, userEtLoginPwd, userEtLoginPwdAgain,
          userEtPwd, userTvSure);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
