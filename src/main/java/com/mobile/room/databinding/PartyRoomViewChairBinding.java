/*
 * Wraps the party_room_view_chair layout in a holder of typed view references. inflate builds the
 * view tree from that layout, optionally adds it to a parent, then hands it to bind; bind looks up
 * nine required child views by id and stores them with the root LinearLayout in final fields.
 * Callers reach the widgets through the public fields and the root through getRoot, and the holder
 * keeps no other state.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class PartyRoomViewChairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView emojiSvga;

  @NonNull
  public final ImageView mDice;

  @NonNull
  public final ImageView roomIvChairPosParty;

  @NonNull
  public final AvatarView roomIvPlayerAvatarParty;

  @NonNull
  public final ImageView roomIvPlayerSpeakStateParty;

  @NonNull
  public final SVGAImageView roomSvgaChairVoiceParty;

  @NonNull
  public final TextView roomTvChairNickParty;

  @NonNull
  public final TextView roomTvChairPosParty;

  @NonNull
  public final TextView value;

  /**
   * Private, so bind is the only path to an instance, and because bind rejects each null lookup,
   * every child field is non-null for the life of the holder.
   */
  private PartyRoomViewChairBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView emojiSvga,
      @NonNull ImageView mDice, @NonNull ImageView roomIvChairPosParty,
      @NonNull AvatarView roomIvPlayerAvatarParty, @NonNull ImageView roomIvPlayerSpeakStateParty,
      @NonNull SVGAImageView roomSvgaChairVoiceParty, @NonNull TextView roomTvChairNickParty,
      @NonNull TextView roomTvChairPosParty, @NonNull TextView value) {
    this.rootView = rootView;
    this.emojiSvga = emojiSvga;
    this.mDice = mDice;
    this.roomIvChairPosParty = roomIvChairPosParty;
    this.roomIvPlayerAvatarParty = roomIvPlayerAvatarParty;
    this.roomIvPlayerSpeakStateParty = roomIvPlayerSpeakStateParty;
    this.roomSvgaChairVoiceParty = roomSvgaChairVoiceParty;
    this.roomTvChairNickParty = roomTvChairNickParty;
    this.roomTvChairPosParty = roomTvChairPosParty;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRoomViewChairBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyRoomViewChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent only supplies layout params here, and the
    // add happens below when requested.
    View root = inflater.inflate(R.layout.party_room_view_chair, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyRoomViewChairBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so with several views absent the error names the earliest one;
    // for example, if both mDice and value are missing, the message reports mDice.
    missingId: {
      id = R.ViewIds.emojiSvga;
      SVGAImageView emojiSvga = ViewBindings.findChildViewById(rootView, id);
      if (emojiSvga == null) {
        break missingId;
      }

      id = R.ViewIds.mDice;
      ImageView mDice = ViewBindings.findChildViewById(rootView, id);
      if (mDice == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_chair_pos_party;
      ImageView roomIvChairPosParty = ViewBindings.findChildViewById(rootView, id);
      if (roomIvChairPosParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_player_avatar_party;
      AvatarView roomIvPlayerAvatarParty = ViewBindings.findChildViewById(rootView, id);
      if (roomIvPlayerAvatarParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_player_speak_state_party;
      ImageView roomIvPlayerSpeakStateParty = ViewBindings.findChildViewById(rootView, id);
      if (roomIvPlayerSpeakStateParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_svga_chair_voice_party;
      SVGAImageView roomSvgaChairVoiceParty = ViewBindings.findChildViewById(rootView, id);
      if (roomSvgaChairVoiceParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_chair_nick_party;
      TextView roomTvChairNickParty = ViewBindings.findChildViewById(rootView, id);
      if (roomTvChairNickParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_chair_pos_party;
      TextView roomTvChairPosParty = ViewBindings.findChildViewById(rootView, id);
      if (roomTvChairPosParty == null) {
        break missingId;
      }

      id = R.ViewIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new PartyRoomViewChairBinding((LinearLayout) rootView, emojiSvga, mDice,
          roomIvChairPosParty, roomIvPlayerAvatarParty, roomIvPlayerSpeakStateParty,
          roomSvgaChairVoiceParty, roomTvChairNickParty, roomTvChairPosParty, value);
    }
    // Converts the numeric id into its full package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate declare nothing; it signals a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
