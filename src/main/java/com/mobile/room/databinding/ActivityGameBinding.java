/*
 * Binds the activity_game layout: a ConstraintLayout root holding a FrameLayout game container and
 * the custom GameRoomBottomView and GameRoomTopView widgets. inflate creates the tree and passes
 * its root to bind. bind looks the three children up in the order container, bottom view, top
 * view, and stops at the first one absent. It throws with that id's resource name, so a returned
 * binding never holds a null view.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;
import com.mobile.room.party.sud.widget.GameRoomBottomView;
import com.mobile.room.party.sud.widget.GameRoomTopView;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final GameRoomBottomView roomBottomView;

  @NonNull
  public final GameRoomTopView roomTopView;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gameContainer, @NonNull GameRoomBottomView roomBottomView,
      @NonNull GameRoomTopView roomTopView) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.roomBottomView = roomBottomView;
    this.roomTopView = roomTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated ConstraintLayout, not the parent;
    // the parent, if given, contributes only LayoutParams.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Only the first missing view is reported. For example, if game_container and room_bottom_view
    // resolve but room_top_view does not, id holds R.id.room_top_view when the throw runs.
    missingId: {
      id = R.id.game_container;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.room_bottom_view;
      GameRoomBottomView roomBottomView = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomView == null) {
        break missingId;
      }

      id = R.id.room_top_view;
      GameRoomTopView roomTopView = ViewBindings.findChildViewById(rootView, id);
      if (roomTopView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new ActivityGameBinding((ConstraintLayout) rootView, gameContainer, roomBottomView,
          roomTopView);
    }
    // The resource name of the failed id makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
