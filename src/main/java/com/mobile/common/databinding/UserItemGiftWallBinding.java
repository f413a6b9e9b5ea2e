/*
 * Binds the user_item_gift_wall layout, a LinearLayout root with a rounded gift image and a count
 * text view. inflate creates the views and passes the root to bind, which finds both children by
 * id and returns a binding holding them, or throws naming the first one absent.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class UserItemGiftWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView userIvGift;

  @NonNull
  public final TextView userTvGiftNum;

  private UserItemGiftWallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView userIvGift, @NonNull TextView userTvGiftNum) {
    this.rootView = rootView;
    this.userIvGift = userIvGift;
    this.userTvGiftNum = userTvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, so bind always gets the inflated
    // LinearLayout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGiftWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The snake_case XML ids map to camelCase fields; here user_iv_gift fills userIvGift and
      // user_tv_gift_num fills userTvGiftNum.
      id = R.id.user_iv_gift;
      RoundedImageView userIvGift = ViewBindings.findChildViewById(rootView, id);
      if (userIvGift == null) {
        break missingId;
      }

      id = R.id.user_tv_gift_num;
      TextView userTvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (userTvGiftNum == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new UserItemGiftWallBinding((LinearLayout) rootView, userIvGift, userTvGiftNum);
    }
    // id holds whichever of the two ids failed; if only user_tv_gift_num is missing, that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
