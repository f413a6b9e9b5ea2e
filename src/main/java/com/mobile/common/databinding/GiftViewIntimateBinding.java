/*
 * Gives typed access to a layout rooted in a RelativeLayout with nine children. These include two
 * RoundedImageViews and an SVGAImageView from external libraries, alongside plain TextViews, an
 * ImageView, a LinearLayout and a nested RelativeLayout. The inflate overloads create the tree and
 * hand its root to bind, which resolves the children in a fixed order, stops at the first missing
 * one and throws with its resource name. A built instance holds only these references and the
 * root, with no other state.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class GiftViewIntimateBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView intimateCount;

  @NonNull public final LinearLayout intimateItem;

  @NonNull public final RelativeLayout item;

  @NonNull public final ImageView mIntimateProgressView;

  @NonNull public final RoundedImageView meAvatar;

  @NonNull public final RoundedImageView otherAvatar;

  @NonNull public final SVGAImageView svga;

  @NonNull public final TextView taskBox;

  @NonNull public final TextView taskIntimate;

  private GiftViewIntimateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView intimateCount, @NonNull LinearLayout intimateItem,
      @NonNull RelativeLayout item, @NonNull ImageView mIntimateProgressView,
      @NonNull RoundedImageView meAvatar, @NonNull RoundedImageView otherAvatar,
      @NonNull SVGAImageView svga, @NonNull TextView taskBox, @NonNull TextView taskIntimate) {
    this.rootView = rootView;
    this.intimateCount = intimateCount;
    this.intimateItem = intimateItem;
    this.item = item;
    this.mIntimateProgressView = mIntimateProgressView;
    this.meAvatar = meAvatar;
    this.otherAvatar = otherAvatar;
    this.svga = svga;
    this.taskBox = taskBox;
    this.taskIntimate = taskIntimate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the root are not resolved and the caller must
    // attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind always receives the layout root, not the parent;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.gift_view_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewIntimateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.intimateCount;
      TextView intimateCount = ViewBindings.findChildViewById(rootView, id);
      if (intimateCount == null) {
        break missingId;
      }

      id = R.ViewIds.intimateItem;
      LinearLayout intimateItem = ViewBindings.findChildViewById(rootView, id);
      if (intimateItem == null) {
        break missingId;
      }

      id = R.ViewIds.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.ViewIds.mIntimateProgressView;
      ImageView mIntimateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mIntimateProgressView == null) {
        break missingId;
      }

      id = R.ViewIds.meAvatar;
      RoundedImageView meAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.otherAvatar;
      RoundedImageView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.svga;
      // The result is cast to SVGAImageView by this declaration, so a view with this id of another
      // type throws ClassCastException rather than breaking to the missing-view path.
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.ViewIds.taskBox;
      TextView taskBox = ViewBindings.findChildViewById(rootView, id);
      if (taskBox == null) {
        break missingId;
      }

      id = R.ViewIds.taskIntimate;
      TextView taskIntimate = ViewBindings.findChildViewById(rootView, id);
      if (taskIntimate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root itself to be a
      // RelativeLayout, which is distinct from the child bound as item.
      return new GiftViewIntimateBinding((RelativeLayout) rootView, intimateCount, intimateItem,
          item, mIntimateProgressView, meAvatar, otherAvatar, svga, taskBox, taskIntimate);
    }
    // If the five views through meAvatar are found but otherAvatar is not, id still holds
    // otherAvatar's id. The message then names it, and svga, taskBox and taskIntimate are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
