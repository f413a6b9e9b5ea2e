/*
 * Binds the layout view_userinfo_flowlayout, a LinearLayout root holding a single RecyclerView, to
 * a typed object. Inflate creates the views and calls bind, which finds the RecyclerView by ID.
 * Bind either returns the binding or throws a NullPointerException naming that ID.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewUserinfoFlowlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ViewUserinfoFlowlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserinfoFlowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserinfoFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attach is off so the returned view is the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.view_userinfo_flowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserinfoFlowlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.mRecyclerView;
      // The search covers only the views below rootView, so a root that is not a ViewGroup yields
      // null and leads to the exception.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      return new ViewUserinfoFlowlayoutBinding((LinearLayout) rootView, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
