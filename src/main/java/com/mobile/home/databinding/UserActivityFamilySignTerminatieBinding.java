/*
 * Binds the user_activity_family_sign_terminatie layout, a RelativeLayout root with fourteen
 * required children. Among them are the custom AvatarRoleView and AvatarTopView, together with
 * text views, a toolbar and several containers. inflate builds the view tree and delegates to
 * bind. bind resolves each id in a fixed order and either throws naming the first absent one or
 * constructs the binding. The fields are final and assigned once in the constructor.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;
import com.mobile.home.family.view.AvatarRoleView;
import com.mobile.home.family.view.AvatarTopView;

public final class UserActivityFamilySignTerminatieBinding implements ViewBinding {
  /**
   * Root view held for getRoot, typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyInfo;

  @NonNull
  public final TextView itemTvContact;

  @NonNull
  public final TextView itemTvRoomId;

  @NonNull
  public final AvatarRoleView userFamilyAvatar;

  @NonNull
  public final RelativeLayout userFamilyItemBg;

  @NonNull
  public final FrameLayout userFamilyItemMemberAvatar;

  @NonNull
  public final TextView userFamilyTvNickName;

  @NonNull
  public final TextView userFamilyTvSummary;

  @NonNull
  public final LinearLayout userLlTerminatieBtn;

  @NonNull
  public final TextView userTvAttention;

  @NonNull
  public final TextView userTvForceLift;

  @NonNull
  public final TextView userTvLift;

  @NonNull
  public final TextView userTvSignFamily;

  @NonNull
  public final AvatarTopView viewAvatar;

  /**
   * Only bind calls this, after confirming each view is present, so none of the final fields can
   * be null.
   */
  private UserActivityFamilySignTerminatieBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar homeBarFamilyInfo, @NonNull TextView itemTvContact,
      @NonNull TextView itemTvRoomId, @NonNull AvatarRoleView userFamilyAvatar,
      @NonNull RelativeLayout userFamilyItemBg,
      @NonNull FrameLayout userFamilyItemMemberAvatar,
      @NonNull TextView userFamilyTvNickName, @NonNull TextView userFamilyTvSummary,
      @NonNull LinearLayout userLlTerminatieBtn, @NonNull TextView userTvAttention,
      @NonNull TextView userTvForceLift, @NonNull TextView userTvLift,
      @NonNull TextView userTvSignFamily, @NonNull AvatarTopView viewAvatar) {
    this.rootView = rootView;
    this.homeBarFamilyInfo = homeBarFamilyInfo;
    this.itemTvContact = itemTvContact;
    this.itemTvRoomId = itemTvRoomId;
    this.userFamilyAvatar = userFamilyAvatar;
    this.userFamilyItemBg = userFamilyItemBg;
    this.userFamilyItemMemberAvatar = userFamilyItemMemberAvatar;
    this.userFamilyTvNickName = userFamilyTvNickName;
    this.userFamilyTvSummary = userFamilyTvSummary;
    this.userLlTerminatieBtn = userLlTerminatieBtn;
    this.userTvAttention = userTvAttention;
    this.userTvForceLift = userTvForceLift;
    this.userTvLift = userTvLift;
    this.userTvSignFamily = userTvSignFamily;
    this.viewAvatar = viewAvatar;
  }

  /**
   * Returns the root passed to bind, which is the view to attach or display when the binding is
   * used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static UserActivityFamilySignTerminatieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFamilySignTerminatieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and not the parent.
    // When attachToParent is set, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.user_activity_family_sign_terminatie, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFamilySignTerminatieBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found. The
    // order of the checks decides which id is reported when several are missing.
    missingId: {
      id = R.ViewIds.homeBarFamilyInfo;
      BaseToolBar homeBarFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_contact;
      TextView itemTvContact = ViewBindings.findChildViewById(rootView, id);
      if (itemTvContact == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_room_id;
      TextView itemTvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRoomId == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_avatar;
      // The lookup result is assigned to an AvatarRoleView local. If a view of some other class
      // carried this id, the assignment would throw ClassCastException instead of the missing-view
      // error below.
      AvatarRoleView userFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_item_bg;
      RelativeLayout userFamilyItemBg = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyItemBg == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_item_member_avatar;
      FrameLayout userFamilyItemMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyItemMemberAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_tv_nick_name;
      TextView userFamilyTvNickName = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvNickName == null) {
        break missingId;
      }

      id = R.ViewIds.user_family_tv_summary;
      TextView userFamilyTvSummary = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvSummary == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_terminatie_btn;
      LinearLayout userLlTerminatieBtn = ViewBindings.findChildViewById(rootView, id);
      if (userLlTerminatieBtn == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_attention;
      TextView userTvAttention = ViewBindings.findChildViewById(rootView, id);
      if (userTvAttention == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_force_lift;
      TextView userTvForceLift = ViewBindings.findChildViewById(rootView, id);
      if (userTvForceLift == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_lift;
      TextView userTvLift = ViewBindings.findChildViewById(rootView, id);
      if (userTvLift == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_sign_family;
      TextView userTvSignFamily = ViewBindings.findChildViewById(rootView, id);
      if (userTvSignFamily == null) {
        break missingId;
      }

      id = R.ViewIds.view_avatar;
      // Same typed assignment as above, here requiring the view under view_avatar to be an
      // AvatarTopView.
      AvatarTopView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded. The root is cast to RelativeLayout, which
      // throws ClassCastException if the layout root is some other type.
      return new UserActivityFamilySignTerminatieBinding((RelativeLayout) rootView,
          homeBarFamilyInfo, itemTvContact, itemTvRoomId, userFamilyAvatar, userFamilyItemBg,
          userFamilyItemMemberAvatar, userFamilyTvNickName, userFamilyTvSummary, userLlTerminatieBtn,
          userTvAttention, userTvForceLift, userTvLift, userTvSignFamily, viewAvatar);
    }
    // Runs only after a break and converts id to its full resource name, so the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
