/*
 * Wraps the common_item_manager layout so callers reach its avatar, name, gender row and remove
 * text through typed final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds the six children in a fixed order and either builds the holder or throws, naming the
 * first child it could not find.
 */
package com.mobile.room.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;

public final class CommonItemManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout genderLin;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  private CommonItemManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView genderIcon,
      @NonNull LinearLayout genderLin, @NonNull TextView genderText,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.genderIcon = genderIcon;
    this.genderLin = genderLin;
    this.genderText = genderText;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent still supplies the root's layout params, while attachment
    // happens only through the addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_item_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed. If
    // genderIcon and genderLin are found but genderText is not, id equals R.ViewIds.genderText and
    // the iv_avatar, tv_name and tv_remove lookups never run.
    missingId: {
      id = R.ViewIds.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.ViewIds.genderLin;
      LinearLayout genderLin = ViewBindings.findChildViewById(rootView, id);
      if (genderLin == null) {
        break missingId;
      }

      id = R.ViewIds.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all six children exist.
      return new CommonItemManagerBinding((LinearLayout) rootView, genderIcon, genderLin, genderText,
          ivAvatar, tvName, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
