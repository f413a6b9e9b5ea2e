/*
 * Binds the user_item_silver_prop layout, a RelativeLayout root with an ImageView and four
 * TextViews, to public fields. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the five children in order and either constructs the binding or throws with the
 * name of the first id it could not find.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserItemSilverPropBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is reachable only through getRoot; no public field points at
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * The constructor is private; bind is the only caller, and it passes only non-null views.
   */
  private UserItemSilverPropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView tvDay,
      @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.img = img;
    this.money = money;
    this.name = name;
    this.tvDay = tvDay;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSilverPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with the parent giving layout params only. When
   * attachToParent is true, the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static UserItemSilverPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_silver_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSilverPropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order img, money, name, tvDay, tvFamilyName decides which id the error reports when
      // several views are missing.
      id = R.ViewIdConstants.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIdConstants.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A missing child is reported before a
      // non-RelativeLayout root would throw ClassCastException.
      return new UserItemSilverPropBinding((RelativeLayout) rootView, img, money, name, tvDay,
          tvFamilyName);
    }
    // For example, if img and money resolve but name does not, id is still R.ViewIdConstants.name,
    // and getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
