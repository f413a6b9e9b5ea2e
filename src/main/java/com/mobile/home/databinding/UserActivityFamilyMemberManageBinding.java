/*
 * Gives typed access to the thirteen child views of the user_activity_family_member_manage layout
 * through public final fields, so callers do not repeat id lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up every required child by id and throws on the
 * first one absent. When all are present, bind hands them to the private constructor. The root
 * must be a RelativeLayout, and getRoot returns it unchanged.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserActivityFamilyMemberManageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as RelativeLayout so getRoot can return a narrower type
   * than ViewBinding's View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyInfo;

  @NonNull
  public final CoordinatorLayout homeClFamily;

  @NonNull
  public final EditText mamberEtSearch;

  @NonNull
  public final RelativeLayout memberRlAppointment;

  @NonNull
  public final RelativeLayout memberRlApprova;

  @NonNull
  public final RelativeLayout memberRlContract;

  @NonNull
  public final RecyclerView memberRvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAuditNum;

  @NonNull
  public final TextView tvSignNumNum;

  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  @NonNull
  public final TextView userTvMemberInfo;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the layout.
   */
  private UserActivityFamilyMemberManageBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar homeBarFamilyInfo, @NonNull CoordinatorLayout homeClFamily,
      @NonNull EditText mamberEtSearch, @NonNull RelativeLayout memberRlAppointment,
      @NonNull RelativeLayout memberRlApprova, @NonNull RelativeLayout memberRlContract,
      @NonNull RecyclerView memberRvList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvAuditNum, @NonNull TextView tvSignNumNum,
      @NonNull AppBarLayout userInfoAppbarLayout, @NonNull TextView userTvMemberInfo,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.homeBarFamilyInfo = homeBarFamilyInfo;
    this.homeClFamily = homeClFamily;
    this.mamberEtSearch = mamberEtSearch;
    this.memberRlAppointment = memberRlAppointment;
    this.memberRlApprova = memberRlApprova;
    this.memberRlContract = memberRlContract;
    this.memberRvList = memberRvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAuditNum = tvAuditNum;
    this.tvSignNumNum = tvSignNumNum;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
    this.userTvMemberInfo = userTvMemberInfo;
    this.vLine = vLine;
  }

  /**
   * Returns the view bind received; every public field is a descendant of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached.
   */
  @NonNull
  public static UserActivityFamilyMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFamilyMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attach set returns the
    // parent instead of the layout root. Passing parent still lets the inflater build the root's
    // LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.user_activity_family_member_manage, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFamilyMemberManageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id and skips the
    // return. The checks run in constructor order, so only the first absent view is reported. For
    // example, if tvAuditNum and vLine are both absent, the message names tvAuditNum.
    missingId: {
      id = R.ViewIds.homeBarFamilyInfo;
      BaseToolBar homeBarFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.homeClFamily;
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = R.ViewIds.mamber_et_search;
      EditText mamberEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mamberEtSearch == null) {
        break missingId;
      }

      id = R.ViewIds.member_rl_appointment;
      RelativeLayout memberRlAppointment = ViewBindings.findChildViewById(rootView, id);
      if (memberRlAppointment == null) {
        break missingId;
      }

      id = R.ViewIds.member_rl_approva;
      RelativeLayout memberRlApprova = ViewBindings.findChildViewById(rootView, id);
      if (memberRlApprova == null) {
        break missingId;
      }

      id = R.ViewIds.member_rl_contract;
      RelativeLayout memberRlContract = ViewBindings.findChildViewById(rootView, id);
      if (memberRlContract == null) {
        break missingId;
      }

      id = R.ViewIds.member_rv_list;
      RecyclerView memberRvList = ViewBindings.findChildViewById(rootView, id);
      if (memberRvList == null) {
        break missingId;
      }

      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvAuditNum;
      TextView tvAuditNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvSignNumNum;
      TextView tvSignNumNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNumNum == null) {
        break missingId;
      }

      id = R.ViewIds.user_info_appbar_layout;
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_member_info;
      TextView userTvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (userTvMemberInfo == null) {
        break missingId;
      }

      id = R.ViewIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast comes only after every child is found. A root that is not a RelativeLayout throws
      // ClassCastException here, but a missing child is reported before that.
      return new UserActivityFamilyMemberManageBinding((RelativeLayout) rootView,
          homeBarFamilyInfo, homeClFamily, mamberEtSearch, memberRlAppointment, memberRlApprova,
          memberRlContract, memberRvList, smartRefreshLayout, tvAuditNum, tvSignNumNum,
          userInfoAppbarLayout, userTvMemberInfo, vLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
