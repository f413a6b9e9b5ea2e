/*
 * Binds the running detail dialog layout, rooted in a RelativeLayout, to eight required views.
 * These are four TextViews, a LinearLayout, a RecyclerView, a SmartRefreshLayout and a plain View.
 * bind looks each id up in a fixed order, turning snake-case ids such as btn_week1 into camel-case
 * fields such as btnWeek1. It builds the binding only when every lookup succeeds, and the first
 * miss ends in a NullPointerException naming that id. Both inflate overloads go through bind, so
 * an instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeDialogFragmentRunningDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWeek1;

  @NonNull
  public final TextView btnWeek2;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailTvTitle;

  @NonNull
  public final LinearLayout partyLlTime;

  @NonNull
  public final RecyclerView partyRvRunningDetail;

  /**
   * SmartRefreshLayout comes from an outside library. The layout must use that class under this id
   * for the assignment cast in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as a plain View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments come in the same order as the lookups in bind. The four adjacent TextViews could be
   * swapped without a compile error.
   */
  private HomeDialogFragmentRunningDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnWeek1, @NonNull TextView btnWeek2, @NonNull TextView detailTime,
      @NonNull TextView detailTvTitle, @NonNull LinearLayout partyLlTime,
      @NonNull RecyclerView partyRvRunningDetail, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnWeek1 = btnWeek1;
    this.btnWeek2 = btnWeek2;
    this.detailTime = detailTime;
    this.detailTvTitle = detailTvTitle;
    this.partyLlTime = partyLlTime;
    this.partyRvRunningDetail = partyRvRunningDetail;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogFragmentRunningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFragmentRunningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself is returned. The explicit addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_dialog_fragment_running_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFragmentRunningDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      // If both week ids were missing, the checks stop at this first one and the error names only
      // btn_week1.
      id = R.ViewIds.btn_week1;
      TextView btnWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_week2;
      TextView btnWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek2 == null) {
        break missingId;
      }

      id = R.ViewIds.detail_time;
      TextView detailTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.ViewIds.detail_tv_title;
      TextView detailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.party_ll_time;
      LinearLayout partyLlTime = ViewBindings.findChildViewById(rootView, id);
      if (partyLlTime == null) {
        break missingId;
      }

      id = R.ViewIds.party_rv_running_detail;
      RecyclerView partyRvRunningDetail = ViewBindings.findChildViewById(rootView, id);
      if (partyRvRunningDetail == null) {
        break missingId;
      }

      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new HomeDialogFragmentRunningDetailBinding((RelativeLayout) rootView, btnWeek1,
          btnWeek2, detailTime, detailTvTitle, partyLlTime, partyRvRunningDetail,
          smartRefreshLayout, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
