/*
 * Binds the user_activity_setting_pwd layout, rooted at a LinearLayout, to six typed child views.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up each view by
 * ID and returns a binding only when all six exist. Otherwise it throws a NullPointerException
 * that carries the resource name of the first missing ID.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Instances come only from bind, so each of the six view fields, and the root, is non-null once
 * constructed.
 */
public final class UserActivitySettingPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarSet;

  @NonNull
  public final FrameLayout userFlPwd;

  @NonNull
  public final FrameLayout userFlSetSafety;

  @NonNull
  public final TextView userTvPwd;

  @NonNull
  public final TextView userTvSetPwd;

  @NonNull
  public final TextView userTvSetSafety;

  /**
   * Private so that no caller can build a binding with views that bind has not checked.
   */
  private UserActivitySettingPwdBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarSet, @NonNull FrameLayout userFlPwd,
      @NonNull FrameLayout userFlSetSafety, @NonNull TextView userTvPwd,
      @NonNull TextView userTvSetPwd, @NonNull TextView userTvSetSafety) {
    this.rootView = rootView;
    this.userBarSet = userBarSet;
    this.userFlPwd = userFlPwd;
    this.userFlSetSafety = userFlSetSafety;
    this.userTvPwd = userTvPwd;
    this.userTvSetPwd = userTvSetPwd;
    this.userTvSetSafety = userTvSetSafety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is always false, inflate returns the layout root, and bind casts that
    // root to LinearLayout. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.user_activity_setting_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id holding the first ID with no
    // matching view. The lookups after it are skipped.
    missingId: {
      id = ViewIdConstants.user_bar_set;
      BaseToolBar userBarSet = ViewBindings.findChildViewById(rootView, id);
      if (userBarSet == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_pwd;
      FrameLayout userFlPwd = ViewBindings.findChildViewById(rootView, id);
      if (userFlPwd == null) {
        break missingId;
      }

      id = ViewIdConstants.user_fl_set_safety;
      FrameLayout userFlSetSafety = ViewBindings.findChildViewById(rootView, id);
      if (userFlSetSafety == null) {
        break missingId;
      }

      // Constants such as user_bar_set and user_fl_pwd are also used by other bindings. Each
      // lookup searches only under the rootView given to this bind, so sharing IDs across layouts
      // does not mix their views.
      id = ViewIdConstants.userTvPwd;
      TextView userTvPwd = ViewBindings.findChildViewById(rootView, id);
      if (userTvPwd == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_set_pwd;
      TextView userTvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (userTvSetPwd == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_set_safety;
      TextView userTvSetSafety = ViewBindings.findChildViewById(rootView, id);
      if (userTvSetSafety == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new UserActivitySettingPwdBinding((LinearLayout) rootView, userBarSet, userFlPwd,
          userFlSetSafety, userTvPwd, userTvSetPwd, userTvSetSafety);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
