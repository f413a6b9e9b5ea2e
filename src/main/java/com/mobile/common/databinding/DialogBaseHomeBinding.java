/*
 * Binds the dialog_base_home layout. inflate loads it and can add it to a parent. bind then finds
 * the four required children (three TextViews and one ImageView) under the root, and the private
 * constructor stores them with the root. If any id is absent, bind throws a NullPointerException
 * that names that resource.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

/**
 * Holds the root LinearLayout and its four required children, and instances come only from bind.
 */
public final class DialogBaseHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deter;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private DialogBaseHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView deter, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.deter = deter;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is this layout's LinearLayout and
    // not the parent. addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The checks run content, deter, logo, title in that order, so with logo and title both
      // missing the exception names logo.
      id = R.ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout. A different type throws
      // ClassCastException here, after every child was found.
      return new DialogBaseHomeBinding((LinearLayout) rootView, content, deter, logo, title);
    }
    // The message uses the full resource name of the id left from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
