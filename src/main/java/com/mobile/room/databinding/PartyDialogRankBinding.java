/*
 * Binds the party_dialog_rank layout, rooted in a RelativeLayout, and holds five required
 * descendants as final fields, among them a ViewPager and a MagicIndicator. The inflate overloads
 * create the tree and delegate to bind. bind finds the views in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.room.R;

public final class PartyDialogRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlGone;

  @NonNull
  public final ImageView roomIvRankHelp;

  @NonNull
  public final MagicIndicator roomMiRank;

  @NonNull
  public final ViewPager roomVpRank;

  @NonNull
  public final LinearLayout top;

  private PartyDialogRankBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlGone,
      @NonNull ImageView roomIvRankHelp, @NonNull MagicIndicator roomMiRank,
      @NonNull ViewPager roomVpRank, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.rlGone = rlGone;
    this.roomIvRankHelp = roomIvRankHelp;
    this.roomMiRank = roomMiRank;
    this.roomVpRank = roomVpRank;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and gets no LayoutParams from a container.
   */
  @NonNull
  public static PartyDialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_dialog_rank, parent, false);
    // Needs a non-null parent. The root is added before bind runs, so it stays attached even if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id of the lookup in progress, so a break leaves it on the first absent view. For
   * example, with rl_gone and room_iv_rank_help found but room_mi_rank missing, the message
   * carries room_mi_rank's full resource name. A view of the wrong class under a matching id
   * throws a ClassCastException at its typed assignment.
   */
  @NonNull
  public static PartyDialogRankBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.rl_gone;
      RelativeLayout rlGone = ViewBindings.findChildViewById(rootView, id);
      if (rlGone == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_rank_help;
      ImageView roomIvRankHelp = ViewBindings.findChildViewById(rootView, id);
      if (roomIvRankHelp == null) {
        break missingId;
      }

      id = R.ViewIds.room_mi_rank;
      MagicIndicator roomMiRank = ViewBindings.findChildViewById(rootView, id);
      if (roomMiRank == null) {
        break missingId;
      }

      id = R.ViewIds.room_vp_rank;
      ViewPager roomVpRank = ViewBindings.findChildViewById(rootView, id);
      if (roomVpRank == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded. The root must be a RelativeLayout for
      // this cast to pass.
      return new PartyDialogRankBinding((RelativeLayout) rootView, rlGone, roomIvRankHelp,
          roomMiRank, roomVpRank, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
