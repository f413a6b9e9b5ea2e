/*
 * Binds the user_item_data_title layout, a LinearLayout root around one TextView with id
 * family_tv_data_title, to typed fields. inflate builds the views, attaches them if asked, then
 * calls bind, which finds the TextView or throws with its resource name. It looks up the same id
 * as UserItemDataRowItemBinding but expects a LinearLayout root instead of a RelativeLayout.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class UserItemDataTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView familyTvDataTitle;

  private UserItemDataTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView familyTvDataTitle) {
    this.rootView = rootView;
    this.familyTvDataTitle = familyTvDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemDataTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDataTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; attaching by hand below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_data_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemDataTitleBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.family_tv_data_title;
      TextView familyTvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTvDataTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other top view type.
      return new UserItemDataTitleBinding((LinearLayout) rootView, familyTvDataTitle);
    }
    // family_tv_data_title is the only id set before the break, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
