/*
 * Binds the user_item_exhibition_hall layout to final fields: a RelativeLayout root holding two
 * images, a nested RelativeLayout, a rounded avatar image and six text views. inflate builds the
 * view tree and passes its root to bind. bind looks up each of the ten children by id, in field
 * order, and either constructs the binding or throws, naming the first id it could not find. The
 * instance keeps no other state, so calling bind again on the same root gives a new object that
 * points at the same views.
 */
package com.mobile.common.databinding;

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
import com.mobile.common.R;

public final class UserItemExhibitionHallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the RelativeLayout type without
   * a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftView;

  @NonNull
  public final ImageView ivHallTitle;

  @NonNull
  public final RelativeLayout rlAAvatar;

  @NonNull
  public final RoundedImageView rvAAvatar;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNickName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotle;

  private UserItemExhibitionHallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftView, @NonNull ImageView ivHallTitle,
      @NonNull RelativeLayout rlAAvatar, @NonNull RoundedImageView rvAAvatar,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNickName, @NonNull TextView tvNew,
      @NonNull TextView tvNull, @NonNull TextView tvRanking, @NonNull TextView tvTotle) {
    this.rootView = rootView;
    this.ivGiftView = ivGiftView;
    this.ivHallTitle = ivHallTitle;
    this.rlAAvatar = rlAAvatar;
    this.rvAAvatar = rvAAvatar;
    this.tvGiftName = tvGiftName;
    this.tvGiftNickName = tvGiftNickName;
    this.tvNew = tvNew;
    this.tvNull = tvNull;
    this.tvRanking = tvRanking;
    this.tvTotle = tvTotle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemExhibitionHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemExhibitionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Inflating first and calling
    // addView afterwards lets bind receive the layout's own root, whereas attaching during
    // inflation would make LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.user_item_exhibition_hall, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemExhibitionHallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step sets id before it searches, so at a break id always names the view that was not
      // found; if ivGiftView is present but ivHallTitle is missing, the exception names
      // ivHallTitle.
      id = R.id.ivGiftView;
      ImageView ivGiftView = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftView == null) {
        break missingId;
      }

      id = R.id.ivHallTitle;
      ImageView ivHallTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHallTitle == null) {
        break missingId;
      }

      id = R.id.rlAAvatar;
      RelativeLayout rlAAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAAvatar == null) {
        break missingId;
      }

      id = R.id.rvAAvatar;
      RoundedImageView rvAAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAAvatar == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftNickName;
      TextView tvGiftNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNickName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvNull;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvTotle;
      TextView tvTotle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top-level element is a RelativeLayout; all ten
      // children are non-null at this point, because every null branch has already left the block.
      return new UserItemExhibitionHallBinding((RelativeLayout) rootView, ivGiftView, ivHallTitle,
          rlAAvatar, rvAAvatar, tvGiftName, tvGiftNickName, tvNew, tvNull, tvRanking, tvTotle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
