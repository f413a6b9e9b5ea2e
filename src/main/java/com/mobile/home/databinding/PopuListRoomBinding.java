/*
 * Binds the popu_list_room layout, a LinearLayout root containing one RecyclerView, and exposes
 * that list as a field. Both inflate paths go through bind, which either returns the binding or
 * throws with the resource name of the missing RecyclerView id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class PopuListRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoom;

  private PopuListRoomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRoom) {
    this.rootView = rootView;
    this.rvRoom = rvRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuListRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuListRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, reaches bind. addView attaches
    // it only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_list_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuListRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.ViewIds.rvRoom;
      // The lookup searches below the root, so an id set only on the root view itself would not
      // satisfy it.
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      return new PopuListRoomBinding((LinearLayout) rootView, rvRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
