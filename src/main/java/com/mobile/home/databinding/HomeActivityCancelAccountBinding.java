/*
 * Inflates home_activity_cancel_account, or wraps an existing inflation of it, and binds a
 * BaseToolBar, a RoundedImageView and five TextViews found by ID under a LinearLayout root. Both
 * inflate overloads end in bind, the only place instances are created. Each lookup runs in a fixed
 * order and stops at the first one that fails, which turns into a NullPointerException naming that
 * ID. The fields point at the views in the tree, so changes made through them show on screen.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar commonBar;

  @NonNull
  public final RoundedImageView ivHear;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRecovery;

  /**
   * Private so only bind, after checking each view is present, can build an instance; it only
   * stores references.
   */
  private HomeActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar commonBar, @NonNull RoundedImageView ivHear, @NonNull TextView tvCancle,
      @NonNull TextView tvDay, @NonNull TextView tvId, @NonNull TextView tvNickName,
      @NonNull TextView tvRecovery) {
    this.rootView = rootView;
    this.commonBar = commonBar;
    this.ivHear = ivHear;
    this.tvCancle = tvCancle;
    this.tvDay = tvDay;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
    this.tvRecovery = tvRecovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-typed LayoutParams and keeps
    // the return value as the layout root, which bind needs to search from.
    View root = inflater.inflate(R.layout.home_activity_cancel_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws; binding happens
    // after adding, so a failed bind still leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw after the block can name it; for example, if
    // tvDay is absent, the loop of checks stops there and tvId onward are never looked up.
    missingId: {
      // The snake_case layout ID common_bar feeds the camelCase field commonBar, so a rename in
      // the layout has to be matched here.
      id = R.id.common_bar;
      BaseToolBar commonBar = ViewBindings.findChildViewById(rootView, id);
      if (commonBar == null) {
        break missingId;
      }

      id = R.id.ivHear;
      RoundedImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRecovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root must be a
      // LinearLayout or the cast throws.
      return new HomeActivityCancelAccountBinding((LinearLayout) rootView, commonBar, ivHear,
          tvCancle, tvDay, tvId, tvNickName, tvRecovery);
    }
    // getResourceName gives the readable package:type/entry form of the numeric ID, so the message
    // shows a name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
