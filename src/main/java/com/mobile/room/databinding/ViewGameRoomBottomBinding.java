/*
 * Wraps the bottom-bar views so callers get typed references to the mic icon, the two side
 * containers, the input text and the gift view without repeated lookups. inflate adds the layout's
 * views straight into the given parent and then passes that parent to bind, so the parent itself
 * becomes the binding's root. bind checks the children in a fixed order and throws on the first
 * one absent, naming its resource.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

import java.util.Objects;

public final class ViewGameRoomBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final View viewGift;

  /**
   * Only bind calls this, and only after every child has been found, so none of these fields is
   * ever null.
   */
  private ViewGameRoomBottomBinding(@NonNull View rootView, @NonNull ImageView ivMicState,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull TextView tvInput, @NonNull View viewGift) {
    this.rootView = rootView;
    this.ivMicState = ivMicState;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.tvInput = tvInput;
    this.viewGift = viewGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRoomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a message naming it, because the views are attached to
    // it and it then serves as the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this overload attaches the inflated views to parent, so parent, not a
    // fresh view, is what gets bound.
    inflater.inflate(R.layout.view_game_room_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGameRoomBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the view that was
    // not found.
    missingId: {
      id = R.ViewIds.iv_mic_state;
      ImageView ivMicState = ViewBindings.findChildViewById(rootView, id);
      if (ivMicState == null) {
        break missingId;
      }

      id = R.ViewIds.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.ViewIds.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.ViewIds.view_gift;
      View viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      return new ViewGameRoomBottomBinding(rootView, ivMicState, leftContainer, rightContainer,
          tvInput, viewGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
