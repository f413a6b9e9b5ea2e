/*
 * Binds the room_dialog_fragment_rank layout: a help icon, a MagicIndicator from the common widget
 * package and a ViewPager, all under a LinearLayout root. The indicator and the pager are exposed
 * side by side, and this class does not link them to each other. bind resolves all three before
 * construction and throws on the first one missing.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.room.R;

public final class RoomDialogFragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView roomIvRankHelp;

  @NonNull
  public final MagicIndicator roomMiRank;

  /**
   * Resolved from R.id.room_vp_rank, the same id RoomDialogBeGuardBinding looks up for its pager.
   */
  @NonNull
  public final ViewPager roomVpRank;

  private RoomDialogFragmentRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView roomIvRankHelp, @NonNull MagicIndicator roomMiRank,
      @NonNull ViewPager roomVpRank) {
    this.rootView = rootView;
    this.roomIvRankHelp = roomIvRankHelp;
    this.roomMiRank = roomMiRank;
    this.roomVpRank = roomVpRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below does the attaching and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.room_dialog_fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The help icon is checked first, then the indicator, then the pager, so a layout missing both
    // the indicator and the pager reports room_mi_rank.
    missingId: {
      id = R.id.room_iv_rank_help;
      ImageView roomIvRankHelp = ViewBindings.findChildViewById(rootView, id);
      if (roomIvRankHelp == null) {
        break missingId;
      }

      id = R.id.room_mi_rank;
      MagicIndicator roomMiRank = ViewBindings.findChildViewById(rootView, id);
      if (roomMiRank == null) {
        break missingId;
      }

      id = R.id.room_vp_rank;
      ViewPager roomVpRank = ViewBindings.findChildViewById(rootView, id);
      if (roomVpRank == null) {
        break missingId;
      }

      // Reached only with all three views resolved; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RoomDialogFragmentRankBinding((LinearLayout) rootView, roomIvRankHelp, roomMiRank,
          roomVpRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
