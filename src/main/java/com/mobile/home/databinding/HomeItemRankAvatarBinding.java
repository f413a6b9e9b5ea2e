/*
 * Wraps the layout home_item_rank_avatar in typed fields, so callers get its root and its
 * AvatarWView child without their own lookups. Both inflate overloads end in bind, which resolves
 * the child by id and builds the binding, or throws naming the id it could not find.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.AvatarWView;
import com.mobile.home.R;

public final class HomeItemRankAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarWView awv;

  private HomeItemRankAvatarBinding(@NonNull RelativeLayout rootView, @NonNull AvatarWView awv) {
    this.rootView = rootView;
    this.awv = awv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRankAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when a parent is given, so the parent only supplies layout
   * parameters. The view is then added by hand when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static HomeItemRankAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_rank_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRankAvatarBinding bind(@NonNull View rootView) {
    // Keeps the id of the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.awv;
      AvatarWView awv = ViewBindings.findChildViewById(rootView, id);
      if (awv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type throws
      // here.
      return new HomeItemRankAvatarBinding((RelativeLayout) rootView, awv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
