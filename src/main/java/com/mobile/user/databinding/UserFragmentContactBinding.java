/*
 * Binds the user_fragment_contact layout under a FrameLayout root, exposing a SmartRefreshLayout,
 * a RecyclerView, a LinearLayout and a TextView. The inflate overloads create the tree and defer
 * to bind, which resolves the four ids in order and builds the binding only if all are present.
 * The first missing view ends the search and is reported by resource name in a
 * NullPointerException. Neither the refresh layout nor the recycler is configured here.
 */
package com.mobile.user.databinding;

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

import com.mobile.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserFragmentContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final LinearLayout userLlContactEmpty;

  @NonNull
  public final RecyclerView userRvContact;

  @NonNull
  public final TextView userTvContactEmpty;

  private UserFragmentContactBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull LinearLayout userLlContactEmpty,
      @NonNull RecyclerView userRvContact, @NonNull TextView userTvContactEmpty) {
    this.rootView = rootView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.userLlContactEmpty = userLlContactEmpty;
    this.userRvContact = userRvContact;
    this.userTvContactEmpty = userTvContactEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params, while adding it to the parent is left to
    // attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // The id constants here are snake_case while the fields are camel case. A rename in the
      // layout changes these R.id names, and the field names do not change with them.
      id = R.id.user_ll_contact_empty;
      LinearLayout userLlContactEmpty = ViewBindings.findChildViewById(rootView, id);
      if (userLlContactEmpty == null) {
        break missingId;
      }

      id = R.id.user_rv_contact;
      RecyclerView userRvContact = ViewBindings.findChildViewById(rootView, id);
      if (userRvContact == null) {
        break missingId;
      }

      id = R.id.user_tv_contact_empty;
      TextView userTvContactEmpty = ViewBindings.findChildViewById(rootView, id);
      if (userTvContactEmpty == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails if the root is not a
      // FrameLayout.
      return new UserFragmentContactBinding((FrameLayout) rootView, mSmartRefreshLayout,
          userLlContactEmpty, userRvContact, userTvContactEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
