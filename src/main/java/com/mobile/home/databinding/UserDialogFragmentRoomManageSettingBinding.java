/*
 * Binds the largest dialog layout here: a RelativeLayout root with ten required children,
 * including an ImageView, a LinearLayout, two RoundedImageViews, an EditText, a nested
 * RelativeLayout and four TextViews. Instances come from the inflate methods, which load the
 * layout and pass its root to bind, or from bind directly. bind looks up all ten ids in a fixed
 * order and constructs the binding only when every lookup succeeds, so no field is ever null. The
 * root and roomRlAvator are both RelativeLayouts but are different views; getRoot returns only the
 * outer one.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mobile.home.R;

public final class UserDialogFragmentRoomManageSettingBinding implements ViewBinding {
  /**
   * The outer container returned by getRoot; distinct from roomRlAvator, which is found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llAvator;

  /**
   * riAvatar and riRoomAvatar share a type but come from different ids, so each refers to its own
   * view.
   */
  @NonNull
  public final RoundedImageView riAvatar;

  @NonNull
  public final RoundedImageView riRoomAvatar;

  @NonNull
  public final EditText roomEtInput;

  /**
   * A RelativeLayout inside the root, looked up by id like any other child.
   */
  @NonNull
  public final RelativeLayout roomRlAvator;

  @NonNull
  public final TextView roomTvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView userTvSignFamily;

  /**
   * Private; only bind calls it, after each of the ten views has been found.
   */
  private UserDialogFragmentRoomManageSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llAvator,
      @NonNull RoundedImageView riAvatar, @NonNull RoundedImageView riRoomAvatar,
      @NonNull EditText roomEtInput, @NonNull RelativeLayout roomRlAvator,
      @NonNull TextView roomTvName, @NonNull TextView tvId, @NonNull TextView tvTip,
      @NonNull TextView userTvSignFamily) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llAvator = llAvator;
    this.riAvatar = riAvatar;
    this.riRoomAvatar = riRoomAvatar;
    this.roomEtInput = roomEtInput;
    this.roomRlAvator = roomRlAvator;
    this.roomTvName = roomTvName;
    this.tvId = tvId;
    this.tvTip = tvTip;
    this.userTvSignFamily = userTvSignFamily;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentRoomManageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attach; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentRoomManageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent;
    // when requested, attaching is done by the next step.
    View root = inflater.inflate(R.layout.user_dialog_fragment_room_manage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentRoomManageSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to the error below.
    int id;
    // With ten lookups, the first missing id in this order is the one reported. For example, if
    // tv_id and iv_cancel are both absent, the exception names iv_cancel because it is checked
    // first.
    missingId: {
      id = R.ViewIds.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.ViewIds.ll_avator;
      LinearLayout llAvator = ViewBindings.findChildViewById(rootView, id);
      if (llAvator == null) {
        break missingId;
      }

      id = R.ViewIds.ri_avatar;
      RoundedImageView riAvatar = ViewBindings.findChildViewById(rootView, id);
      if (riAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ri_room_avatar;
      RoundedImageView riRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (riRoomAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.room_et_input;
      EditText roomEtInput = ViewBindings.findChildViewById(rootView, id);
      if (roomEtInput == null) {
        break missingId;
      }

      // This id resolves to a nested RelativeLayout, not the root itself.
      id = R.ViewIds.room_rl_avator;
      RelativeLayout roomRlAvator = ViewBindings.findChildViewById(rootView, id);
      if (roomRlAvator == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_name;
      TextView roomTvName = ViewBindings.findChildViewById(rootView, id);
      if (roomTvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_sign_family;
      TextView userTvSignFamily = ViewBindings.findChildViewById(rootView, id);
      if (userTvSignFamily == null) {
        break missingId;
      }

      // The root is cast only after all ten views are confirmed, so a non-RelativeLayout root
      // surfaces as ClassCastException here.
      return new UserDialogFragmentRoomManageSettingBinding((RelativeLayout) rootView, ivCancel,
          llAvator, riAvatar, riRoomAvatar, roomEtInput, roomRlAvator, roomTvName, tvId, tvTip,
          userTvSignFamily);
    }
    // Only a break reaches this line, leaving id as the failed lookup, whose resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
