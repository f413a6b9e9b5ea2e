/*
 * Binds the home_fragment_party_tab_list layout, whose FrameLayout root holds an empty-state
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. Callers either inflate, which creates the
 * tree and passes it on, or call bind on a tree they already have. Both paths end in bind, which
 * fills the final fields or throws when a child id is absent.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentPartyTabListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout homePartyListEmpty;

  @NonNull
  public final RecyclerView homePartyListRecyclerView;

  @NonNull
  public final SmartRefreshLayout homePartyListRefresh;

  private HomeFragmentPartyTabListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout homePartyListEmpty, @NonNull RecyclerView homePartyListRecyclerView,
      @NonNull SmartRefreshLayout homePartyListRefresh) {
    this.rootView = rootView;
    this.homePartyListEmpty = homePartyListEmpty;
    this.homePartyListRecyclerView = homePartyListRecyclerView;
    this.homePartyListRefresh = homePartyListRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentPartyTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentPartyTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; the addView below does the attaching, and with
    // attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_party_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentPartyTabListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; breaking out of the labelled block
    // skips the constructor and reaches the throw with id still set to that child's id, such as
    // homePartyListRefresh when only it is missing.
    missingId: {
      id = R.id.homePartyListEmpty;
      LinearLayout homePartyListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homePartyListEmpty == null) {
        break missingId;
      }

      id = R.id.homePartyListRecyclerView;
      RecyclerView homePartyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homePartyListRecyclerView == null) {
        break missingId;
      }

      id = R.id.homePartyListRefresh;
      SmartRefreshLayout homePartyListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homePartyListRefresh == null) {
        break missingId;
      }

      // All three children are non-null here; the cast requires the inflated root to be a
      // FrameLayout.
      return new HomeFragmentPartyTabListBinding((FrameLayout) rootView, homePartyListEmpty,
          homePartyListRecyclerView, homePartyListRefresh);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
