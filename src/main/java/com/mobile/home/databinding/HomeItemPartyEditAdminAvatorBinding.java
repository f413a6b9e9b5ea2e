/*
 * Binds an inflated home_item_party_edit_admin_avator layout to four typed child views: an
 * AvatarView, a rounded image, a text view and a plain image. bind resolves them by id in a fixed
 * order and throws on the first one absent, and inflate passes each newly built tree to bind. Once
 * built, the binding only hands out the same fixed references.
 */
package com.mobile.home.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.home.R;

public final class HomeItemPartyEditAdminAvatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avAvatar;

  @NonNull
  public final RoundedImageView ivDelete;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView vGone;

  private HomeItemPartyEditAdminAvatorBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avAvatar, @NonNull RoundedImageView ivDelete, @NonNull TextView name,
      @NonNull ImageView vGone) {
    this.rootView = rootView;
    this.avAvatar = avAvatar;
    this.ivDelete = ivDelete;
    this.name = name;
    this.vGone = vGone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPartyEditAdminAvatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static HomeItemPartyEditAdminAvatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so addView below is the only place the root
    // joins the parent.
    View root = inflater.inflate(R.layout.home_item_party_edit_admin_avator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPartyEditAdminAvatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Field names follow the ids in camel case (av_avatar becomes avAvatar); lookups run in this
      // order, so with av_avatar present and iv_delete absent the error names iv_delete.
      id = R.id.av_avatar;
      // The lookup's result is cast to AvatarView on assignment, so a view with this id but
      // another type fails with ClassCastException rather than the missing-view error.
      AvatarView avAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      RoundedImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.v_gone;
      ImageView vGone = ViewBindings.findChildViewById(rootView, id);
      if (vGone == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the new binding is
      // non-null, as its annotation states.
      return new HomeItemPartyEditAdminAvatorBinding((RelativeLayout) rootView, avAvatar, ivDelete,
          name, vGone);
    }
    // id still holds the value set just before the failing lookup, which is why it is assigned
    // before each search rather than after.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
