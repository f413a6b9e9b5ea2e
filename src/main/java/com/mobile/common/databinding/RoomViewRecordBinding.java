/*
 * Provides typed access to the room_view_record layout: a LinearLayout root and a required
 * TextView. Instances come only from the static methods, since the constructor is private; inflate
 * builds the views and delegates to bind, which checks the TextView exists before creating the
 * binding.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class RoomViewRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomRecord;

  private RoomViewRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView roomRecord) {
    this.rootView = rootView;
    this.roomRecord = roomRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root instead of parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.room_view_record, parent, false);
    // Only this branch touches parent, so a null parent is fine unless attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.roomRecord;
      TextView roomRecord = ViewBindings.findChildViewById(rootView, id);
      if (roomRecord == null) {
        break missingId;
      }

      return new RoomViewRecordBinding((LinearLayout) rootView, roomRecord);
    }
    // Runs only after a break out of the block above; getResourceName turns the numeric ID into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
