/*
 * Wraps the item_invite_room layout, a RelativeLayout holding a rounded room avatar and three
 * TextViews for the invite, nickname and room name. Both inflate overloads funnel into bind, which
 * checks the four children in field order and returns a holder whose fields are all non-null, or
 * throws a NullPointerException carrying the resource name of the first child not found.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;

public final class ItemInviteRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivRoomAvatar;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomName;

  private ItemInviteRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivRoomAvatar, @NonNull TextView tvInvite,
      @NonNull TextView tvNickName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivRoomAvatar = ivRoomAvatar;
    this.tvInvite = tvInvite;
    this.tvNickName = tvNickName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.ViewIds.ivRoomAvatar;
      // The lookup result is assigned straight to RoundedImageView, so a view with this ID of an
      // incompatible type fails with ClassCastException rather than reaching the null check.
      RoundedImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.ViewIds.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.ViewIds.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, the same type getRoot returns.
      return new ItemInviteRoomBinding((RelativeLayout) rootView, ivRoomAvatar, tvInvite,
          tvNickName, tvRoomName);
    }
    // The message is built from the resource name rather than the raw integer, so the failing view
    // can be identified by its ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
