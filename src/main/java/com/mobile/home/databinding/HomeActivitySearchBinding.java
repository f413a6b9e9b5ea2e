/*
 * Binds the home_activity_search layout, which has a LinearLayout root holding a text field, an
 * image, a RecyclerView and a TextView. Callers either inflate a new tree or bind an existing one.
 * Both paths end in bind, which looks up the four children in order, builds the instance only if
 * all are present, and otherwise throws with the name of the first missing ID. No listeners or
 * adapters are set here, so the caller wires up the field, the image, the list and the cancel text
 * after binding.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

/**
 * Built only by bind through the private constructor, so every field refers to a view that was
 * found.
 */
public final class HomeActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText homeEtSearchContent;

  @NonNull
  public final ImageView homeIvSearchClean;

  /**
   * The list is bound bare; the caller must give it a layout manager and an adapter before any
   * results can show.
   */
  @NonNull
  public final RecyclerView homeRvSearch;

  @NonNull
  public final TextView homeTvSearchCancel;

  private HomeActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText homeEtSearchContent, @NonNull ImageView homeIvSearchClean,
      @NonNull RecyclerView homeRvSearch, @NonNull TextView homeTvSearchCancel) {
    this.rootView = rootView;
    this.homeEtSearchContent = homeEtSearchContent;
    this.homeIvSearchClean = homeIvSearchClean;
    this.homeRvSearch = homeRvSearch;
    this.homeTvSearchCancel = homeTvSearchCancel;
  }

  /**
   * Returns the LinearLayout root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout parameters. Attaching is done by the
    // explicit addView, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed. For
    // example, a layout without home_rv_search fails on the third check even though the first two
    // children exist.
    missingId: {
      id = R.ViewIds.home_et_search_content;
      EditText homeEtSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (homeEtSearchContent == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_search_clean;
      ImageView homeIvSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (homeIvSearchClean == null) {
        break missingId;
      }

      // Each result is cast to its declared type at the assignment, so a view of another type
      // under this ID throws ClassCastException rather than returning null.
      id = R.ViewIds.home_rv_search;
      RecyclerView homeRvSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeRvSearch == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_search_cancel;
      TextView homeTvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (homeTvSearchCancel == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeActivitySearchBinding((LinearLayout) rootView, homeEtSearchContent,
          homeIvSearchClean, homeRvSearch, homeTvSearchCancel);
    }
    // getResourceName expands the failed ID into its full name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
