/*
 * Wraps the item_party_room_guard_conf layout: a RelativeLayout root holding guardDay, tvGold and
 * tvGoldPrice TextViews and one ImageView named img. inflate builds the view tree and bind
 * resolves the four children in that order, returning a holder with all fields set or throwing a
 * NullPointerException that names the first child not found.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class ItemPartyRoomGuardConfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guardDay;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldPrice;

  private ItemPartyRoomGuardConfBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guardDay, @NonNull ImageView img, @NonNull TextView tvGold,
      @NonNull TextView tvGoldPrice) {
    this.rootView = rootView;
    this.guardDay = guardDay;
    this.img = img;
    this.tvGold = tvGold;
    this.tvGoldPrice = tvGoldPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyRoomGuardConfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyRoomGuardConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attachment under the caller's flag;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_party_room_guard_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyRoomGuardConfBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // With guardDay found but img missing, id is R.ViewIds.img when the break runs, and tvGold and
    // tvGoldPrice are left unchecked.
    missingId: {
      id = R.ViewIds.guardDay;
      TextView guardDay = ViewBindings.findChildViewById(rootView, id);
      if (guardDay == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.ViewIds.tvGoldPrice;
      TextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      return new ItemPartyRoomGuardConfBinding((RelativeLayout) rootView, guardDay, img, tvGold,
          tvGoldPrice);
    }
    // getResourceName gives the full resource name, so the message identifies the view by name
    // rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
