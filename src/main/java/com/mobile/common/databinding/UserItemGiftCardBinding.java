/*
 * Binds the user_item_gift_card layout, a RelativeLayout root holding a rounded head image, a
 * second image and a text view, to three public final fields. inflate creates the views and
 * delegates to bind. bind checks the children in the order ivHead, ivImage, tvGold and builds the
 * binding only when all three exist, so a binding with a missing child never exists.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class UserItemGiftCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvGold;

  private UserItemGiftCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivImage, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens afterwards through
    // addView, so the root passed to bind is the card itself and not the parent.
    View root = inflater.inflate(R.layout.user_item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGiftCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivHead;
      // Lookup order decides which id is reported: if ivHead and tvGold are both missing, the
      // exception names ivHead.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      // ClassCastException is raised here if the layout's top-level element is not a
      // RelativeLayout, after all three children have been found.
      return new UserItemGiftCardBinding((RelativeLayout) rootView, ivHead, ivImage, tvGold);
    }
    // id still holds the last assigned value, which is the one that failed, so its resource name
    // says which view the XML lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
