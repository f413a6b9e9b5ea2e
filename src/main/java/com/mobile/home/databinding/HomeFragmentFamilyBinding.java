/*
 * Holds references to the eight required children of the home_fragment_family layout, rooted in a
 * RelativeLayout: a TabLayout, a ViewPager, a RoundedImageView, a RelativeLayout and four
 * ImageViews. bind is the single place that checks the tree, and both inflate overloads route
 * through it. A layout edit that drops or renames any of these IDs therefore surfaces as a
 * NullPointerException at inflation time, not later at first use.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeFragmentFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeBtnFamilyCreate;

  @NonNull
  public final RoundedImageView homeBtnFamilyLogo;

  @NonNull
  public final RelativeLayout homeBtnFamilyLogoRel;

  @NonNull
  public final ImageView homeBtnFamilyRank;

  @NonNull
  public final ImageView homeBtnFamilySearch;

  @NonNull
  public final ImageView homeImgFamilyFrame;

  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null
   * before the fields are set.
   */
  private HomeFragmentFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeBtnFamilyCreate, @NonNull RoundedImageView homeBtnFamilyLogo,
      @NonNull RelativeLayout homeBtnFamilyLogoRel, @NonNull ImageView homeBtnFamilyRank,
      @NonNull ImageView homeBtnFamilySearch, @NonNull ImageView homeImgFamilyFrame,
      @NonNull TabLayout mTableLayout, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.homeBtnFamilyCreate = homeBtnFamilyCreate;
    this.homeBtnFamilyLogo = homeBtnFamilyLogo;
    this.homeBtnFamilyLogoRel = homeBtnFamilyLogoRel;
    this.homeBtnFamilyRank = homeBtnFamilyRank;
    this.homeBtnFamilySearch = homeBtnFamilySearch;
    this.homeImgFamilyFrame = homeImgFamilyFrame;
    this.mTableLayout = mTableLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so when the block is left early, id names exactly
    // the view that failed. For example, a missing mViewPager is only noticed after the seven
    // earlier lookups succeed.
    missingId: {
      id = R.ViewIds.homeBtnFamilyCreate;
      ImageView homeBtnFamilyCreate = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyCreate == null) {
        break missingId;
      }

      id = R.ViewIds.homeBtnFamilyLogo;
      // The lookup searches below the root by ID alone, so moving this view between containers in
      // the XML keeps bind working as long as its ID and type stay the same.
      RoundedImageView homeBtnFamilyLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyLogo == null) {
        break missingId;
      }

      id = R.ViewIds.homeBtnFamilyLogoRel;
      RelativeLayout homeBtnFamilyLogoRel = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyLogoRel == null) {
        break missingId;
      }

      id = R.ViewIds.homeBtnFamilyRank;
      ImageView homeBtnFamilyRank = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyRank == null) {
        break missingId;
      }

      id = R.ViewIds.homeBtnFamilySearch;
      ImageView homeBtnFamilySearch = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilySearch == null) {
        break missingId;
      }

      id = R.ViewIds.homeImgFamilyFrame;
      ImageView homeImgFamilyFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeImgFamilyFrame == null) {
        break missingId;
      }

      id = R.ViewIds.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // All eight references are handed over at once; the constructor does no further checks and
      // relies on the null tests above.
      return new HomeFragmentFamilyBinding((RelativeLayout) rootView, homeBtnFamilyCreate,
          homeBtnFamilyLogo, homeBtnFamilyLogoRel, homeBtnFamilyRank, homeBtnFamilySearch,
          homeImgFamilyFrame, mTableLayout, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeFragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the layout resource tied to this class. A binding must always be paired with the layout
    // whose IDs it looks up, or bind throws on the first missing one.
    View root = inflater.inflate(R.layout.home_fragment_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
