/*
 * Binds the activity_notification_room layout, which exposes only its LinearLayout root. bind
 * looks up no children; it rejects null and casts the given view, and inflate feeds it the freshly
 * inflated root.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.room.R;

public final class ActivityNotificationRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNotificationRoomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationRoomBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and produce a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must itself be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityNotificationRoomBinding((LinearLayout) rootView);
  }
}
