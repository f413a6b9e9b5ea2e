/*
 * Builds typed view references for the room_item_online_list layout: a ConstraintLayout root with
 * a RoundedImageView avatar, two ImageViews, two LinearLayouts and three TextViews. The inflate
 * overloads create the tree and hand it to bind. bind resolves the eight children by id in a fixed
 * order. A single missing child makes it throw with that child's resource name; otherwise the
 * private constructor stores all eight with the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;

public final class RoomItemOnlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView roomIvPlayerAvatar;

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
   * Called only from bind once all eight views are found, which is what backs the NonNull marks on
   * these fields.
   */
  private RoomItemOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView roomIvPlayerAvatar, @NonNull ImageView roomIvPlayerGender,
      @NonNull ImageView roomIvPlayerRegion, @NonNull LinearLayout roomLlPlayerInfo,
      @NonNull LinearLayout roomLlPlayerRegion, @NonNull TextView roomTvPlayerAge,
      @NonNull TextView roomTvPlayerNick, @NonNull TextView roomTvPlayerRegion) {
    this.rootView = rootView;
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
  public static RoomItemOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomItemOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach is false here so that adding to the
    // parent happens solely through the flag check that follows.
    View root = inflater.inflate(R.layout.room_item_online_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemOnlineListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The order of these lookups decides which id is reported. If room_iv_player_avatar and
    // room_tv_player_age were both absent, the message would name room_iv_player_avatar, because
    // the block exits at the first null.
    missingId: {
      id = R.ViewIds.room_iv_player_avatar;
      RoundedImageView roomIvPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout; another root type fails this cast with
      // ClassCastException.
      return new RoomItemOnlineListBinding((ConstraintLayout) rootView, roomIvPlayerAvatar,
          roomIvPlayerGender, roomIvPlayerRegion, roomLlPlayerInfo, roomLlPlayerRegion,
          roomTvPlayerAge, roomTvPlayerNick, roomTvPlayerRegion);
    }
    // id keeps the value set just before the failed lookup, and getResourceName expands it into
    // the package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
