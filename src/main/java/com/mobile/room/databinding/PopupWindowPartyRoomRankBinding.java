/*
 * Inflates the popup_window_party_room_rank layout and holds its LinearLayout root and the
 * ListView userLvMore. Calls run from inflate into bind, and bind is also the entry point when the
 * view tree already exists. It either returns a fully set holder or throws, naming the absent id.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PopupWindowPartyRoomRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView userLvMore;

  private PopupWindowPartyRoomRankBinding(@NonNull LinearLayout rootView,
      @NonNull ListView userLvMore) {
    this.rootView = rootView;
    this.userLvMore = userLvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPartyRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPartyRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with no attaching lets the root's XML layout attributes become
    // LayoutParams for that parent; the one-argument overload passes null, so those attributes are
    // dropped.
    View root = inflater.inflate(R.layout.popup_window_party_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPartyRoomRankBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.user_lv_more;
      // A view with this id that is not a ListView throws ClassCastException on assignment, before
      // the null check is reached.
      ListView userLvMore = ViewBindings.findChildViewById(rootView, id);
      if (userLvMore == null) {
        break missingId;
      }

      return new PopupWindowPartyRoomRankBinding((LinearLayout) rootView, userLvMore);
    }
    // Reached only via the break, so id still equals R.ViewIds.user_lv_more and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
