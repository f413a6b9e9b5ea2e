/*
 * Holds typed references to the seven child views of one dialog layout, plus its RelativeLayout
 * root. Callers get an instance from either inflate method or from bind on a view they already
 * hold, and both inflate paths end in bind. bind looks up each required view under the root in a
 * fixed order and builds the object only when all of them are found. Every public field is
 * therefore non-null once an instance exists.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class UserDialogFragmentAvatarTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RoundedImageView riAvatar;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView userTvCancel;

  @NonNull
  public final TextView userTvConfirm;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view.
   */
  private UserDialogFragmentAvatarTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull RoundedImageView riAvatar,
      @NonNull TextView tvContext, @NonNull TextView tvNickName, @NonNull TextView tvRoomId,
      @NonNull TextView userTvCancel, @NonNull TextView userTvConfirm) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.riAvatar = riAvatar;
    this.tvContext = tvContext;
    this.tvNickName = tvNickName;
    this.tvRoomId = tvRoomId;
    this.userTvCancel = userTvCancel;
    this.userTvConfirm = userTvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentAvatarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies layout params for the root and nothing is attached;
    // the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentAvatarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always false here and done below, because inflating with attach set to true returns the
    // parent instead of this layout's own root.
    View root = inflater.inflate(R.layout.user_dialog_fragment_avatar_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentAvatarTipsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to the error below.
    int id;
    // Lookups run in this order, so the error names the first absent view. For example, if both
    // ll_info and tv_room_id are missing, id still holds ll_info when the block is left.
    missingId: {
      id = R.ViewIds.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.ViewIds.ri_avatar;
      RoundedImageView riAvatar = ViewBindings.findChildViewById(rootView, id);
      if (riAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_cancel;
      TextView userTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (userTvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_confirm;
      TextView userTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (userTvConfirm == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new UserDialogFragmentAvatarTipsBinding((RelativeLayout) rootView, llInfo, riAvatar,
          tvContext, tvNickName, tvRoomId, userTvCancel, userTvConfirm);
    }
    // Reached only through a break, so id is the one lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
