/*
 * Binds the party_fragment_black_list layout, a LinearLayout root, to a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which looks up rvList and then
 * smartRefreshLayout and constructs the binding only when both exist; otherwise it throws
 * NullPointerException with the missing resource name.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PartyFragmentBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private PartyFragmentBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyFragmentBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyFragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the result the layout's root, which bind expects; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.party_fragment_black_list, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyFragmentBlackListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // Each lookup sets id first, so a break from this block reports exactly the view that returned
    // null.
    missingId: {
      id = R.ViewIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // If rvList was found but this returns null, the message names R.ViewIds.smartRefreshLayout.
      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new PartyFragmentBlackListBinding((LinearLayout) rootView, rvList, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
