/*
 * Binds the room_fragment_menu layout, a LinearLayout root holding one RecyclerView that the field
 * rlMenu exposes. inflate hands the inflated root to bind, which resolves the list by id or throws
 * naming the missing id.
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

public final class RoomFragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlMenu;

  private RoomFragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlMenu) {
    this.rootView = rootView;
    this.rlMenu = rlMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.room_fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id constant keeps the layout's underscore spelling, rl_menu, while the field uses
      // rlMenu, so a search for one name will not find the other.
      id = R.ViewIds.rl_menu;
      RecyclerView rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      // Cast to LinearLayout to match getRoot. Any other root type throws ClassCastException here.
      return new RoomFragmentMenuBinding((LinearLayout) rootView, rlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
