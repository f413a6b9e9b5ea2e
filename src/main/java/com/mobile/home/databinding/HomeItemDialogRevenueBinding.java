/*
 * Holds typed references to one revenue row layout: a RelativeLayout root with three TextViews and
 * a divider view beneath it. Both inflate overloads end in bind, which looks up each view by id
 * once, so callers reach the views through final fields instead of repeated lookups.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeItemDialogRevenueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView tvCentet;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private HomeItemDialogRevenueBinding(@NonNull RelativeLayout rootView, @NonNull TextView diamond,
      @NonNull TextView tvCentet, @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.diamond = diamond;
    this.tvCentet = tvCentet;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static HomeItemDialogRevenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDialogRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent type while attaching is left to the next step. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.home_item_dialog_revenue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout. Throws NullPointerException
   * naming the first required id that is absent from its descendants.
   */
  @NonNull
  public static HomeItemDialogRevenueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.diamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.ViewIds.tv_centet;
      TextView tvCentet = ViewBindings.findChildViewById(rootView, id);
      if (tvCentet == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new HomeItemDialogRevenueBinding((RelativeLayout) rootView, diamond, tvCentet, tvTime,
          viewLine);
    }
    // getResourceName returns a name of the form package:type/entry. If a layout lacks both
    // tv_time and view_line, the message names tv_time, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
