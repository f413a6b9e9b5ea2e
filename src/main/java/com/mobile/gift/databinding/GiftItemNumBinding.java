/*
 * Binds the gift_item_num layout, a LinearLayout root holding a view with ID line and a TextView
 * with ID tv_text, to typed fields. inflate loads the layout and calls bind, which resolves both
 * children before the private constructor runs.
 */
package com.mobile.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.gift.R;

public final class GiftItemNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under the line ID is accepted and its assignment cannot
   * fail a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvText;

  private GiftItemNumBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.line = line;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater is told not to attach, so it returns
   * the item root rather than parent, and bind sees the right tree.
   */
  @NonNull
  public static GiftItemNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemNumBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Both children were found; the cast still requires the root to be a LinearLayout, otherwise
      // a ClassCastException is thrown instead of the missing-view error.
      return new GiftItemNumBinding((LinearLayout) rootView, line, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
