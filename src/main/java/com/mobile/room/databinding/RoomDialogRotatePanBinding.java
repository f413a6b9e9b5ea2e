/*
 * Wraps the room_dialog_rotate_pan layout, whose root is a LinearLayout, in an object holding its
 * six child views, one of them the project's RoomLuckPanLayout. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view to bind. Both paths resolve
 * every view once, in field order, and fail fast with the name of the first missing id instead of
 * leaving a field null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;
import com.mobile.room.rotatepan.view.RoomLuckPanLayout;

public final class RoomDialogRotatePanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView count;

  /**
   * Typed as RoomLuckPanLayout. bind assigns the lookup result straight to this type, so a view
   * with this id but of another class fails with ClassCastException during bind.
   */
  @NonNull
  public final RoomLuckPanLayout luckPanLayout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyTips;

  @NonNull
  public final TextView start;

  private RoomDialogRotatePanBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView count, @NonNull RoomLuckPanLayout luckPanLayout, @NonNull TextView money,
      @NonNull TextView moneyTips, @NonNull TextView start) {
    this.rootView = rootView;
    this.back = back;
    this.count = count;
    this.luckPanLayout = luckPanLayout;
    this.money = money;
    this.moneyTips = moneyTips;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogRotatePanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating against a null parent, which leaves the root without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogRotatePanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_rotate_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogRotatePanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order back, count, luckPanLayout, money, moneyTips, start. A missing
    // money view, say, leaves id at R.ViewIds.money and skips moneyTips and start.
    missingId: {
      id = R.ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.ViewIds.luckPanLayout;
      RoomLuckPanLayout luckPanLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckPanLayout == null) {
        break missingId;
      }

      id = R.ViewIds.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.ViewIds.moneyTips;
      TextView moneyTips = ViewBindings.findChildViewById(rootView, id);
      if (moneyTips == null) {
        break missingId;
      }

      id = R.ViewIds.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new RoomDialogRotatePanBinding((LinearLayout) rootView, back, count, luckPanLayout,
          money, moneyTips, start);
    }
    // Only reached through a break, so id names exactly one view that findChildViewById did not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
