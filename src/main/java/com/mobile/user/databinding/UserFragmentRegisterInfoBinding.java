/*
 * Binds the user_fragment_register_info layout, a RelativeLayout root with sixteen child views:
 * five ImageViews, four TextViews, two EditTexts, two RelativeLayouts, one LinearLayout, one
 * Button and one RoundedImageView. The inflate overloads inflate that layout and pass the root to
 * bind. bind looks each child up in declaration order and constructs the binding only if all
 * sixteen exist. The fields are public and final, so a screen reads and wires its widgets through
 * them directly, while the root stays private behind getRoot.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;

public final class UserFragmentRegisterInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChangeNick;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final Button userBtnLoginInfoBack;

  @NonNull
  public final ImageView userBtnLoginInfoCamera;

  @NonNull
  public final EditText userEtLoginInfoNick;

  @NonNull
  public final ImageView userIvAvatarTip;

  /**
   * RoundedImageView comes from an external library rather than the platform, so the layout entry
   * with this id must be of that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final RoundedImageView userIvLoginInfoAvatar;

  @NonNull
  public final TextView userIvLoginInfoTitle1;

  @NonNull
  public final LinearLayout userLlLoginInfoEdit1;

  @NonNull
  public final RelativeLayout userLlLoginInfoGender;

  @NonNull
  public final ImageView userSexGentleman;

  @NonNull
  public final ImageView userSexLady;

  @NonNull
  public final EditText userTvCode;

  @NonNull
  public final TextView userTvInfoBirthday;

  @NonNull
  public final TextView userTvInfoRegion;

  @NonNull
  public final TextView userTvInfoSubmit;

  /**
   * The constructor is private and takes the views in the same order bind finds them. Adding a
   * view means changing the field list, this signature and the return in bind together.
   */
  private UserFragmentRegisterInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChangeNick, @NonNull RelativeLayout title,
      @NonNull Button userBtnLoginInfoBack, @NonNull ImageView userBtnLoginInfoCamera,
      @NonNull EditText userEtLoginInfoNick, @NonNull ImageView userIvAvatarTip,
      @NonNull RoundedImageView userIvLoginInfoAvatar, @NonNull TextView userIvLoginInfoTitle1,
      @NonNull LinearLayout userLlLoginInfoEdit1, @NonNull RelativeLayout userLlLoginInfoGender,
      @NonNull ImageView userSexGentleman, @NonNull ImageView userSexLady,
      @NonNull EditText userTvCode, @NonNull TextView userTvInfoBirthday,
      @NonNull TextView userTvInfoRegion, @NonNull TextView userTvInfoSubmit) {
    this.rootView = rootView;
    this.ivChangeNick = ivChangeNick;
    this.title = title;
    this.userBtnLoginInfoBack = userBtnLoginInfoBack;
    this.userBtnLoginInfoCamera = userBtnLoginInfoCamera;
    this.userEtLoginInfoNick = userEtLoginInfoNick;
    this.userIvAvatarTip = userIvAvatarTip;
    this.userIvLoginInfoAvatar = userIvLoginInfoAvatar;
    this.userIvLoginInfoTitle1 = userIvLoginInfoTitle1;
    this.userLlLoginInfoEdit1 = userLlLoginInfoEdit1;
    this.userLlLoginInfoGender = userLlLoginInfoGender;
    this.userSexGentleman = userSexGentleman;
    this.userSexLady = userSexLady;
    this.userTvCode = userTvCode;
    this.userTvInfoBirthday = userTvInfoBirthday;
    this.userTvInfoRegion = userTvInfoRegion;
    this.userTvInfoSubmit = userTvInfoSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to supply layout params, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params
    // from parent without attaching it. addView below attaches it only on request, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.user_fragment_register_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentRegisterInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Each of the sixteen steps overwrites id before its lookup. If user_sex_lady were the first
    // absent view, eleven lookups would succeed and id would hold user_sex_lady at the break. The
    // last four lookups would then be skipped.
    missingId: {
      id = R.ViewIdConstants.iv_change_nick;
      ImageView ivChangeNick = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeNick == null) {
        break missingId;
      }

      id = R.ViewIdConstants.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_btn_login_info_back;
      Button userBtnLoginInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginInfoBack == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_btn_login_info_camera;
      ImageView userBtnLoginInfoCamera = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginInfoCamera == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userEtLoginInfoNick;
      EditText userEtLoginInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (userEtLoginInfoNick == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_avatar_tip;
      ImageView userIvAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (userIvAvatarTip == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_login_info_avatar;
      RoundedImageView userIvLoginInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvLoginInfoAvatar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_login_info_title1;
      TextView userIvLoginInfoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (userIvLoginInfoTitle1 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_login_info_edit1;
      LinearLayout userLlLoginInfoEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (userLlLoginInfoEdit1 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_login_info_gender;
      RelativeLayout userLlLoginInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userLlLoginInfoGender == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_sex_gentleman;
      ImageView userSexGentleman = ViewBindings.findChildViewById(rootView, id);
      if (userSexGentleman == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_sex_lady;
      ImageView userSexLady = ViewBindings.findChildViewById(rootView, id);
      if (userSexLady == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_code;
      EditText userTvCode = ViewBindings.findChildViewById(rootView, id);
      if (userTvCode == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_birthday;
      TextView userTvInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoBirthday == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_region;
      TextView userTvInfoRegion = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoRegion == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_submit;
      TextView userTvInfoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoSubmit == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed. The cast then requires the
      // root itself to be a RelativeLayout, otherwise a ClassCastException follows even with every
      // child present.
      return new UserFragmentRegisterInfoBinding((RelativeLayout) rootView, ivChangeNick, title,
          userBtnLoginInfoBack, userBtnLoginInfoCamera, userEtLoginInfoNick, userIvAvatarTip,
          userIvLoginInfoAvatar, userIvLoginInfoTitle1, userLlLoginInfoEdit1, userLlLoginInfoGender,
          userSexGentleman, userSexLady, userTvCode, userTvInfoBirthday, userTvInfoRegion,
          userTvInfoSubmit);
    }
    // getResourceName yields the full package:type/entry name of the failing id, so the message
    // identifies the exact view. If the id is unknown to the resources, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that bind and both inflate overloads either return a fully populated
    // binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
