/*
 * Resolves the two children of the party_dialog_party_gift_list layout, a TabLayout and a
 * ViewPager, under a LinearLayout root and exposes them as final fields. inflate builds the view
 * tree and passes it to bind. bind checks the TabLayout first and then the ViewPager; it returns a
 * binding only when both are found, and otherwise throws with the resource name of the missing id.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.room.R;

public final class PartyDialogPartyGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout homeFragPartyTableLayout;

  @NonNull
  public final ViewPager roomVpRank;

  private PartyDialogPartyGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout homeFragPartyTableLayout, @NonNull ViewPager roomVpRank) {
    this.rootView = rootView;
    this.homeFragPartyTableLayout = homeFragPartyTableLayout;
    this.roomVpRank = roomVpRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogPartyGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogPartyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's top element becomes rootView. Passing parent only supplies layout params,
    // because attaching is done by the following addView when it is requested.
    View root = inflater.inflate(R.layout.party_dialog_party_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogPartyGiftListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.homeFragPartyTableLayout;
      TabLayout homeFragPartyTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragPartyTableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.room_vp_rank;
      ViewPager roomVpRank = ViewBindings.findChildViewById(rootView, id);
      if (roomVpRank == null) {
        break missingId;
      }

      return new PartyDialogPartyGiftListBinding((LinearLayout) rootView,
          homeFragPartyTableLayout, roomVpRank);
    }
    // getResourceName turns the int id into its full resource name for the message; it is
    // homeFragPartyTableLayout or room_vp_rank, depending on which lookup broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
