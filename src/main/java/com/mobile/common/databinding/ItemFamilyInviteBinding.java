/*
 * Binds the item_family_invite layout, a FrameLayout root with seven required children, to final
 * fields. The children are three TextViews, two ImageViews, an AvatarView and an InfoView. The
 * inflate overloads create the tree and hand its root to bind. bind looks up the children one
 * after another in a fixed order, updating id before each lookup. It builds the binding only if
 * all seven are found, and otherwise throws NullPointerException naming the first one missing.
 */
package com.mobile.common.databinding;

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

import com.mobile.common.R;
import com.mobile.common.view.InfoView;
import com.mobile.common.view.avatar.AvatarView;

public final class ItemFamilyInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView intimateHeart;

  @NonNull
  public final TextView invite;

  @NonNull
  public final ImageView userIvContactAuth;

  @NonNull
  public final AvatarView userIvContactAvatar;

  @NonNull
  public final ImageView userIvContactOnline;

  @NonNull
  public final TextView userTvContactNick;

  @NonNull
  public final InfoView userViewContactInfo;

  /**
   * Private and called only from bind after all seven lookups have succeeded, so none of the
   * fields is ever null.
   */
  private ItemFamilyInviteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView intimateHeart, @NonNull TextView invite,
      @NonNull ImageView userIvContactAuth, @NonNull AvatarView userIvContactAvatar,
      @NonNull ImageView userIvContactOnline, @NonNull TextView userTvContactNick,
      @NonNull InfoView userViewContactInfo) {
    this.rootView = rootView;
    this.intimateHeart = intimateHeart;
    this.invite = invite;
    this.userIvContactAuth = userIvContactAuth;
    this.userIvContactAvatar = userIvContactAvatar;
    this.userIvContactOnline = userIvContactOnline;
    this.userTvContactNick = userTvContactNick;
    this.userViewContactInfo = userViewContactInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root rather than parent, which is
    // what bind must receive. Attaching through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_family_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported. For example, if intimateHeart is present but
      // invite and user_iv_contact_nick are both absent, the break at invite leaves id set to
      // invite, and only invite is named.
      id = R.ViewIds.intimateHeart;
      TextView intimateHeart = ViewBindings.findChildViewById(rootView, id);
      if (intimateHeart == null) {
        break missingId;
      }

      id = R.ViewIds.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.ViewIds.user_iv_contact_auth;
      ImageView userIvContactAuth = ViewBindings.findChildViewById(rootView, id);
      if (userIvContactAuth == null) {
        break missingId;
      }

      id = R.ViewIds.user_iv_contact_avatar;
      AvatarView userIvContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvContactAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_iv_contact_online;
      ImageView userIvContactOnline = ViewBindings.findChildViewById(rootView, id);
      if (userIvContactOnline == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_contact_nick;
      TextView userTvContactNick = ViewBindings.findChildViewById(rootView, id);
      if (userTvContactNick == null) {
        break missingId;
      }

      // Last of the seven checks, so it is reached only when the other six views were found.
      id = R.ViewIds.user_view_contact_info;
      InfoView userViewContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (userViewContactInfo == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemFamilyInviteBinding((FrameLayout) rootView, intimateHeart, invite,
          userIvContactAuth, userIvContactAvatar, userIvContactOnline, userTvContactNick,
          userViewContactInfo);
    }
    // The resource name for whichever id caused the break becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
