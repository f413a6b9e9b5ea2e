/*
 * Wraps the user_item_appointment_member layout, a RelativeLayout holding a RoundedImageView and
 * two TextViews, in final typed fields. inflate turns the layout resource into views and passes
 * the root to bind. bind looks up member_iv_avatar, tv_nickname and user_tv_right in that order.
 * It either builds the binding or throws naming the first id not found.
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

public final class UserItemAppointmentMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView memberIvAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView userTvRight;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private UserItemAppointmentMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView memberIvAvatar, @NonNull TextView tvNickname,
      @NonNull TextView userTvRight) {
    this.rootView = rootView;
    this.memberIvAvatar = memberIvAvatar;
    this.tvNickname = tvNickname;
    this.userTvRight = userTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAppointmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemAppointmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes inflate return the layout root rather than parent; when attachToParent
    // is true the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.user_item_appointment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAppointmentMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.member_iv_avatar;
      RoundedImageView memberIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberIvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.user_tv_right;
      TextView userTvRight = ViewBindings.findChildViewById(rootView, id);
      if (userTvRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top view must be one or a
      // ClassCastException follows.
      return new UserItemAppointmentMemberBinding((RelativeLayout) rootView, memberIvAvatar,
          tvNickname, userTvRight);
    }
    // id still holds the failed lookup; a missing tv_nickname, for example, gives a name ending in
    // :id/tv_nickname, which the message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
