/*
 * Builds typed view references for the room_view_chair layout: a FrameLayout root with two
 * SVGAImageViews, an AvatarView, two ImageViews and two TextViews. Both inflate overloads produce
 * the tree and pass it to bind. bind fetches the seven children by id in declaration order. If any
 * is absent it throws with that child's resource name; otherwise the private constructor stores
 * them all with the root as final fields.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomViewChairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView emojiSvga;

  @NonNull
  public final ImageView roomIvChairPos;

  @NonNull
  public final AvatarView roomIvPlayerAvatar;

  @NonNull
  public final ImageView roomIvPlayerSpeakState;

  @NonNull
  public final SVGAImageView roomSvgaChairVoice;

  @NonNull
  public final TextView roomTvChairNick;

  @NonNull
  public final TextView roomTvChairPos;

  /**
   * Private so that instances exist only after bind has found all seven children, keeping every
   * field non-null.
   */
  private RoomViewChairBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView emojiSvga,
      @NonNull ImageView roomIvChairPos, @NonNull AvatarView roomIvPlayerAvatar,
      @NonNull ImageView roomIvPlayerSpeakState, @NonNull SVGAImageView roomSvgaChairVoice,
      @NonNull TextView roomTvChairNick, @NonNull TextView roomTvChairPos) {
    this.rootView = rootView;
    this.emojiSvga = emojiSvga;
    this.roomIvChairPos = roomIvChairPos;
    this.roomIvPlayerAvatar = roomIvPlayerAvatar;
    this.roomIvPlayerSpeakState = roomIvPlayerSpeakState;
    this.roomSvgaChairVoice = roomSvgaChairVoice;
    this.roomTvChairNick = roomTvChairNick;
    this.roomTvChairPos = roomTvChairPos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewChairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; whether the view joins parent is
    // decided only by the flag below.
    View root = inflater.inflate(R.layout.room_view_chair, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewChairBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The first null lookup ends the block and skips the rest. For example, with emojiSvga and
    // room_tv_chair_pos both missing, the exception names emojiSvga, which is checked first.
    missingId: {
      id = R.ViewIds.emojiSvga;
      SVGAImageView emojiSvga = ViewBindings.findChildViewById(rootView, id);
      if (emojiSvga == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_chair_pos;
      ImageView roomIvChairPos = ViewBindings.findChildViewById(rootView, id);
      if (roomIvChairPos == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_player_avatar;
      AvatarView roomIvPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomIvPlayerAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_player_speak_state;
      ImageView roomIvPlayerSpeakState = ViewBindings.findChildViewById(rootView, id);
      if (roomIvPlayerSpeakState == null) {
        break missingId;
      }

      id = R.ViewIds.room_svga_chair_voice;
      SVGAImageView roomSvgaChairVoice = ViewBindings.findChildViewById(rootView, id);
      if (roomSvgaChairVoice == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_chair_nick;
      TextView roomTvChairNick = ViewBindings.findChildViewById(rootView, id);
      if (roomTvChairNick == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_chair_pos;
      TextView roomTvChairPos = ViewBindings.findChildViewById(rootView, id);
      if (roomTvChairPos == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; another root type throws ClassCastException at
      // this cast.
      return new RoomViewChairBinding((FrameLayout) rootView, emojiSvga, roomIvChairPos,
          roomIvPlayerAvatar, roomIvPlayerSpeakState, roomSvgaChairVoice, roomTvChairNick,
          roomTvChairPos);
    }
    // id still holds the id whose lookup failed, because each id is assigned before its lookup.
    // getResourceName formats it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
