/*
 * Wraps the dialog_room_more layout in a holder exposing its ConstraintLayout root and the
 * container_exit row as a LinearLayout. Both inflate overloads hand the new view to bind, which
 * looks up that one child and builds the holder or throws, naming the missing ID.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class DialogRoomMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerExit;

  private DialogRoomMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerExit) {
    this.rootView = rootView;
    this.containerExit = containerExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.ViewIds.container_exit;
      // findChildViewById searches the root's children rather than the root itself, so an ID
      // placed only on the root would not be found here and would be reported missing.
      LinearLayout containerExit = ViewBindings.findChildViewById(rootView, id);
      if (containerExit == null) {
        break missingId;
      }

      return new DialogRoomMoreBinding((ConstraintLayout) rootView, containerExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
