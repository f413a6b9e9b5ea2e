/*
 * Binds the party_room_popwindow_notice layout, a LinearLayout root holding one required TextView,
 * to a typed field. Either inflate method ends in bind, which finds text by ID. If text is absent,
 * bind throws NullPointerException naming that ID.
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

public final class PartyRoomPopwindowNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private PartyRoomPopwindowNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRoomPopwindowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyRoomPopwindowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and then adds the root manually, so the layout root is returned whether
    // or not it was attached. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.party_room_popwindow_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyRoomPopwindowNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // With a single lookup, the only way to reach the exception is a missing text view.
    missingId: {
      id = R.ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new PartyRoomPopwindowNoticeBinding((LinearLayout) rootView, text);
    }
    // Resolves the ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
