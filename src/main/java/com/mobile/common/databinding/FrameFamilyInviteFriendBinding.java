/*
 * Gives typed access to a friend-invite layout rooted in a ConstraintLayout with a back ImageView,
 * a title TextView, a RecyclerView and a SmartRefreshLayout from an external library. The inflate
 * overloads create the tree and pass its root to bind, which resolves all four children in a fixed
 * order and throws on the first one missing.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrameFamilyInviteFriendBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final RecyclerView mRecyclerView;

  @NonNull public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull public final TextView title;

  private FrameFamilyInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFamilyInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFamilyInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation so that the layout root, not the parent,
    // reaches bind; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_family_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFamilyInviteFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.mSmartRefreshLayout;
      // findChildViewById is generic, so the result is typed by this declaration; a view with this
      // id that is not a SmartRefreshLayout throws ClassCastException here instead of taking the
      // missing-view path.
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FrameFamilyInviteFriendBinding((ConstraintLayout) rootView, back, mRecyclerView,
          mSmartRefreshLayout, title);
    }
    // If back and mRecyclerView are found but mSmartRefreshLayout is not, id still holds
    // mSmartRefreshLayout's id. The message then carries its resource name, and title is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
