/*
 * Wraps the room_dialog_fragment_online layout, whose LinearLayout root holds a single
 * RecyclerView, in a typed binding. Inflation goes through bind, which either returns a binding
 * with that list set or throws.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class RoomDialogFragmentOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView roomRvOnline;

  private RoomDialogFragmentOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView roomRvOnline) {
    this.rootView = rootView;
    this.roomRvOnline = roomRvOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogFragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogFragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dialog_fragment_online, parent, false);
    // Attaching is done here rather than by the inflater, so a null parent with attachToParent
    // true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentOnlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one required view there are only two outcomes: roomRvOnline found yields the binding,
    // and absent makes the message name roomRvOnline.
    missingId: {
      id = R.id.roomRvOnline;
      RecyclerView roomRvOnline = ViewBindings.findChildViewById(rootView, id);
      if (roomRvOnline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RoomDialogFragmentOnlineBinding((LinearLayout) rootView, roomRvOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
