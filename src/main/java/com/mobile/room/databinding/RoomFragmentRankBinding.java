/*
 * Holds the views of the room_fragment_rank layout under a FrameLayout root: three TextViews, the
 * LinearLayout rankDataLin and the RecyclerView roomRvRank. Both inflate overloads funnel into
 * bind, which resolves these five views in field order. It then passes them to the private
 * constructor, or throws naming the first id that is not found.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class RoomFragmentRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rankDataAll;

  @NonNull
  public final TextView rankDataDay;

  @NonNull
  public final LinearLayout rankDataLin;

  @NonNull
  public final TextView rankDataTime;

  @NonNull
  public final RecyclerView roomRvRank;

  /**
   * Called only by bind after all five lookups succeed, so no field is null.
   */
  private RoomFragmentRankBinding(@NonNull FrameLayout rootView, @NonNull TextView rankDataAll,
      @NonNull TextView rankDataDay, @NonNull LinearLayout rankDataLin,
      @NonNull TextView rankDataTime, @NonNull RecyclerView roomRvRank) {
    this.rootView = rootView;
    this.rankDataAll = rankDataAll;
    this.rankDataDay = rankDataDay;
    this.rankDataLin = rankDataLin;
    this.rankDataTime = rankDataTime;
    this.roomRvRank = roomRvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent for layout params but does not attach the root. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.room_fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If rankDataLin is absent, rankDataAll and rankDataDay have been found, id stays at
    // R.ViewIds.rankDataLin, and rankDataTime and roomRvRank are not searched.
    missingId: {
      id = R.ViewIds.rankDataAll;
      TextView rankDataAll = ViewBindings.findChildViewById(rootView, id);
      if (rankDataAll == null) {
        break missingId;
      }

      id = R.ViewIds.rankDataDay;
      TextView rankDataDay = ViewBindings.findChildViewById(rootView, id);
      if (rankDataDay == null) {
        break missingId;
      }

      id = R.ViewIds.rankDataLin;
      LinearLayout rankDataLin = ViewBindings.findChildViewById(rootView, id);
      if (rankDataLin == null) {
        break missingId;
      }

      id = R.ViewIds.rankDataTime;
      TextView rankDataTime = ViewBindings.findChildViewById(rootView, id);
      if (rankDataTime == null) {
        break missingId;
      }

      // The id constant is spelled room_rv_rank while the field is roomRvRank.
      id = R.ViewIds.room_rv_rank;
      RecyclerView roomRvRank = ViewBindings.findChildViewById(rootView, id);
      if (roomRvRank == null) {
        break missingId;
      }

      // The FrameLayout cast must agree with the layout's top element, or bind throws
      // ClassCastException after every child was already found.
      return new RoomFragmentRankBinding((FrameLayout) rootView, rankDataAll, rankDataDay,
          rankDataLin, rankDataTime, roomRvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
