/*
 * Inflates the user_dialog_fragment_invite_rule layout, whose root is a FrameLayout, and binds the
 * single required ImageView inside it. Either inflate overload produces the view tree and hands it
 * to bind. bind returns a binding only if that ImageView is found, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserDialogFragmentInviteRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userIvInviteClose;

  private UserDialogFragmentInviteRuleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView userIvInviteClose) {
    this.rootView = rootView;
    this.userIvInviteClose = userIvInviteClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentInviteRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentInviteRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches the view. parent only shapes the layout
    // parameters, and attaching, if requested, is done with addView.
    View root = inflater.inflate(R.layout.user_dialog_fragment_invite_rule, parent, false);
    // Calling this with attachToParent true and a null parent throws at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentInviteRuleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup there is only one id that can end up in the error message.
    missingId: {
      id = ViewIdConstants.user_iv_invite_close;
      ImageView userIvInviteClose = ViewBindings.findChildViewById(rootView, id);
      if (userIvInviteClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the child has
      // already been found.
      return new UserDialogFragmentInviteRuleBinding((FrameLayout) rootView, userIvInviteClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
