/*
 * Holds typed references to the views of home_item_recommend_room: a logo image, a background
 * RelativeLayout, and the text views tvFire, tvOwnerName and tvRoomName. inflate creates the view
 * tree and hands it to bind. bind resolves each child by id in turn and either returns the filled
 * binding or throws on the first child it cannot find.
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

public final class HomeItemRecommendRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvFire;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvRoomName;

  private HomeItemRecommendRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull RelativeLayout rlBg, @NonNull TextView tvFire,
      @NonNull TextView tvOwnerName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlBg = rlBg;
    this.tvFire = tvFire;
    this.tvOwnerName = tvOwnerName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards leaves the inflated view itself as the
    // value passed to bind. With attach true, LayoutInflater would return the parent instead. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.home_item_recommend_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendRoomBinding bind(@NonNull View rootView) {
    // Keeps the id of the last looked-up view so a missing one can be reported by name.
    int id;
    // The five lookups share one id variable, and each assignment comes before its lookup, so a
    // break leaves id pointing at the missing view. For example, if tv_owner_name is absent,
    // ivLogo, rlBg and tvFire are found, then the break fires with id set to tv_owner_name, and
    // tv_room_name is never looked up.
    missingId: {
      id = R.ViewIds.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fire;
      TextView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      id = R.ViewIds.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view with another root type throws here.
      return new HomeItemRecommendRoomBinding((RelativeLayout) rootView, ivLogo, rlBg, tvFire,
          tvOwnerName, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
