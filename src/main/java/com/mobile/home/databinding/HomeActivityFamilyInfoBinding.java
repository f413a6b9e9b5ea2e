/*
 * Turns the family-info layout resource into an object holding a typed reference to each of its 31
 * child views plus the root, so callers reach views through final fields instead of repeated
 * lookups. Control runs from inflate, which builds the view tree from
 * R.layout.home_activity_family_info, into bind, which resolves every child id in a fixed order.
 * Only when all lookups succeed does bind call the private constructor, which just stores the
 * references. If any id is not found, bind throws a NullPointerException naming that id's
 * resource, so no partly filled instance is ever created. Instances hold no state beyond these
 * view references.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.ObservableScrollView;
import com.mobile.common.widget.Banner;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.home.R;

/**
 * Implements ViewBinding so generic code can get the top view through getRoot; the class is final
 * and its constructor private, so inflate and bind are the only ways to obtain an instance.
 */
public final class HomeActivityFamilyInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is set once by the constructor from a view that bind has
   * already checked for null, so callers can use any of them without null checks for the life of
   * the instance.
   */
  @NonNull
  public final Banner homeBannerFamilyTop;

  @NonNull
  public final BaseToolBar homeBarFamilyInfo;

  @NonNull
  public final CoordinatorLayout homeClFamily;

  @NonNull
  public final ObservableScrollView homeFamilySvRoot;

  @NonNull
  public final ImageView homeImgFamilyInfoRegion;

  @NonNull
  public final ImageView homeIvFamilyHelp;

  @NonNull
  public final RoundedImageView homeIvFamilyInfoAvatar;

  @NonNull
  public final ImageView homeIvFamilyJoin;

  @NonNull
  public final RoundedImageView homeIvFamilyRoomAvatar;

  /**
   * Typed as TextView, so text setters apply to this field and image setters do not, whatever its
   * name suggests.
   */
  @NonNull
  public final TextView homeIvFamilyRoomName;

  @NonNull
  public final LinearLayout homeLlFamilyEdit;

  @NonNull
  public final LinearLayout homeLlFamilyJoin;

  @NonNull
  public final LinearLayout homeLlFamilyManager;

  @NonNull
  public final LinearLayout homeLlFamilyRegion;

  @NonNull
  public final LinearLayout homeLlFamilyRoomBottom;

  @NonNull
  public final MagicIndicator homeMiFamilyInfoIndicator;

  @NonNull
  public final TextView homeTvFamilyInfoId;

  @NonNull
  public final TextView homeTvFamilyInfoNick;

  @NonNull
  public final TextView homeTvFamilyInfoRegion;

  @NonNull
  public final TextView homeTvFamilyJoin;

  @NonNull
  public final TextView homeTvFamilyMonthRank;

  @NonNull
  public final TextView homeTvFamilyMonthValue;

  @NonNull
  public final TextView homeTvFamilyWeekRank;

  @NonNull
  public final TextView homeTvFamilyWeekValue;

  @NonNull
  public final View homeViewFamilyFlag;

  @NonNull
  public final View homeViewFamilyInfoMonth;

  @NonNull
  public final View homeViewFamilyInfoWeek;

  @NonNull
  public final View homeViewFamilyMsg;

  @NonNull
  public final View homeViewFamilyTo2;

  @NonNull
  public final ViewPager homeVpFamilyInfoPager;

  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  /**
   * Called only from bind after every lookup succeeded, so bind's argument order must match this
   * list exactly; eight TextView parameters and then five View parameters sit in a row here, and
   * swapping two of them would still compile but wire fields to the wrong views.
   */
  private HomeActivityFamilyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner homeBannerFamilyTop, @NonNull BaseToolBar homeBarFamilyInfo,
      @NonNull CoordinatorLayout homeClFamily, @NonNull ObservableScrollView homeFamilySvRoot,
      @NonNull ImageView homeImgFamilyInfoRegion, @NonNull ImageView homeIvFamilyHelp,
      @NonNull RoundedImageView homeIvFamilyInfoAvatar, @NonNull ImageView homeIvFamilyJoin,
      @NonNull RoundedImageView homeIvFamilyRoomAvatar, @NonNull TextView homeIvFamilyRoomName,
      @NonNull LinearLayout homeLlFamilyEdit, @NonNull LinearLayout homeLlFamilyJoin,
      @NonNull LinearLayout homeLlFamilyManager, @NonNull LinearLayout homeLlFamilyRegion,
      @NonNull LinearLayout homeLlFamilyRoomBottom,
      @NonNull MagicIndicator homeMiFamilyInfoIndicator, @NonNull TextView homeTvFamilyInfoId,
      @NonNull TextView homeTvFamilyInfoNick, @NonNull TextView homeTvFamilyInfoRegion,
      @NonNull TextView homeTvFamilyJoin, @NonNull TextView homeTvFamilyMonthRank,
      @NonNull TextView homeTvFamilyMonthValue, @NonNull TextView homeTvFamilyWeekRank,
      @NonNull TextView homeTvFamilyWeekValue, @NonNull View homeViewFamilyFlag,
      @NonNull View homeViewFamilyInfoMonth, @NonNull View homeViewFamilyInfoWeek,
      @NonNull View homeViewFamilyMsg, @NonNull View homeViewFamilyTo2,
      @NonNull ViewPager homeVpFamilyInfoPager, @NonNull AppBarLayout userInfoAppbarLayout) {
    // Each assignment copies only a reference; the constructor does no checks of its own and
    // relies on bind having rejected missing views.
    this.rootView = rootView;
    this.homeBannerFamilyTop = homeBannerFamilyTop;
    this.homeBarFamilyInfo = homeBarFamilyInfo;
    this.homeClFamily = homeClFamily;
    this.homeFamilySvRoot = homeFamilySvRoot;
    this.homeImgFamilyInfoRegion = homeImgFamilyInfoRegion;
    this.homeIvFamilyHelp = homeIvFamilyHelp;
    this.homeIvFamilyInfoAvatar = homeIvFamilyInfoAvatar;
    this.homeIvFamilyJoin = homeIvFamilyJoin;
    this.homeIvFamilyRoomAvatar = homeIvFamilyRoomAvatar;
    this.homeIvFamilyRoomName = homeIvFamilyRoomName;
    this.homeLlFamilyEdit = homeLlFamilyEdit;
    this.homeLlFamilyJoin = homeLlFamilyJoin;
    this.homeLlFamilyManager = homeLlFamilyManager;
    this.homeLlFamilyRegion = homeLlFamilyRegion;
    this.homeLlFamilyRoomBottom = homeLlFamilyRoomBottom;
    this.homeMiFamilyInfoIndicator = homeMiFamilyInfoIndicator;
    this.homeTvFamilyInfoId = homeTvFamilyInfoId;
    this.homeTvFamilyInfoNick = homeTvFamilyInfoNick;
    this.homeTvFamilyInfoRegion = homeTvFamilyInfoRegion;
    this.homeTvFamilyJoin = homeTvFamilyJoin;
    this.homeTvFamilyMonthRank = homeTvFamilyMonthRank;
    this.homeTvFamilyMonthValue = homeTvFamilyMonthValue;
    this.homeTvFamilyWeekRank = homeTvFamilyWeekRank;
    this.homeTvFamilyWeekValue = homeTvFamilyWeekValue;
    this.homeViewFamilyFlag = homeViewFamilyFlag;
    this.homeViewFamilyInfoMonth = homeViewFamilyInfoMonth;
    this.homeViewFamilyInfoWeek = homeViewFamilyInfoWeek;
    this.homeViewFamilyMsg = homeViewFamilyMsg;
    this.homeViewFamilyTo2 = homeViewFamilyTo2;
    this.homeVpFamilyInfoPager = homeVpFamilyInfoPager;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, which is the view a caller attaches in order to
    // display this layout.
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is done by hand below, which keeps the returned view the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.home_activity_family_info, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it contains every id looked up below; it
   * searches beneath rootView through ViewBindings.findChildViewById and builds a new instance on
   * every call.
   */
  @NonNull
  public static HomeActivityFamilyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path
    // after the block, with id still holding the id that was just tried.
    missingId: {
      // Lookups run in the constructor's parameter order, and the first null ends the scan. If
      // both this banner id and user_info_appbar_layout are missing, only this banner's resource
      // name appears in the message.
      id = R.ViewIds.homeBannerFamilyTop;
      Banner homeBannerFamilyTop = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerFamilyTop == null) {
        break missingId;
      }

      id = R.ViewIds.homeBarFamilyInfo;
      BaseToolBar homeBarFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.homeClFamily;
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = R.ViewIds.homeFamilySvRoot;
      ObservableScrollView homeFamilySvRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeFamilySvRoot == null) {
        break missingId;
      }

      id = R.ViewIds.home_img_family_info_region;
      ImageView homeImgFamilyInfoRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeImgFamilyInfoRegion == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_help;
      ImageView homeIvFamilyHelp = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyHelp == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_info_avatar;
      RoundedImageView homeIvFamilyInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyInfoAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_join;
      ImageView homeIvFamilyJoin = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyJoin == null) {
        break missingId;
      }

      id = R.ViewIds.homeIvFamilyRoomAvatar;
      RoundedImageView homeIvFamilyRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyRoomAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.homeIvFamilyRoomName;
      TextView homeIvFamilyRoomName = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyRoomName == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_edit;
      LinearLayout homeLlFamilyEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyEdit == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_join;
      LinearLayout homeLlFamilyJoin = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyJoin == null) {
        break missingId;
      }

      id = R.ViewIds.homeLlFamilyManager;
      LinearLayout homeLlFamilyManager = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyManager == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_region;
      LinearLayout homeLlFamilyRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyRegion == null) {
        break missingId;
      }

      id = R.ViewIds.homeLlFamilyRoomBottom;
      LinearLayout homeLlFamilyRoomBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyRoomBottom == null) {
        break missingId;
      }

      id = R.ViewIds.home_mi_family_info_indicator;
      MagicIndicator homeMiFamilyInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeMiFamilyInfoIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_info_id;
      TextView homeTvFamilyInfoId = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyInfoId == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_info_nick;
      TextView homeTvFamilyInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyInfoNick == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_info_region;
      TextView homeTvFamilyInfoRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyInfoRegion == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_join;
      TextView homeTvFamilyJoin = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyJoin == null) {
        break missingId;
      }

      id = R.ViewIds.homeTvFamilyMonthRank;
      TextView homeTvFamilyMonthRank = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMonthRank == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_month_value;
      TextView homeTvFamilyMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMonthValue == null) {
        break missingId;
      }

      id = R.ViewIds.homeTvFamilyWeekRank;
      TextView homeTvFamilyWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyWeekRank == null) {
        break missingId;
      }

      id = R.ViewIds.homeTvFamilyWeekValue;
      TextView homeTvFamilyWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyWeekValue == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_family_flag;
      View homeViewFamilyFlag = ViewBindings.findChildViewById(rootView, id);
      if (homeViewFamilyFlag == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_family_info_month;
      View homeViewFamilyInfoMonth = ViewBindings.findChildViewById(rootView, id);
      if (homeViewFamilyInfoMonth == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_family_info_week;
      View homeViewFamilyInfoWeek = ViewBindings.findChildViewById(rootView, id);
      if (homeViewFamilyInfoWeek == null) {
        break missingId;
      }

      id = R.ViewIds.homeViewFamilyMsg;
      View homeViewFamilyMsg = ViewBindings.findChildViewById(rootView, id);
      if (homeViewFamilyMsg == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_family_to2;
      View homeViewFamilyTo2 = ViewBindings.findChildViewById(rootView, id);
      if (homeViewFamilyTo2 == null) {
        break missingId;
      }

      id = R.ViewIds.home_vp_family_info_pager;
      ViewPager homeVpFamilyInfoPager = ViewBindings.findChildViewById(rootView, id);
      if (homeVpFamilyInfoPager == null) {
        break missingId;
      }

      id = R.ViewIds.user_info_appbar_layout;
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast requires the view passed to bind to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new HomeActivityFamilyInfoBinding((ConstraintLayout) rootView, homeBannerFamilyTop,
          homeBarFamilyInfo, homeClFamily, homeFamilySvRoot, homeImgFamilyInfoRegion,
          homeIvFamilyHelp, homeIvFamilyInfoAvatar, homeIvFamilyJoin, homeIvFamilyRoomAvatar,
          homeIvFamilyRoomName, homeLlFamilyEdit, homeLlFamilyJoin, homeLlFamilyManager,
          homeLlFamilyRegion, homeLlFamilyRoomBottom, homeMiFamilyInfoIndicator,
          homeTvFamilyInfoId, homeTvFamilyInfoNick, homeTvFamilyInfoRegion, homeTvFamilyJoin,
          homeTvFamilyMonthRank, homeTvFamilyMonthValue, homeTvFamilyWeekRank, homeTvFamilyWeekValue,
          homeViewFamilyFlag, homeViewFamilyInfoMonth, homeViewFamilyInfoWeek, homeViewFamilyMsg,
          homeViewFamilyTo2, homeVpFamilyInfoPager, userInfoAppbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it surfaces at whichever
    // inflate or bind call started the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
