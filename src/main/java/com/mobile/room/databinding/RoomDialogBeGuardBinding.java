/*
 * Holds typed references to the views of the room_dialog_be_guard layout: a title text, a tab
 * strip, two image views, a header LinearLayout and a pager under a RelativeLayout root. Both
 * inflate overloads build the hierarchy and end in bind, and bind can also be called directly on a
 * root inflated elsewhere. Because bind resolves every child before constructing, a returned
 * binding has all six fields set, and they are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.room.R;

public final class RoomDialogBeGuardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyGuardTitle;

  @NonNull
  public final TabLayout homeFragPartyTableLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuardList;

  @NonNull
  public final LinearLayout ivTopBg;

  /**
   * Resolved from R.id.room_vp_rank, the same id RoomDialogFragmentRankBinding uses for its pager.
   */
  @NonNull
  public final ViewPager roomVpRank;

  private RoomDialogBeGuardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyGuardTitle, @NonNull TabLayout homeFragPartyTableLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivGuardList, @NonNull LinearLayout ivTopBg,
      @NonNull ViewPager roomVpRank) {
    this.rootView = rootView;
    this.buyGuardTitle = buyGuardTitle;
    this.homeFragPartyTableLayout = homeFragPartyTableLayout;
    this.ivBack = ivBack;
    this.ivGuardList = ivGuardList;
    this.ivTopBg = ivTopBg;
    this.roomVpRank = roomVpRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogBeGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogBeGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and the explicit
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.room_dialog_be_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogBeGuardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in declaration order, so if both ivBack and roomVpRank are absent, the
    // exception names ivBack.
    missingId: {
      id = R.id.buyGuardTitle;
      TextView buyGuardTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyGuardTitle == null) {
        break missingId;
      }

      id = R.id.homeFragPartyTableLayout;
      TabLayout homeFragPartyTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragPartyTableLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGuardList;
      ImageView ivGuardList = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardList == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      LinearLayout ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.room_vp_rank;
      ViewPager roomVpRank = ViewBindings.findChildViewById(rootView, id);
      if (roomVpRank == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new RoomDialogBeGuardBinding((RelativeLayout) rootView, buyGuardTitle,
          homeFragPartyTableLayout, ivBack, ivGuardList, ivTopBg, roomVpRank);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
