/*
 * Binds the user_item_prop_shop layout, a RelativeLayout root holding an ImageView, a LinearLayout
 * and five TextViews, to public fields. Both inflate overloads inflate the layout and pass it to
 * bind, and bind can also wrap an existing view. bind resolves every required child in a fixed
 * order. It returns a binding only when all of them exist, and otherwise throws with the first
 * missing id.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserItemPropShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView belongFamily;

  /**
   * This is the root itself, assigned without a lookup, so bg and getRoot refer to the same view.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userBuy;

  /**
   * The constructor is private, so only bind creates instances, and only with all fields resolved.
   */
  private UserItemPropShopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView belongFamily, @NonNull RelativeLayout bg, @NonNull ImageView frame,
      @NonNull LinearLayout llGold, @NonNull TextView name, @NonNull TextView tvGold,
      @NonNull TextView tvTime, @NonNull TextView userBuy) {
    this.rootView = rootView;
    this.belongFamily = belongFamily;
    this.bg = bg;
    this.frame = frame;
    this.llGold = llGold;
    this.name = name;
    this.tvGold = tvGold;
    this.tvTime = tvTime;
    this.userBuy = userBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPropShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always passes false for attach, so the parent only contributes layout params. A true
   * attachToParent adds the root with addView, which needs a non-null parent.
   */
  @NonNull
  public static UserItemPropShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_prop_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPropShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // belongFamily is looked up before the root is cast. A missing belongFamily is therefore
      // reported with the missing-view message even when the root is not a RelativeLayout.
      id = R.ViewIdConstants.belongFamily;
      TextView belongFamily = ViewBindings.findChildViewById(rootView, id);
      if (belongFamily == null) {
        break missingId;
      }

      // If belongFamily was found, a root of the wrong type fails here with ClassCastException
      // before the remaining lookups.
      RelativeLayout bg = (RelativeLayout) rootView;

      id = R.ViewIdConstants.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The result is typed as a LinearLayout. A view with this id of a different class would
      // throw ClassCastException at the assignment instead of taking the missing-view path.
      id = R.ViewIdConstants.ll_gold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userBuy;
      TextView userBuy = ViewBindings.findChildViewById(rootView, id);
      if (userBuy == null) {
        break missingId;
      }

      return new UserItemPropShopBinding((RelativeLayout) rootView, belongFamily, bg, frame, llGold,
          name, tvGold, tvTime, userBuy);
    }
    // For example, with frame and ll_gold present but name absent, id holds
    // R.ViewIdConstants.name, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
