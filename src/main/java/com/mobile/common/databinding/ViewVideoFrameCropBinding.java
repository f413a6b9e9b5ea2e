/*
 * Binds the layout view_video_frame_crop, a FrameLayout root holding seven child views, to one
 * object of typed fields. The children are an ImageView, a RecyclerView, a LinearLayout and four
 * plain Views. Inflate builds the tree and passes its root to bind, which checks the seven IDs in
 * the order the fields are declared. Bind either returns the binding or throws for the first ID
 * that is absent.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewVideoFrameCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView positionIcon;

  /**
   * Typed as plain View, so bind accepts any view type with this ID, and callers must cast to use
   * subclass methods.
   */
  @NonNull
  public final View recyLeft;

  @NonNull
  public final View recyRight;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final View seekBarLayoutRight;

  @NonNull
  public final View upOnRight;

  private ViewVideoFrameCropBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView positionIcon, @NonNull View recyLeft, @NonNull View recyRight,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout seekBarLayout,
      @NonNull View seekBarLayoutRight, @NonNull View upOnRight) {
    this.rootView = rootView;
    this.positionIcon = positionIcon;
    this.recyLeft = recyLeft;
    this.recyRight = recyRight;
    this.recyclerview = recyclerview;
    this.seekBarLayout = seekBarLayout;
    this.seekBarLayoutRight = seekBarLayoutRight;
    this.upOnRight = upOnRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoFrameCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoFrameCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so inflate returns the inflated root, not parent; bind depends on receiving
    // that root.
    View root = inflater.inflate(R.layout.view_video_frame_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoFrameCropBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if only upOnRight is missing, all six earlier lookups
    // run first and the message names upOnRight.
    missingId: {
      id = R.ViewIds.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.ViewIds.recyLeft;
      View recyLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyLeft == null) {
        break missingId;
      }

      id = R.ViewIds.recyRight;
      View recyRight = ViewBindings.findChildViewById(rootView, id);
      if (recyRight == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.ViewIds.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.seekBarLayoutRight;
      View seekBarLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayoutRight == null) {
        break missingId;
      }

      id = R.ViewIds.upOnRight;
      View upOnRight = ViewBindings.findChildViewById(rootView, id);
      if (upOnRight == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if bind was given a root of another type.
      return new ViewVideoFrameCropBinding((FrameLayout) rootView, positionIcon, recyLeft,
          recyRight, recyclerview, seekBarLayout, seekBarLayoutRight, upOnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
