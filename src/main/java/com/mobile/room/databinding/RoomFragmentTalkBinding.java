/*
 * Builds typed view references for the room_fragment_talk layout: a RelativeLayout root holding a
 * RecycleViewCustomer and a TextView. Both inflate overloads create the view tree and pass it to
 * bind, which looks up each child by id and throws if either is absent. Only after both are found
 * does it build the holder.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.RecycleViewCustomer;
import com.mobile.room.R;

public final class RoomFragmentTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleViewCustomer roomRvTalkParty;

  @NonNull
  public final TextView roomTvTalkTipParty;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private RoomFragmentTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycleViewCustomer roomRvTalkParty, @NonNull TextView roomTvTalkTipParty) {
    this.rootView = rootView;
    this.roomRvTalkParty = roomRvTalkParty;
    this.roomTvTalkTipParty = roomTvTalkTipParty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use the parent's layout params, while false keeps the view
    // detached so that only the flag below decides whether it gets attached.
    View root = inflater.inflate(R.layout.room_fragment_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentTalkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so if both children are gone the message names roomRvTalkParty's
    // id, the first one tried.
    missingId: {
      id = R.ViewIds.roomRvTalkParty;
      RecycleViewCustomer roomRvTalkParty = ViewBindings.findChildViewById(rootView, id);
      if (roomRvTalkParty == null) {
        break missingId;
      }

      id = R.ViewIds.roomTvTalkTipParty;
      TextView roomTvTalkTipParty = ViewBindings.findChildViewById(rootView, id);
      if (roomTvTalkTipParty == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RoomFragmentTalkBinding((RelativeLayout) rootView, roomRvTalkParty,
          roomTvTalkTipParty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
