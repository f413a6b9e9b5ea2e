/*
 * Turns the user_dialog_level_upgrade layout into a typed handle: a LinearLayout root plus three
 * ImageView children, back, imgShow and level50. Both inflate overloads end in bind, which is the
 * only place an instance is built. bind resolves every child before constructing, so a returned
 * binding never holds a null field.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogLevelUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView level50;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private UserDialogLevelUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgShow, @NonNull ImageView level50) {
    this.rootView = rootView;
    this.back = back;
    this.imgShow = imgShow;
    this.level50 = level50;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout parameters are not resolved against any container
    // and the view stays detached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogLevelUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.ViewIdConstants.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIdConstants.imgShow;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level50;
      ImageView level50 = ViewBindings.findChildViewById(rootView, id);
      if (level50 == null) {
        break missingId;
      }

      return new UserDialogLevelUpgradeBinding((LinearLayout) rootView, back, imgShow, level50);
    }
    // id still holds the lookup that failed: if back and imgShow are found but level50 is not, the
    // message names level50 and no instance is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
