/*
 * Binds a detail row that shows a nickname, an avatar, a content text, a number and a time, all
 * beneath a RelativeLayout root. The static inflate overloads create the tree and delegate to
 * bind. bind can also be called directly on a view that was inflated elsewhere from the same
 * layout. Every lookup must succeed before any instance exists.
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

public final class HomeItemFamilyDialogRunDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView familyTvNickName;

  @NonNull
  public final RoundedImageView rvAvatar;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so the only route to an instance is bind, which guarantees that
   * none of the five view fields is null.
   */
  private HomeItemFamilyDialogRunDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView familyTvNickName, @NonNull RoundedImageView rvAvatar,
      @NonNull TextView tvContext, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.familyTvNickName = familyTvNickName;
    this.rvAvatar = rvAvatar;
    this.tvContext = tvContext;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFamilyDialogRunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyDialogRunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens only through addView. Passing a
    // parent still lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.home_item_family_dialog_run_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFamilyDialogRunDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in the order nickname, avatar, context, num, time. For example, with tv_num and
    // tv_time both absent, id still holds tv_num when the break leaves the block.
    missingId: {
      id = R.ViewIds.family_tv_nick_name;
      TextView familyTvNickName = ViewBindings.findChildViewById(rootView, id);
      if (familyTvNickName == null) {
        break missingId;
      }

      id = R.ViewIds.rv_avatar;
      RoundedImageView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the supplied view is not a
      // RelativeLayout.
      return new HomeItemFamilyDialogRunDetailBinding((RelativeLayout) rootView, familyTvNickName,
          rvAvatar, tvContext, tvNum, tvTime);
    }
    // The message gives the resource name of the missing id, of the form package:id/entry, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
