/*
 * Binds the ten child views of user_activity_family_detail_data to public final fields; these
 * include a SmartRefreshLayout, two RecyclerViews and three TextViews. inflate builds the layout
 * and hands its root to bind, which can also be used on a root inflated elsewhere. bind looks the
 * children up by ID in a fixed order. It stops at the first absent one and reports it in a
 * NullPointerException, and it calls the private constructor only when all ten are found.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserActivityFamilyDetailDataBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyInfo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout userFamilyLlTime;

  @NonNull
  public final ImageView userIvFamilyDataMore;

  /**
   * userRvFamilyData and userRvFamilyDataTitle are separate RecyclerViews with distinct IDs.
   * Nothing here sets an adapter or layout manager on either, so the caller must configure both.
   */
  @NonNull
  public final RecyclerView userRvFamilyData;

  @NonNull
  public final RecyclerView userRvFamilyDataTitle;

  @NonNull
  public final TextView userTitleName;

  @NonNull
  public final TextView userTvEndDate;

  @NonNull
  public final TextView userTvStartDate;

  /**
   * Stores references only; bind has already checked every argument for null.
   */
  private UserActivityFamilyDetailDataBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar homeBarFamilyInfo, @NonNull LinearLayout llTop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout userFamilyLlTime,
      @NonNull ImageView userIvFamilyDataMore, @NonNull RecyclerView userRvFamilyData,
      @NonNull RecyclerView userRvFamilyDataTitle, @NonNull TextView userTitleName,
      @NonNull TextView userTvEndDate, @NonNull TextView userTvStartDate) {
    this.rootView = rootView;
    this.homeBarFamilyInfo = homeBarFamilyInfo;
    this.llTop = llTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.userFamilyLlTime = userFamilyLlTime;
    this.userIvFamilyDataMore = userIvFamilyDataMore;
    this.userRvFamilyData = userRvFamilyData;
    this.userRvFamilyDataTitle = userRvFamilyDataTitle;
    this.userTitleName = userTitleName;
    this.userTvEndDate = userTvEndDate;
    this.userTvStartDate = userTvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFamilyDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFamilyDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_family_detail_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFamilyDetailDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which goes into the error message.
    int id;
    missingId: {
      // Ten lookups follow in field order. For example, if the first six succeed and
      // user_rv_family_data_title is absent, the block exits with id set to that ID, and the
      // remaining three views are never searched.
      id = R.ViewIds.homeBarFamilyInfo;
      BaseToolBar homeBarFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_ll_time;
      LinearLayout userFamilyLlTime = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyLlTime == null) {
        break missingId;
      }

      id = R.ViewIds.user_iv_family_data_more;
      ImageView userIvFamilyDataMore = ViewBindings.findChildViewById(rootView, id);
      if (userIvFamilyDataMore == null) {
        break missingId;
      }

      id = R.ViewIds.user_rv_family_data;
      RecyclerView userRvFamilyData = ViewBindings.findChildViewById(rootView, id);
      if (userRvFamilyData == null) {
        break missingId;
      }

      id = R.ViewIds.user_rv_family_data_title;
      RecyclerView userRvFamilyDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (userRvFamilyDataTitle == null) {
        break missingId;
      }

      id = R.ViewIds.user_title_name;
      TextView userTitleName = ViewBindings.findChildViewById(rootView, id);
      if (userTitleName == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_end_date;
      TextView userTvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (userTvEndDate == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_start_date;
      TextView userTvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (userTvStartDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new UserActivityFamilyDetailDataBinding((RelativeLayout) rootView, homeBarFamilyInfo,
          llTop, smartRefreshLayout, userFamilyLlTime, userIvFamilyDataMore, userRvFamilyData,
          userRvFamilyDataTitle, userTitleName, userTvEndDate, userTvStartDate);
    }
    // The resource name of the failed ID makes the message point at the layout entry to look for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
