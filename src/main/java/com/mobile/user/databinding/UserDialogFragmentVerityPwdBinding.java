/*
 * Binds the password-check dialog layout: a ConstraintLayout holding a submit TextView, a close
 * Button, a CodeEditText entry field, and three TextViews for content, error and title. inflate
 * produces the tree, and bind resolves the six children one by one, returning a binding only when
 * none is missing. The first absent view stops the search and is reported through a
 * NullPointerException carrying its resource name, so callers can use every field without null
 * checks.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lwjfork.code.CodeEditText;
import com.mobile.user.R;

public final class UserDialogFragmentVerityPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final Button userBtnVerityClose;

  @NonNull
  public final CodeEditText userEtVerityPwd;

  @NonNull
  public final TextView userTvVerityContent;

  @NonNull
  public final TextView userTvVerityError;

  @NonNull
  public final TextView userTvVerityTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private UserDialogFragmentVerityPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubmit, @NonNull Button userBtnVerityClose,
      @NonNull CodeEditText userEtVerityPwd, @NonNull TextView userTvVerityContent,
      @NonNull TextView userTvVerityError, @NonNull TextView userTvVerityTitle) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
    this.userBtnVerityClose = userBtnVerityClose;
    this.userEtVerityPwd = userEtVerityPwd;
    this.userTvVerityContent = userTvVerityContent;
    this.userTvVerityError = userTvVerityError;
    this.userTvVerityTitle = userTvVerityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentVerityPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the inflater never attaches by itself,
   * and addView does so when asked.
   */
  @NonNull
  public static UserDialogFragmentVerityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_fragment_verity_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentVerityPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The order is submit, close, password field, content, error, title; for instance, if the
    // error text is missing, the first four lookups succeed, id becomes userTvVerityError and the
    // exception names that ID.
    missingId: {
      id = R.ViewIdConstants.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_btn_verity_close;
      Button userBtnVerityClose = ViewBindings.findChildViewById(rootView, id);
      if (userBtnVerityClose == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userEtVerityPwd;
      // The generic lookup is cast to the assigned type, so a view with this ID that is not a
      // CodeEditText fails with ClassCastException rather than the missing-view message.
      CodeEditText userEtVerityPwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtVerityPwd == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userTvVerityContent;
      TextView userTvVerityContent = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityContent == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userTvVerityError;
      TextView userTvVerityError = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityError == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_verity_title;
      TextView userTvVerityTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type that getRoot returns.
      return new UserDialogFragmentVerityPwdBinding((ConstraintLayout) rootView, tvSubmit,
          userBtnVerityClose, userEtVerityPwd, userTvVerityContent, userTvVerityError,
          userTvVerityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
