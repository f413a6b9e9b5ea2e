/*
 * Binds home_item_room, a RelativeLayout with these children: the images ivPking and ivRoomLogo,
 * the LinearLayout llPiking, a background RelativeLayout, the RecyclerView rvAnchor, and the text
 * views tvHot, tvRoomName and tvRoomType. inflate builds the tree and passes it to bind, which
 * finds all eight children by id in a fixed order and stores them in final fields. A missing child
 * stops binding at once with a NullPointerException naming its resource, so a binding object is
 * only created when every child is present.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeItemRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPking;

  @NonNull
  public final RoundedImageView ivRoomLogo;

  @NonNull
  public final LinearLayout llPiking;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RecyclerView rvAnchor;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  private HomeItemRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPking,
      @NonNull RoundedImageView ivRoomLogo, @NonNull LinearLayout llPiking,
      @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvAnchor, @NonNull TextView tvHot,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.ivPking = ivPking;
    this.ivRoomLogo = ivRoomLogo;
    this.llPiking = llPiking;
    this.rlBg = rlBg;
    this.rvAnchor = rvAnchor;
    this.tvHot = tvHot;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRoomBinding bind(@NonNull View rootView) {
    // Keeps the id of the last looked-up view so a missing one can be reported by name.
    int id;
    // The eight lookups run top to bottom, each setting id first, and the first null breaks out
    // with that id. For example, if rvAnchor is missing, the four lookups before it succeed, id is
    // set to rvAnchor, and the break skips tvHot, tvRoomName and tvRoomType.
    missingId: {
      id = R.ViewIds.ivPking;
      ImageView ivPking = ViewBindings.findChildViewById(rootView, id);
      if (ivPking == null) {
        break missingId;
      }

      id = R.ViewIds.ivRoomLogo;
      RoundedImageView ivRoomLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLogo == null) {
        break missingId;
      }

      id = R.ViewIds.llPiking;
      LinearLayout llPiking = ViewBindings.findChildViewById(rootView, id);
      if (llPiking == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.ViewIds.rvAnchor;
      RecyclerView rvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchor == null) {
        break missingId;
      }

      id = R.ViewIds.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.ViewIds.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.ViewIds.tvRoomType;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      // The argument order must match the constructor: the root first, then the children in the
      // order they were looked up.
      return new HomeItemRoomBinding((RelativeLayout) rootView, ivPking, ivRoomLogo, llPiking, rlBg,
          rvAnchor, tvHot, tvRoomName, tvRoomType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
