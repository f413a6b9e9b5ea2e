/*
 * Binds the user_activity_room_manage layout, whose RelativeLayout root holds four required
 * children: a toolbar, a RecyclerView, a SmartRefreshLayout and a TextView. inflate produces the
 * root and passes it to bind, which finds each child or throws naming the first one absent.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class UserActivityRoomManageBinding implements ViewBinding {
  /**
   * Root view returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyInfo;

  @NonNull
  public final RecyclerView homeRvFamilyApply;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView userRoomInfo;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private UserActivityRoomManageBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar homeBarFamilyInfo, @NonNull RecyclerView homeRvFamilyApply,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView userRoomInfo) {
    this.rootView = rootView;
    this.homeBarFamilyInfo = homeBarFamilyInfo;
    this.homeRvFamilyApply = homeRvFamilyApply;
    this.smartRefreshLayout = smartRefreshLayout;
    this.userRoomInfo = userRoomInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static UserActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root is the layout root even when parent is given.
    // Attaching happens below when requested.
    View root = inflater.inflate(R.layout.user_activity_room_manage, parent, false);
    // Requires a non-null parent when attaching; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRoomManageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The four checks run in constructor order, and the first absent view breaks out with its id
    // in id. For example, if both smartRefreshLayout and userRoomInfo are missing,
    // smartRefreshLayout is reported.
    missingId: {
      id = R.ViewIds.homeBarFamilyInfo;
      BaseToolBar homeBarFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.home_rv_family_apply;
      RecyclerView homeRvFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyApply == null) {
        break missingId;
      }

      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.user_room_info;
      TextView userRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (userRoomInfo == null) {
        break missingId;
      }

      // Cast happens only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new UserActivityRoomManageBinding((RelativeLayout) rootView, homeBarFamilyInfo,
          homeRvFamilyApply, smartRefreshLayout, userRoomInfo);
    }
    // Only reached via break; the resource name makes the message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
