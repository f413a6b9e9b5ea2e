/*
 * Binds the level icon dialog layout, a LinearLayout with two ImageViews, six LevelView widgets
 * named level1 through level50, and tips and title TextViews. inflate builds the tree, and bind
 * resolves all ten children in declaration order before calling the private constructor. A missing
 * child stops the search at once and is reported by resource name in a NullPointerException, so a
 * returned binding never has a null field. This class only stores references to the LevelView
 * instances and does not configure them.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.level.LevelView;
import com.mobile.user.R;

public final class UserDialogLevelIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final LevelView level1;

  @NonNull
  public final LevelView level10;

  @NonNull
  public final LevelView level20;

  @NonNull
  public final LevelView level30;

  @NonNull
  public final LevelView level40;

  @NonNull
  public final LevelView level50;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Private; takes the ten views that bind has already resolved, in the same order they are looked
   * up.
   */
  private UserDialogLevelIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgShow, @NonNull LevelView level1, @NonNull LevelView level10,
      @NonNull LevelView level20, @NonNull LevelView level30, @NonNull LevelView level40,
      @NonNull LevelView level50, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.imgShow = imgShow;
    this.level1 = level1;
    this.level10 = level10;
    this.level20 = level20;
    this.level30 = level30;
    this.level40 = level40;
    this.level50 = level50;
    this.tips = tips;
    this.title = title;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogLevelIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached; the root joins parent through addView only when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static UserDialogLevelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_level_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogLevelIconBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Ten lookups share one id variable; for example, if tips is missing, back, imgShow and all
    // six LevelViews have been found, id is tips, and the break skips the remaining title lookup.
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

      id = R.ViewIdConstants.level1;
      // A view with this ID that is not a LevelView fails the implicit cast with
      // ClassCastException instead of the missing-view error.
      LevelView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level10;
      LevelView level10 = ViewBindings.findChildViewById(rootView, id);
      if (level10 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level20;
      LevelView level20 = ViewBindings.findChildViewById(rootView, id);
      if (level20 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level30;
      LevelView level30 = ViewBindings.findChildViewById(rootView, id);
      if (level30 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level40;
      LevelView level40 = ViewBindings.findChildViewById(rootView, id);
      if (level40 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level50;
      LevelView level50 = ViewBindings.findChildViewById(rootView, id);
      if (level50 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.ViewIdConstants.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserDialogLevelIconBinding((LinearLayout) rootView, back, imgShow, level1, level10,
          level20, level30, level40, level50, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
