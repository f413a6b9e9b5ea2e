/*
 * Holds the cash screen's toolbar, two text inputs and submit view. inflate expands
 * R.layout.user_activity_cash and hands the root to bind. bind finds the four children in order
 * and stores them, with the root, in final fields. If any id is absent, bind throws
 * NullPointerException naming the first one missing instead of returning a holder with null views.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivityCashBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarFeedback;

  /**
   * Found under user_et_bank_no. The binding only holds the EditText and reads no text from it.
   */
  @NonNull
  public final EditText userEtBankNo;

  @NonNull
  public final EditText userEtBankUserName;

  @NonNull
  public final TextView userTvBankSubmit;

  /**
   * Only bind calls this. The two EditText parameters share a type, so their order must match the
   * call in bind.
   */
  private UserActivityCashBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarFeedback, @NonNull EditText userEtBankNo,
      @NonNull EditText userEtBankUserName, @NonNull TextView userTvBankSubmit) {
    this.rootView = rootView;
    this.userBarFeedback = userBarFeedback;
    this.userEtBankNo = userEtBankNo;
    this.userEtBankUserName = userEtBankUserName;
    this.userTvBankSubmit = userTvBankSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching is done explicitly below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first id that produced no
    // view.
    missingId: {
      id = R.ViewIdConstants.user_bar_feedback;
      BaseToolBar userBarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userBarFeedback == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_bank_no;
      // The generic lookup casts the result to EditText. A view of another class under this id
      // throws ClassCastException rather than taking the break.
      EditText userEtBankNo = ViewBindings.findChildViewById(rootView, id);
      if (userEtBankNo == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_bank_user_name;
      EditText userEtBankUserName = ViewBindings.findChildViewById(rootView, id);
      if (userEtBankUserName == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_bank_submit;
      TextView userTvBankSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTvBankSubmit == null) {
        break missingId;
      }

      // Reached only when all four lookups return views. The root cast is the final check.
      return new UserActivityCashBinding((LinearLayout) rootView, userBarFeedback, userEtBankNo,
          userEtBankUserName, userTvBankSubmit);
    }
    // Example: if user_et_bank_user_name is missing, the toolbar and bank number lookups have
    // passed, id keeps that constant, and the message ends with
    // <package>:id/user_et_bank_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
