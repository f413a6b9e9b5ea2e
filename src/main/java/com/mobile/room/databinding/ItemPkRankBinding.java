/*
 * Creates and holds typed references to the avatar, background, crown and number views of the
 * item_pk_rank layout. inflate creates the view tree and always hands the root to bind. bind
 * resolves four children in field order and returns a binding over a RelativeLayout root, or
 * throws a NullPointerException naming the first id not found.
 */
package com.mobile.room.databinding;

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
import com.mobile.room.R;

public final class ItemPkRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final TextView tvNum;

  private ItemPkRankBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivCrown, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCrown = ivCrown;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so the caller is left to place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; when attachToParent is true
    // the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_pk_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkRankBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set; for example, if only ivCrown is
    // absent, id holds R.ViewIds.ivCrown and tvNum is never searched.
    missingId: {
      id = R.ViewIds.ivAvatar;
      // Assigning to RoundedImageView means a view with this id of a different class throws
      // ClassCastException instead of being reported as missing.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.ViewIds.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must keep that root type for bind to
      // succeed.
      return new ItemPkRankBinding((RelativeLayout) rootView, ivAvatar, ivBg, ivCrown, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
