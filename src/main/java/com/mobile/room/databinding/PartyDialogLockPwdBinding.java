/*
 * Creates and holds typed references to the cancel and confirm labels, the code input, the error
 * text and the title of the party_dialog_lock_pwd layout. inflate creates the tree and passes its
 * root to bind. bind resolves five children in a fixed order and returns a binding over a
 * ConstraintLayout root. If any child is missing, bind throws a NullPointerException naming the
 * first id not found.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lwjfork.code.CodeEditText;
import com.mobile.room.R;

public final class PartyDialogLockPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancal;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final CodeEditText userEtVerityPwd;

  @NonNull
  public final TextView userTvVerityError;

  @NonNull
  public final TextView userTvVerityTitle;

  private PartyDialogLockPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancal, @NonNull TextView tvSure, @NonNull CodeEditText userEtVerityPwd,
      @NonNull TextView userTvVerityError, @NonNull TextView userTvVerityTitle) {
    this.rootView = rootView;
    this.tvCancal = tvCancal;
    this.tvSure = tvSure;
    this.userEtVerityPwd = userEtVerityPwd;
    this.userTvVerityError = userTvVerityError;
    this.userTvVerityTitle = userTvVerityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogLockPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog view with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogLockPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; the root is attached
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.party_dialog_lock_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogLockPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first null lookup; for example, if userEtVerityPwd is missing, the two text views after it
    // are never searched.
    missingId: {
      // The resource id is tv_cancal, spelled as it is in the layout; the field name tvCancal
      // follows it.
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
      // The result is assigned to CodeEditText, so a view with this id of another class throws
      // ClassCastException rather than being reported as missing.
      CodeEditText userEtVerityPwd = ViewBindings.findChildViewById(rootView, id);
      if (userEtVerityPwd == null) {
        break missingId;
      }

      id = R.ViewIds.userTvVerityError;
      TextView userTvVerityError = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityError == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_verity_title;
      TextView userTvVerityTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new PartyDialogLockPwdBinding((ConstraintLayout) rootView, tvCancal, tvSure,
          userEtVerityPwd, userTvVerityError, userTvVerityTitle);
    }
    // Reached only via a break; getResourceName turns the stored id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
