/*
 * Binds the views of the user_activity_trade_pwd layout to typed fields. Both inflate methods
 * build the view tree and pass its root to bind, and bind can also be called on a tree that was
 * inflated elsewhere. bind looks up fourteen child views by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. Only when all fourteen are
 * found does it construct the binding, which then holds only final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

/**
 * Holds one final reference for each looked-up view plus the LinearLayout root, so callers reach
 * the widgets directly through the public fields instead of calling findViewById.
 */
public final class UserActivityTradePwdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarTrade;

  @NonNull
  public final Button userBtnTradeConfirm;

  @NonNull
  public final Button userBtnTradeModify;

  @NonNull
  public final EditText userEtAgainTradePwd;

  @NonNull
  public final EditText userEtAuthCode;

  @NonNull
  public final EditText userEtSetTradePwd;

  @NonNull
  public final FrameLayout userFlTradePhone;

  @NonNull
  public final ImageView userIvAgainPwdHidden;

  @NonNull
  public final ImageView userIvSetPwdHidden;

  @NonNull
  public final LinearLayout userLlTradeCode;

  @NonNull
  public final LinearLayout userLlTradeModify;

  @NonNull
  public final LinearLayout userLlTradeNotSet;

  @NonNull
  public final TextView userTvTradeAuth;

  @NonNull
  public final TextView userTvTradePhone;

  /**
   * Private, so bind is the only way to create an instance, and every field has been checked for
   * null before it is stored.
   */
  private UserActivityTradePwdBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarTrade, @NonNull Button userBtnTradeConfirm,
      @NonNull Button userBtnTradeModify, @NonNull EditText userEtAgainTradePwd,
      @NonNull EditText userEtAuthCode, @NonNull EditText userEtSetTradePwd,
      @NonNull FrameLayout userFlTradePhone, @NonNull ImageView userIvAgainPwdHidden,
      @NonNull ImageView userIvSetPwdHidden, @NonNull LinearLayout userLlTradeCode,
      @NonNull LinearLayout userLlTradeModify, @NonNull LinearLayout userLlTradeNotSet,
      @NonNull TextView userTvTradeAuth, @NonNull TextView userTvTradePhone) {
    this.rootView = rootView;
    this.userBarTrade = userBarTrade;
    this.userBtnTradeConfirm = userBtnTradeConfirm;
    this.userBtnTradeModify = userBtnTradeModify;
    this.userEtAgainTradePwd = userEtAgainTradePwd;
    this.userEtAuthCode = userEtAuthCode;
    this.userEtSetTradePwd = userEtSetTradePwd;
    this.userFlTradePhone = userFlTradePhone;
    this.userIvAgainPwdHidden = userIvAgainPwdHidden;
    this.userIvSetPwdHidden = userIvSetPwdHidden;
    this.userLlTradeCode = userLlTradeCode;
    this.userLlTradeModify = userLlTradeModify;
    this.userLlTradeNotSet = userLlTradeNotSet;
    this.userTvTradeAuth = userTvTradeAuth;
    this.userTvTradePhone = userTvTradePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout_ attributes from XML are not
    // turned into layout params; the caller must place getRoot() in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout params for the
    // root, and attaching is done by hand below so that bind receives the inflated root rather
    // than the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.user_activity_trade_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityTradePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break in this labeled block jumps past the return to the throw, with id still holding
    // the constant of the view that was not found. For example, if the toolbar and both buttons
    // are found but user_et_again_trade_pwd is absent, id ends as that constant, the later lookups
    // never run, and the message names user_et_again_trade_pwd.
    missingId: {
      id = R.ViewIdConstants.user_bar_trade;
      BaseToolBar userBarTrade = ViewBindings.findChildViewById(rootView, id);
      if (userBarTrade == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_btn_trade_confirm;
      Button userBtnTradeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (userBtnTradeConfirm == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_btn_trade_modify;
      Button userBtnTradeModify = ViewBindings.findChildViewById(rootView, id);
      if (userBtnTradeModify == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_again_trade_pwd;
      EditText userEtAgainTradePwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtAgainTradePwd == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_auth_code;
      EditText userEtAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (userEtAuthCode == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_set_trade_pwd;
      EditText userEtSetTradePwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtSetTradePwd == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userFlTradePhone;
      FrameLayout userFlTradePhone = ViewBindings.findChildViewById(rootView, id);
      if (userFlTradePhone == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_again_pwd_hidden;
      ImageView userIvAgainPwdHidden = ViewBindings.findChildViewById(rootView, id);
      if (userIvAgainPwdHidden == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_set_pwd_hidden;
      ImageView userIvSetPwdHidden = ViewBindings.findChildViewById(rootView, id);
      if (userIvSetPwdHidden == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_trade_code;
      LinearLayout userLlTradeCode = ViewBindings.findChildViewById(rootView, id);
      if (userLlTradeCode == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_trade_modify;
      LinearLayout userLlTradeModify = ViewBindings.findChildViewById(rootView, id);
      if (userLlTradeModify == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_trade_not_set;
      LinearLayout userLlTradeNotSet = ViewBindings.findChildViewById(rootView, id);
      if (userLlTradeNotSet == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_trade_auth;
      TextView userTvTradeAuth = ViewBindings.findChildViewById(rootView, id);
      if (userTvTradeAuth == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_trade_phone;
      TextView userTvTradePhone = ViewBindings.findChildViewById(rootView, id);
      if (userTvTradePhone == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new UserActivityTradePwdBinding((LinearLayout) rootView, userBarTrade,
          userBtnTradeConfirm, userBtnTradeModify, userEtAgainTradePwd, userEtAuthCode,
          userEtSetTradePwd, userFlTradePhone, userIvAgainPwdHidden, userIvSetPwdHidden,
          userLlTradeCode, userLlTradeModify, userLlTradeNotSet, userTvTradeAuth,
          userTvTradePhone);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id as written in XML.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause, and a missing view surfaces
    // when bind runs rather than when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
