/*
 * Binds the user_fragment_gift_wall layout, whose RelativeLayout root must contain one
 * RecyclerView. inflate and bind follow the same pattern as the other bindings, with bind doing
 * the only lookup.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class UserFragmentGiftWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView userRvInfoGift;

  private UserFragmentGiftWallBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView userRvInfoGift) {
    this.rootView = rootView;
    this.userRvInfoGift = userRvInfoGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached. A caller that passes no parent, or passes false, must add
    // getRoot to a container itself.
    View root = inflater.inflate(R.layout.user_fragment_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentGiftWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always names this ID in the exception.
      id = R.ViewIds.user_rv_info_gift;
      RecyclerView userRvInfoGift = ViewBindings.findChildViewById(rootView, id);
      if (userRvInfoGift == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the RecyclerView is found. A root of the
      // wrong type therefore shows up as ClassCastException rather than as the missing-view
      // message.
      return new UserFragmentGiftWallBinding((RelativeLayout) rootView, userRvInfoGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
