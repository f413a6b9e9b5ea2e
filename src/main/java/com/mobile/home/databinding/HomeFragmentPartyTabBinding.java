/*
 * Binds the party-tab layout, whose root is a RelativeLayout, exposing eleven child views as
 * public final fields, among them a tab strip, a pager, a refresh container, two lists and an app
 * bar. Either inflate method creates the tree and hands it to bind. bind looks up each id in a
 * fixed order and calls the private constructor only when every lookup returns a view. The first
 * null result aborts with a NullPointerException naming that id, so no half-bound object is ever
 * returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mobile.home.R;
import com.mobile.home.family.HomeFamilyHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All references are fixed at construction and never change, and each is non-null because bind
 * checks them before calling the constructor.
 */
public final class HomeFragmentPartyTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the capital H of its id, HomeLlTopHot, because each field here is named
   * after the id it was found under.
   */
  @NonNull
  public final LinearLayout HomeLlTopHot;

  @NonNull
  public final CoordinatorLayout homeClFamily;

  @NonNull
  public final HomeFamilyHeadView homeFragPartyHeadView;

  @NonNull
  public final SmartRefreshLayout homeFragPartySmartRefreshLayout;

  @NonNull
  public final TabLayout homeFragPartyTableLayout;

  @NonNull
  public final ViewPager homeFragPartyVpager;

  @NonNull
  public final RecyclerView homeRlRecommend;

  @NonNull
  public final RecyclerView rvFootprintList;

  @NonNull
  public final TextView tvFootprintTitle;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  /**
   * Private so that bind is the only caller; the parameter order must match the argument order in
   * bind's return statement, since several neighbouring parameters share a type, RecyclerView and
   * TextView, and a swap would still compile.
   */
  private HomeFragmentPartyTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout HomeLlTopHot, @NonNull CoordinatorLayout homeClFamily,
      @NonNull HomeFamilyHeadView homeFragPartyHeadView,
      @NonNull SmartRefreshLayout homeFragPartySmartRefreshLayout,
      @NonNull TabLayout homeFragPartyTableLayout, @NonNull ViewPager homeFragPartyVpager,
      @NonNull RecyclerView homeRlRecommend, @NonNull RecyclerView rvFootprintList,
      @NonNull TextView tvFootprintTitle, @NonNull TextView tvHot,
      @NonNull AppBarLayout userInfoAppbarLayout) {
    this.rootView = rootView;
    this.HomeLlTopHot = HomeLlTopHot;
    this.homeClFamily = homeClFamily;
    this.homeFragPartyHeadView = homeFragPartyHeadView;
    this.homeFragPartySmartRefreshLayout = homeFragPartySmartRefreshLayout;
    this.homeFragPartyTableLayout = homeFragPartyTableLayout;
    this.homeFragPartyVpager = homeFragPartyVpager;
    this.homeRlRecommend = homeRlRecommend;
    this.rvFootprintList = rvFootprintList;
    this.tvFootprintTitle = tvFootprintTitle;
    this.tvHot = tvHot;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentPartyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentPartyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, even when a parent is given, so that parent only supplies layout params;
    // attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_party_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout that lacks any of the eleven ids fails at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentPartyTabBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the failing id when control breaks out of the block.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported when several are missing: the first absent
      // one in this sequence is named, and the rest are never checked.
      id = R.ViewIds.HomeLlTopHot;
      LinearLayout HomeLlTopHot = ViewBindings.findChildViewById(rootView, id);
      if (HomeLlTopHot == null) {
        break missingId;
      }

      id = R.ViewIds.homeClFamily;
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = R.ViewIds.homeFragPartyHeadView;
      HomeFamilyHeadView homeFragPartyHeadView = ViewBindings.findChildViewById(rootView, id);
      if (homeFragPartyHeadView == null) {
        break missingId;
      }

      id = R.ViewIds.homeFragPartySmartRefreshLayout;
      // The helper searches only the views below rootView, not rootView itself, and returns null
      // when the id is not found.
      SmartRefreshLayout homeFragPartySmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragPartySmartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.homeFragPartyTableLayout;
      TabLayout homeFragPartyTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragPartyTableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.homeFragPartyVpager;
      ViewPager homeFragPartyVpager = ViewBindings.findChildViewById(rootView, id);
      if (homeFragPartyVpager == null) {
        break missingId;
      }

      // This RecyclerView and rvFootprintList below are looked up under separate ids, so each
      // field refers to its own list.
      id = R.ViewIds.homeRlRecommend;
      RecyclerView homeRlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (homeRlRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.rvFootprintList;
      RecyclerView rvFootprintList = ViewBindings.findChildViewById(rootView, id);
      if (rvFootprintList == null) {
        break missingId;
      }

      id = R.ViewIds.tvFootprintTitle;
      TextView tvFootprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFootprintTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // The id is snake_case, user_info_appbar_layout, and the field takes its camelCase form,
      // userInfoAppbarLayout.
      id = R.ViewIds.user_info_appbar_layout;
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView must be a RelativeLayout, or this
      // cast throws a ClassCastException.
      return new HomeFragmentPartyTabBinding((RelativeLayout) rootView, HomeLlTopHot, homeClFamily,
          homeFragPartyHeadView, homeFragPartySmartRefreshLayout, homeFragPartyTableLayout,
          homeFragPartyVpager, homeRlRecommend, rvFootprintList, tvFootprintTitle, tvHot,
          userInfoAppbarLayout);
    }
    // Reached only through a break; for example, if homeFragPartyVpager is absent but the five ids
    // before it are present, the sixth lookup returns null and the message names
    // homeFragPartyVpager.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
