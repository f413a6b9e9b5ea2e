/*
 * Binds the views of the gift_view_normal layout to typed fields so callers can reach them without
 * lookups. The inflate methods build the view tree and hand its root to bind. bind looks up each
 * required child by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find. The root view is a RelativeLayout and is exposed both through
 * getRoot and as animatorParent.
 */
package com.mobile.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.gift.R;

public final class GiftViewNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind casts the root into this field rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout animatorParent;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView giftTvSmallNumMore;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageFudai;

  @NonNull
  public final ImageView imageFudaiBig;

  @NonNull
  public final RoundedImageView imageStart;

  @NonNull
  public final RoundedImageView imageStartCenterHor;

  private GiftViewNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animatorParent, @NonNull Button btnStart,
      @NonNull TextView giftTvSmallNumMore, @NonNull ImageView imageEnd,
      @NonNull ImageView imageFudai, @NonNull ImageView imageFudaiBig,
      @NonNull RoundedImageView imageStart, @NonNull RoundedImageView imageStartCenterHor) {
    this.rootView = rootView;
    this.animatorParent = animatorParent;
    this.btnStart = btnStart;
    this.giftTvSmallNumMore = giftTvSmallNumMore;
    this.imageEnd = imageEnd;
    this.imageFudai = imageFudai;
    this.imageFudaiBig = imageFudaiBig;
    this.imageStart = imageStart;
    this.imageStartCenterHor = imageStartCenterHor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params are still created against parent, then
    // attaches by hand; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.gift_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so the order of the lookups decides which id is reported when several are missing; only a
    // full set reaches the return inside.
    missingId: {
      RelativeLayout animatorParent = (RelativeLayout) rootView;

      id = R.id_2.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_num_more;
      TextView giftTvSmallNumMore = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallNumMore == null) {
        break missingId;
      }

      id = R.id_2.imageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id_2.imageFudai;
      ImageView imageFudai = ViewBindings.findChildViewById(rootView, id);
      if (imageFudai == null) {
        break missingId;
      }

      id = R.id_2.imageFudaiBig;
      ImageView imageFudaiBig = ViewBindings.findChildViewById(rootView, id);
      if (imageFudaiBig == null) {
        break missingId;
      }

      id = R.id_2.imageStart;
      RoundedImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id_2.imageStartCenterHor;
      RoundedImageView imageStartCenterHor = ViewBindings.findChildViewById(rootView, id);
      if (imageStartCenterHor == null) {
        break missingId;
      }

      return new GiftViewNormalBinding((RelativeLayout) rootView, animatorParent, btnStart,
          giftTvSmallNumMore, imageEnd, imageFudai, imageFudaiBig, imageStart,
          imageStartCenterHor);
    }
    // Only reached after a break; turns the numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
