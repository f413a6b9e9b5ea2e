/*
 * Maps the common_item_black layout onto seven typed child views under a LinearLayout root.
 * inflate creates the tree and passes its root to bind. bind looks up genderIcon, genderLin,
 * genderText, iv_avatar, tv_black_context, tv_name and tv_set in that order and builds the holder
 * only when all are found. The first missing view ends the lookups with a NullPointerException
 * naming its resource, so a returned instance has every field set.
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

public final class CommonItemBlackBinding implements ViewBinding {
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
  public final TextView tvBlackContext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSet;

  private CommonItemBlackBinding(@NonNull LinearLayout rootView, @NonNull ImageView genderIcon,
      @NonNull LinearLayout genderLin, @NonNull TextView genderText,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvBlackContext,
      @NonNull TextView tvName, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.genderIcon = genderIcon;
    this.genderLin = genderLin;
    this.genderText = genderText;
    this.ivAvatar = ivAvatar;
    this.tvBlackContext = tvBlackContext;
    this.tvName = tvName;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachToParent true requires a
    // non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.common_item_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBlackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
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

      // Snake_case ids such as iv_avatar map to camelCase fields such as ivAvatar. Renaming the id
      // in the layout changes the R.ViewIds constant this line reads.
      id = R.ViewIds.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_black_context;
      TextView tvBlackContext = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackContext == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to LinearLayout, so a layout
      // with another root class fails here with ClassCastException.
      return new CommonItemBlackBinding((LinearLayout) rootView, genderIcon, genderLin, genderText,
          ivAvatar, tvBlackContext, tvName, tvSet);
    }
    // id holds the last id tried, which is the one that returned null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
