/*
 * Binds the user_activity_appointment layout, rooted in a LinearLayout, to five children: a
 * LinearLayout, a SmartRefreshLayout, a BaseToolBar, a RecyclerView and a TextView. Callers either
 * inflate a new tree or bind an existing one. bind checks the ids in a fixed order before the
 * private constructor stores the views. A missing view stops the checks and raises a
 * NullPointerException carrying that view's resource name, so a layout edit that drops or renames
 * one of these ids fails at bind time.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final BaseToolBar userBarSafety;

  @NonNull
  public final RecyclerView userFamilyRvList;

  @NonNull
  public final TextView userTvRoleManage;

  private UserActivityAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull BaseToolBar userBarSafety, @NonNull RecyclerView userFamilyRvList,
      @NonNull TextView userTvRoleManage) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.smartRefreshLayout = smartRefreshLayout;
    this.userBarSafety = userBarSafety;
    this.userFamilyRvList = userFamilyRvList;
    this.userTvRoleManage = userTvRoleManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root for bind. Attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_activity_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAppointmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow constructor order. If both user_bar_safety and user_family_rv_list were
    // absent, the break happens at user_bar_safety and the list id is never checked.
    missingId: {
      id = R.ViewIds.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.user_bar_safety;
      BaseToolBar userBarSafety = ViewBindings.findChildViewById(rootView, id);
      if (userBarSafety == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_rv_list;
      RecyclerView userFamilyRvList = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyRvList == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_role_manage;
      TextView userTvRoleManage = ViewBindings.findChildViewById(rootView, id);
      if (userTvRoleManage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout. The five children are
      // passed in the order the constructor declares them.
      return new UserActivityAppointmentBinding((LinearLayout) rootView, llNoData,
          smartRefreshLayout, userBarSafety, userFamilyRvList, userTvRoleManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
