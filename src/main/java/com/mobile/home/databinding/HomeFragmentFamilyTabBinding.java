/*
 * Binds the home_fragment_family_tab layout, rooted at a RelativeLayout, to a MagicIndicator, a
 * SmartRefreshLayout, a HomeFamilyHeadView and a ViewPager held in final fields. The inflate
 * overloads only create and optionally attach the tree, then defer to bind, the single place the
 * views are checked. bind looks the four ids up in order and throws a NullPointerException naming
 * the first absent resource, so a binding is returned only with every field non-null.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.home.R;
import com.mobile.home.family.HomeFamilyHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentFamilyTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator homeMiTabIndicator;

  @NonNull
  public final SmartRefreshLayout homeSrlHallRefresh;

  @NonNull
  public final HomeFamilyHeadView homeViewFamilyHead;

  @NonNull
  public final ViewPager homeVpFamilyPager;

  private HomeFragmentFamilyTabBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator homeMiTabIndicator, @NonNull SmartRefreshLayout homeSrlHallRefresh,
      @NonNull HomeFamilyHeadView homeViewFamilyHead, @NonNull ViewPager homeVpFamilyPager) {
    this.rootView = rootView;
    this.homeMiTabIndicator = homeMiTabIndicator;
    this.homeSrlHallRefresh = homeSrlHallRefresh;
    this.homeViewFamilyHead = homeViewFamilyHead;
    this.homeVpFamilyPager = homeVpFamilyPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFamilyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root for the caller to place; no parent is passed to the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFamilyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means the root is attached at most once; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.home_fragment_family_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFamilyTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // If home_srl_hall_refresh and home_vp_family_pager are both absent, the block exits at the
      // refresh layout, so the exception names it and the pager is never searched.
      id = R.ViewIds.home_mi_tab_indicator;
      MagicIndicator homeMiTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeMiTabIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.home_srl_hall_refresh;
      SmartRefreshLayout homeSrlHallRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeSrlHallRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_family_head;
      HomeFamilyHeadView homeViewFamilyHead = ViewBindings.findChildViewById(rootView, id);
      if (homeViewFamilyHead == null) {
        break missingId;
      }

      id = R.ViewIds.home_vp_family_pager;
      ViewPager homeVpFamilyPager = ViewBindings.findChildViewById(rootView, id);
      if (homeVpFamilyPager == null) {
        break missingId;
      }

      // A ClassCastException follows if the root is not a RelativeLayout.
      return new HomeFragmentFamilyTabBinding((RelativeLayout) rootView, homeMiTabIndicator,
          homeSrlHallRefresh, homeViewFamilyHead, homeVpFamilyPager);
    }
    // id is the last value assigned before the break, that is, the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
