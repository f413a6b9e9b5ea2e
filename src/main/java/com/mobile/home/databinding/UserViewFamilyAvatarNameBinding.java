/*
 * Binds the nine required child views of the family avatar-and-name header layout to typed fields,
 * with the root RelativeLayout kept for getRoot(). Both inflate overloads expand
 * R.layout.user_view_family_avatar_name and pass the root to bind. bind resolves every field by ID
 * in a fixed order and constructs the binding only when all nine are found. If any is absent, bind
 * throws NullPointerException naming the first missing ID in that order, so a layout edit that
 * drops or renames an ID surfaces at bind time, not at first use.
 */
package com.mobile.home.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class UserViewFamilyAvatarNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget for this ID without breaking the lookup.
   */
  @NonNull
  public final View bgAvaterBg;

  @NonNull
  public final TextView familyTvAnchorNum;

  @NonNull
  public final TextView familyTvId;

  @NonNull
  public final TextView familyTvRoomNum;

  @NonNull
  public final ImageView userIvBgTop;

  @NonNull
  public final RoundedImageView userIvFamilyHead;

  @NonNull
  public final LinearLayout userLlFamilyHead;

  @NonNull
  public final TextView userTvFamilyInfo;

  @NonNull
  public final TextView userTvFamilyName;

  private UserViewFamilyAvatarNameBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgAvaterBg, @NonNull TextView familyTvAnchorNum,
      @NonNull TextView familyTvId, @NonNull TextView familyTvRoomNum,
      @NonNull ImageView userIvBgTop, @NonNull RoundedImageView userIvFamilyHead,
      @NonNull LinearLayout userLlFamilyHead, @NonNull TextView userTvFamilyInfo,
      @NonNull TextView userTvFamilyName) {
    this.rootView = rootView;
    this.bgAvaterBg = bgAvaterBg;
    this.familyTvAnchorNum = familyTvAnchorNum;
    this.familyTvId = familyTvId;
    this.familyTvRoomNum = familyTvRoomNum;
    this.userIvBgTop = userIvBgTop;
    this.userIvFamilyHead = userIvFamilyHead;
    this.userLlFamilyHead = userLlFamilyHead;
    this.userTvFamilyInfo = userTvFamilyInfo;
    this.userTvFamilyName = userTvFamilyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewFamilyAvatarNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewFamilyAvatarNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while leaving attachment to the addView call below. A true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.user_view_family_avatar_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewFamilyAvatarNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order; the first null breaks out with id still set to that ID,
    // and later views are not searched.
    missingId: {
      id = R.ViewIds.bg_avater_bg;
      View bgAvaterBg = ViewBindings.findChildViewById(rootView, id);
      if (bgAvaterBg == null) {
        break missingId;
      }

      id = R.ViewIds.family_tv_anchor_num;
      TextView familyTvAnchorNum = ViewBindings.findChildViewById(rootView, id);
      if (familyTvAnchorNum == null) {
        break missingId;
      }

      id = R.ViewIds.family_tv_id;
      TextView familyTvId = ViewBindings.findChildViewById(rootView, id);
      if (familyTvId == null) {
        break missingId;
      }

      id = R.ViewIds.family_tv_room_num;
      TextView familyTvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (familyTvRoomNum == null) {
        break missingId;
      }

      id = R.ViewIds.user_iv_bg_top;
      ImageView userIvBgTop = ViewBindings.findChildViewById(rootView, id);
      if (userIvBgTop == null) {
        break missingId;
      }

      // The lookup assigns the found view to RoundedImageView; a view of another class under this
      // ID throws ClassCastException instead of being reported as missing.
      id = R.ViewIds.user_iv_family_head;
      RoundedImageView userIvFamilyHead = ViewBindings.findChildViewById(rootView, id);
      if (userIvFamilyHead == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_family_head;
      LinearLayout userLlFamilyHead = ViewBindings.findChildViewById(rootView, id);
      if (userLlFamilyHead == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_family_info;
      TextView userTvFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (userTvFamilyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_family_name;
      TextView userTvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (userTvFamilyName == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException at this point.
      return new UserViewFamilyAvatarNameBinding((RelativeLayout) rootView, bgAvaterBg,
          familyTvAnchorNum, familyTvId, familyTvRoomNum, userIvBgTop, userIvFamilyHead,
          userLlFamilyHead, userTvFamilyInfo, userTvFamilyName);
    }
    // Only reached through a break from the block above; the numeric ID is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
