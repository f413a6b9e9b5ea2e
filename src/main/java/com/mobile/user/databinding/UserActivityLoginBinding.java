/*
 * Binds the user_activity_login layout, whose root is itself the only referenced view: one
 * FrameLayout serves both as the private root and as userFlLoginRoot. bind performs no child
 * lookups, so a missing id cannot make it fail.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.user.R;

public final class UserActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout userFlLoginRoot;

  private UserActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout userFlLoginRoot) {
    this.rootView = rootView;
    this.userFlLoginRoot = userFlLoginRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    // With no lookup to dereference rootView, a null root would otherwise pass the casts and be
    // stored as null, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and this field are the same object, so getRoot and userFlLoginRoot return one
    // FrameLayout; a root of any other type throws ClassCastException here.
    FrameLayout userFlLoginRoot = (FrameLayout) rootView;

    return new UserActivityLoginBinding((FrameLayout) rootView, userFlLoginRoot);
  }
}
