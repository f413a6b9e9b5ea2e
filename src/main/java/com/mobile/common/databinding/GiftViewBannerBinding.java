/*
 * Gives typed access to a gift banner layout rooted in a RelativeLayout, exposing seven children
 * as final fields, among them the module's own AvatarView and LevelView. The inflate overloads
 * build the tree and pass its root to bind. bind looks each child up in order and builds the
 * instance only when every one is found; otherwise it throws with the resource name of the first
 * missing id.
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

import com.mobile.common.R;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.level.LevelView;

public final class GiftViewBannerBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout allBanner;

  @NonNull public final AvatarView avatar;

  @NonNull public final LinearLayout banner;

  @NonNull public final ImageView ivBannerBg;

  @NonNull public final LevelView mLevelView;

  @NonNull public final RelativeLayout rlBanner;

  @NonNull public final TextView text;

  private GiftViewBannerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allBanner,
      @NonNull AvatarView avatar, @NonNull LinearLayout banner, @NonNull ImageView ivBannerBg,
      @NonNull LevelView mLevelView, @NonNull RelativeLayout rlBanner, @NonNull TextView text) {
    this.rootView = rootView;
    this.allBanner = allBanner;
    this.avatar = avatar;
    this.banner = banner;
    this.ivBannerBg = ivBannerBg;
    this.mLevelView = mLevelView;
    this.rlBanner = rlBanner;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied to any container
    // and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; with attachToParent
    // true the view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.allBanner;
      LinearLayout allBanner = ViewBindings.findChildViewById(rootView, id);
      if (allBanner == null) {
        break missingId;
      }

      id = R.ViewIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The layout id is iv_banner_bg while the field is ivBannerBg, so renaming the id in the
      // layout means changing this lookup, not the field.
      id = R.ViewIds.iv_banner_bg;
      ImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.ViewIds.mLevelView;
      LevelView mLevelView = ViewBindings.findChildViewById(rootView, id);
      if (mLevelView == null) {
        break missingId;
      }

      id = R.ViewIds.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; rlBanner is a separate RelativeLayout child, not
      // the root.
      return new GiftViewBannerBinding((RelativeLayout) rootView, allBanner, avatar, banner,
          ivBannerBg, mLevelView, rlBanner, text);
    }
    // If allBanner, avatar and banner resolve but iv_banner_bg does not, the thrown message names
    // iv_banner_bg and the remaining views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
