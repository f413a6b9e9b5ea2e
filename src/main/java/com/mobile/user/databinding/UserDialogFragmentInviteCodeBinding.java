/*
 * Inflates the user_dialog_fragment_invite_code layout and binds its root LinearLayout, two
 * ConstraintLayouts, two EditTexts, an ImageView and three TextViews. The no-parent inflate
 * overload delegates to the three-argument one, which inflates without attaching, optionally adds
 * the root to parent and then calls bind. bind resolves the eight child ids in declaration order
 * and stops at the first one that is missing. The field bg is not a child: it is the root view
 * itself, so bg and getRoot() return the same object.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserDialogFragmentInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ConstraintLayout clRegister;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final EditText userEtInviteInput;

  @NonNull
  public final EditText userEtInviteInputRegister;

  @NonNull
  public final ImageView userIvInviteClose;

  @NonNull
  public final TextView userTvInviteHour;

  @NonNull
  public final TextView userTvInviteSubmit;

  @NonNull
  public final TextView userTvInviteSubmitRegister;

  private UserDialogFragmentInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bg, @NonNull ConstraintLayout clRegister,
      @NonNull ConstraintLayout clSetting, @NonNull EditText userEtInviteInput,
      @NonNull EditText userEtInviteInputRegister, @NonNull ImageView userIvInviteClose,
      @NonNull TextView userTvInviteHour, @NonNull TextView userTvInviteSubmit,
      @NonNull TextView userTvInviteSubmitRegister) {
    this.rootView = rootView;
    this.bg = bg;
    this.clRegister = clRegister;
    this.clSetting = clSetting;
    this.userEtInviteInput = userEtInviteInput;
    this.userEtInviteInputRegister = userEtInviteInputRegister;
    this.userIvInviteClose = userIvInviteClose;
    this.userTvInviteHour = userTvInviteHour;
    this.userTvInviteSubmit = userTvInviteSubmit;
    this.userTvInviteSubmitRegister = userTvInviteSubmitRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. parent is still used for
    // layout parameters, and the root returned is the inflated view itself.
    View root = inflater.inflate(R.layout.user_dialog_fragment_invite_code, parent, false);
    // A true attachToParent with a null parent fails at parent.addView. The default overload
    // avoids this by passing null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentInviteCodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // This labelled block replaces a chain of early returns. Each failed lookup breaks out to the
    // shared throw after the block, and only a full set of eight views reaches the return
    // statement.
    missingId: {
      // bg has no id lookup and is never null-checked. It is the root cast to LinearLayout, so a
      // root of any other type throws ClassCastException here, before any child is searched for.
      LinearLayout bg = (LinearLayout) rootView;
      // The lookup order decides which id is reported when several views are missing. If both
      // cl_register and user_tv_invite_hour are absent, only cl_register is named, because the
      // block exits at the first null.
      id = ViewIdConstants.cl_register;
      ConstraintLayout clRegister = ViewBindings.findChildViewById(rootView, id);
      if (clRegister == null) {
        break missingId;
      }

      id = ViewIdConstants.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = ViewIdConstants.user_et_invite_input;
      EditText userEtInviteInput = ViewBindings.findChildViewById(rootView, id);
      if (userEtInviteInput == null) {
        break missingId;
      }

      id = ViewIdConstants.user_et_invite_input_register;
      EditText userEtInviteInputRegister = ViewBindings.findChildViewById(rootView, id);
      if (userEtInviteInputRegister == null) {
        break missingId;
      }

      id = ViewIdConstants.user_iv_invite_close;
      ImageView userIvInviteClose = ViewBindings.findChildViewById(rootView, id);
      if (userIvInviteClose == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_invite_hour;
      TextView userTvInviteHour = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteHour == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_invite_submit;
      TextView userTvInviteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteSubmit == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_invite_submit_register;
      TextView userTvInviteSubmitRegister = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteSubmitRegister == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bg. Changes made through either
      // field affect the same view.
      return new UserDialogFragmentInviteCodeBinding((LinearLayout) rootView, bg, clRegister,
          clSetting, userEtInviteInput, userEtInviteInputRegister, userIvInviteClose,
          userTvInviteHour, userTvInviteSubmit, userTvInviteSubmitRegister);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message. This can only be reached with id set to the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
