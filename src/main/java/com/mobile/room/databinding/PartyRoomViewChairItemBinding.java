/*
 * Wraps the party_room_view_chair_item layout in a holder of fourteen typed view references plus
 * the root LinearLayout. inflate turns the layout into views, optionally adds them to a parent,
 * and passes the root to bind, which finds each required child by id and fails on the first one
 * absent. The resulting instance is immutable: callers read widgets through the public final
 * fields and the root through getRoot. Containers (llInfo, rlAvatar) are bound the same way as the
 * leaf widgets, so a layout that drops either one also fails.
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

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class PartyRoomViewChairItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final AvatarView partyRoomImgAvatar;

  @NonNull
  public final ImageView partyRoomImgDice;

  @NonNull
  public final ImageView partyRoomImgRole;

  @NonNull
  public final ImageView partyRoomImgSpeak;

  @NonNull
  public final ImageView partyRoomImgSpeak1;

  @NonNull
  public final SVGAImageView partyRoomSvgaEmoji;

  @NonNull
  public final SVGAImageView partyRoomSvgaVoice;

  @NonNull
  public final TextView partyRoomTextNick;

  @NonNull
  public final TextView partyRoomTextPos;

  @NonNull
  public final TextView partyRoomTextSatrValue;

  @NonNull
  public final TextView partyRoomTextSatrValue1;

  @NonNull
  public final TextView partyRoomTime;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * All arguments are positional and several same-typed ones sit side by side (four ImageViews,
   * five TextViews), so adding or reordering a view means changing the fields, this signature and
   * the call in bind together; a swapped pair would still compile and bind the wrong widgets.
   */
  private PartyRoomViewChairItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull AvatarView partyRoomImgAvatar,
      @NonNull ImageView partyRoomImgDice, @NonNull ImageView partyRoomImgRole,
      @NonNull ImageView partyRoomImgSpeak, @NonNull ImageView partyRoomImgSpeak1,
      @NonNull SVGAImageView partyRoomSvgaEmoji, @NonNull SVGAImageView partyRoomSvgaVoice,
      @NonNull TextView partyRoomTextNick, @NonNull TextView partyRoomTextPos,
      @NonNull TextView partyRoomTextSatrValue, @NonNull TextView partyRoomTextSatrValue1,
      @NonNull TextView partyRoomTime, @NonNull RelativeLayout rlAvatar) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.partyRoomImgAvatar = partyRoomImgAvatar;
    this.partyRoomImgDice = partyRoomImgDice;
    this.partyRoomImgRole = partyRoomImgRole;
    this.partyRoomImgSpeak = partyRoomImgSpeak;
    this.partyRoomImgSpeak1 = partyRoomImgSpeak1;
    this.partyRoomSvgaEmoji = partyRoomSvgaEmoji;
    this.partyRoomSvgaVoice = partyRoomSvgaVoice;
    this.partyRoomTextNick = partyRoomTextNick;
    this.partyRoomTextPos = partyRoomTextPos;
    this.partyRoomTextSatrValue = partyRoomTextSatrValue;
    this.partyRoomTextSatrValue1 = partyRoomTextSatrValue1;
    this.partyRoomTime = partyRoomTime;
    this.rlAvatar = rlAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRoomViewChairItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyRoomViewChairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; the parent contributes only layout params, and the
    // add is done below on request.
    View root = inflater.inflate(R.layout.party_room_view_chair_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent because addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyRoomViewChairItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order written, llInfo first and rl_avatar last, so when several views are
    // absent the message names the earliest; for example, with both partyRoomImgSpeak and
    // partyRoomTime missing, the error reports partyRoomImgSpeak.
    missingId: {
      id = R.ViewIds.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // The typed local takes whatever view carries this id; a view of another class under the
      // same id fails with ClassCastException rather than a missing-view error.
      id = R.ViewIds.partyRoomImgAvatar;
      AvatarView partyRoomImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomImgAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomImgDice;
      ImageView partyRoomImgDice = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomImgDice == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomImgRole;
      ImageView partyRoomImgRole = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomImgRole == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomImgSpeak;
      ImageView partyRoomImgSpeak = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomImgSpeak == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomImgSpeak1;
      ImageView partyRoomImgSpeak1 = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomImgSpeak1 == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomSvgaEmoji;
      SVGAImageView partyRoomSvgaEmoji = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomSvgaEmoji == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomSvgaVoice;
      SVGAImageView partyRoomSvgaVoice = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomSvgaVoice == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomTextNick;
      TextView partyRoomTextNick = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomTextNick == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomTextPos;
      TextView partyRoomTextPos = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomTextPos == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomTextSatrValue;
      TextView partyRoomTextSatrValue = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomTextSatrValue == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomTextSatrValue1;
      TextView partyRoomTextSatrValue1 = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomTextSatrValue1 == null) {
        break missingId;
      }

      id = R.ViewIds.partyRoomTime;
      TextView partyRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomTime == null) {
        break missingId;
      }

      id = R.ViewIds.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new PartyRoomViewChairItemBinding((LinearLayout) rootView, llInfo, partyRoomImgAvatar,
          partyRoomImgDice, partyRoomImgRole, partyRoomImgSpeak, partyRoomImgSpeak1,
          partyRoomSvgaEmoji, partyRoomSvgaVoice, partyRoomTextNick, partyRoomTextPos,
          partyRoomTextSatrValue, partyRoomTextSatrValue1, partyRoomTime, rlAvatar);
    }
    // Resolves the last id attempted into its full package:type/entry name; getResourceName throws
    // Resources.NotFoundException if that id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; it marks a layout missing one of the
    // fourteen required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
