/*
 * Gives typed access to the views of one inflated layout: a RelativeLayout root holding a TextView
 * and a RoundedImageView. Both inflate overloads inflate the layout and pass the root to bind,
 * which looks up each child by id and fills the final fields. bind also works on a view that was
 * inflated elsewhere.
 */
package com.mobile.common.databinding;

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
import com.mobile.common.R;

public final class UserViewFamilyAvatarJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userItemTvJob;

  @NonNull
  public final RoundedImageView userRiFamilyAvatar;

  private UserViewFamilyAvatarJobBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userItemTvJob, @NonNull RoundedImageView userRiFamilyAvatar) {
    this.rootView = rootView;
    this.userItemTvJob = userItemTvJob;
    this.userRiFamilyAvatar = userRiFamilyAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewFamilyAvatarJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was missing,
      // and the message below reports that resource name. Lookups run in field order, so the first
      // absent child is the one reported.
      id = R.ViewIds.user_item_tv_job;
      TextView userItemTvJob = ViewBindings.findChildViewById(rootView, id);
      if (userItemTvJob == null) {
        break missingId;
      }

      id = R.ViewIds.user_ri_family_avatar;
      RoundedImageView userRiFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userRiFamilyAvatar == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's RelativeLayout root; a view of any other
      // type throws ClassCastException here.
      return new UserViewFamilyAvatarJobBinding((RelativeLayout) rootView, userItemTvJob,
          userRiFamilyAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserViewFamilyAvatarJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewFamilyAvatarJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_view_family_avatar_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
