/*
 * Binds the user_item_language layout, a FrameLayout holding an ImageView and a TextView, to typed
 * fields. Both inflate overloads end in bind, and bind also accepts a view that was inflated
 * elsewhere. bind looks up each required child in a fixed order, then either builds the binding or
 * throws an exception that names the first missing id.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userIvLanguageSelected;

  @NonNull
  public final TextView userTvLanguage;

  /**
   * Only bind calls this constructor, so every instance holds views that were found under the same
   * root.
   */
  private UserItemLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView userIvLanguageSelected, @NonNull TextView userTvLanguage) {
    this.rootView = rootView;
    this.userIvLanguageSelected = userIvLanguageSelected;
    this.userTvLanguage = userTvLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * params. When attachToParent is true, addView attaches the root afterwards, and that call needs
   * a non-null parent.
   */
  @NonNull
  public static UserItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the ImageView is found but the TextView is not, id still holds user_tv_language at the
    // break, so the exception names that resource.
    missingId: {
      id = R.ViewIdConstants.user_iv_language_selected;
      ImageView userIvLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (userIvLanguageSelected == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_language;
      TextView userTvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (userTvLanguage == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing view is reported before a wrong root type
      // would raise ClassCastException.
      return new UserItemLanguageBinding((FrameLayout) rootView, userIvLanguageSelected,
          userTvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
