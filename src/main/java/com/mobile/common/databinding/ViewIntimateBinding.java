/*
 * Binds the view_intimate layout to a LinearLayout root, a TextView count, a WaterRippleStarView
 * and a RelativeLayout. inflate builds the tree and delegates to bind. bind resolves the three
 * children by id, one at a time, and then builds the binding. It throws, naming the first id it
 * could not find, if any lookup fails.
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
import com.mobile.common.view.intimate.WaterRippleStarView;

public final class ViewIntimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * The view at R.id.mWaterRippleStarView must be a WaterRippleStarView or a subclass; any other
   * type makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final WaterRippleStarView mWaterRippleStarView;

  @NonNull
  public final RelativeLayout mWaterRippleStarViewRel;

  private ViewIntimateBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull WaterRippleStarView mWaterRippleStarView,
      @NonNull RelativeLayout mWaterRippleStarViewRel) {
    this.rootView = rootView;
    this.count = count;
    this.mWaterRippleStarView = mWaterRippleStarView;
    this.mWaterRippleStarViewRel = mWaterRippleStarViewRel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and only added afterwards, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntimateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: if count and mWaterRippleStarView are found but mWaterRippleStarViewRel is not,
      // id holds R.id.mWaterRippleStarViewRel when the block is left, and that name goes into the
      // message.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.mWaterRippleStarView;
      WaterRippleStarView mWaterRippleStarView = ViewBindings.findChildViewById(rootView, id);
      if (mWaterRippleStarView == null) {
        break missingId;
      }

      id = R.id.mWaterRippleStarViewRel;
      RelativeLayout mWaterRippleStarViewRel = ViewBindings.findChildViewById(rootView, id);
      if (mWaterRippleStarViewRel == null) {
        break missingId;
      }

      return new ViewIntimateBinding((LinearLayout) rootView, count, mWaterRippleStarView,
          mWaterRippleStarViewRel);
    }
    // getResourceName turns the numeric id into text of the form package:type/name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
