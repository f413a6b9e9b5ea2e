/*
 * Holds typed references to the views of the party_dialog_lock_pwd_open layout, so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which finds
 * four child views by resource id and builds the instance. bind can also be called directly on a
 * tree inflated elsewhere. The root must be a LinearLayout, and any missing id stops construction
 * with an exception that names that id.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lwjfork.code.CodeEditText;
import com.mobile.room.R;

public final class PartyDialogLockPwdOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancal;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final CodeEditText userEtVerityPwd;

  @NonNull
  public final TextView userTvVerityTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field is set from a lookup
   * that returned non-null.
   */
  private PartyDialogLockPwdOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancal,
      @NonNull TextView tvSure, @NonNull CodeEditText userEtVerityPwd,
      @NonNull TextView userTvVerityTitle) {
    this.rootView = rootView;
    this.tvCancal = tvCancal;
    this.tvSure = tvSure;
    this.userEtVerityPwd = userEtVerityPwd;
    this.userTvVerityTitle = userTvVerityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogLockPwdOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogLockPwdOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, and attaching is done by hand afterwards; the parent is
    // still given so the root's layout params are generated for it. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.party_dialog_lock_pwd_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogLockPwdOpenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.tv_cancal;
      TextView tvCancal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.ViewIds.userEtVerityPwd;
      CodeEditText userEtVerityPwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtVerityPwd == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_verity_title;
      TextView userTvVerityTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityTitle == null) {
        break missingId;
      }

      return new PartyDialogLockPwdOpenBinding((LinearLayout) rootView, tvCancal, tvSure,
          userEtVerityPwd, userTvVerityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
