/*
 * Inflates home_activity_avatar, or wraps a view already inflated from it, and binds a BaseToolBar
 * and an ImageView found by ID beneath a FrameLayout root. The inflate overloads lead into bind,
 * which builds an instance only after both lookups succeed and otherwise throws with the missing
 * ID's resource name.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;

public final class HomeActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseToolBar userBarAvatar;

  @NonNull
  public final ImageView userIvAvatar;

  private HomeActivityAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull BaseToolBar userBarAvatar, @NonNull ImageView userIvAvatar) {
    this.rootView = rootView;
    this.userBarAvatar = userBarAvatar;
    this.userIvAvatar = userIvAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent, while parent
    // still sets up its LayoutParams; attaching is done by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAvatarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still holding the failing ID, so a missing
    // userIvAvatar is reported as such even though userBarAvatar was found.
    missingId: {
      id = R.id.userBarAvatar;
      BaseToolBar userBarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userBarAvatar == null) {
        break missingId;
      }

      id = R.id.userIvAvatar;
      ImageView userIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvAvatar == null) {
        break missingId;
      }

      return new HomeActivityAvatarBinding((FrameLayout) rootView, userBarAvatar, userIvAvatar);
    }
    // The root must be a FrameLayout for the cast above to work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
