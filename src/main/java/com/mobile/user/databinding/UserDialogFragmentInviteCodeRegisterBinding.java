/*
 * Inflates the user_dialog_fragment_invite_code_register layout and binds its root LinearLayout to
 * bg, along with one EditText, one ImageView and one TextView. inflate creates the view tree and
 * optionally attaches it, then bind finds the three children by id. bind returns a fully populated
 * binding or throws a NullPointerException that names the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserDialogFragmentInviteCodeRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final EditText userEtInviteInput;

  @NonNull
  public final ImageView userIvInviteClose;

  @NonNull
  public final TextView userTvInviteSubmit;

  private UserDialogFragmentInviteCodeRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bg, @NonNull EditText userEtInviteInput,
      @NonNull ImageView userIvInviteClose, @NonNull TextView userTvInviteSubmit) {
    this.rootView = rootView;
    this.bg = bg;
    this.userEtInviteInput = userEtInviteInput;
    this.userIvInviteClose = userIvInviteClose;
    this.userTvInviteSubmit = userTvInviteSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentInviteCodeRegisterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentInviteCodeRegisterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off at inflation, so a non-null parent contributes only layout
    // parameters. The manual addView below is the only way the root gets attached.
    View root = inflater.inflate(R.layout.user_dialog_fragment_invite_code_register, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentInviteCodeRegisterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // bg is the root itself rather than a looked-up child. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout bg = (LinearLayout) rootView;
      // The three lookups run in the order input, close, submit. The first one that returns null
      // sets the id used in the error message, and later lookups are skipped.
      id = ViewIdConstants.user_et_invite_input;
      EditText userEtInviteInput = ViewBindings.findChildViewById(rootView, id);
      if (userEtInviteInput == null) {
        break missingId;
      }

      id = ViewIdConstants.user_iv_invite_close;
      ImageView userIvInviteClose = ViewBindings.findChildViewById(rootView, id);
      if (userIvInviteClose == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_invite_submit;
      TextView userTvInviteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteSubmit == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot() and bg return the same
      // LinearLayout.
      return new UserDialogFragmentInviteCodeRegisterBinding((LinearLayout) rootView, bg,
          userEtInviteInput, userIvInviteClose, userTvInviteSubmit);
    }
    // id always holds the last id attempted here, so the message names the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
