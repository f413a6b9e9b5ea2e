/*
 * Binds the home_activity_video layout, whose root must be a RelativeLayout holding a
 * RecyclerView, a SmartRefreshLayout, an SVGAImageView and a LinearLayout. The inflate overloads
 * build the tree and pass its root to bind. bind finds the four children in order and returns an
 * instance only if all are present; otherwise it throws, naming the first missing ID. No adapters,
 * listeners or animation sources are set here, so the caller configures these views after binding.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, so all four fields hold views that were found in one tree.
 */
public final class HomeActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names keep the IDs exactly as they are, including the leading m, because bind looks
   * each one up under an ID of the same name.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final LinearLayout svgaLin;

  private HomeActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull SVGAImageView svga, @NonNull LinearLayout svgaLin) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.svga = svga;
    this.svgaLin = svgaLin;
  }

  /**
   * Returns the root narrowed to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root and returning the parent. A null
    // parent combined with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.home_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block and leaves id holding that lookup's ID. For
    // example, if svga is missing, the first two checks pass and the third exits.
    missingId: {
      id = R.ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.svga;
      // The result is cast to SVGAImageView at this assignment, so a different view type under
      // this ID throws ClassCastException.
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.ViewIds.svgaLin;
      LinearLayout svgaLin = ViewBindings.findChildViewById(rootView, id);
      if (svgaLin == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout for this
      // cast to hold.
      return new HomeActivityVideoBinding((RelativeLayout) rootView, mRecyclerView,
          mSmartRefreshLayout, svga, svgaLin);
    }
    // Converts the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
