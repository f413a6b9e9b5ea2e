/*
 * Binds the home_item_anchor layout: a LinearLayout root holding a RecyclerView and a title
 * TextView. inflate builds the tree and hands it to bind, which finds both children by id once.
 * bind then returns a binding whose final fields keep those references for as long as it lives.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeItemAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPopularAnchor;

  @NonNull
  public final TextView tvPATitle;

  private HomeItemAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPopularAnchor, @NonNull TextView tvPATitle) {
    this.rootView = rootView;
    this.rvPopularAnchor = rvPopularAnchor;
    this.tvPATitle = tvPATitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order with id updated first. For example, if rvPopularAnchor is
      // found but tvPATitle is not, id was last set to tvPATitle, so the exception names that
      // view.
      id = R.ViewIds.rvPopularAnchor;
      RecyclerView rvPopularAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularAnchor == null) {
        break missingId;
      }

      id = R.ViewIds.tvPATitle;
      TextView tvPATitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPATitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new HomeItemAnchorBinding((LinearLayout) rootView, rvPopularAnchor, tvPATitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
