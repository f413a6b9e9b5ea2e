/*
 * Binds the home_head_video layout, whose LinearLayout root must contain a RelativeLayout with the
 * id item. The inflate overloads create the view tree and bind checks it and wraps it in an
 * immutable binding.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeHeadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout item;

  private HomeHeadVideoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches afterwards, and only when the
    // flag is set. A null parent is only valid with a false flag.
    View root = inflater.inflate(R.layout.home_head_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      return new HomeHeadVideoBinding((LinearLayout) rootView, item);
    }
    // getResourceName turns the numeric id into its package:id/name text. With a single lookup,
    // this message can only name item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
