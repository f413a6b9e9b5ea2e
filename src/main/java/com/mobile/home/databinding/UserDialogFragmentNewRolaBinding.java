/*
 * Provides typed handles to a dialog layout rooted in a RelativeLayout that holds an EditText, a
 * RecyclerView and four TextViews. Both inflate methods load the layout and pass its root to bind.
 * bind resolves the six ids one after another and builds the object only if none is null,
 * otherwise it throws. Field names such as mamberEtSearch follow the layout's ids exactly, so
 * renaming an id in the layout requires matching changes here.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class UserDialogFragmentNewRolaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText mamberEtSearch;

  @NonNull
  public final RecyclerView userRvPermissions;

  @NonNull
  public final TextView userTvCancel;

  @NonNull
  public final TextView userTvConfirm;

  @NonNull
  public final TextView userTvPermissions;

  @NonNull
  public final TextView userTvRoleName;

  /**
   * Private so that the null checks in bind cannot be bypassed; every field it receives is already
   * known to exist.
   */
  private UserDialogFragmentNewRolaBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText mamberEtSearch, @NonNull RecyclerView userRvPermissions,
      @NonNull TextView userTvCancel, @NonNull TextView userTvConfirm,
      @NonNull TextView userTvPermissions, @NonNull TextView userTvRoleName) {
    this.rootView = rootView;
    this.mamberEtSearch = mamberEtSearch;
    this.userRvPermissions = userRvPermissions;
    this.userTvCancel = userTvCancel;
    this.userTvConfirm = userTvConfirm;
    this.userTvPermissions = userTvPermissions;
    this.userTvRoleName = userTvRoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentNewRolaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentNewRolaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields correctly typed layout params while still
    // returning this layout's root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.user_dialog_fragment_new_rola, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the root is the child added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentNewRolaBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to the error below.
    int id;
    // Order matters only for the error. mamber_et_search is checked first and user_tv_role_name
    // last, so with user_tv_cancel and user_tv_role_name both missing, the exception names
    // user_tv_cancel.
    missingId: {
      id = R.ViewIds.mamber_et_search;
      EditText mamberEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mamberEtSearch == null) {
        break missingId;
      }

      id = R.ViewIds.user_rv_permissions;
      RecyclerView userRvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (userRvPermissions == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_cancel;
      TextView userTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (userTvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_confirm;
      TextView userTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (userTvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_permissions;
      TextView userTvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (userTvPermissions == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_role_name;
      TextView userTvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (userTvRoleName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups; another root type throws
      // ClassCastException instead.
      return new UserDialogFragmentNewRolaBinding((RelativeLayout) rootView, mamberEtSearch,
          userRvPermissions, userTvCancel, userTvConfirm, userTvPermissions, userTvRoleName);
    }
    // Reached only when a lookup broke out, so id names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
