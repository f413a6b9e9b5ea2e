/*
 * Gives typed, non-null handles to the twenty views of the user_activity_safety_phone layout,
 * rooted in a LinearLayout. These are five EditTexts, two Buttons, four ImageViews, five
 * TextViews, a FrameLayout, a NestedScrollView, a nested LinearLayout and a toolbar. inflate
 * creates the view tree and passes it to bind, which resolves each child by id in field order and
 * stops at the first one that is absent, throwing with that id's resource name. The caller keeps
 * the returned binding and reads the views from its public final fields. Nothing is looked up
 * again afterwards, so the references stay tied to this one inflated tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivitySafetyPhoneBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSpecialCode;

  @NonNull
  public final TextView tvSpecialCode;

  @NonNull
  public final BaseToolBar userBarSafety;

  @NonNull
  public final Button userBtnSafetyBind;

  @NonNull
  public final Button userBtnSafetyModify;

  @NonNull
  public final EditText userEtAgainTradePwd;

  @NonNull
  public final EditText userEtSafetyAuth;

  @NonNull
  public final EditText userEtSafetyPhone;

  @NonNull
  public final EditText userEtSetTradePwd;

  @NonNull
  public final FrameLayout userFlSafetyAuthCode;

  @NonNull
  public final ImageView userIvAgainPwdHidden;

  @NonNull
  public final ImageView userIvSafetyCountry;

  @NonNull
  public final ImageView userIvSafetyCountryIndex;

  @NonNull
  public final ImageView userIvSetPwdHidden;

  @NonNull
  public final NestedScrollView userLlSafetyPhone;

  @NonNull
  public final LinearLayout userLlSafetyPhoneModify;

  @NonNull
  public final TextView userTvSafetyAuth;

  @NonNull
  public final TextView userTvSafetyCountryCode;

  @NonNull
  public final TextView userTvSafetyPhone;

  @NonNull
  public final TextView userTvSafetyPhoneTip;

  /**
   * The parameters follow field order, and bind passes its twenty lookups in that same order.
   * Swapping two parameters of the same type here would bind the wrong view with no error.
   */
  private UserActivitySafetyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSpecialCode, @NonNull TextView tvSpecialCode,
      @NonNull BaseToolBar userBarSafety, @NonNull Button userBtnSafetyBind,
      @NonNull Button userBtnSafetyModify, @NonNull EditText userEtAgainTradePwd,
      @NonNull EditText userEtSafetyAuth, @NonNull EditText userEtSafetyPhone,
      @NonNull EditText userEtSetTradePwd, @NonNull FrameLayout userFlSafetyAuthCode,
      @NonNull ImageView userIvAgainPwdHidden, @NonNull ImageView userIvSafetyCountry,
      @NonNull ImageView userIvSafetyCountryIndex, @NonNull ImageView userIvSetPwdHidden,
      @NonNull NestedScrollView userLlSafetyPhone,
      @NonNull LinearLayout userLlSafetyPhoneModify, @NonNull TextView userTvSafetyAuth,
      @NonNull TextView userTvSafetyCountryCode, @NonNull TextView userTvSafetyPhone,
      @NonNull TextView userTvSafetyPhoneTip) {
    this.rootView = rootView;
    this.editSpecialCode = editSpecialCode;
    this.tvSpecialCode = tvSpecialCode;
    this.userBarSafety = userBarSafety;
    this.userBtnSafetyBind = userBtnSafetyBind;
    this.userBtnSafetyModify = userBtnSafetyModify;
    this.userEtAgainTradePwd = userEtAgainTradePwd;
    this.userEtSafetyAuth = userEtSafetyAuth;
    this.userEtSafetyPhone = userEtSafetyPhone;
    this.userEtSetTradePwd = userEtSetTradePwd;
    this.userFlSafetyAuthCode = userFlSafetyAuthCode;
    this.userIvAgainPwdHidden = userIvAgainPwdHidden;
    this.userIvSafetyCountry = userIvSafetyCountry;
    this.userIvSafetyCountryIndex = userIvSafetyCountryIndex;
    this.userIvSetPwdHidden = userIvSetPwdHidden;
    this.userLlSafetyPhone = userLlSafetyPhone;
    this.userLlSafetyPhoneModify = userLlSafetyPhoneModify;
    this.userTvSafetyAuth = userTvSafetyAuth;
    this.userTvSafetyCountryCode = userTvSafetyCountryCode;
    this.userTvSafetyPhone = userTvSafetyPhone;
    this.userTvSafetyPhoneTip = userTvSafetyPhoneTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySafetyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, so the root's
    // layout_ attributes are dropped; the three-argument form avoids this when the destination is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySafetyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false and adding afterwards means inflate gets back the root of this layout rather
    // than the parent. bind needs that root because it casts it to LinearLayout. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_activity_safety_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySafetyPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id first, looks the view up under rootView, and breaks out on null. Leaving
    // the block by break skips the constructor and falls through to the throw, carrying the id of
    // the failed lookup.
    missingId: {
      id = R.id.editSpecialCode;
      EditText editSpecialCode = ViewBindings.findChildViewById(rootView, id);
      if (editSpecialCode == null) {
        break missingId;
      }

      id = R.id.tvSpecialCode;
      TextView tvSpecialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialCode == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case: the field userBarSafety is looked up under
      // R.id.user_bar_safety, while userBtnSafetyBind below uses R.id.userBtnSafetyBind. Renaming
      // an id in the layout means changing the matching line here.
      id = R.id.user_bar_safety;
      BaseToolBar userBarSafety = ViewBindings.findChildViewById(rootView, id);
      if (userBarSafety == null) {
        break missingId;
      }

      id = R.id.userBtnSafetyBind;
      Button userBtnSafetyBind = ViewBindings.findChildViewById(rootView, id);
      if (userBtnSafetyBind == null) {
        break missingId;
      }

      id = R.id.userBtnSafetyModify;
      Button userBtnSafetyModify = ViewBindings.findChildViewById(rootView, id);
      if (userBtnSafetyModify == null) {
        break missingId;
      }

      id = R.id.user_et_again_trade_pwd;
      EditText userEtAgainTradePwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtAgainTradePwd == null) {
        break missingId;
      }

      id = R.id.user_et_safety_auth;
      EditText userEtSafetyAuth = ViewBindings.findChildViewById(rootView, id);
      if (userEtSafetyAuth == null) {
        break missingId;
      }

      id = R.id.user_et_safety_phone;
      EditText userEtSafetyPhone = ViewBindings.findChildViewById(rootView, id);
      if (userEtSafetyPhone == null) {
        break missingId;
      }

      id = R.id.user_et_set_trade_pwd;
      EditText userEtSetTradePwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtSetTradePwd == null) {
        break missingId;
      }

      id = R.id.user_fl_safety_auth_code;
      FrameLayout userFlSafetyAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (userFlSafetyAuthCode == null) {
        break missingId;
      }

      id = R.id.user_iv_again_pwd_hidden;
      ImageView userIvAgainPwdHidden = ViewBindings.findChildViewById(rootView, id);
      if (userIvAgainPwdHidden == null) {
        break missingId;
      }

      id = R.id.user_iv_safety_country;
      ImageView userIvSafetyCountry = ViewBindings.findChildViewById(rootView, id);
      if (userIvSafetyCountry == null) {
        break missingId;
      }

      id = R.id.user_iv_safety_country_index;
      ImageView userIvSafetyCountryIndex = ViewBindings.findChildViewById(rootView, id);
      if (userIvSafetyCountryIndex == null) {
        break missingId;
      }

      id = R.id.user_iv_set_pwd_hidden;
      ImageView userIvSetPwdHidden = ViewBindings.findChildViewById(rootView, id);
      if (userIvSetPwdHidden == null) {
        break missingId;
      }

      // The lookup type must match the layout element. A view found under this id that is not a
      // NestedScrollView raises ClassCastException at this assignment rather than the missing-view
      // exception.
      id = R.id.user_ll_safety_phone;
      NestedScrollView userLlSafetyPhone = ViewBindings.findChildViewById(rootView, id);
      if (userLlSafetyPhone == null) {
        break missingId;
      }

      id = R.id.user_ll_safety_phone_modify;
      LinearLayout userLlSafetyPhoneModify = ViewBindings.findChildViewById(rootView, id);
      if (userLlSafetyPhoneModify == null) {
        break missingId;
      }

      id = R.id.user_tv_safety_auth;
      TextView userTvSafetyAuth = ViewBindings.findChildViewById(rootView, id);
      if (userTvSafetyAuth == null) {
        break missingId;
      }

      id = R.id.user_tv_safety_country_code;
      TextView userTvSafetyCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (userTvSafetyCountryCode == null) {
        break missingId;
      }

      id = R.id.user_tv_safety_phone;
      TextView userTvSafetyPhone = ViewBindings.findChildViewById(rootView, id);
      if (userTvSafetyPhone == null) {
        break missingId;
      }

      id = R.id.user_tv_safety_phone_tip;
      TextView userTvSafetyPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (userTvSafetyPhoneTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast of rootView to
      // LinearLayout can still throw if the caller passed a view of another type.
      return new UserActivitySafetyPhoneBinding((LinearLayout) rootView, editSpecialCode,
          tvSpecialCode, userBarSafety, userBtnSafetyBind, userBtnSafetyModify,
          userEtAgainTradePwd, userEtSafetyAuth, userEtSafetyPhone, userEtSetTradePwd,
          userFlSafetyAuthCode, userIvAgainPwdHidden, userIvSafetyCountry,
          userIvSafetyCountryIndex, userIvSetPwdHidden, userLlSafetyPhone,
          userLlSafetyPhoneModify, userTvSafetyAuth, userTvSafetyCountryCode, userTvSafetyPhone,
          userTvSafetyPhoneTip);
    }
    // Suppose the layout lacked only user_tv_safety_phone_tip. Every earlier lookup would succeed,
    // id would hold R.id.user_tv_safety_phone_tip at the break, and the message would end with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
