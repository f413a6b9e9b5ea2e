/*
 * Creates and holds typed references to the frame image, avatar and nickname views of the
 * item_party_room_guard_knigth layout. inflate builds the tree and delegates to bind, which
 * resolves the views one by one in that order. bind either returns a binding over a RelativeLayout
 * root or throws naming the missing id.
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

import com.gcssloop.widget.RCImageView;
import com.mobile.room.R;

public final class ItemPartyRoomGuardKnigthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  private ItemPartyRoomGuardKnigthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView frame, @NonNull RCImageView ivAvatar, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyRoomGuardKnigthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyRoomGuardKnigthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root itself; with attachToParent
    // true that root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_party_room_guard_knigth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyRoomGuardKnigthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so on a break out of this block id holds exactly
    // the view that was not found; if frame is missing, ivAvatar and tvNickName are never looked
    // up.
    missingId: {
      id = R.ViewIds.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.ViewIds.ivAvatar;
      // The lookup's generic return is assigned to RCImageView, so a view with this id of another
      // type fails with ClassCastException rather than null.
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemPartyRoomGuardKnigthBinding((RelativeLayout) rootView, frame, ivAvatar,
          tvNickName);
    }
    // The numeric id is turned back into its resource name so the error message reads as the
    // layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
