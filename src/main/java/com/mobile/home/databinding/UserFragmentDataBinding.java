/*
 * Holds typed references to the views of the user_fragment_data layout, so callers reach them
 * without repeated id lookups. An instance comes only from inflate or bind. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required child
 * by id in a fixed order and passes all of them to the private constructor. If any lookup returns
 * null, bind stops at that id and throws with the id's resource name, so a returned binding never
 * lacks a view.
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

import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserFragmentDataBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout familyDataLlRow1;

  @NonNull
  public final LinearLayout familyDataLlRow2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAllRoom;

  @NonNull
  public final TextView tvData1;

  @NonNull
  public final TextView tvData2;

  @NonNull
  public final TextView tvData3;

  @NonNull
  public final TextView tvData4;

  @NonNull
  public final LinearLayout userFamilyLlTime;

  @NonNull
  public final ImageView userIvFamilyDataMore;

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
   * Typed only as View, so bind accepts whatever kind of view carries this id.
   */
  @NonNull
  public final View v;

  /**
   * Called only from bind, after every argument has passed its null check; that is what lets each
   * field be marked NonNull.
   */
  private UserFragmentDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout familyDataLlRow1, @NonNull LinearLayout familyDataLlRow2,
      @NonNull LinearLayout llTop, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvAllRoom, @NonNull TextView tvData1, @NonNull TextView tvData2,
      @NonNull TextView tvData3, @NonNull TextView tvData4, @NonNull LinearLayout userFamilyLlTime,
      @NonNull ImageView userIvFamilyDataMore, @NonNull RecyclerView userRvFamilyData,
      @NonNull RecyclerView userRvFamilyDataTitle, @NonNull TextView userTitleName,
      @NonNull TextView userTvEndDate, @NonNull TextView userTvStartDate, @NonNull View v) {
    this.rootView = rootView;
    this.familyDataLlRow1 = familyDataLlRow1;
    this.familyDataLlRow2 = familyDataLlRow2;
    this.llTop = llTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAllRoom = tvAllRoom;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvData3 = tvData3;
    this.tvData4 = tvData4;
    this.userFamilyLlTime = userFamilyLlTime;
    this.userIvFamilyDataMore = userIvFamilyDataMore;
    this.userRvFamilyData = userRvFamilyData;
    this.userRvFamilyDataTitle = userRvFamilyDataTitle;
    this.userTitleName = userTitleName;
    this.userTvEndDate = userTvEndDate;
    this.userTvStartDate = userTvStartDate;
    this.v = v;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot, so callers get the RelativeLayout without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container and is returned unattached.
   */
  @NonNull
  public static UserFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.user_fragment_data, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the return at its end and falls through to the
    // throw, with id still holding the failed lookup. Lookups run in a fixed order, so only the
    // first missing view is reported: if both tv_data1 and v were absent, the error names
    // tv_data1.
    missingId: {
      id = R.id.family_data_ll_row_1;
      // findChildViewById searches the views below rootView and is cast to the declared type, so a
      // view of another type under this id throws ClassCastException rather than the missing-view
      // error.
      LinearLayout familyDataLlRow1 = ViewBindings.findChildViewById(rootView, id);
      if (familyDataLlRow1 == null) {
        break missingId;
      }

      id = R.id.family_data_ll_row_2;
      LinearLayout familyDataLlRow2 = ViewBindings.findChildViewById(rootView, id);
      if (familyDataLlRow2 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAllRoom;
      TextView tvAllRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRoom == null) {
        break missingId;
      }

      id = R.id.tv_data1;
      TextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data2;
      TextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_data3;
      TextView tvData3 = ViewBindings.findChildViewById(rootView, id);
      if (tvData3 == null) {
        break missingId;
      }

      id = R.id.tv_data4;
      TextView tvData4 = ViewBindings.findChildViewById(rootView, id);
      if (tvData4 == null) {
        break missingId;
      }

      id = R.id.user_family_ll_time;
      LinearLayout userFamilyLlTime = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyLlTime == null) {
        break missingId;
      }

      id = R.id.user_iv_family_data_more;
      ImageView userIvFamilyDataMore = ViewBindings.findChildViewById(rootView, id);
      if (userIvFamilyDataMore == null) {
        break missingId;
      }

      id = R.id.user_rv_family_data;
      RecyclerView userRvFamilyData = ViewBindings.findChildViewById(rootView, id);
      if (userRvFamilyData == null) {
        break missingId;
      }

      id = R.id.user_rv_family_data_title;
      RecyclerView userRvFamilyDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (userRvFamilyDataTitle == null) {
        break missingId;
      }

      id = R.id.user_title_name;
      TextView userTitleName = ViewBindings.findChildViewById(rootView, id);
      if (userTitleName == null) {
        break missingId;
      }

      id = R.id.user_tv_end_date;
      TextView userTvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (userTvEndDate == null) {
        break missingId;
      }

      id = R.id.user_tv_start_date;
      TextView userTvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (userTvStartDate == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new UserFragmentDataBinding((RelativeLayout) rootView, familyDataLlRow1,
          familyDataLlRow2, llTop, smartRefreshLayout, tvAllRoom, tvData1, tvData2, tvData3,
          tvData4, userFamilyLlTime, userIvFamilyDataMore, userRvFamilyData, userRvFamilyDataTitle,
          userTitleName, userTvEndDate, userTvStartDate, v);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example ending in
    // :id/ll_top, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type and message prefix are used whichever child is missing, so only the
    // appended name tells the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
