/*
 * Holds one inflated layout with a LinearLayout root and exposes its toolbar and ViewPager as
 * final fields. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * the toolbar and then the pager by ID and builds the holder only if both exist. Otherwise it
 * throws a NullPointerException naming the first ID that was not found.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;

public final class HomeActivityFamilyRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyRank;

  @NonNull
  public final ViewPager homeVpFamilyRank;

  private HomeActivityFamilyRankBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar homeBarFamilyRank, @NonNull ViewPager homeVpFamilyRank) {
    this.rootView = rootView;
    this.homeBarFamilyRank = homeBarFamilyRank;
    this.homeVpFamilyRank = homeVpFamilyRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root. Attaching
    // by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_family_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyRankBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and leaves id holding the lookup that failed.
    missingId: {
      id = R.ViewIds.homeBarFamilyRank;
      BaseToolBar homeBarFamilyRank = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyRank == null) {
        break missingId;
      }

      id = R.ViewIds.homeVpFamilyRank;
      ViewPager homeVpFamilyRank = ViewBindings.findChildViewById(rootView, id);
      if (homeVpFamilyRank == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new HomeActivityFamilyRankBinding((LinearLayout) rootView, homeBarFamilyRank,
          homeVpFamilyRank);
    }
    // Turns the ID into its resource name so the failure message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
