/*
 * Gives typed access to the room's top bar: a ConstraintLayout root holding an end container, a
 * start barrier, a game-selection container with its text and arrow, a more icon, and name and
 * room-id texts. Both inflate overloads build the layout and hand its root to bind. bind finds
 * every required child and throws naming the first one missing, so the constructor is reached only
 * when all are present.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class ViewGameRoomTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final ConstraintLayout topContainerSelectGame;

  @NonNull
  public final ImageView topIvMore;

  @NonNull
  public final TextView topTvName;

  @NonNull
  public final TextView topTvRoomId;

  @NonNull
  public final TextView topTvSelectGame;

  @NonNull
  public final View viewArrow;

  private ViewGameRoomTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout endContainer, @NonNull Barrier startBarrier,
      @NonNull ConstraintLayout topContainerSelectGame, @NonNull ImageView topIvMore,
      @NonNull TextView topTvName, @NonNull TextView topTvRoomId, @NonNull TextView topTvSelectGame,
      @NonNull View viewArrow) {
    this.rootView = rootView;
    this.endContainer = endContainer;
    this.startBarrier = startBarrier;
    this.topContainerSelectGame = topContainerSelectGame;
    this.topIvMore = topIvMore;
    this.topTvName = topTvName;
    this.topTvRoomId = topTvRoomId;
    this.topTvSelectGame = topTvSelectGame;
    this.viewArrow = viewArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewGameRoomTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameRoomTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done separately below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_game_room_top, parent, false);
    // Passing true here with a null parent fails at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameRoomTopBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the listed order. If end_container is found but start_barrier is not, id still
    // holds start_barrier's id when the block is left, and the error names that view.
    missingId: {
      id = R.ViewIds.end_container;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.ViewIds.start_barrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.ViewIds.top_container_select_game;
      ConstraintLayout topContainerSelectGame = ViewBindings.findChildViewById(rootView, id);
      if (topContainerSelectGame == null) {
        break missingId;
      }

      id = R.ViewIds.top_iv_more;
      ImageView topIvMore = ViewBindings.findChildViewById(rootView, id);
      if (topIvMore == null) {
        break missingId;
      }

      id = R.ViewIds.top_tv_name;
      TextView topTvName = ViewBindings.findChildViewById(rootView, id);
      if (topTvName == null) {
        break missingId;
      }

      id = R.ViewIds.top_tv_room_id;
      TextView topTvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (topTvRoomId == null) {
        break missingId;
      }

      id = R.ViewIds.top_tv_select_game;
      TextView topTvSelectGame = ViewBindings.findChildViewById(rootView, id);
      if (topTvSelectGame == null) {
        break missingId;
      }

      id = R.ViewIds.view_arrow;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type fails here with a
      // ClassCastException even though all children were found.
      return new ViewGameRoomTopBinding((ConstraintLayout) rootView, endContainer, startBarrier,
          topContainerSelectGame, topIvMore, topTvName, topTvRoomId, topTvSelectGame, viewArrow);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
