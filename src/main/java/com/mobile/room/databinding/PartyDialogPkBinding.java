/*
 * Binds the party_dialog_pk layout, whose LinearLayout root holds fourteen required child views:
 * two LinearLayouts, a plain View, an EditText, a CoordinatorLayout, a SmartRefreshLayout, two
 * ImageViews, two RecyclerViews, three TextViews and an AppBarLayout. The inflate overloads
 * produce the tree and hand it to bind. bind finds each child by id in field order and constructs
 * the binding only after every lookup has succeeded. Construction is all-or-nothing, so callers
 * never receive a partly filled binding. A layout edit that drops or renames any of these ids
 * makes bind throw instead.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.room.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PartyDialogPkBinding implements ViewBinding {
  /**
   * Distinct from bgBlack and llbg, which are LinearLayouts inside the tree; only rootView is
   * returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgBlack;

  /**
   * Typed only as View, so callers get no subclass methods without a cast; the lookup accepts
   * whatever view carries the bgCons id.
   */
  @NonNull
  public final View bgCons;

  @NonNull
  public final EditText editTextText;

  @NonNull
  public final CoordinatorLayout homeClFamily;

  @NonNull
  public final SmartRefreshLayout homeFragPartySmartRefreshLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final RecyclerView rvPKTime;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  /**
   * Private, with fourteen child parameters in the same order bind looks them up; bind is the only
   * caller, so each argument is already known to be non-null.
   */
  private PartyDialogPkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgBlack,
      @NonNull View bgCons, @NonNull EditText editTextText,
      @NonNull CoordinatorLayout homeClFamily,
      @NonNull SmartRefreshLayout homeFragPartySmartRefreshLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivExplain, @NonNull LinearLayout llbg, @NonNull RecyclerView rvPKTime,
      @NonNull RecyclerView rvRoomList, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvTitle, @NonNull AppBarLayout userInfoAppbarLayout) {
    this.rootView = rootView;
    this.bgBlack = bgBlack;
    this.bgCons = bgCons;
    this.editTextText = editTextText;
    this.homeClFamily = homeClFamily;
    this.homeFragPartySmartRefreshLayout = homeFragPartySmartRefreshLayout;
    this.ivBack = ivBack;
    this.ivExplain = ivExplain;
    this.llbg = llbg;
    this.rvPKTime = rvPKTime;
    this.rvRoomList = rvRoomList;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvTitle = tvTitle;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; it is applied by the addView below, and
    // bind then sees the same tree either way.
    View root = inflater.inflate(R.layout.party_dialog_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogPkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run from bgBlack to user_info_appbar_layout, and the first absent one ends the
      // block. A layout missing both editTextText and tvTitle therefore reports only editTextText.
      id = R.ViewIds.bgBlack;
      LinearLayout bgBlack = ViewBindings.findChildViewById(rootView, id);
      if (bgBlack == null) {
        break missingId;
      }

      id = R.ViewIds.bgCons;
      View bgCons = ViewBindings.findChildViewById(rootView, id);
      if (bgCons == null) {
        break missingId;
      }

      id = R.ViewIds.editTextText;
      EditText editTextText = ViewBindings.findChildViewById(rootView, id);
      if (editTextText == null) {
        break missingId;
      }

      id = R.ViewIds.homeClFamily;
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = R.ViewIds.homeFragPartySmartRefreshLayout;
      // The library's generic return type lets this assign straight to SmartRefreshLayout. A view
      // with this id but of another type would fail with ClassCastException at this assignment.
      SmartRefreshLayout homeFragPartySmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragPartySmartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ivExplain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.ViewIds.llbg;
      LinearLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      id = R.ViewIds.rvPKTime;
      RecyclerView rvPKTime = ViewBindings.findChildViewById(rootView, id);
      if (rvPKTime == null) {
        break missingId;
      }

      id = R.ViewIds.rvRoomList;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.user_info_appbar_layout;
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new PartyDialogPkBinding((LinearLayout) rootView, bgBlack, bgCons, editTextText,
          homeClFamily, homeFragPartySmartRefreshLayout, ivBack, ivExplain, llbg, rvPKTime,
          rvRoomList, textView3, textView4, tvTitle, userInfoAppbarLayout);
    }
    // Only reachable by a break, with id still holding the failing lookup's resource id, which
    // getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
