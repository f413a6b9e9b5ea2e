/*
 * Gives typed access to the layout home_item_recomm, whose RelativeLayout root holds a single
 * RecyclerView. Callers inflate the layout, optionally attaching it to a parent, or bind a view
 * that is already inflated. Either way, bind finds the RecyclerView by id once and stores it.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeItemRecommBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  private HomeItemRecommBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout parameters. Attaching is done below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_item_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommBinding bind(@NonNull View rootView) {
    // Keeps the id of the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws instead of returning a binding.
      return new HomeItemRecommBinding((RelativeLayout) rootView, rvRecommend);
    }
    // This is reached only through the break above, so id is the RecyclerView id, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
