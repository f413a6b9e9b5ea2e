/*
 * Binds the user_dialog_silver layout: a LinearLayout root holding an EditText, etInput, an
 * ImageView, ivBlack, and four TextViews, money, tvCancel, tvConfirm and tvConvertible. inflate
 * builds and optionally attaches the tree, then bind locates the six children and constructs the
 * binding. The views are fixed for the binding's life, since every field is final.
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

public final class UserDialogSilverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one editable view; its text lives in the view itself, and this binding keeps no copy or
   * state of its own.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConvertible;

  private UserDialogSilverBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBlack, @NonNull TextView money, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvConvertible) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBlack = ivBlack;
    this.money = money;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConvertible = tvConvertible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogSilverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogSilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so when present it supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.user_dialog_silver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogSilverBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.ViewIdConstants.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      // Searched first, so a layout missing etInput reports etInput even if other children are
      // also absent.
      if (etInput == null) {
        break missingId;
      }

      id = R.ViewIdConstants.ivBlack;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.ViewIdConstants.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvConvertible;
      TextView tvConvertible = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertible == null) {
        break missingId;
      }

      // tvCancel, tvConfirm and tvConvertible share a type, so only their position in this call
      // ties each view to its field.
      return new UserDialogSilverBinding((LinearLayout) rootView, etInput, ivBlack, money, tvCancel,
          tvConfirm, tvConvertible);
    }
    // id here is one of the R constants assigned above, not a value read from the view tree, so
    // its name resolves from the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
