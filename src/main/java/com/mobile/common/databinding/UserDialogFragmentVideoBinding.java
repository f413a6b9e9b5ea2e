/*
 * Binds the user_dialog_fragment_video layout: a FrameLayout root holding two required children,
 * close and deter. Both inflate methods end in bind, which finds the children in that order.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class UserDialogFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView deter;

  private UserDialogFragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView deter) {
    this.rootView = rootView;
    this.close = close;
    this.deter = deter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then attaches by
    // hand. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.user_dialog_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // If close is missing, deter is never searched. id still holds the missing view's ID when the
    // block is left.
    missingId: {
      id = R.ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.ViewIds.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a FrameLayout fails with ClassCastException
      // only after both lookups succeed.
      return new UserDialogFragmentVideoBinding((FrameLayout) rootView, close, deter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
