/*
 * Binds the noble icon dialog layout to two ImageViews, back and imgShow, and two TextViews, tips
 * and title, under a LinearLayout root. Inflating runs bind on the new root. bind finds the four
 * children by id in that order and builds the binding only when none is missing, otherwise
 * throwing a NullPointerException with that id's resource name.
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

import com.mobile.user.R;

public final class UserDialogNobleIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private UserDialogNobleIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgShow, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.imgShow = imgShow;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogNobleIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogNobleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that bind always runs on the layout root itself
    // rather than on the parent.
    View root = inflater.inflate(R.layout.user_dialog_noble_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogNobleIconBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so on a break it identifies the missing
    // view and the remaining lookups are skipped.
    missingId: {
      id = R.id_2.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id_2.imgShow;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id_2.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id_2.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Building the instance requires the root to be a LinearLayout.
      return new UserDialogNobleIconBinding((LinearLayout) rootView, back, imgShow, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
