/*
 * Binds the user_activity_info_edit_sign layout: a toolbar and an EditText under a LinearLayout
 * root. inflate inflates the layout and passes the root to bind. bind checks the toolbar id first,
 * then the text field id, and throws with the name of the first one absent, or returns a binding
 * with both fields set.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivityInfoEditSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarEditSign;

  @NonNull
  public final EditText userEtSign;

  private UserActivityInfoEditSignBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarEditSign, @NonNull EditText userEtSign) {
    this.rootView = rootView;
    this.userBarEditSign = userBarEditSign;
    this.userEtSign = userEtSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityInfoEditSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityInfoEditSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // the addView call that follows.
    View root = inflater.inflate(R.layout.user_activity_info_edit_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityInfoEditSignBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id for the
    // message after this block.
    missingId: {
      id = R.ViewIdConstants.user_bar_edit_sign;
      BaseToolBar userBarEditSign = ViewBindings.findChildViewById(rootView, id);
      if (userBarEditSign == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_et_sign;
      EditText userEtSign = ViewBindings.findChildViewById(rootView, id);
      if (userEtSign == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root is one. Binding a different root type
      // throws ClassCastException here.
      return new UserActivityInfoEditSignBinding((LinearLayout) rootView, userBarEditSign,
          userEtSign);
    }
    // Runs only after a break. getResourceName turns the stored id into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
