/*
 * Binds an item layout whose RelativeLayout root holds a gold TextView and a silver TextView.
 * inflate builds the item from R.layout.user_dialog_item_silver, and bind resolves the two texts,
 * throwing with the name of the first absent one.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogItemSilverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gold;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView silver;

  private UserDialogItemSilverBinding(@NonNull RelativeLayout rootView, @NonNull TextView gold,
      @NonNull RelativeLayout item, @NonNull TextView silver) {
    this.rootView = rootView;
    this.gold = gold;
    this.item = item;
    this.silver = silver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogItemSilverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root that parent's layout parameters
   * without adding it; true adds it through addView.
   */
  @NonNull
  public static UserDialogItemSilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_item_silver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogItemSilverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIdConstants.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      // No lookup is needed because item names the root itself, so it can never be missing, and id
      // is left unchanged here.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.ViewIdConstants.silver;
      TextView silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      // The root and item both receive the same cast view.
      return new UserDialogItemSilverBinding((RelativeLayout) rootView, gold, item, silver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
