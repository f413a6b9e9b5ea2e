/*
 * Creates and holds typed references to the tab strip, view pager and toolbar of the
 * party_activity_black_list layout. inflate creates the tree and hands the root to bind. bind
 * resolves the three children in that order and returns a binding over the LinearLayout root. If
 * any child is absent, bind throws instead, so a returned binding never holds a null view.
 */
package com.mobile.room.databinding;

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
import com.google.android.material.tabs.TabLayout;
import com.mobile.room.R;

public final class PartyActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout homeFragPartyTableLayout;

  @NonNull
  public final ViewPager roomVpRank;

  @NonNull
  public final BaseToolBar toolBar;

  private PartyActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout homeFragPartyTableLayout, @NonNull ViewPager roomVpRank,
      @NonNull BaseToolBar toolBar) {
    this.rootView = rootView;
    this.homeFragPartyTableLayout = homeFragPartyTableLayout;
    this.roomVpRank = roomVpRank;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result is a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root itself; when attachToParent is true
    // it is added to parent here, which then must not be null.
    View root = inflater.inflate(R.layout.party_activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyActivityBlackListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it naming the first
    // view found null, and later lookups are skipped.
    missingId: {
      id = R.ViewIds.homeFragPartyTableLayout;
      TabLayout homeFragPartyTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragPartyTableLayout == null) {
        break missingId;
      }

      // The field is named roomVpRank, but the resource id it is read from is room_vp_rank in this
      // layout.
      id = R.ViewIds.room_vp_rank;
      ViewPager roomVpRank = ViewBindings.findChildViewById(rootView, id);
      if (roomVpRank == null) {
        break missingId;
      }

      id = R.ViewIds.toolBar;
      BaseToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new PartyActivityBlackListBinding((LinearLayout) rootView, homeFragPartyTableLayout,
          roomVpRank, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
