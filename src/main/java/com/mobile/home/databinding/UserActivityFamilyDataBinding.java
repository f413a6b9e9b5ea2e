/*
 * Binds the three child views of user_activity_family_data to typed fields. inflate builds the
 * layout and passes its root to bind. bind looks each child up by ID in order and constructs the
 * object only when all three exist; otherwise it throws NullPointerException naming the first
 * missing ID.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.home.R;

public final class UserActivityFamilyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyInfo;

  @NonNull
  public final MagicIndicator userMiFamilyRoot;

  @NonNull
  public final ViewPager userVpFamilyInfoPager;

  private UserActivityFamilyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar homeBarFamilyInfo, @NonNull MagicIndicator userMiFamilyRoot,
      @NonNull ViewPager userVpFamilyInfoPager) {
    this.rootView = rootView;
    this.homeBarFamilyInfo = homeBarFamilyInfo;
    this.userMiFamilyRoot = userMiFamilyRoot;
    this.userVpFamilyInfoPager = userVpFamilyInfoPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFamilyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFamilyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does so only when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_family_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFamilyDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which goes into the error message.
    int id;
    // Only a lookup that returns null leaves this block early; control cannot fall off its end,
    // because its last statement returns.
    missingId: {
      id = R.ViewIds.homeBarFamilyInfo;
      BaseToolBar homeBarFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.user_mi_family_root;
      MagicIndicator userMiFamilyRoot = ViewBindings.findChildViewById(rootView, id);
      if (userMiFamilyRoot == null) {
        break missingId;
      }

      id = R.ViewIds.user_vp_family_info_pager;
      ViewPager userVpFamilyInfoPager = ViewBindings.findChildViewById(rootView, id);
      if (userVpFamilyInfoPager == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. bind on any other view type fails here with
      // ClassCastException, even though all three lookups passed.
      return new UserActivityFamilyDataBinding((RelativeLayout) rootView, homeBarFamilyInfo,
          userMiFamilyRoot, userVpFamilyInfoPager);
    }
    // id still holds the ID of the failed lookup. For example, if only homeBarFamilyInfo was
    // found, it holds R.ViewIds.user_mi_family_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
