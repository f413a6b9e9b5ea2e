/*
 * Binds the user_activity_msg_charge layout, a LinearLayout root with one required BaseToolBar
 * descendant. The inflate overloads delegate to bind. bind either finds the toolbar and builds the
 * binding or throws, naming its id.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivityMsgChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarMsgCharge;

  private UserActivityMsgChargeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarMsgCharge) {
    this.rootView = rootView;
    this.userBarMsgCharge = userBarMsgCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMsgChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMsgChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.user_activity_msg_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only failure that reaches the exception is a missing
   * user_bar_msg_charge.
   */
  @NonNull
  public static UserActivityMsgChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_bar_msg_charge;
      BaseToolBar userBarMsgCharge = ViewBindings.findChildViewById(rootView, id);
      if (userBarMsgCharge == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new UserActivityMsgChargeBinding((LinearLayout) rootView, userBarMsgCharge);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
