/*
 * Gives typed access to the home_fragment_party_tab_list layout: a RelativeLayout root holding a
 * RecyclerView and a SmartRefreshLayout. Callers either inflate it through one of the two inflate
 * overloads, which both end in bind, or call bind directly on a root inflated elsewhere. bind
 * checks the two children in a fixed order. It returns a binding holding all three views, or
 * throws NullPointerException naming the first id it could not find.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentPartyTabListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homePartyListRecyclerView;

  @NonNull
  public final SmartRefreshLayout homePartyListRefresh;

  /**
   * Private, so bind is the only way to get an instance, and every instance has already found both
   * children.
   */
  private HomeFragmentPartyTabListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homePartyListRecyclerView,
      @NonNull SmartRefreshLayout homePartyListRefresh) {
    this.rootView = rootView;
    this.homePartyListRecyclerView = homePartyListRecyclerView;
    this.homePartyListRefresh = homePartyListRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentPartyTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentPartyTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, and the manual
    // addView below attaches it only on request. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.home_fragment_party_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentPartyTabListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.homePartyListRecyclerView;
      RecyclerView homePartyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homePartyListRecyclerView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found, so a failure here reports
      // homePartyListRefresh alone, even though both children are required.
      id = R.ViewIds.homePartyListRefresh;
      SmartRefreshLayout homePartyListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homePartyListRefresh == null) {
        break missingId;
      }

      return new HomeFragmentPartyTabListBinding((RelativeLayout) rootView,
          homePartyListRecyclerView, homePartyListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
