/*
 * Binds the layout view_video_seekbar, a ConstraintLayout root with two ImageViews, a RecyclerView
 * and a plain View, into one object of typed fields. Inflate creates the views and calls bind,
 * which resolves the four children by ID in a fixed order. Bind throws a NullPointerException
 * naming the first ID it does not find.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewVideoSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView right;

  @NonNull
  public final View timePosition;

  private ViewVideoSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull RecyclerView recyclerview, @NonNull ImageView right,
      @NonNull View timePosition) {
    this.rootView = rootView;
    this.left = left;
    this.recyclerview = recyclerview;
    this.right = right;
    this.timePosition = timePosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the returned view is the layout root; passing true would return parent and
    // bind would search from the wrong view.
    View root = inflater.inflate(R.layout.view_video_seekbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the failing view. For example, if left and recyclerview are found but
    // right is absent, id equals R.ViewIds.right and the message reports its resource name.
    missingId: {
      id = R.ViewIds.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.ViewIds.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.ViewIds.timePosition;
      View timePosition = ViewBindings.findChildViewById(rootView, id);
      if (timePosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ViewVideoSeekbarBinding((ConstraintLayout) rootView, left, recyclerview, right,
          timePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
