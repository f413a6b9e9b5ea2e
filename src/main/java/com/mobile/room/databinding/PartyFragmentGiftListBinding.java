/*
 * Binds the party_fragment_gift_list layout, a LinearLayout root, to typed fields: a nested
 * LinearLayout, four TextViews, a RecyclerView and a SmartRefreshLayout. Callers reach bind
 * through either inflate overload or directly with an existing view; bind checks the seven ids in
 * a fixed order and returns a binding only when all resolve, so no public field is null. The
 * private constructor only stores the views, and the fields are final, so the views found by bind
 * stay fixed for the binding's life.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PartyFragmentGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child view distinct from rootView even though both are LinearLayouts; getRoot returns the
   * outer one.
   */
  @NonNull
  public final LinearLayout giftlLlBottom;

  @NonNull
  public final TextView giftlTvGold1;

  @NonNull
  public final TextView giftlTvGold2;

  @NonNull
  public final TextView giftlTvTitle1;

  @NonNull
  public final TextView giftlTvTitle2;

  @NonNull
  public final RecyclerView giftlist;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private PartyFragmentGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout giftlLlBottom, @NonNull TextView giftlTvGold1,
      @NonNull TextView giftlTvGold2, @NonNull TextView giftlTvTitle1,
      @NonNull TextView giftlTvTitle2, @NonNull RecyclerView giftlist,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.giftlLlBottom = giftlLlBottom;
    this.giftlTvGold1 = giftlTvGold1;
    this.giftlTvGold2 = giftlTvGold2;
    this.giftlTvTitle1 = giftlTvTitle1;
    this.giftlTvTitle2 = giftlTvTitle2;
    this.giftlist = giftlist;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyFragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyFragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back the layout's root rather than parent, letting
    // bind cast it.
    View root = inflater.inflate(R.layout.party_fragment_gift_list, parent, false);
    // When true, parent must be non-null; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyFragmentGiftListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // A null lookup breaks out with id unchanged. For example, if the first four views resolve but
    // giftl_tv_title2 does not, the exception names R.ViewIds.giftl_tv_title2 and the later
    // giftlist and smartRefreshLayout lookups never run.
    missingId: {
      id = R.ViewIds.giftl_ll_bottom;
      LinearLayout giftlLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (giftlLlBottom == null) {
        break missingId;
      }

      id = R.ViewIds.giftl_tv_gold1;
      TextView giftlTvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (giftlTvGold1 == null) {
        break missingId;
      }

      id = R.ViewIds.giftl_tv_gold2;
      TextView giftlTvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (giftlTvGold2 == null) {
        break missingId;
      }

      id = R.ViewIds.giftl_tv_title1;
      TextView giftlTvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (giftlTvTitle1 == null) {
        break missingId;
      }

      id = R.ViewIds.giftl_tv_title2;
      TextView giftlTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (giftlTvTitle2 == null) {
        break missingId;
      }

      id = R.ViewIds.giftlist;
      RecyclerView giftlist = ViewBindings.findChildViewById(rootView, id);
      if (giftlist == null) {
        break missingId;
      }

      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new PartyFragmentGiftListBinding((LinearLayout) rootView, giftlLlBottom, giftlTvGold1,
          giftlTvGold2, giftlTvTitle1, giftlTvTitle2, giftlist, smartRefreshLayout);
    }
    // Converts the numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
