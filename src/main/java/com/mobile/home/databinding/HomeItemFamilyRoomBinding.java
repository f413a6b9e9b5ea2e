/*
 * Binds a RelativeLayout-rooted layout to four typed children: a rounded avatar image, a room name
 * text, an SVGA animation view and a number text. inflate builds the tree from the layout resource
 * and calls bind, which resolves the children in order. bind then throws naming the first missing
 * id, or returns an immutable binding whose getRoot is the inflated root.
 */
package com.mobile.home.databinding;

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
import com.mobile.home.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class HomeItemFamilyRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView familyIvAvatar;

  @NonNull
  public final TextView familyRoomName;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this, so each of the four view fields is non-null for the binding's lifetime.
   */
  private HomeItemFamilyRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView familyIvAvatar, @NonNull TextView familyRoomName,
      @NonNull SVGAImageView svga, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.familyIvAvatar = familyIvAvatar;
    this.familyRoomName = familyRoomName;
    this.svga = svga;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFamilyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps this method returning the layout root
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.home_item_family_room, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFamilyRoomBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.ViewIds.family_iv_avatar;
      RoundedImageView familyIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (familyIvAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.family_room_name;
      TextView familyRoomName = ViewBindings.findChildViewById(rootView, id);
      if (familyRoomName == null) {
        break missingId;
      }

      // Lookups run avatar, name, svga, then number; if svga and number are both missing, the svga
      // id is reported.
      id = R.ViewIds.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new HomeItemFamilyRoomBinding((RelativeLayout) rootView, familyIvAvatar, familyRoomName,
          svga, tvNum);
    }
    // Relies on id being a defined resource; an unknown id makes getResourceName throw instead of
    // producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
