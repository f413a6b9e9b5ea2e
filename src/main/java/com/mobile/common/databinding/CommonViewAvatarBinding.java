/*
 * Exposes the common_view_avatar layout through typed fields: a RelativeLayout root holding an
 * RCImageView avatar, an ImageView frame and an SVGAImageView. bind resolves avatar, frame and
 * svga in that order and throws naming the first one absent. inflate simply feeds a freshly built
 * root into bind.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.mobile.common.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class CommonViewAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final ImageView frame;

  /**
   * Refers to the root RelativeLayout itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final SVGAImageView svga;

  private CommonViewAvatarBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView avatar,
      @NonNull ImageView frame, @NonNull RelativeLayout rel, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.rel = rel;
    this.svga = svga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.common_view_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // rel is not searched for because it is the root, so it needs neither an ID nor a null
      // check. The id variable keeps frame's value until the svga lookup overwrites it.
      RelativeLayout rel = (RelativeLayout) rootView;

      id = R.ViewIds.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      return new CommonViewAvatarBinding((RelativeLayout) rootView, avatar, frame, rel, svga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
