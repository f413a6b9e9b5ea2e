/*
 * Binds a membership-application row: a ConstraintLayout root holding an avatar, gender and region
 * icons, agree and reject image views, an info LinearLayout, and age, nickname, state, time and
 * region texts. inflate builds the tree, and bind resolves all eleven descendants by id, failing
 * on the first one that is missing. After construction every public field is a non-null view
 * inside the one hierarchy that getRoot returns, so changes made through any field show up in that
 * shared tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.home.R;

public final class HomeItemFamilyMemberApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeIvFamilyGender;

  @NonNull
  public final ImageView homeIvFamilyMemberAgree;

  /**
   * The field is declared as AvatarView. A view with this id of another type makes the lookup in
   * bind throw ClassCastException at the assignment, before the null check.
   */
  @NonNull
  public final AvatarView homeIvFamilyMemberAvatar;

  @NonNull
  public final ImageView homeIvFamilyMemberRegion;

  @NonNull
  public final ImageView homeIvFamilyMemberReject;

  /**
   * Only this container is bound. Views nested inside it that are not fields here still have to be
   * found by other means.
   */
  @NonNull
  public final LinearLayout homeLlFamilyMemberInfo;

  @NonNull
  public final TextView homeTvFamilyAge;

  @NonNull
  public final TextView homeTvFamilyMemberNick;

  @NonNull
  public final TextView homeTvFamilyMemberState;

  @NonNull
  public final TextView homeTvFamilyMemberTime;

  @NonNull
  public final TextView homeTvFamilyRegion;

  /**
   * All eleven view arguments are positional, and several share the types ImageView or TextView.
   * Swapping two arguments of the same type would still compile but would route each view to the
   * wrong field, so the order must match bind's call.
   */
  private HomeItemFamilyMemberApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeIvFamilyGender, @NonNull ImageView homeIvFamilyMemberAgree,
      @NonNull AvatarView homeIvFamilyMemberAvatar, @NonNull ImageView homeIvFamilyMemberRegion,
      @NonNull ImageView homeIvFamilyMemberReject, @NonNull LinearLayout homeLlFamilyMemberInfo,
      @NonNull TextView homeTvFamilyAge, @NonNull TextView homeTvFamilyMemberNick,
      @NonNull TextView homeTvFamilyMemberState, @NonNull TextView homeTvFamilyMemberTime,
      @NonNull TextView homeTvFamilyRegion) {
    this.rootView = rootView;
    this.homeIvFamilyGender = homeIvFamilyGender;
    this.homeIvFamilyMemberAgree = homeIvFamilyMemberAgree;
    this.homeIvFamilyMemberAvatar = homeIvFamilyMemberAvatar;
    this.homeIvFamilyMemberRegion = homeIvFamilyMemberRegion;
    this.homeIvFamilyMemberReject = homeIvFamilyMemberReject;
    this.homeLlFamilyMemberInfo = homeLlFamilyMemberInfo;
    this.homeTvFamilyAge = homeTvFamilyAge;
    this.homeTvFamilyMemberNick = homeTvFamilyMemberNick;
    this.homeTvFamilyMemberState = homeTvFamilyMemberState;
    this.homeTvFamilyMemberTime = homeTvFamilyMemberTime;
    this.homeTvFamilyRegion = homeTvFamilyRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFamilyMemberApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ConstraintLayout root has no container layout params and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyMemberApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params, because attachToRoot is false. The addView call
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_family_member_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent id, and ClassCastException if rootView is not
   * a ConstraintLayout or a found view has the wrong type.
   */
  @NonNull
  public static HomeItemFamilyMemberApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The eleven lookups run in field order. For example, a row missing only home_tv_family_age
    // and home_tv_family_region reports home_tv_family_age, the seventh check, and never reaches
    // the eleventh.
    missingId: {
      id = R.ViewIds.home_iv_family_gender;
      ImageView homeIvFamilyGender = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyGender == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_family_member_agree;
      ImageView homeIvFamilyMemberAgree = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyMemberAgree == null) {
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

      id = R.ViewIds.home_iv_family_member_reject;
      ImageView homeIvFamilyMemberReject = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyMemberReject == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_member_info;
      LinearLayout homeLlFamilyMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyMemberInfo == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_age;
      TextView homeTvFamilyAge = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyAge == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_nick;
      TextView homeTvFamilyMemberNick = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberNick == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_state;
      TextView homeTvFamilyMemberState = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberState == null) {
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

      // This line is reached only when all eleven lookups have returned non-null views. The cast
      // to ConstraintLayout is the last step that can still fail.
      return new HomeItemFamilyMemberApplyBinding((ConstraintLayout) rootView, homeIvFamilyGender,
          homeIvFamilyMemberAgree, homeIvFamilyMemberAvatar, homeIvFamilyMemberRegion,
          homeIvFamilyMemberReject, homeLlFamilyMemberInfo, homeTvFamilyAge,
          homeTvFamilyMemberNick, homeTvFamilyMemberState, homeTvFamilyMemberTime,
          homeTvFamilyRegion);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // found in the layout by its id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
