/*
 * Holds the auth screen's views. inflate expands R.layout.user_activity_auth and hands the root to
 * bind. bind looks up sixteen required children by id in a fixed order and builds the holder from
 * them. Every field is final and non-null once construction succeeds. If any id is absent, bind
 * throws rather than returning a partial holder. The two RoundedImageView fields come from the
 * makeramen rounded image library, and the layout must declare those ids with that class.
 */
package com.mobile.user.databinding;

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

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;

public final class UserActivityAuthBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so this binding fits only a layout whose top
   * view is one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar userBarAuth;

  @NonNull
  public final LinearLayout userFlAuthCameraChoose;

  @NonNull
  public final LinearLayout userFlAuthMore;

  @NonNull
  public final LinearLayout userFlAuthPhotoChoose;

  /**
   * The declared type is enforced at lookup. If the layout gives this id to a plain ImageView,
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView userIvAuthCamera;

  @NonNull
  public final ImageView userIvAuthCameraChoose;

  @NonNull
  public final RoundedImageView userIvAuthPhoto;

  @NonNull
  public final ImageView userIvAuthPhotoChoose;

  @NonNull
  public final LinearLayout userLlAuthPrivileges;

  @NonNull
  public final LinearLayout userLlAuthShowPhoto;

  @NonNull
  public final LinearLayout userLlAuthSubmit;

  @NonNull
  public final LinearLayout userLlAuthSuccessTip;

  @NonNull
  public final LinearLayout userLlAuthTipTitle;

  @NonNull
  public final TextView userTvAuthSubmit;

  @NonNull
  public final TextView userTvAuthSubmitTip;

  @NonNull
  public final TextView userTvAuthTip;

  /**
   * Only bind calls this, after checking each argument for null. Many neighbouring parameters
   * share the LinearLayout type, so their order must match the call in bind exactly.
   */
  private UserActivityAuthBinding(@NonNull RelativeLayout rootView, @NonNull BaseToolBar userBarAuth,
      @NonNull LinearLayout userFlAuthCameraChoose, @NonNull LinearLayout userFlAuthMore,
      @NonNull LinearLayout userFlAuthPhotoChoose, @NonNull RoundedImageView userIvAuthCamera,
      @NonNull ImageView userIvAuthCameraChoose, @NonNull RoundedImageView userIvAuthPhoto,
      @NonNull ImageView userIvAuthPhotoChoose, @NonNull LinearLayout userLlAuthPrivileges,
      @NonNull LinearLayout userLlAuthShowPhoto, @NonNull LinearLayout userLlAuthSubmit,
      @NonNull LinearLayout userLlAuthSuccessTip, @NonNull LinearLayout userLlAuthTipTitle,
      @NonNull TextView userTvAuthSubmit, @NonNull TextView userTvAuthSubmitTip,
      @NonNull TextView userTvAuthTip) {
    this.rootView = rootView;
    this.userBarAuth = userBarAuth;
    this.userFlAuthCameraChoose = userFlAuthCameraChoose;
    this.userFlAuthMore = userFlAuthMore;
    this.userFlAuthPhotoChoose = userFlAuthPhotoChoose;
    this.userIvAuthCamera = userIvAuthCamera;
    this.userIvAuthCameraChoose = userIvAuthCameraChoose;
    this.userIvAuthPhoto = userIvAuthPhoto;
    this.userIvAuthPhotoChoose = userIvAuthPhotoChoose;
    this.userLlAuthPrivileges = userLlAuthPrivileges;
    this.userLlAuthShowPhoto = userLlAuthShowPhoto;
    this.userLlAuthSubmit = userLlAuthSubmit;
    this.userLlAuthSuccessTip = userLlAuthSuccessTip;
    this.userLlAuthTipTitle = userLlAuthTipTitle;
    this.userTvAuthSubmit = userTvAuthSubmit;
    this.userTvAuthSubmitTip = userTvAuthSubmitTip;
    this.userTvAuthTip = userTvAuthTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, typed more narrowly than
    // ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static UserActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root comes back unattached, and its own
    // layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only contributes layout parameters. Attaching
    // is done explicitly afterwards.
    View root = inflater.inflate(R.layout.user_activity_auth, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // A wrong root type or a missing child surfaces from bind, after any attach above has already
    // happened.
    return bind(root);
  }

  @NonNull
  public static UserActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, and a missing view breaks out of this block. The
    // code after the block can therefore report which id failed.
    missingId: {
      id = R.ViewIdConstants.user_bar_auth;
      // findChildViewById is generic, so the assignment inserts a cast to BaseToolBar. A
      // mismatched view type throws ClassCastException instead of taking the break.
      BaseToolBar userBarAuth = ViewBindings.findChildViewById(rootView, id);
      if (userBarAuth == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_auth_camera_choose;
      LinearLayout userFlAuthCameraChoose = ViewBindings.findChildViewById(rootView, id);
      if (userFlAuthCameraChoose == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_auth_more;
      LinearLayout userFlAuthMore = ViewBindings.findChildViewById(rootView, id);
      if (userFlAuthMore == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_auth_photo_choose;
      LinearLayout userFlAuthPhotoChoose = ViewBindings.findChildViewById(rootView, id);
      if (userFlAuthPhotoChoose == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_auth_camera;
      // The same implicit cast applies here, so this id must belong to a RoundedImageView or a
      // subclass in the layout.
      RoundedImageView userIvAuthCamera = ViewBindings.findChildViewById(rootView, id);
      if (userIvAuthCamera == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_auth_camera_choose;
      ImageView userIvAuthCameraChoose = ViewBindings.findChildViewById(rootView, id);
      if (userIvAuthCameraChoose == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_auth_photo;
      RoundedImageView userIvAuthPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userIvAuthPhoto == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_auth_photo_choose;
      ImageView userIvAuthPhotoChoose = ViewBindings.findChildViewById(rootView, id);
      if (userIvAuthPhotoChoose == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If several views are missing, only the earliest
      // in this sequence appears in the message.
      id = R.ViewIdConstants.user_ll_auth_privileges;
      LinearLayout userLlAuthPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (userLlAuthPrivileges == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_auth_show_photo;
      LinearLayout userLlAuthShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userLlAuthShowPhoto == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userLlAuthSubmit;
      LinearLayout userLlAuthSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userLlAuthSubmit == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_auth_success_tip;
      LinearLayout userLlAuthSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (userLlAuthSuccessTip == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_auth_tip_title;
      LinearLayout userLlAuthTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (userLlAuthTipTitle == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userTvAuthSubmit;
      TextView userTvAuthSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTvAuthSubmit == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_auth_submit_tip;
      TextView userTvAuthSubmitTip = ViewBindings.findChildViewById(rootView, id);
      if (userTvAuthSubmitTip == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_auth_tip;
      TextView userTvAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (userTvAuthTip == null) {
        break missingId;
      }

      // Runs only once all sixteen lookups return views. The RelativeLayout cast of the root is
      // the last check, so a wrong root type is reported only after the children are found.
      return new UserActivityAuthBinding((RelativeLayout) rootView, userBarAuth,
          userFlAuthCameraChoose, userFlAuthMore, userFlAuthPhotoChoose, userIvAuthCamera,
          userIvAuthCameraChoose, userIvAuthPhoto, userIvAuthPhotoChoose, userLlAuthPrivileges,
          userLlAuthShowPhoto, userLlAuthSubmit, userLlAuthSuccessTip, userLlAuthTipTitle,
          userTvAuthSubmit, userTvAuthSubmitTip, userTvAuthTip);
    }
    // Example: if only user_iv_auth_photo is missing, the first six lookups pass and id keeps that
    // constant. The thrown message then ends with a name such as <package>:id/user_iv_auth_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
