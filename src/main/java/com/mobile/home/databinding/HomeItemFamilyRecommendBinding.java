/*
 * Binds a RelativeLayout-rooted layout to five typed children: a label image, a rounded room
 * image, an inner RelativeLayout and two text views. inflate builds the tree from the layout
 * resource and hands it to bind, which looks up each child in declaration order. If a child is
 * absent, bind throws naming that id; otherwise it returns an immutable binding.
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
import com.mobile.home.R;

public final class HomeItemFamilyRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final RoundedImageView ivRoom;

  /**
   * A second RelativeLayout nested under the root, separate from rootView; getRoot never returns
   * it.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvMicNum;

  @NonNull
  public final TextView userTvRoomName;

  /**
   * Private, so every instance comes from bind with all five children already verified.
   */
  private HomeItemFamilyRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLabel, @NonNull RoundedImageView ivRoom, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvMicNum, @NonNull TextView userTvRoomName) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivRoom = ivRoom;
    this.rlBg = rlBg;
    this.tvMicNum = tvMicNum;
    this.userTvRoomName = userTvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFamilyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the root unattached at this step.
    View root = inflater.inflate(R.layout.home_item_family_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFamilyRecommendBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported below.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both the label and the room name are missing, the
      // message names only the label.
      id = R.ViewIds.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_room;
      RoundedImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mic_num;
      TextView tvMicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMicNum == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_room_name;
      TextView userTvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (userTvRoomName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new HomeItemFamilyRecommendBinding((RelativeLayout) rootView, ivLabel, ivRoom, rlBg,
          tvMicNum, userTvRoomName);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
