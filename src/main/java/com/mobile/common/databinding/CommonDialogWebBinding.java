/*
 * Binds the web dialog layout, whose root is an RCRelativeLayout containing one FrameLayout. bind
 * checks that single child and builds the holder, while the inflate methods only create the tree
 * and forward it to bind.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.mobile.common.R;

public final class CommonDialogWebBinding implements ViewBinding {
  /**
   * The root is typed as RCRelativeLayout, so getRoot returns that type and bind requires the
   * passed view to be one.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final FrameLayout mFrameLayout;

  private CommonDialogWebBinding(@NonNull RCRelativeLayout rootView,
      @NonNull FrameLayout mFrameLayout) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes null as parent; the root then carries no layout params from
    // a parent.
    View root = inflater.inflate(R.layout.common_dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // The only required child; its absence makes bind throw with this id's name.
      id = R.ViewIds.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      // A root that is not an RCRelativeLayout makes this cast throw ClassCastException.
      return new CommonDialogWebBinding((RCRelativeLayout) rootView, mFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
