/*
 * Binds the dialog_base_loading layout, whose LinearLayout root must hold two TextViews, content
 * and deter. inflate builds the view tree and passes it to bind. bind looks up both views and
 * returns a binding that holds them with the root, or throws a NullPointerException naming the
 * first absent id.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class DialogBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deter;

  private DialogBaseLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView deter) {
    this.rootView = rootView;
    this.content = content;
    this.deter = deter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters, and addView does the attaching so that bind
    // gets this layout's root. If attachToParent is true and parent is null, the call to addView
    // fails.
    View root = inflater.inflate(R.layout.dialog_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // content is checked before deter, so if both are absent the message names content.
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

      // Reached only when both lookups succeeded, and the root must be a LinearLayout for the
      // cast.
      return new DialogBaseLoadingBinding((LinearLayout) rootView, content, deter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
