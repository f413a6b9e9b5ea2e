/*
 * Wraps the party_room_view_chair_recycler layout: inflate builds the views and passes the root to
 * bind, which requires a single RecyclerView child and keeps it with the root LinearLayout in
 * final fields read through the public field and getRoot.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyRoomViewChairRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView partyRoomRecyclerView;

  private PartyRoomViewChairRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView partyRoomRecyclerView) {
    this.rootView = rootView;
    this.partyRoomRecyclerView = partyRoomRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRoomViewChairRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyRoomViewChairRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent only supplies layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.party_room_view_chair_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyRoomViewChairRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    // With one lookup the block either returns a holder or falls through to the error naming that
    // id.
    missingId: {
      id = R.ViewIds.partyRoomRecyclerView;
      RecyclerView partyRoomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PartyRoomViewChairRecyclerBinding((LinearLayout) rootView, partyRoomRecyclerView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id itself cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
