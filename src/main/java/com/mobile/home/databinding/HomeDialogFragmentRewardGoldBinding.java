/*
 * Binds the gold reward dialog layout, rooted in a LinearLayout, to eight required views: three
 * TextViews, two ImageViews, two FrameLayouts and a plain View. bind resolves them in a fixed
 * order and stops at the first id it cannot find, throwing a NullPointerException with that id's
 * resource name. Only when all eight are present does it build the binding. Both inflate overloads
 * end in bind, so callers can rely on every field being non-null.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeDialogFragmentRewardGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goldVip;

  @NonNull
  public final TextView homeTvRewardConfirm;

  @NonNull
  public final TextView homeTvRewardGold;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final FrameLayout itemVip;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View line;

  /**
   * The two ImageViews and the two FrameLayouts sit next to each other in this list. They must
   * stay in the order bind passes them, because swapped arguments of the same type would still
   * compile.
   */
  private HomeDialogFragmentRewardGoldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goldVip, @NonNull TextView homeTvRewardConfirm,
      @NonNull TextView homeTvRewardGold, @NonNull ImageView img, @NonNull ImageView imgVip,
      @NonNull FrameLayout item, @NonNull FrameLayout itemVip, @NonNull View line) {
    this.rootView = rootView;
    this.goldVip = goldVip;
    this.homeTvRewardConfirm = homeTvRewardConfirm;
    this.homeTvRewardGold = homeTvRewardGold;
    this.img = img;
    this.imgVip = imgVip;
    this.item = item;
    this.itemVip = itemVip;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogFragmentRewardGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFragmentRewardGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root itself comes back. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_fragment_reward_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFragmentRewardGoldBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.goldVip;
      TextView goldVip = ViewBindings.findChildViewById(rootView, id);
      if (goldVip == null) {
        break missingId;
      }

      id = R.ViewIds.homeTvRewardConfirm;
      TextView homeTvRewardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeTvRewardConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.homeTvRewardGold;
      TextView homeTvRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (homeTvRewardGold == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.imgVip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      // If, for example, both item and itemVip were missing, the checks stop here and the message
      // names only item's id.
      id = R.ViewIds.item;
      FrameLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.ViewIds.itemVip;
      FrameLayout itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new HomeDialogFragmentRewardGoldBinding((LinearLayout) rootView, goldVip,
          homeTvRewardConfirm, homeTvRewardGold, img, imgVip, item, itemVip, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
