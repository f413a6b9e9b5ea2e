/*
 * Holds typed references to the views of one inflated layout, so callers can reach its button,
 * images, avatar, layouts and text fields without repeated lookups. The static inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind finds each required child
 * by id, then either builds the binding or throws, naming the first absent id. Every view
 * reference is fixed at construction, and the root is exposed through getRoot.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.home.R;

/**
 * Each public field is a child view found in bind, and none is null, because bind throws before
 * construction if any lookup fails.
 */
public final class HomeItemFamilyMemberAppointBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the given root to LinearLayout, so this is the very
   * object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeBtnFamilyMemberDelete;

  @NonNull
  public final ImageView homeIvFamilyGender;

  @NonNull
  public final AvatarView homeIvFamilyMemberAvatar;

  @NonNull
  public final ImageView homeIvFamilyMemberRegion;

  @NonNull
  public final ImageView homeIvFamilyMemberSelect;

  @NonNull
  public final LinearLayout homeLlFamilyAdd;

  @NonNull
  public final LinearLayout homeLlFamilyAvatar;

  @NonNull
  public final LinearLayout homeLlFamilyMemberInfo;

  @NonNull
  public final LinearLayout homeLlFamilyMemberRegion;

  @NonNull
  public final TextView homeTvFamilyAge;

  @NonNull
  public final TextView homeTvFamilyMemberAdd;

  @NonNull
  public final TextView homeTvFamilyMemberAll;

  @NonNull
  public final TextView homeTvFamilyMemberCount;

  @NonNull
  public final TextView homeTvFamilyMemberNick;

  @NonNull
  public final TextView homeTvFamilyMemberPos;

  @NonNull
  public final TextView homeTvFamilyMemberTime;

  @NonNull
  public final TextView homeTvFamilyRegion;

  /**
   * Private, so instances come only from bind, which has already checked that all seventeen child
   * views exist.
   */
  private HomeItemFamilyMemberAppointBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeBtnFamilyMemberDelete, @NonNull ImageView homeIvFamilyGender,
      @NonNull AvatarView homeIvFamilyMemberAvatar, @NonNull ImageView homeIvFamilyMemberRegion,
      @NonNull ImageView homeIvFamilyMemberSelect, @NonNull LinearLayout homeLlFamilyAdd,
      @NonNull LinearLayout homeLlFamilyAvatar, @NonNull LinearLayout homeLlFamilyMemberInfo,
      @NonNull LinearLayout homeLlFamilyMemberRegion, @NonNull TextView homeTvFamilyAge,
      @NonNull TextView homeTvFamilyMemberAdd, @NonNull TextView homeTvFamilyMemberAll,
      @NonNull TextView homeTvFamilyMemberCount, @NonNull TextView homeTvFamilyMemberNick,
      @NonNull TextView homeTvFamilyMemberPos, @NonNull TextView homeTvFamilyMemberTime,
      @NonNull TextView homeTvFamilyRegion) {
    this.rootView = rootView;
    this.homeBtnFamilyMemberDelete = homeBtnFamilyMemberDelete;
    this.homeIvFamilyGender = homeIvFamilyGender;
    this.homeIvFamilyMemberAvatar = homeIvFamilyMemberAvatar;
    this.homeIvFamilyMemberRegion = homeIvFamilyMemberRegion;
    this.homeIvFamilyMemberSelect = homeIvFamilyMemberSelect;
    this.homeLlFamilyAdd = homeLlFamilyAdd;
    this.homeLlFamilyAvatar = homeLlFamilyAvatar;
    this.homeLlFamilyMemberInfo = homeLlFamilyMemberInfo;
    this.homeLlFamilyMemberRegion = homeLlFamilyMemberRegion;
    this.homeTvFamilyAge = homeTvFamilyAge;
    this.homeTvFamilyMemberAdd = homeTvFamilyMemberAdd;
    this.homeTvFamilyMemberAll = homeTvFamilyMemberAll;
    this.homeTvFamilyMemberCount = homeTvFamilyMemberCount;
    this.homeTvFamilyMemberNick = homeTvFamilyMemberNick;
    this.homeTvFamilyMemberPos = homeTvFamilyMemberPos;
    this.homeTvFamilyMemberTime = homeTvFamilyMemberTime;
    this.homeTvFamilyRegion = homeTvFamilyRegion;
  }

  /**
   * Returns the root passed to bind; callers attach or display this view, not any of the child
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static HomeItemFamilyMemberAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static HomeItemFamilyMemberAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the inflated root rather than the parent;
    // passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.home_item_family_member_appoint, parent, false);
    // Attaching by hand after inflation keeps the returned view as the layout root; with a null
    // parent and a true flag, the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child once. A missing id causes a NullPointerException naming the resource, and
   * a root that is not a LinearLayout fails the cast at construction with a ClassCastException.
   */
  @NonNull
  public static HomeItemFamilyMemberAppointBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported below.
    int id;
    // Breaking out of the labelled block skips the constructor call and leaves id set to the
    // lookup that failed, so the error path below reports exactly that view.
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both the delete
      // button and the region text are missing, only the button's id appears in the message.
      id = R.ViewIds.home_btn_family_member_delete;
      Button homeBtnFamilyMemberDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyMemberDelete == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_gender;
      ImageView homeIvFamilyGender = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyGender == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_member_avatar;
      AvatarView homeIvFamilyMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyMemberAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_member_region;
      ImageView homeIvFamilyMemberRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyMemberRegion == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_member_select;
      ImageView homeIvFamilyMemberSelect = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyMemberSelect == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_add;
      LinearLayout homeLlFamilyAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyAdd == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_avatar;
      LinearLayout homeLlFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_member_info;
      LinearLayout homeLlFamilyMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyMemberInfo == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_member_region;
      LinearLayout homeLlFamilyMemberRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyMemberRegion == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_age;
      TextView homeTvFamilyAge = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyAge == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_add;
      TextView homeTvFamilyMemberAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberAdd == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_all;
      TextView homeTvFamilyMemberAll = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberAll == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_count;
      TextView homeTvFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberCount == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_nick;
      TextView homeTvFamilyMemberNick = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberNick == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_pos;
      TextView homeTvFamilyMemberPos = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberPos == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_time;
      TextView homeTvFamilyMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberTime == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_region;
      TextView homeTvFamilyRegion = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyRegion == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned a view.
      return new HomeItemFamilyMemberAppointBinding((LinearLayout) rootView,
          homeBtnFamilyMemberDelete, homeIvFamilyGender, homeIvFamilyMemberAvatar,
          homeIvFamilyMemberRegion, homeIvFamilyMemberSelect, homeLlFamilyAdd,
          homeLlFamilyAvatar, homeLlFamilyMemberInfo, homeLlFamilyMemberRegion,
          homeTvFamilyAge, homeTvFamilyMemberAdd, homeTvFamilyMemberAll, homeTvFamilyMemberCount,
          homeTvFamilyMemberNick, homeTvFamilyMemberPos, homeTvFamilyMemberTime, homeTvFamilyRegion);
    }
    // Converts the failing numeric id into its package:type/name form for the message; the id must
    // be a defined resource, or getResourceName itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
