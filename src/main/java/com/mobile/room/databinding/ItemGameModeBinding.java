/*
 * Wraps the item_game_mode layout so an icon ImageView and two TextViews,
 * item_game_mode_tv_gameing and item_game_mode_tv_name, are reached through final fields on a
 * ConstraintLayout root. inflate produces the view and bind resolves the three children in order,
 * returning the holder only when all three exist and otherwise throwing with the first missing ID.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class ItemGameModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGameModeIvIcon;

  @NonNull
  public final TextView itemGameModeTvGameing;

  @NonNull
  public final TextView itemGameModeTvName;

  /**
   * Private, and bind is its only caller, so every field is non-null by the time a holder exists.
   */
  private ItemGameModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGameModeIvIcon, @NonNull TextView itemGameModeTvGameing,
      @NonNull TextView itemGameModeTvName) {
    this.rootView = rootView;
    this.itemGameModeIvIcon = itemGameModeIvIcon;
    this.itemGameModeTvGameing = itemGameModeTvGameing;
    this.itemGameModeTvName = itemGameModeTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached; only the
    // addView below attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameModeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If the icon is found but item_game_mode_tv_gameing is not, id holds that gameing ID at the
    // break and the name lookup is skipped, so the message names the gameing view.
    missingId: {
      id = R.ViewIds.item_game_mode_iv_icon;
      ImageView itemGameModeIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemGameModeIvIcon == null) {
        break missingId;
      }

      id = R.ViewIds.item_game_mode_tv_gameing;
      TextView itemGameModeTvGameing = ViewBindings.findChildViewById(rootView, id);
      if (itemGameModeTvGameing == null) {
        break missingId;
      }

      id = R.ViewIds.item_game_mode_tv_name;
      TextView itemGameModeTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemGameModeTvName == null) {
        break missingId;
      }

      return new ItemGameModeBinding((ConstraintLayout) rootView, itemGameModeIvIcon,
          itemGameModeTvGameing, itemGameModeTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
