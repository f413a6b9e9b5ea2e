/*
 * Binds the tip dialog layout, a ConstraintLayout with a close ImageView and two TextViews, into
 * one object with a final field per view. inflate creates the view tree from
 * R.layout.user_dialog_fragment_tip and delegates to bind, which resolves the three children in a
 * fixed order and throws on the first one that is absent.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogFragmentTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userBtnVerityClose;

  @NonNull
  public final TextView userTvVerityContent;

  @NonNull
  public final TextView userTvVerityTitle;

  /**
   * Reached only from bind, once the close image, content and title have all been resolved.
   */
  private UserDialogFragmentTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userBtnVerityClose, @NonNull TextView userTvVerityContent,
      @NonNull TextView userTvVerityTitle) {
    this.rootView = rootView;
    this.userBtnVerityClose = userBtnVerityClose;
    this.userTvVerityContent = userTvVerityContent;
    this.userTvVerityTitle = userTvVerityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false still uses parent for layout parameters; when the flag is
   * true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static UserDialogFragmentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_fragment_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentTipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run close image, content, title; the first null breaks out with id pointing at that
    // view, and the later views are not searched.
    missingId: {
      id = R.ViewIdConstants.user_btn_verity_close;
      ImageView userBtnVerityClose = ViewBindings.findChildViewById(rootView, id);
      if (userBtnVerityClose == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userTvVerityContent;
      TextView userTvVerityContent = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityContent == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_verity_title;
      TextView userTvVerityTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new UserDialogFragmentTipBinding((ConstraintLayout) rootView, userBtnVerityClose,
          userTvVerityContent, userTvVerityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
