/*
 * Builds typed view references for the room_item_apply_mic layout, whose ConstraintLayout root
 * holds two Buttons, an AvatarView, two ImageViews, two LinearLayouts and three TextViews. Both
 * inflate overloads produce the view tree and hand it to bind. bind looks up the ten children one
 * by one and stops at the first one absent, throwing an exception that names that child's
 * resource. When all ten are present, it passes them with the root to the private constructor. The
 * resulting holder keeps only final references and holds no other state.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.room.R;

public final class RoomItemApplyMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button roomBtnPlayerAgree;

  @NonNull
  public final Button roomBtnPlayerReject;

  @NonNull
  public final AvatarView roomIvPlayerAvatar;

  @NonNull
  public final ImageView roomIvPlayerGender;

  @NonNull
  public final ImageView roomIvPlayerRegion;

  @NonNull
  public final LinearLayout roomLlPlayerInfo;

  @NonNull
  public final LinearLayout roomLlPlayerRegion;

  @NonNull
  public final TextView roomTvPlayerAge;

  @NonNull
  public final TextView roomTvPlayerNick;

  @NonNull
  public final TextView roomTvPlayerRegion;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is safe to use
   * without a null check.
   */
  private RoomItemApplyMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button roomBtnPlayerAgree, @NonNull Button roomBtnPlayerReject,
      @NonNull AvatarView roomIvPlayerAvatar, @NonNull ImageView roomIvPlayerGender,
      @NonNull ImageView roomIvPlayerRegion, @NonNull LinearLayout roomLlPlayerInfo,
      @NonNull LinearLayout roomLlPlayerRegion, @NonNull TextView roomTvPlayerAge,
      @NonNull TextView roomTvPlayerNick, @NonNull TextView roomTvPlayerRegion) {
    this.rootView = rootView;
    this.roomBtnPlayerAgree = roomBtnPlayerAgree;
    this.roomBtnPlayerReject = roomBtnPlayerReject;
    this.roomIvPlayerAvatar = roomIvPlayerAvatar;
    this.roomIvPlayerGender = roomIvPlayerGender;
    this.roomIvPlayerRegion = roomIvPlayerRegion;
    this.roomLlPlayerInfo = roomLlPlayerInfo;
    this.roomLlPlayerRegion = roomLlPlayerRegion;
    this.roomTvPlayerAge = roomTvPlayerAge;
    this.roomTvPlayerNick = roomTvPlayerNick;
    this.roomTvPlayerRegion = roomTvPlayerRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout params from, and the flag is false,
    // so the item is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomItemApplyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach set to false keeps the parent's layout params on
    // the root while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.room_item_apply_mic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemApplyMicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The ten lookups follow declaration order, and the first failure skips all later ones. For
    // example, if room_btn_player_reject and room_tv_player_nick are both missing, the exception
    // names room_btn_player_reject's resource.
    missingId: {
      id = R.ViewIds.room_btn_player_agree;
      Button roomBtnPlayerAgree = ViewBindings.findChildViewById(rootView, id);
      if (roomBtnPlayerAgree == null) {
        break missingId;
      }

      id = R.ViewIds.room_btn_player_reject;
      Button roomBtnPlayerReject = ViewBindings.findChildViewById(rootView, id);
      if (roomBtnPlayerReject == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_player_avatar;
      AvatarView roomIvPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomIvPlayerAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_player_gender;
      ImageView roomIvPlayerGender = ViewBindings.findChildViewById(rootView, id);
      if (roomIvPlayerGender == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_player_region;
      ImageView roomIvPlayerRegion = ViewBindings.findChildViewById(rootView, id);
      if (roomIvPlayerRegion == null) {
        break missingId;
      }

      id = R.ViewIds.room_ll_player_info;
      LinearLayout roomLlPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomLlPlayerInfo == null) {
        break missingId;
      }

      id = R.ViewIds.room_ll_player_region;
      LinearLayout roomLlPlayerRegion = ViewBindings.findChildViewById(rootView, id);
      if (roomLlPlayerRegion == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_player_age;
      TextView roomTvPlayerAge = ViewBindings.findChildViewById(rootView, id);
      if (roomTvPlayerAge == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_player_nick;
      TextView roomTvPlayerNick = ViewBindings.findChildViewById(rootView, id);
      if (roomTvPlayerNick == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_player_region;
      TextView roomTvPlayerRegion = ViewBindings.findChildViewById(rootView, id);
      if (roomTvPlayerRegion == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed; a different root
      // type throws ClassCastException.
      return new RoomItemApplyMicBinding((ConstraintLayout) rootView, roomBtnPlayerAgree,
          roomBtnPlayerReject, roomIvPlayerAvatar, roomIvPlayerGender, roomIvPlayerRegion,
          roomLlPlayerInfo, roomLlPlayerRegion, roomTvPlayerAge, roomTvPlayerNick,
          roomTvPlayerRegion);
    }
    // Each id is assigned before its lookup, so id still holds the one that failed.
    // getResourceName turns it into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
