/*
 * Binds the home_item_dialog_opening layout: a RelativeLayout root with two TextViews and a
 * divider view. inflate creates the tree, and bind checks the three ids in order and wraps them.
 * bind throws a NullPointerException that names the first id it cannot find.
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

public final class HomeItemDialogOpeningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private HomeItemDialogOpeningBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvData,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDialogOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDialogOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below only on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_dialog_opening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDialogOpeningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this id satisfies the lookup; only its absence
      // fails.
      id = R.ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached after all three checks pass. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new HomeItemDialogOpeningBinding((RelativeLayout) rootView, tvData, tvTime, viewLine);
    }
    // id still holds the failed lookup's id, so the message names that view by its resource name,
    // such as view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
