/*
 * Wraps the item_party_room_guard layout: a RelativeLayout root with an RCImageView avatar, three
 * ImageViews named for bronze, silver and gold, two TextViews named ivChat and ivNickname, a badge
 * LinearLayout and a time TextView. bind resolves the eight children in a fixed order and stops at
 * the first absent one, throwing a NullPointerException with its resource name; only when all
 * eight are found does the private constructor store them.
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

import com.gcssloop.widget.RCImageView;
import com.mobile.room.R;

public final class ItemPartyRoomGuardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivBronze;

  /**
   * Bound as a TextView, like ivNickname, so text setters apply to it rather than image ones.
   */
  @NonNull
  public final TextView ivChat;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView ivNickname;

  @NonNull
  public final ImageView ivSilver;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final TextView tvTime;

  private ItemPartyRoomGuardBinding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView ivAvatar, @NonNull ImageView ivBronze, @NonNull TextView ivChat,
      @NonNull ImageView ivGold, @NonNull TextView ivNickname, @NonNull ImageView ivSilver,
      @NonNull LinearLayout llBadge, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBronze = ivBronze;
    this.ivChat = ivChat;
    this.ivGold = ivGold;
    this.ivNickname = ivNickname;
    this.ivSilver = ivSilver;
    this.llBadge = llBadge;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyRoomGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyRoomGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attachment is done by addView so the view is
    // added at most once, and only when requested.
    View root = inflater.inflate(R.layout.item_party_room_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyRoomGuardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Order matters for the report: with llBadge and tvTime both missing, the breaks stop at
    // llBadge, so id holds R.ViewIds.llBadge and tvTime is never looked up; restoring llBadge
    // alone would then surface tvTime on the next bind.
    missingId: {
      id = R.ViewIds.ivAvatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ivBronze;
      ImageView ivBronze = ViewBindings.findChildViewById(rootView, id);
      if (ivBronze == null) {
        break missingId;
      }

      id = R.ViewIds.ivChat;
      // The found view is cast to TextView on assignment, so an ImageView carrying this ID fails
      // with ClassCastException before the null check.
      TextView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.ViewIds.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.ViewIds.ivNickname;
      TextView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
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

      id = R.ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemPartyRoomGuardBinding((RelativeLayout) rootView, ivAvatar, ivBronze, ivChat,
          ivGold, ivNickname, ivSilver, llBadge, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
