/*
 * Gives typed access to the views of the home_activity_party_admin layout, with a LinearLayout at
 * its root. inflate builds the tree and passes it to bind. bind finds three required children in
 * order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.base.ui.BaseToolBar;
import com.mobile.home.R;

public final class HomeActivityPartyAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final BaseToolBar mBaseToolBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  private HomeActivityPartyAdminBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull BaseToolBar mBaseToolBar, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.add = add;
    this.mBaseToolBar = mBaseToolBar;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityPartyAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityPartyAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_party_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as add, then mBaseToolBar, then mRecyclerView. id always holds the constant just
   * tried, so a miss on mBaseToolBar reports that name and never reaches mRecyclerView.
   */
  @NonNull
  public static HomeActivityPartyAdminBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.ViewIds.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.ViewIds.mBaseToolBar;
      BaseToolBar mBaseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mBaseToolBar == null) {
        break missingId;
      }

      id = R.ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, which happens
      // only after all three children were found.
      return new HomeActivityPartyAdminBinding((LinearLayout) rootView, add, mBaseToolBar,
          mRecyclerView);
    }
    // getResourceName maps the id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
