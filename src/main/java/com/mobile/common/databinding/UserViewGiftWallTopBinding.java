/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root holding an
 * ImageView, a RoundedImageView and two TextViews. inflate builds the root from the layout
 * resource and hands it to bind. bind resolves the four children by id in a fixed order and passes
 * them to the private constructor, so every public field of a returned binding is non-null.
 */
package com.mobile.common.databinding;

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
import com.mobile.common.R;

public final class UserViewGiftWallTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RoundedImageView rvAvatar;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvNickName;

  private UserViewGiftWallTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender,
      @NonNull RoundedImageView rvAvatar, @NonNull TextView tvGiftNum,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.rvAvatar = rvAvatar;
    this.tvGiftNum = tvGiftNum;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewGiftWallTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first absent view. If both rvAvatar and tvNickName were missing, id
      // would still hold the rvAvatar id at the break, and only that name would be reported.
      id = R.ViewIds.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.ViewIds.rvAvatar;
      RoundedImageView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new UserViewGiftWallTopBinding((LinearLayout) rootView, ivGender, rvAvatar, tvGiftNum,
          tvNickName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserViewGiftWallTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewGiftWallTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and, when attachToParent is true, added by hand
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.user_view_gift_wall_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
