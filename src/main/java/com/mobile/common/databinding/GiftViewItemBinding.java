/*
 * Binds the gift_view_item layout to typed references: a LinearLayout root and two
 * RoundedImageView children. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id and either builds the binding or throws, naming the first child it
 * could not find.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class GiftViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView giftIvIcon;

  private GiftViewItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull RoundedImageView giftIvIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.giftIvIcon = giftIvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root itself rather than
    // parent, which is the view bind needs. When attachToParent is true, parent must be non-null
    // for addView to work.
    View root = inflater.inflate(R.layout.gift_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the failing id behind. For example,
      // with avatar found and gift_iv_icon absent, the message names gift_iv_icon.
      id = R.ViewIds.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.gift_iv_icon;
      RoundedImageView giftIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIvIcon == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new GiftViewItemBinding((LinearLayout) rootView, avatar, giftIvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
