/*
 * Wraps the user_activity_gift layout, whose root is a RelativeLayout, with final references to a
 * BaseToolBar and a RecyclerView. inflate builds the tree from the layout and passes its root to
 * bind. bind resolves both children by id and either returns a binding holding them or throws
 * naming the missing one.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserActivityGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final RecyclerView userRvInfoGift;

  private UserActivityGiftBinding(@NonNull RelativeLayout rootView, @NonNull BaseToolBar toolbar,
      @NonNull RecyclerView userRvInfoGift) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userRvInfoGift = userRvInfoGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred, so the inflater uses parent only for layout params. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGiftBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // If the toolbar is missing, id still holds ViewIdConstants.toolbar when break runs, so the
    // list is never searched and the message names the toolbar.
    missingId: {
      id = ViewIdConstants.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.userRvInfoGift;
      RecyclerView userRvInfoGift = ViewBindings.findChildViewById(rootView, id);
      if (userRvInfoGift == null) {
        break missingId;
      }

      return new UserActivityGiftBinding((RelativeLayout) rootView, toolbar, userRvInfoGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
