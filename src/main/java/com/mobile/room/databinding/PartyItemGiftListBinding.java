/*
 * Binds the party_item_gift_list layout, exposing its RelativeLayout root and two TextViews as
 * typed fields. inflate builds the tree and delegates to bind. bind looks up gift_tv_gift_data,
 * then gift_tv_time, and throws on the first one missing, so a returned instance never holds a
 * null view.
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

import com.mobile.room.R;

public final class PartyItemGiftListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftTvGiftData;

  @NonNull
  public final TextView giftTvTime;

  private PartyItemGiftListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView giftTvGiftData, @NonNull TextView giftTvTime) {
    this.rootView = rootView;
    this.giftTvGiftData = giftTvGiftData;
    this.giftTvTime = giftTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form called with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attachment is done separately below.
    View root = inflater.inflate(R.layout.party_item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemGiftListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the end of this block, and id keeps the failing view's ID for the
    // message.
    missingId: {
      id = R.ViewIds.gift_tv_gift_data;
      TextView giftTvGiftData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftTvGiftData == null) {
        break missingId;
      }

      id = R.ViewIds.gift_tv_time;
      TextView giftTvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftTvTime == null) {
        break missingId;
      }

      return new PartyItemGiftListBinding((RelativeLayout) rootView, giftTvGiftData, giftTvTime);
    }
    // Reached only through a break. It turns the numeric ID into its resource name, in
    // package:type/entry form, for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
