/*
 * Binds the friend screen layout, a RelativeLayout root holding a banner, rank and search buttons,
 * a red envelope view, tab indicators and a ViewPager, to typed final fields. An inflate overload
 * creates the views and hands the root to bind. bind resolves the children by ID in declaration
 * order, and either returns a fully populated binding or throws for the first view it cannot find.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.common.view.banner.BannerView;
import com.mobile.common.view.red.RedEnvelopeView;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.home.R;
import com.mobile.home.R.ViewIds;

public final class HomeFragmentFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView homeBannerFriend;

  @NonNull
  public final ImageView homeBtnFriendRank;

  @NonNull
  public final ImageView homeBtnFriendSearch;

  /**
   * This holds the root itself, the same object getRoot() returns, rather than a separately found
   * child.
   */
  @NonNull
  public final RelativeLayout homeFlFriendRoot;

  @NonNull
  public final RedEnvelopeView homeRedEnvelope;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Only bind calls this, once every lookup has succeeded, so no field is ever null.
   */
  private HomeFragmentFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView homeBannerFriend, @NonNull ImageView homeBtnFriendRank,
      @NonNull ImageView homeBtnFriendSearch, @NonNull RelativeLayout homeFlFriendRoot,
      @NonNull RedEnvelopeView homeRedEnvelope, @NonNull MagicIndicator mMagicIndicator,
      @NonNull TabLayout mTableLayout, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.homeBannerFriend = homeBannerFriend;
    this.homeBtnFriendRank = homeBtnFriendRank;
    this.homeBtnFriendSearch = homeBtnFriendSearch;
    this.homeFlFriendRoot = homeFlFriendRoot;
    this.homeRedEnvelope = homeRedEnvelope;
    this.mMagicIndicator = mMagicIndicator;
    this.mTableLayout = mTableLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached so the returned view is the layout root that bind expects. It is
   * then added to the parent only when requested. A null parent combined with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static HomeFragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFriendBinding bind(@NonNull View rootView) {
    // This tracks the ID being looked up so the failure path can report which view was absent.
    int id;
    missingId: {
      id = ViewIds.homeBannerFriend;
      BannerView homeBannerFriend = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerFriend == null) {
        break missingId;
      }

      id = ViewIds.home_btn_friend_rank;
      ImageView homeBtnFriendRank = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFriendRank == null) {
        break missingId;
      }

      id = ViewIds.home_btn_friend_search;
      ImageView homeBtnFriendSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFriendSearch == null) {
        break missingId;
      }

      // There is no lookup here, since the child search used by ViewBindings never matches the
      // root. A root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout homeFlFriendRoot = (RelativeLayout) rootView;

      id = ViewIds.home_red_envelope;
      RedEnvelopeView homeRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (homeRedEnvelope == null) {
        break missingId;
      }

      // The lookups that follow run only if every earlier view was found. If both mMagicIndicator
      // and mViewPager are missing, the error names mMagicIndicator because it is checked first.
      id = ViewIds.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = ViewIds.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = ViewIds.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new HomeFragmentFriendBinding((RelativeLayout) rootView, homeBannerFriend,
          homeBtnFriendRank, homeBtnFriendSearch, homeFlFriendRoot, homeRedEnvelope, mMagicIndicator,
          mTableLayout, mViewPager);
    }
    // This is reached only through a break, with id holding the failed lookup's ID, which is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
