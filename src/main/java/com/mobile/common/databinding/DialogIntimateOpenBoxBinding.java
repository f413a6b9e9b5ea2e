/*
 * Binds the dialog_intimate_open_box layout, whose top view is a RelativeLayout holding a
 * LinearLayout named bg and two TextViews, content and deter. inflate creates the tree and calls
 * bind. bind finds the three children in that order and stores them with the root, or throws a
 * NullPointerException naming the first absent id.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

/**
 * rootView and getRoot use RelativeLayout to match the cast in bind. If the layout's top view
 * changes type, all three must change together.
 */
public final class DialogIntimateOpenBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deter;

  private DialogIntimateOpenBoxBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LinearLayout bg, @NonNull TextView content, @NonNull TextView deter
  ) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.deter = deter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimateOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimateOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is this layout's RelativeLayout. addView attaches
    // it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_intimate_open_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimateOpenBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // bg is checked first, then content and deter, so with bg and deter both absent the message
      // names bg.
      id = R.ViewIds.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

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

      // Casting to RelativeLayout throws ClassCastException if the layout's top view has another
      // type.
      return new DialogIntimateOpenBoxBinding((RelativeLayout) rootView, bg, content, deter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
