/*
 * Binds one inflated layout with a LinearLayout root and exposes a RelativeLayout, a
 * RoundedImageView and a TextView found inside it as final fields. Either inflate overload
 * inflates the layout and calls bind. bind looks the three children up by id in order and throws
 * at the first one that is absent, so a returned binding never holds a null view.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class ViewAvatarWBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout child of the root, separate from rootView itself, which is reached through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlAAvatar;

  @NonNull
  public final RoundedImageView rvAAvatar;

  @NonNull
  public final TextView tvANick;

  private ViewAvatarWBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAAvatar,
      @NonNull RoundedImageView rvAAvatar, @NonNull TextView tvANick) {
    this.rootView = rootView;
    this.rlAAvatar = rlAAvatar;
    this.rvAAvatar = rvAAvatar;
    this.tvANick = tvANick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarWBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each of the three lookups. When a lookup returns null, the break
      // skips the constructor and the code after the block reports whichever id was tried last.
      id = R.ViewIds.rlAAvatar;
      RelativeLayout rlAAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rvAAvatar;
      RoundedImageView rvAAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tvANick;
      TextView tvANick = ViewBindings.findChildViewById(rootView, id);
      if (tvANick == null) {
        break missingId;
      }

      return new ViewAvatarWBinding((LinearLayout) rootView, rlAAvatar, rvAAvatar, tvANick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAvatarWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it on the next line, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_avatar_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
