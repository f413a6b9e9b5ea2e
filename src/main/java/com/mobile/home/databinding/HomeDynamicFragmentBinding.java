/*
 * Binds the home_dynamic_fragment layout, whose RelativeLayout root holds a banner, an app bar, a
 * coordinator, a tab strip, a pager, a refresh container and three ImageViews. Callers either
 * inflate it or pass an existing root to bind. bind resolves ten child IDs in sequence and, on the
 * first miss, abandons construction and throws with that ID's resource name. The class only stores
 * references: it registers no listeners, keeps no other state, and links none of the views to each
 * other.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mobile.common.view.banner.BannerView;
import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeDynamicFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView homeBtnFriendRank;

  @NonNull
  public final ImageView homeBtnFriendSearch;

  @NonNull
  public final CoordinatorLayout homeClFamily;

  @NonNull
  public final TabLayout homeDynamicTableLayout;

  @NonNull
  public final ViewPager homeDynamicVpager;

  @NonNull
  public final SmartRefreshLayout homeFragDynamicSmartRefreshLayout;

  @NonNull
  public final ImageView ivAddBlog;

  /**
   * Unlike the TextView fields named title in the dialog bindings, this title is a RelativeLayout;
   * each binding types a field by the widget its own layout declares under that ID.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  private HomeDynamicFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView bannerView, @NonNull ImageView homeBtnFriendRank,
      @NonNull ImageView homeBtnFriendSearch, @NonNull CoordinatorLayout homeClFamily,
      @NonNull TabLayout homeDynamicTableLayout, @NonNull ViewPager homeDynamicVpager,
      @NonNull SmartRefreshLayout homeFragDynamicSmartRefreshLayout, @NonNull ImageView ivAddBlog,
      @NonNull RelativeLayout title, @NonNull AppBarLayout userInfoAppbarLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.homeBtnFriendRank = homeBtnFriendRank;
    this.homeBtnFriendSearch = homeBtnFriendSearch;
    this.homeClFamily = homeClFamily;
    this.homeDynamicTableLayout = homeDynamicTableLayout;
    this.homeDynamicVpager = homeDynamicVpager;
    this.homeFragDynamicSmartRefreshLayout = homeFragDynamicSmartRefreshLayout;
    this.ivAddBlog = ivAddBlog;
    this.title = title;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamicFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Snake-case layout IDs such as home_btn_friend_rank become camel-case fields. Callers use
      // the field name, while the lookup uses the ID.
      id = R.ViewIds.home_btn_friend_rank;
      ImageView homeBtnFriendRank = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFriendRank == null) {
        break missingId;
      }

      id = R.ViewIds.home_btn_friend_search;
      ImageView homeBtnFriendSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFriendSearch == null) {
        break missingId;
      }

      id = R.ViewIds.homeClFamily;
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = R.ViewIds.homeDynamicTableLayout;
      TabLayout homeDynamicTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDynamicTableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.homeDynamicVpager;
      ViewPager homeDynamicVpager = ViewBindings.findChildViewById(rootView, id);
      if (homeDynamicVpager == null) {
        break missingId;
      }

      id = R.ViewIds.homeFragDynamicSmartRefreshLayout;
      // If the layout swaps this refresh widget for another container under the same ID, this
      // assignment throws ClassCastException instead of reaching the null check.
      SmartRefreshLayout homeFragDynamicSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragDynamicSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ivAddBlog;
      ImageView ivAddBlog = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBlog == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.user_info_appbar_layout;
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast means bind must be given the
      // RelativeLayout root of this layout, not a child or a wrapper around it.
      return new HomeDynamicFragmentBinding((RelativeLayout) rootView, bannerView,
          homeBtnFriendRank, homeBtnFriendSearch, homeClFamily, homeDynamicTableLayout,
          homeDynamicVpager, homeFragDynamicSmartRefreshLayout, ivAddBlog, title,
          userInfoAppbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container, so
    // size rules on the XML root are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dynamic_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
