/*
 * Binds the RelativeLayout root of the user_item_data_row layout and its five required children,
 * among them a RecyclerView and a RoundedImageView, to final fields. inflate builds the views from
 * the layout resource and hands the root to bind. bind checks each child by id in order and calls
 * the private constructor only when all are found. Otherwise it throws naming the first missing
 * id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class UserItemDataRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the TextView whose view id is R.id.id; the field name follows that id.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout userLlInfo;

  @NonNull
  public final RoundedImageView userRiAvatar;

  @NonNull
  public final RecyclerView userRvDataRow;

  @NonNull
  public final TextView userTitleName;

  /**
   * The parameter named id is the TextView, not a resource id; bind passes it from its idView
   * local.
   */
  private UserItemDataRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView id,
      @NonNull LinearLayout userLlInfo, @NonNull RoundedImageView userRiAvatar,
      @NonNull RecyclerView userRvDataRow, @NonNull TextView userTitleName) {
    this.rootView = rootView;
    this.id = id;
    this.userLlInfo = userLlInfo;
    this.userRiAvatar = userRiAvatar;
    this.userRvDataRow = userRvDataRow;
    this.userTitleName = userTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; when attachToParent is true it is added
    // to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.user_item_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemDataRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The view goes into idView because id is already the int local being looked up, and Java
      // forbids a second local with that name in this scope.
      id = R.id.id;
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.user_ll_info;
      LinearLayout userLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfo == null) {
        break missingId;
      }

      id = R.id.user_ri_avatar;
      RoundedImageView userRiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userRiAvatar == null) {
        break missingId;
      }

      id = R.id.user_rv_data_row;
      RecyclerView userRvDataRow = ViewBindings.findChildViewById(rootView, id);
      if (userRvDataRow == null) {
        break missingId;
      }

      id = R.id.user_title_name;
      TextView userTitleName = ViewBindings.findChildViewById(rootView, id);
      if (userTitleName == null) {
        break missingId;
      }

      // Casting rootView requires a RelativeLayout at the top of the layout; idView fills the id
      // field.
      return new UserItemDataRowBinding((RelativeLayout) rootView, idView, userLlInfo,
          userRiAvatar, userRvDataRow, userTitleName);
    }
    // Reached only when a break left the block, with id set to the failed lookup, such as
    // user_rv_data_row if the three views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
