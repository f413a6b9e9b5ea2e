/*
 * Binds the home_view_fate_diamond layout, whose root must be a LinearLayout, to typed references
 * for four RelativeLayout and two TextView children. Both inflate overloads end in bind. bind
 * looks each view up by id in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Callers reach the views through
 * public final fields that are set once and stay fixed for the object's life.
 */
package com.mobile.home.databinding;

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

import com.mobile.home.R;

public final class HomeViewFateDiamondBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root is reached the same way as in every
   * other ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout diamondItem;

  @NonNull
  public final TextView fateFreeTimes;

  @NonNull
  public final RelativeLayout fateItem;

  @NonNull
  public final RelativeLayout fateItemLong;

  @NonNull
  public final TextView fateLongFreeTimes;

  @NonNull
  public final RelativeLayout goldItem;

  private HomeViewFateDiamondBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout diamondItem, @NonNull TextView fateFreeTimes,
      @NonNull RelativeLayout fateItem, @NonNull RelativeLayout fateItemLong,
      @NonNull TextView fateLongFreeTimes, @NonNull RelativeLayout goldItem) {
    this.rootView = rootView;
    this.diamondItem = diamondItem;
    this.fateFreeTimes = fateFreeTimes;
    this.fateItem = fateItem;
    this.fateItemLong = fateItemLong;
    this.fateLongFreeTimes = fateLongFreeTimes;
    this.goldItem = goldItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static HomeViewFateDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewFateDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from the parent but
    // still return this layout's own root, which is what bind must search. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.home_view_fate_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewFateDiamondBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block runs the lookups in field order. The first null jumps past the return, so
    // only the earliest missing id is reported even when several are absent.
    missingId: {
      id = R.ViewIds.diamondItem;
      RelativeLayout diamondItem = ViewBindings.findChildViewById(rootView, id);
      if (diamondItem == null) {
        break missingId;
      }

      id = R.ViewIds.fateFreeTimes;
      TextView fateFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (fateFreeTimes == null) {
        break missingId;
      }

      id = R.ViewIds.fateItem;
      RelativeLayout fateItem = ViewBindings.findChildViewById(rootView, id);
      if (fateItem == null) {
        break missingId;
      }

      id = R.ViewIds.fateItemLong;
      RelativeLayout fateItemLong = ViewBindings.findChildViewById(rootView, id);
      if (fateItemLong == null) {
        break missingId;
      }

      id = R.ViewIds.fateLongFreeTimes;
      TextView fateLongFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (fateLongFreeTimes == null) {
        break missingId;
      }

      id = R.ViewIds.goldItem;
      RelativeLayout goldItem = ViewBindings.findChildViewById(rootView, id);
      if (goldItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other view type here
      // throws a ClassCastException.
      return new HomeViewFateDiamondBinding((LinearLayout) rootView, diamondItem, fateFreeTimes,
          fateItem, fateItemLong, fateLongFreeTimes, goldItem);
    }
    // Turns the numeric id into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
