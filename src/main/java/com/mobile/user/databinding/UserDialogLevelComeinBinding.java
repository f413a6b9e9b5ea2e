/*
 * Binds the level entry dialog layout, a LinearLayout with six ImageViews: back, imgShow, and four
 * named level20 through level50. inflate creates the tree, and bind resolves the images in
 * declaration order, building the binding only once all six are present. The first absent image
 * aborts with a NullPointerException naming its ID.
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

public final class UserDialogLevelComeinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView level20;

  @NonNull
  public final ImageView level30;

  @NonNull
  public final ImageView level40;

  @NonNull
  public final ImageView level50;

  /**
   * Private; every argument comes from bind's null-checked lookups.
   */
  private UserDialogLevelComeinBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgShow, @NonNull ImageView level20, @NonNull ImageView level30,
      @NonNull ImageView level40, @NonNull ImageView level50) {
    this.rootView = rootView;
    this.back = back;
    this.imgShow = imgShow;
    this.level20 = level20;
    this.level30 = level30;
    this.level40 = level40;
    this.level50 = level50;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogLevelComeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; it is added to parent only when attachToParent is
   * true, so parent may be null only when that flag is false.
   */
  @NonNull
  public static UserDialogLevelComeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_level_comein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogLevelComeinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run back, imgShow, level20, level30, level40, level50; if level40 were the only
    // missing view, four lookups would succeed before the break and the message would name
    // level40.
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

      id = R.ViewIdConstants.level20;
      ImageView level20 = ViewBindings.findChildViewById(rootView, id);
      if (level20 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level30;
      ImageView level30 = ViewBindings.findChildViewById(rootView, id);
      if (level30 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level40;
      ImageView level40 = ViewBindings.findChildViewById(rootView, id);
      if (level40 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.level50;
      ImageView level50 = ViewBindings.findChildViewById(rootView, id);
      if (level50 == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new UserDialogLevelComeinBinding((LinearLayout) rootView, back, imgShow, level20,
          level30, level40, level50);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
