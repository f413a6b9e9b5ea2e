/*
 * Binds the home_view_family_head layout, rooted at a LinearLayout, to eighteen typed views: a
 * BannerView, a create button and its frame, a rounded avatar and a set of linear layouts and text
 * views. Callers either inflate through one of the inflate overloads or pass an already inflated
 * root to bind. bind is the only route to the private constructor, and it checks every id in
 * declaration order before building the binding. A missing view therefore surfaces as one
 * NullPointerException naming the id in the layout, not as a null field later.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.banner.BannerView;
import com.mobile.home.R;

public final class HomeViewFamilyHeadBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final, non-null once constructed, and set only by the constructor.
   */
  @NonNull
  public final BannerView bannerView;

  /**
   * Its layout id uses underscores (home_btn_family_create) while the neighbouring
   * homeFlFamilyCreate id is camel case. When matching a field to the layout, use the R.id
   * constant in bind, not the field name.
   */
  @NonNull
  public final Button homeBtnFamilyCreate;

  @NonNull
  public final FrameLayout homeFlFamilyCreate;

  @NonNull
  public final RoundedImageView homeIvFamilyAvatar;

  @NonNull
  public final ImageView homeIvFamilyRegion;

  @NonNull
  public final LinearLayout homeLlFamilyCount;

  @NonNull
  public final LinearLayout homeLlFamilyMonthPrestige;

  @NonNull
  public final LinearLayout homeLlFamilyOnline;

  @NonNull
  public final LinearLayout homeLlFamilyRegion;

  @NonNull
  public final LinearLayout homeLlFamilyWeekPrestige;

  /**
   * A RelativeLayout, unlike the other containers here; bind casts its lookup result to that type,
   * so changing the tag in the layout needs a matching change here.
   */
  @NonNull
  public final RelativeLayout homeRlFamilyInfo;

  @NonNull
  public final TextView homeTvFamilyCount;

  @NonNull
  public final TextView homeTvFamilyMonthPrestige;

  @NonNull
  public final TextView homeTvFamilyNick;

  @NonNull
  public final TextView homeTvFamilyRankMore;

  @NonNull
  public final TextView homeTvFamilyRegion;

  @NonNull
  public final TextView homeTvFamilyState;

  @NonNull
  public final TextView homeTvFamilyWeekPrestige;

  /**
   * Private; bind passes the eighteen views in field order after every lookup has succeeded.
   */
  private HomeViewFamilyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerView, @NonNull Button homeBtnFamilyCreate,
      @NonNull FrameLayout homeFlFamilyCreate, @NonNull RoundedImageView homeIvFamilyAvatar,
      @NonNull ImageView homeIvFamilyRegion, @NonNull LinearLayout homeLlFamilyCount,
      @NonNull LinearLayout homeLlFamilyMonthPrestige, @NonNull LinearLayout homeLlFamilyOnline,
      @NonNull LinearLayout homeLlFamilyRegion, @NonNull LinearLayout homeLlFamilyWeekPrestige,
      @NonNull RelativeLayout homeRlFamilyInfo, @NonNull TextView homeTvFamilyCount,
      @NonNull TextView homeTvFamilyMonthPrestige, @NonNull TextView homeTvFamilyNick,
      @NonNull TextView homeTvFamilyRankMore, @NonNull TextView homeTvFamilyRegion,
      @NonNull TextView homeTvFamilyState, @NonNull TextView homeTvFamilyWeekPrestige) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.homeBtnFamilyCreate = homeBtnFamilyCreate;
    this.homeFlFamilyCreate = homeFlFamilyCreate;
    this.homeIvFamilyAvatar = homeIvFamilyAvatar;
    this.homeIvFamilyRegion = homeIvFamilyRegion;
    this.homeLlFamilyCount = homeLlFamilyCount;
    this.homeLlFamilyMonthPrestige = homeLlFamilyMonthPrestige;
    this.homeLlFamilyOnline = homeLlFamilyOnline;
    this.homeLlFamilyRegion = homeLlFamilyRegion;
    this.homeLlFamilyWeekPrestige = homeLlFamilyWeekPrestige;
    this.homeRlFamilyInfo = homeRlFamilyInfo;
    this.homeTvFamilyCount = homeTvFamilyCount;
    this.homeTvFamilyMonthPrestige = homeTvFamilyMonthPrestige;
    this.homeTvFamilyNick = homeTvFamilyNick;
    this.homeTvFamilyRankMore = homeTvFamilyRankMore;
    this.homeTvFamilyRegion = homeTvFamilyRegion;
    this.homeTvFamilyState = homeTvFamilyState;
    this.homeTvFamilyWeekPrestige = homeTvFamilyWeekPrestige;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent; adding it to the view tree is left to the caller.
   */
  @NonNull
  public static HomeViewFamilyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewFamilyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters built for that
    // parent, while the inflater still returns the root itself. With true it would return the
    // parent, and bind would then run against the wrong view.
    View root = inflater.inflate(R.layout.home_view_family_head, parent, false);
    // Attaching is done manually so the same root is both added and bound. A null parent with this
    // flag set throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewFamilyHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block. Reaching the return at its end
    // means all eighteen views were found.
    missingId: {
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // From here the ids mix underscore and camel-case styles, so an error message shows the id
      // as written in the layout, not the field name.
      id = R.id.home_btn_family_create;
      Button homeBtnFamilyCreate = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyCreate == null) {
        break missingId;
      }

      id = R.id.homeFlFamilyCreate;
      FrameLayout homeFlFamilyCreate = ViewBindings.findChildViewById(rootView, id);
      if (homeFlFamilyCreate == null) {
        break missingId;
      }

      id = R.id.home_iv_family_avatar;
      RoundedImageView homeIvFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.homeIvFamilyRegion;
      ImageView homeIvFamilyRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyRegion == null) {
        break missingId;
      }

      id = R.id.home_ll_family_count;
      LinearLayout homeLlFamilyCount = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyCount == null) {
        break missingId;
      }

      id = R.id.home_ll_family_month_prestige;
      LinearLayout homeLlFamilyMonthPrestige = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyMonthPrestige == null) {
        break missingId;
      }

      id = R.id.home_ll_family_online;
      LinearLayout homeLlFamilyOnline = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyOnline == null) {
        break missingId;
      }

      id = R.id.home_ll_family_region;
      LinearLayout homeLlFamilyRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyRegion == null) {
        break missingId;
      }

      id = R.id.home_ll_family_week_prestige;
      LinearLayout homeLlFamilyWeekPrestige = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyWeekPrestige == null) {
        break missingId;
      }

      id = R.id.home_rl_family_info;
      RelativeLayout homeRlFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeRlFamilyInfo == null) {
        break missingId;
      }

      id = R.id.home_tv_family_count;
      TextView homeTvFamilyCount = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyCount == null) {
        break missingId;
      }

      id = R.id.home_tv_family_month_prestige;
      TextView homeTvFamilyMonthPrestige = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMonthPrestige == null) {
        break missingId;
      }

      id = R.id.home_tv_family_nick;
      TextView homeTvFamilyNick = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyNick == null) {
        break missingId;
      }

      id = R.id.home_tv_family_rank_more;
      TextView homeTvFamilyRankMore = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyRankMore == null) {
        break missingId;
      }

      id = R.id.home_tv_family_region;
      TextView homeTvFamilyRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyRegion == null) {
        break missingId;
      }

      id = R.id.home_tv_family_state;
      TextView homeTvFamilyState = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyState == null) {
        break missingId;
      }

      // Last lookup; if it fails, every earlier id was present, so the message reports only this
      // one.
      id = R.id.home_tv_family_week_prestige;
      TextView homeTvFamilyWeekPrestige = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyWeekPrestige == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A different root tag throws
      // ClassCastException here, not the missing-view error.
      return new HomeViewFamilyHeadBinding((LinearLayout) rootView, bannerView,
          homeBtnFamilyCreate, homeFlFamilyCreate, homeIvFamilyAvatar, homeIvFamilyRegion,
          homeLlFamilyCount, homeLlFamilyMonthPrestige, homeLlFamilyOnline, homeLlFamilyRegion,
          homeLlFamilyWeekPrestige, homeRlFamilyInfo, homeTvFamilyCount, homeTvFamilyMonthPrestige,
          homeTvFamilyNick, homeTvFamilyRankMore, homeTvFamilyRegion, homeTvFamilyState,
          homeTvFamilyWeekPrestige);
    }
    // Example: if home_tv_family_nick is absent, the fourteenth lookup breaks out with id equal to
    // R.id.home_tv_family_nick. getResourceName then yields its full name in
    // package:id/home_tv_family_nick form, not homeTvFamilyNick.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of a dedicated type, so callers catching binding
    // failures must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
