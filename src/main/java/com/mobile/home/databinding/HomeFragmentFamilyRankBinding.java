/*
 * Binds the home_fragment_family_rank layout, rooted at a LinearLayout, to two RadioButtons and a
 * RecyclerView held in final fields. The inflate overloads only create the view tree and delegate
 * to bind, so bind alone checks that every view exists. It searches the three ids in order and
 * leaves the labelled block at the first null result, throwing a NullPointerException naming that
 * resource. Otherwise it returns a binding whose fields are all non-null.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeFragmentFamilyRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton homeRbFamilyRankDay;

  @NonNull
  public final RadioButton homeRbFamilyRankWeek;

  @NonNull
  public final RecyclerView homeRvFamilyInfoRank;

  private HomeFragmentFamilyRankBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton homeRbFamilyRankDay, @NonNull RadioButton homeRbFamilyRankWeek,
      @NonNull RecyclerView homeRvFamilyInfoRank) {
    this.rootView = rootView;
    this.homeRbFamilyRankDay = homeRbFamilyRankDay;
    this.homeRbFamilyRankWeek = homeRbFamilyRankWeek;
    this.homeRvFamilyInfoRank = homeRvFamilyInfoRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is added exactly once below;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_family_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFamilyRankBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides the message: with only home_rb_family_rank_week and
      // home_rv_family_info_rank missing, id holds the week button's id when the block exits.
      id = R.ViewIds.home_rb_family_rank_day;
      RadioButton homeRbFamilyRankDay = ViewBindings.findChildViewById(rootView, id);
      if (homeRbFamilyRankDay == null) {
        break missingId;
      }

      id = R.ViewIds.home_rb_family_rank_week;
      RadioButton homeRbFamilyRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (homeRbFamilyRankWeek == null) {
        break missingId;
      }

      id = R.ViewIds.home_rv_family_info_rank;
      RecyclerView homeRvFamilyInfoRank = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyInfoRank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HomeFragmentFamilyRankBinding((LinearLayout) rootView, homeRbFamilyRankDay,
          homeRbFamilyRankWeek, homeRvFamilyInfoRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
