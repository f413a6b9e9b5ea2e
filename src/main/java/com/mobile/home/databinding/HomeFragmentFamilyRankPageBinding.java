/*
 * Binds the home_fragment_family_rank_page layout, rooted at a FrameLayout, to a
 * SmartRefreshLayout, a LinearLayout and a RecyclerView. inflate only builds the tree and
 * optionally adds it to a parent, then hands it to bind. bind can also be used on an already
 * inflated root. It checks the three ids in a fixed order and throws a NullPointerException naming
 * the first missing one, so any returned binding has every field set.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentFamilyRankPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout homeFamilyRefresh;

  @NonNull
  public final LinearLayout homeLlFamilyEmpty;

  @NonNull
  public final RecyclerView homeRvFamilyInfoRankPage;

  private HomeFragmentFamilyRankPageBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout homeFamilyRefresh, @NonNull LinearLayout homeLlFamilyEmpty,
      @NonNull RecyclerView homeRvFamilyInfoRankPage) {
    this.rootView = rootView;
    this.homeFamilyRefresh = homeFamilyRefresh;
    this.homeLlFamilyEmpty = homeLlFamilyEmpty;
    this.homeRvFamilyInfoRankPage = homeRvFamilyInfoRankPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFamilyRankPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFamilyRankPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it instead; attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.home_fragment_family_rank_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFamilyRankPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A refresh layout missing here ends the search at once, so the later views are not checked
      // and the message names only this id.
      id = R.ViewIds.homeFamilyRefresh;
      SmartRefreshLayout homeFamilyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeFamilyRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.homeLlFamilyEmpty;
      LinearLayout homeLlFamilyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.home_rv_family_info_rank_page;
      RecyclerView homeRvFamilyInfoRankPage = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyInfoRankPage == null) {
        break missingId;
      }

      // A ClassCastException results if the root view is not a FrameLayout.
      return new HomeFragmentFamilyRankPageBinding((FrameLayout) rootView, homeFamilyRefresh,
          homeLlFamilyEmpty, homeRvFamilyInfoRankPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
