/*
 * Binds the party_room_anchor_here layout, a LinearLayout root with two required TextView
 * children, to typed fields. Both inflate methods end in bind, which looks up text and then text2.
 * bind throws if either is missing, so every instance has both fields set.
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

public final class PartyRoomAnchorHereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private PartyRoomAnchorHereBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRoomAnchorHereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyRoomAnchorHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the root afterward, so the method returns the layout root even
    // when attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.party_room_anchor_here, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyRoomAnchorHereBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is updated before each lookup. Example: if text is found but text2 is missing, the break
    // leaves id at R.ViewIds.text2, and the exception names text2.
    missingId: {
      id = R.ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.ViewIds.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PartyRoomAnchorHereBinding((LinearLayout) rootView, text, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
