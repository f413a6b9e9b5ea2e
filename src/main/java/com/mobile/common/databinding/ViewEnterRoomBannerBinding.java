/*
 * Binds one inflated layout whose LinearLayout root holds an AvatarView, a ConstraintLayout, a
 * TextView and an SVGAImageView, exposing each as a final field. inflate turns the layout resource
 * into a root view and hands it to bind. bind resolves the four children by id in the order
 * avatar, banner, name, svga, and builds the binding only when all four are found.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.view.avatar.AvatarView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewEnterRoomBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * A ConstraintLayout inside the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView name;

  @NonNull
  public final SVGAImageView svga;

  private ViewEnterRoomBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatar, @NonNull ConstraintLayout banner, @NonNull TextView name,
      @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.banner = banner;
    this.name = name;
    this.svga = svga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterRoomBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup overwrites id before testing the result, so at any break id names the first of
      // the four views that is absent, and the later lookups are never tried.
      id = R.ViewIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.banner;
      ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so none of the fields is null.
      return new ViewEnterRoomBannerBinding((LinearLayout) rootView, avatar, banner, name, svga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEnterRoomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterRoomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here. When attachToParent is true, the next lines add the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_enter_room_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
