/*
 * Binds the user_item_member_mamage layout to final fields: a RelativeLayout root with a rounded
 * avatar and seven text views. inflate creates the tree and passes the root to bind. bind looks up
 * the four text views first, then takes the root itself as userFamilyItemBg, then looks up the
 * avatar and the last three text views. The first id that is not found stops the sequence and is
 * reported in a NullPointerException; otherwise one instance holds every view.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

public final class UserItemMemberMamageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView manageEnding;

  @NonNull
  public final TextView manageOperator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpTime;

  /**
   * Points to the same RelativeLayout as rootView, since bind fills it from the cast root and not
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout userFamilyItemBg;

  @NonNull
  public final RoundedImageView userFamilyItemMemberAvatar;

  @NonNull
  public final TextView userFamilyTvUserName;

  @NonNull
  public final TextView userTvReject;

  @NonNull
  public final TextView userTvRight;

  private UserItemMemberMamageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView manageEnding, @NonNull TextView manageOperator,
      @NonNull TextView tvContent, @NonNull TextView tvOpTime,
      @NonNull RelativeLayout userFamilyItemBg,
      @NonNull RoundedImageView userFamilyItemMemberAvatar, @NonNull TextView userFamilyTvUserName,
      @NonNull TextView userTvReject, @NonNull TextView userTvRight) {
    this.rootView = rootView;
    this.manageEnding = manageEnding;
    this.manageOperator = manageOperator;
    this.tvContent = tvContent;
    this.tvOpTime = tvOpTime;
    this.userFamilyItemBg = userFamilyItemBg;
    this.userFamilyItemMemberAvatar = userFamilyItemMemberAvatar;
    this.userFamilyTvUserName = userFamilyTvUserName;
    this.userTvReject = userTvReject;
    this.userTvRight = userTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMemberMamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMemberMamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item root; adding to the parent is a
    // separate step, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_member_mamage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMemberMamageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one; the order decides which id
      // is reported when several are missing.
      id = R.id.manage_ending;
      TextView manageEnding = ViewBindings.findChildViewById(rootView, id);
      if (manageEnding == null) {
        break missingId;
      }

      id = R.id.manage_operator;
      TextView manageOperator = ViewBindings.findChildViewById(rootView, id);
      if (manageOperator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_opTime;
      TextView tvOpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpTime == null) {
        break missingId;
      }

      // The root is cast here, with no null check and no lookup. Because this comes after four
      // lookups, a layout missing manage_ending reports that id with NullPointerException before
      // any ClassCastException from a wrong root type can occur.
      RelativeLayout userFamilyItemBg = (RelativeLayout) rootView;

      id = R.id.user_family_item_member_avatar;
      RoundedImageView userFamilyItemMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyItemMemberAvatar == null) {
        break missingId;
      }

      id = R.id.user_family_tv_user_name;
      TextView userFamilyTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (userFamilyTvUserName == null) {
        break missingId;
      }

      id = R.id.user_tv_reject;
      TextView userTvReject = ViewBindings.findChildViewById(rootView, id);
      if (userTvReject == null) {
        break missingId;
      }

      id = R.id.user_tv_right;
      TextView userTvRight = ViewBindings.findChildViewById(rootView, id);
      if (userTvRight == null) {
        break missingId;
      }

      // Every null case has already left the block, so all nine fields receive non-null views;
      // rootView and userFamilyItemBg are passed the same object.
      return new UserItemMemberMamageBinding((RelativeLayout) rootView, manageEnding,
          manageOperator, tvContent, tvOpTime, userFamilyItemBg, userFamilyItemMemberAvatar,
          userFamilyTvUserName, userTvReject, userTvRight);
    }
    // id holds the id of the lookup that failed; for example, if only user_tv_right is missing,
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
