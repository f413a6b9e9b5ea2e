/*
 * Holds one inflated layout and exposes fourteen of its views as final fields, plus its
 * RelativeLayout root. Both inflate overloads lead into bind. bind looks up each required view by
 * ID in a fixed order and builds the holder only after all fourteen are found. If a lookup fails,
 * bind throws and names the missing resource ID, so a holder never carries a null view.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class HomeActivityFamilyMemberBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back by getRoot. bind only gets it by casting the view it
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyMember;

  @NonNull
  public final ImageView homeIvFamilyAll;

  @NonNull
  public final LinearLayout homeLlFamilyApply;

  @NonNull
  public final FrameLayout homeLlFamilyAppoint;

  @NonNull
  public final LinearLayout homeLlFamilyRoot;

  @NonNull
  public final RelativeLayout homeRlFamilyClean;

  @NonNull
  public final RecyclerView homeRvFamilyMember;

  @NonNull
  public final TextView homeTvFamilyAll;

  @NonNull
  public final TextView homeTvFamilyApplyNum;

  @NonNull
  public final TextView homeTvFamilyCancel;

  @NonNull
  public final TextView homeTvFamilyDelete;

  @NonNull
  public final View homeViewEmpty;

  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so the only instances come from bind after every view has passed its null check. The
   * constructor just stores the references.
   */
  private HomeActivityFamilyMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar homeBarFamilyMember, @NonNull ImageView homeIvFamilyAll,
      @NonNull LinearLayout homeLlFamilyApply, @NonNull FrameLayout homeLlFamilyAppoint,
      @NonNull LinearLayout homeLlFamilyRoot, @NonNull RelativeLayout homeRlFamilyClean,
      @NonNull RecyclerView homeRvFamilyMember, @NonNull TextView homeTvFamilyAll,
      @NonNull TextView homeTvFamilyApplyNum, @NonNull TextView homeTvFamilyCancel,
      @NonNull TextView homeTvFamilyDelete, @NonNull View homeViewEmpty, @NonNull View line,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.homeBarFamilyMember = homeBarFamilyMember;
    this.homeIvFamilyAll = homeIvFamilyAll;
    this.homeLlFamilyApply = homeLlFamilyApply;
    this.homeLlFamilyAppoint = homeLlFamilyAppoint;
    this.homeLlFamilyRoot = homeLlFamilyRoot;
    this.homeRlFamilyClean = homeRlFamilyClean;
    this.homeRvFamilyMember = homeRvFamilyMember;
    this.homeTvFamilyAll = homeTvFamilyAll;
    this.homeTvFamilyApplyNum = homeTvFamilyApplyNum;
    this.homeTvFamilyCancel = homeTvFamilyCancel;
    this.homeTvFamilyDelete = homeTvFamilyDelete;
    this.homeViewEmpty = homeViewEmpty;
    this.line = line;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent. parent
    // is still supplied so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.home_activity_family_member, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyMemberBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress. When the labeled block is left by break, it names
    // the view that was not found.
    int id;
    // Lookups run in the order written. The first missing view breaks out of the block, so later
    // views are not checked and only that one ID is reported.
    missingId: {
      id = R.ViewIds.home_bar_family_member;
      // findChildViewById searches the root's children, not the root itself. If the root is not a
      // ViewGroup, this first lookup returns null and bind throws.
      BaseToolBar homeBarFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyMember == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_all;
      ImageView homeIvFamilyAll = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyAll == null) {
        break missingId;
      }

      id = R.ViewIds.homeLlFamilyApply;
      LinearLayout homeLlFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyApply == null) {
        break missingId;
      }

      id = R.ViewIds.home_Ll_family_appoint;
      FrameLayout homeLlFamilyAppoint = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyAppoint == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_root;
      LinearLayout homeLlFamilyRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyRoot == null) {
        break missingId;
      }

      id = R.ViewIds.home_rl_family_clean;
      RelativeLayout homeRlFamilyClean = ViewBindings.findChildViewById(rootView, id);
      if (homeRlFamilyClean == null) {
        break missingId;
      }

      id = R.ViewIds.home_rv_family_member;
      RecyclerView homeRvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyMember == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_all;
      TextView homeTvFamilyAll = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyAll == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_apply_num;
      TextView homeTvFamilyApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyApplyNum == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_cancel;
      TextView homeTvFamilyCancel = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyCancel == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_delete;
      TextView homeTvFamilyDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyDelete == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_empty;
      View homeViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeViewEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new HomeActivityFamilyMemberBinding((RelativeLayout) rootView, homeBarFamilyMember,
          homeIvFamilyAll, homeLlFamilyApply, homeLlFamilyAppoint, homeLlFamilyRoot,
          homeRlFamilyClean, homeRvFamilyMember, homeTvFamilyAll, homeTvFamilyApplyNum,
          homeTvFamilyCancel, homeTvFamilyDelete, homeViewEmpty, line, smartRefreshLayout);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so a caller either gets a fully bound holder or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
