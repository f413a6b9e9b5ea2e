/*
 * Binds the home_item_detail_comment layout: a RelativeLayout root with an avatar, several
 * TextViews, a LinearLayout and a nested RecyclerView. inflate creates the tree and bind looks up
 * all eight children once, in a fixed order. bind then either returns an immutable binding holding
 * them or throws for the first one that is absent. Because the fields are set only through the
 * private constructor, each field refers to a child of the same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeItemDetailCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView ivTime;

  @NonNull
  public final LinearLayout llMoreReply;

  @NonNull
  public final RecyclerView rlMoreReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReply;

  /**
   * Private so that bind is the only way in, which means every instance has passed the eight null
   * checks.
   */
  private HomeItemDetailCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView ivTime,
      @NonNull LinearLayout llMoreReply, @NonNull RecyclerView rlMoreReply,
      @NonNull TextView tvContent, @NonNull TextView tvMore, @NonNull TextView tvNickName,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivTime = ivTime;
    this.llMoreReply = llMoreReply;
    this.rlMoreReply = rlMoreReply;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvNickName = tvNickName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only. addView runs just when the flag is true,
    // and then the parent must not be null.
    View root = inflater.inflate(R.layout.home_item_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups share one id variable that is overwritten before each step. For example,
      // if avatar and ivTime are found but llMoreReply is missing, the block is left with id set
      // to llMoreReply, and the message reads "Missing required view with ID: " followed by that
      // id's package:id/llMoreReply name. Views later in the order, such as tvReply, are not
      // checked at all in that case.
      id = R.ViewIds.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.ivTime;
      TextView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.ViewIds.llMoreReply;
      LinearLayout llMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (llMoreReply == null) {
        break missingId;
      }

      id = R.ViewIds.rlMoreReply;
      RecyclerView rlMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreReply == null) {
        break missingId;
      }

      id = R.ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.ViewIds.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.ViewIds.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new HomeItemDetailCommentBinding((RelativeLayout) rootView, avatar, ivTime,
          llMoreReply, rlMoreReply, tvContent, tvMore, tvNickName, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
