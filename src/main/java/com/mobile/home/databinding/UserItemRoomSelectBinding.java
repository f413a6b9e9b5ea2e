/*
 * Binds the views of the room-selection list item layout to typed fields. inflate expands
 * R.layout.user_item_room_select and hands the root to bind, which looks up each required child by
 * ID and builds the object through the private constructor. If the layout lacks any of those IDs,
 * bind throws instead of returning a partial binding. The root RelativeLayout also serves as
 * userFamilyItemBg, so getRoot() and that field return the same view.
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

public final class UserItemRoomSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTvRoomId;

  @NonNull
  public final TextView itemTvRoomNumberOfPeople;

  /**
   * Same object as rootView. bind takes it from the root instead of searching, because
   * ViewBindings.findChildViewById looks only below the given view, never at the view itself.
   */
  @NonNull
  public final RelativeLayout userFamilyItemBg;

  @NonNull
  public final RoundedImageView userFamilyItemMemberAvatar;

  @NonNull
  public final TextView userFamilyTvUserName;

  @NonNull
  public final TextView userTvRight;

  private UserItemRoomSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTvRoomId, @NonNull TextView itemTvRoomNumberOfPeople,
      @NonNull RelativeLayout userFamilyItemBg,
      @NonNull RoundedImageView userFamilyItemMemberAvatar,
      @NonNull TextView userFamilyTvUserName, @NonNull TextView userTvRight) {
    this.rootView = rootView;
    this.itemTvRoomId = itemTvRoomId;
    this.itemTvRoomNumberOfPeople = itemTvRoomNumberOfPeople;
    this.userFamilyItemBg = userFamilyItemBg;
    this.userFamilyItemMemberAvatar = userFamilyItemMemberAvatar;
    this.userFamilyTvUserName = userFamilyTvUserName;
    this.userTvRight = userTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is done
    // by hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_item_room_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRoomSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that was not found,
    // so the code after the block can name it in the error.
    missingId: {
      id = R.ViewIds.item_tv_room_id;
      TextView itemTvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRoomId == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_room_number_of_people;
      TextView itemTvRoomNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRoomNumberOfPeople == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the first
      // two lookups and before the rest.
      RelativeLayout userFamilyItemBg = (RelativeLayout) rootView;

      id = R.ViewIds.user_family_item_member_avatar;
      RoundedImageView userFamilyItemMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyItemMemberAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_tv_user_name;
      TextView userFamilyTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvUserName == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_right;
      TextView userTvRight = ViewBindings.findChildViewById(rootView, id);
      if (userTvRight == null) {
        break missingId;
      }

      return new UserItemRoomSelectBinding((RelativeLayout) rootView, itemTvRoomId,
          itemTvRoomNumberOfPeople, userFamilyItemBg, userFamilyItemMemberAvatar,
          userFamilyTvUserName, userTvRight);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
