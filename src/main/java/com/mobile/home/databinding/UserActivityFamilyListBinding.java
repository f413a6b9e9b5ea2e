/*
 * Binds the three child views of user_activity_family_list to typed fields: a BaseToolBar, a
 * RecyclerView and a SmartRefreshLayout. inflate builds the layout and passes its root to bind.
 * bind looks each child up by ID in order and returns a binding only when all three exist;
 * otherwise it throws NullPointerException naming the first missing one.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserActivityFamilyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyInfo;

  /**
   * memberList is found by its own lookup under the root; nothing here sets an adapter on it or
   * links it to smartRefreshLayout.
   */
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private UserActivityFamilyListBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar homeBarFamilyInfo, @NonNull RecyclerView memberList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.homeBarFamilyInfo = homeBarFamilyInfo;
    this.memberList = memberList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it
    // explicitly.
    View root = inflater.inflate(R.layout.user_activity_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFamilyListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which goes into the error message.
    int id;
    missingId: {
      id = R.ViewIds.homeBarFamilyInfo;
      BaseToolBar homeBarFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // The same R.ViewIds.smartRefreshLayout ID is also used by the detail-data binding. The
      // lookup searches only under this root, so the two layouts do not interfere.
      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new UserActivityFamilyListBinding((RelativeLayout) rootView, homeBarFamilyInfo,
          memberList, smartRefreshLayout);
    }
    // id names the first view not found; for example, if only homeBarFamilyInfo was found, it is
    // R.ViewIds.member_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
