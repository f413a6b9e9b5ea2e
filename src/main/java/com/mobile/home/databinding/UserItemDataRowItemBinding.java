/*
 * Binds the user_item_data_row_item layout, whose RelativeLayout root holds one required TextView,
 * family_tv_data_title. inflate builds the views and hands the root to bind, which finds that
 * TextView or throws naming its id. Only after that lookup succeeds does the private constructor
 * run.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class UserItemDataRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView familyTvDataTitle;

  private UserItemDataRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView familyTvDataTitle) {
    this.rootView = rootView;
    this.familyTvDataTitle = familyTvDataTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemDataRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDataRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root; if attachToParent is true the root is
    // added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.user_item_data_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemDataRowItemBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.family_tv_data_title;
      TextView familyTvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTvDataTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new UserItemDataRowItemBinding((RelativeLayout) rootView, familyTvDataTitle);
    }
    // Only reachable through the break above, and family_tv_data_title is the only id assigned, so
    // the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
