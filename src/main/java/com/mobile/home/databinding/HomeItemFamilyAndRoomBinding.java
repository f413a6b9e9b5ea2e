/*
 * Binds a family row layout whose RelativeLayout root carries a sign button, an avatar, id and
 * name texts, and a nested RecyclerView. inflate produces the view tree, and bind resolves five
 * descendants by id. The sixth reference, rlFamilyItem, is the root itself. All fields are final
 * and set once, so a binding always points into the single hierarchy it was built from.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeItemFamilyAndRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final RoundedImageView familyIvAvatar;

  @NonNull
  public final RecyclerView familyRvRoomList;

  @NonNull
  public final TextView familyTvId;

  @NonNull
  public final TextView familyTvName;

  /**
   * Points to the same object as rootView and getRoot(), so either reference reaches the root.
   */
  @NonNull
  public final RelativeLayout rlFamilyItem;

  private HomeItemFamilyAndRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSign, @NonNull RoundedImageView familyIvAvatar,
      @NonNull RecyclerView familyRvRoomList, @NonNull TextView familyTvId,
      @NonNull TextView familyTvName, @NonNull RelativeLayout rlFamilyItem) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.familyIvAvatar = familyIvAvatar;
    this.familyRvRoomList = familyRvRoomList;
    this.familyTvId = familyTvId;
    this.familyTvName = familyTvName;
    this.rlFamilyItem = rlFamilyItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFamilyAndRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyAndRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, because attachToRoot is fixed at false. addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_family_and_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFamilyAndRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order starting with btn_sign, so a layout missing every child reports
    // btn_sign.
    missingId: {
      id = R.ViewIds.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.ViewIds.family_iv_avatar;
      RoundedImageView familyIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (familyIvAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.family_rv_room_list;
      RecyclerView familyRvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (familyRvRoomList == null) {
        break missingId;
      }

      id = R.ViewIds.family_tv_id;
      TextView familyTvId = ViewBindings.findChildViewById(rootView, id);
      if (familyTvId == null) {
        break missingId;
      }

      id = R.ViewIds.family_tv_name;
      TextView familyTvName = ViewBindings.findChildViewById(rootView, id);
      if (familyTvName == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath rootView and never matches the root
      // itself, so the root is cast and reused rather than looked up. This cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout rlFamilyItem = (RelativeLayout) rootView;

      return new HomeItemFamilyAndRoomBinding((RelativeLayout) rootView, btnSign, familyIvAvatar,
          familyRvRoomList, familyTvId, familyTvName, rlFamilyItem);
    }
    // This line is reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
