/*
 * Wraps the common_item_player layout so callers reach the avatar, name, gender row and tv_set
 * text through typed final fields. Inflation always goes through bind, which checks the six
 * children one by one in field order and throws a NullPointerException naming the first one
 * absent; on success the private constructor stores them once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;

public final class CommonItemPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout genderLin;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSet;

  private CommonItemPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView genderIcon,
      @NonNull LinearLayout genderLin, @NonNull TextView genderText,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.genderIcon = genderIcon;
    this.genderLin = genderLin;
    this.genderText = genderText;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each null check breaks to the error path with id unchanged, so the reported ID is the
    // earliest missing child; for example, a layout lacking both tv_name and tv_set reports only
    // tv_name.
    missingId: {
      id = R.ViewIds.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.ViewIds.genderLin;
      LinearLayout genderLin = ViewBindings.findChildViewById(rootView, id);
      if (genderLin == null) {
        break missingId;
      }

      id = R.ViewIds.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns.
      return new CommonItemPlayerBinding((LinearLayout) rootView, genderIcon, genderLin, genderText,
          ivAvatar, tvName, tvSet);
    }
    // getResourceName turns the integer ID into its full resource name for the message; an ID with
    // no resource name would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
