/*
 * Holds the avatar screen's toolbar and image. inflate expands R.layout.user_activity_avatar and
 * passes the root to bind. bind finds both children by id, casting them to their field types, and
 * wraps them with the root. bind throws NullPointerException naming the first missing id, so a
 * returned holder always has both views.
 */
package com.mobile.user.databinding;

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
import com.mobile.user.R;

public final class UserActivityAvatarBinding implements ViewBinding {
  /**
   * bind casts the incoming view to FrameLayout, so the layout's top view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseToolBar userBarAvatar;

  @NonNull
  public final ImageView userIvAvatar;

  private UserActivityAvatarBinding(@NonNull FrameLayout rootView,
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
  public static UserActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. A true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.user_activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. The
    // toolbar is checked first.
    missingId: {
      id = R.ViewIdConstants.userBarAvatar;
      BaseToolBar userBarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userBarAvatar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userIvAvatar;
      ImageView userIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvAvatar == null) {
        break missingId;
      }

      // Reached only when both children were found. The FrameLayout cast of the root happens after
      // them.
      return new UserActivityAvatarBinding((FrameLayout) rootView, userBarAvatar, userIvAvatar);
    }
    // Example: with the toolbar present but the image missing, id holds userIvAvatar, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
