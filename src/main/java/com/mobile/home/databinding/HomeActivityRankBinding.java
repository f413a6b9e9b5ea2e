/*
 * Binds the home_activity_rank layout, whose root must be a ConstraintLayout containing a
 * BaseToolBar, an ImageView, a MagicIndicator and a ViewPager. The inflate overloads create the
 * tree and delegate to bind, which checks the four children in that order. bind returns an
 * instance only when all four are found; otherwise it throws, naming the first missing ID. The
 * indicator and the pager are only looked up here; nothing in this class connects them or gives
 * the pager an adapter.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.home.R;

/**
 * The private constructor means every instance comes through bind, so all four fields are set and
 * non-null.
 */
public final class HomeActivityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolBar homeBarRank;

  @NonNull
  public final ImageView homeIvRankTop;

  @NonNull
  public final MagicIndicator homeMiRankIndicator;

  /**
   * Only the pager itself is bound; the caller has to supply its adapter and any link to the
   * indicator.
   */
  @NonNull
  public final ViewPager homeVpRankPager;

  private HomeActivityRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolBar homeBarRank, @NonNull ImageView homeIvRankTop,
      @NonNull MagicIndicator homeMiRankIndicator, @NonNull ViewPager homeVpRankPager) {
    this.rootView = rootView;
    this.homeBarRank = homeBarRank;
    this.homeIvRankTop = homeIvRankTop;
    this.homeMiRankIndicator = homeMiRankIndicator;
    this.homeVpRankPager = homeVpRankPager;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root and returning the parent; parent
    // must not be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.home_activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block past the return, and id keeps the ID that failed.
    // For example, a layout without home_mi_rank_indicator stops at the third check.
    missingId: {
      id = R.ViewIds.home_bar_rank;
      BaseToolBar homeBarRank = ViewBindings.findChildViewById(rootView, id);
      if (homeBarRank == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_rank_top;
      ImageView homeIvRankTop = ViewBindings.findChildViewById(rootView, id);
      if (homeIvRankTop == null) {
        break missingId;
      }

      id = R.ViewIds.home_mi_rank_indicator;
      MagicIndicator homeMiRankIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeMiRankIndicator == null) {
        break missingId;
      }

      // The generic lookup casts its result to ViewPager at this assignment, so a different view
      // type under this ID throws ClassCastException.
      id = R.ViewIds.home_vp_rank_pager;
      ViewPager homeVpRankPager = ViewBindings.findChildViewById(rootView, id);
      if (homeVpRankPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new HomeActivityRankBinding((ConstraintLayout) rootView, homeBarRank, homeIvRankTop,
          homeMiRankIndicator, homeVpRankPager);
    }
    // Turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
