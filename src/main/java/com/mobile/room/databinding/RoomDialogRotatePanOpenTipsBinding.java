/*
 * Binds the room_dialog_rotate_pan_open_tips layout, a LinearLayout root with a single required
 * TextView, start. inflate delegates to bind, which either returns the binding or throws naming
 * the missing id.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class RoomDialogRotatePanOpenTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView start;

  private RoomDialogRotatePanOpenTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView start) {
    this.rootView = rootView;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogRotatePanOpenTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogRotatePanOpenTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_rotate_pan_open_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogRotatePanOpenTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one lookup, the only possible failure leaves id at R.ViewIds.start, so the exception
    // below always names that view.
    missingId: {
      id = R.ViewIds.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The LinearLayout cast must agree with the layout's top element, or ClassCastException is
      // thrown here.
      return new RoomDialogRotatePanOpenTipsBinding((LinearLayout) rootView, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
