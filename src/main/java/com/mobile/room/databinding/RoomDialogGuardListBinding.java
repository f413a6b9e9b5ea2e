/*
 * Holds typed references to the views of the room_dialog_guard_list layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up the fourteen child views by id in a fixed order and passes them to the
 * private constructor. Every field is final and set once, and bind throws rather than return a
 * binding with a missing view.
 */
package com.mobile.room.databinding;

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

import com.mobile.room.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RoomDialogGuardListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private, exposed through getRoot, and typed
   * RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyGuardTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBronze;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivSilver;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final RelativeLayout llBottomMyGuard;

  @NonNull
  public final RelativeLayout rlTopBg;

  @NonNull
  public final RecyclerView rvGuardList;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. It is looked up by id like the
   * plain views, so if it is missing from the layout the failure shows up in bind, not at first
   * use.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvMyGuard;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvTime;

  private RoomDialogGuardListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyGuardTitle, @NonNull ImageView ivBack, @NonNull ImageView ivBronze,
      @NonNull ImageView ivGold, @NonNull ImageView ivSilver, @NonNull LinearLayout llBadge,
      @NonNull RelativeLayout llBottomMyGuard, @NonNull RelativeLayout rlTopBg,
      @NonNull RecyclerView rvGuardList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvActivate, @NonNull TextView tvMyGuard, @NonNull TextView tvRenew,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.buyGuardTitle = buyGuardTitle;
    this.ivBack = ivBack;
    this.ivBronze = ivBronze;
    this.ivGold = ivGold;
    this.ivSilver = ivSilver;
    this.llBadge = llBadge;
    this.llBottomMyGuard = llBottomMyGuard;
    this.rlTopBg = rlTopBg;
    this.rvGuardList = rvGuardList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvActivate = tvActivate;
    this.tvMyGuard = tvMyGuard;
    this.tvRenew = tvRenew;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // layout params from the parent without adding the root to it. Attaching is then done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogGuardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is declared before the labelled block so it still holds the last id tried when a break
    // jumps past the return. For example, if ivBronze is absent, buyGuardTitle and ivBack were
    // already found, id equals R.ViewIds.ivBronze, and the remaining eleven lookups never run.
    missingId: {
      id = R.ViewIds.buyGuardTitle;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      TextView buyGuardTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyGuardTitle == null) {
        break missingId;
      }

      id = R.ViewIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ivBronze;
      ImageView ivBronze = ViewBindings.findChildViewById(rootView, id);
      if (ivBronze == null) {
        break missingId;
      }

      id = R.ViewIds.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.ViewIds.ivSilver;
      ImageView ivSilver = ViewBindings.findChildViewById(rootView, id);
      if (ivSilver == null) {
        break missingId;
      }

      id = R.ViewIds.llBadge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.ViewIds.llBottomMyGuard;
      RelativeLayout llBottomMyGuard = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMyGuard == null) {
        break missingId;
      }

      id = R.ViewIds.rlTopBg;
      RelativeLayout rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.ViewIds.rvGuardList;
      RecyclerView rvGuardList = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardList == null) {
        break missingId;
      }

      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvActivate;
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.ViewIds.tvMyGuard;
      TextView tvMyGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGuard == null) {
        break missingId;
      }

      id = R.ViewIds.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. A binding is built only
      // after all fourteen lookups succeed.
      return new RoomDialogGuardListBinding((RelativeLayout) rootView, buyGuardTitle, ivBack,
          ivBronze, ivGold, ivSilver, llBadge, llBottomMyGuard, rlTopBg, rvGuardList,
          smartRefreshLayout, tvActivate, tvMyGuard, tvRenew, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
