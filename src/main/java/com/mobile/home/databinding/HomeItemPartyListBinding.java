/*
 * Gives typed access to the seven child views of an inflated home_item_party_list layout, whose
 * root is a ConstraintLayout: two rounded images, an image and four text views. inflate builds the
 * tree and passes it to bind, and bind finds each child by id in a fixed order, returning the
 * binding only when all are present. If any is absent it throws, naming that id, so a caller never
 * holds a binding with a null field.
 */
package com.mobile.home.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeItemPartyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView ivPKStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLabels;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomeItemPartyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView count,
      @NonNull RoundedImageView cover, @NonNull ImageView ivPKStatus, @NonNull TextView name,
      @NonNull TextView title, @NonNull TextView tvLabels) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.cover = cover;
    this.ivPKStatus = ivPKStatus;
    this.name = name;
    this.title = title;
    this.tvLabels = tvLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPartyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPartyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.home_item_party_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPartyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id the error names: if avatar and count are both
      // absent, avatar is reported, since the search stops at the first failure.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The field keeps the id's casing as is, ivPKStatus, since this id is not in underscore
      // form.
      id = R.id.ivPKStatus;
      ImageView ivPKStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPKStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Here the id tv_labels maps to the field tvLabels; the lookup still uses the id, not the
      // field name.
      id = R.id.tv_labels;
      TextView tvLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvLabels == null) {
        break missingId;
      }

      // Cast to ConstraintLayout happens only after all seven children are found; a root of
      // another type throws ClassCastException here.
      return new HomeItemPartyListBinding((ConstraintLayout) rootView, avatar, count, cover,
          ivPKStatus, name, title, tvLabels);
    }
    // Reached only through a break, so id is always one of the seven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
