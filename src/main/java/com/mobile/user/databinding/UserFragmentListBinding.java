/*
 * Wraps the user_fragment_list layout, a RelativeLayout root holding a SmartRefreshLayout and a
 * RecyclerView, so callers get both views as typed fields. inflate builds the tree and passes it
 * to bind, which finds both children or throws, so a returned binding never has a null field.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserFragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout homePartyListRefresh;

  @NonNull
  public final RecyclerView mRecyclerView;

  private UserFragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout homePartyListRefresh, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.homePartyListRefresh = homePartyListRefresh;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching is left to the addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentListBinding bind(@NonNull View rootView) {
    int id;
    // The refresh layout is looked up first, so if both views are missing the exception names
    // homePartyListRefresh.
    missingId: {
      id = R.ViewIdConstants.homePartyListRefresh;
      SmartRefreshLayout homePartyListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homePartyListRefresh == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new UserFragmentListBinding((RelativeLayout) rootView, homePartyListRefresh,
          mRecyclerView);
    }
    // id still holds the last id looked up, the one that came back null, and it is reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
