/*
 * Binds the views of the user_activity_info_edit layout to typed fields so callers can reach them
 * without their own findViewById calls. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind directly on a view tree it already holds. bind
 * looks up each required child id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name, so any binding it returns has every field set. An instance
 * only keeps references to views and holds no other state.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;

/**
 * Holds one final reference per required view in the layout plus the root. Instances come only
 * from bind, because the constructor is private. Each public field is therefore set to a view that
 * bind found, never to null.
 */
public final class UserActivityInfoEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The id for this view is camelCase (avatarState), unlike most ids below. A field name does not
   * tell you its id's spelling, so check bind before renaming an id in the layout.
   */
  @NonNull
  public final TextView avatarState;

  @NonNull
  public final RelativeLayout changeAvatarRel;

  @NonNull
  public final BaseToolBar userBarEdit;

  /**
   * Its id, userFLEditPhoto, keeps the capital L. Twelve of the other thirteen FrameLayout fields
   * have a userTvEdit* TextView with the same suffix. userFlEditAvatar is the one that has none.
   */
  @NonNull
  public final FrameLayout userFLEditPhoto;

  @NonNull
  public final FrameLayout userFlEditAvatar;

  @NonNull
  public final FrameLayout userFlEditBirth;

  @NonNull
  public final FrameLayout userFlEditCountry;

  @NonNull
  public final FrameLayout userFlEditEducation;

  @NonNull
  public final FrameLayout userFlEditEmotion;

  @NonNull
  public final FrameLayout userFlEditGender;

  @NonNull
  public final FrameLayout userFlEditHeight;

  @NonNull
  public final FrameLayout userFlEditIncome;

  @NonNull
  public final FrameLayout userFlEditNick;

  @NonNull
  public final FrameLayout userFlEditOccupation;

  @NonNull
  public final FrameLayout userFlEditSchool;

  @NonNull
  public final FrameLayout userFlEditSign;

  @NonNull
  public final FrameLayout userFlEditWeight;

  @NonNull
  public final ImageView userGenderRight;

  @NonNull
  public final ImageView userIvEditAuthGo;

  /**
   * RoundedImageView comes from the makeramen library and extends ImageView. ImageView calls can
   * be made on it as well.
   */
  @NonNull
  public final RoundedImageView userIvEditAvatar;

  @NonNull
  public final LinearLayout userLlEditChange;

  @NonNull
  public final RelativeLayout userRlEditAuth;

  /**
   * This class only finds the RecyclerView. Any adapter or layout manager it needs must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView userRvEditPhotos;

  @NonNull
  public final TextView userTvEditBirth;

  @NonNull
  public final TextView userTvEditCountry;

  @NonNull
  public final TextView userTvEditEducation;

  @NonNull
  public final TextView userTvEditEmotion;

  @NonNull
  public final TextView userTvEditGender;

  @NonNull
  public final TextView userTvEditHeight;

  @NonNull
  public final TextView userTvEditIncome;

  @NonNull
  public final TextView userTvEditNick;

  @NonNull
  public final TextView userTvEditOccupation;

  @NonNull
  public final TextView userTvEditSchool;

  @NonNull
  public final TextView userTvEditSign;

  @NonNull
  public final TextView userTvEditWeight;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the
   * order of the arguments in the call at the end of bind.
   */
  private UserActivityInfoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avatarState, @NonNull RelativeLayout changeAvatarRel,
      @NonNull BaseToolBar userBarEdit, @NonNull FrameLayout userFLEditPhoto,
      @NonNull FrameLayout userFlEditAvatar, @NonNull FrameLayout userFlEditBirth,
      @NonNull FrameLayout userFlEditCountry, @NonNull FrameLayout userFlEditEducation,
      @NonNull FrameLayout userFlEditEmotion, @NonNull FrameLayout userFlEditGender,
      @NonNull FrameLayout userFlEditHeight, @NonNull FrameLayout userFlEditIncome,
      @NonNull FrameLayout userFlEditNick, @NonNull FrameLayout userFlEditOccupation,
      @NonNull FrameLayout userFlEditSchool, @NonNull FrameLayout userFlEditSign,
      @NonNull FrameLayout userFlEditWeight, @NonNull ImageView userGenderRight,
      @NonNull ImageView userIvEditAuthGo, @NonNull RoundedImageView userIvEditAvatar,
      @NonNull LinearLayout userLlEditChange, @NonNull RelativeLayout userRlEditAuth,
      @NonNull RecyclerView userRvEditPhotos, @NonNull TextView userTvEditBirth,
      @NonNull TextView userTvEditCountry, @NonNull TextView userTvEditEducation,
      @NonNull TextView userTvEditEmotion, @NonNull TextView userTvEditGender,
      @NonNull TextView userTvEditHeight, @NonNull TextView userTvEditIncome,
      @NonNull TextView userTvEditNick, @NonNull TextView userTvEditOccupation,
      @NonNull TextView userTvEditSchool, @NonNull TextView userTvEditSign,
      @NonNull TextView userTvEditWeight) {
    this.rootView = rootView;
    this.avatarState = avatarState;
    this.changeAvatarRel = changeAvatarRel;
    this.userBarEdit = userBarEdit;
    this.userFLEditPhoto = userFLEditPhoto;
    this.userFlEditAvatar = userFlEditAvatar;
    this.userFlEditBirth = userFlEditBirth;
    this.userFlEditCountry = userFlEditCountry;
    this.userFlEditEducation = userFlEditEducation;
    this.userFlEditEmotion = userFlEditEmotion;
    this.userFlEditGender = userFlEditGender;
    this.userFlEditHeight = userFlEditHeight;
    this.userFlEditIncome = userFlEditIncome;
    this.userFlEditNick = userFlEditNick;
    this.userFlEditOccupation = userFlEditOccupation;
    this.userFlEditSchool = userFlEditSchool;
    this.userFlEditSign = userFlEditSign;
    this.userFlEditWeight = userFlEditWeight;
    this.userGenderRight = userGenderRight;
    this.userIvEditAuthGo = userIvEditAuthGo;
    this.userIvEditAvatar = userIvEditAvatar;
    this.userLlEditChange = userLlEditChange;
    this.userRlEditAuth = userRlEditAuth;
    this.userRvEditPhotos = userRvEditPhotos;
    this.userTvEditBirth = userTvEditBirth;
    this.userTvEditCountry = userTvEditCountry;
    this.userTvEditEducation = userTvEditEducation;
    this.userTvEditEmotion = userTvEditEmotion;
    this.userTvEditGender = userTvEditGender;
    this.userTvEditHeight = userTvEditHeight;
    this.userTvEditIncome = userTvEditIncome;
    this.userTvEditNick = userTvEditNick;
    this.userTvEditOccupation = userTvEditOccupation;
    this.userTvEditSchool = userTvEditSchool;
    this.userTvEditSign = userTvEditSign;
    this.userTvEditWeight = userTvEditWeight;
  }

  /**
   * Returns the inflated or bound root. A caller passes it to setContentView or adds it to a view
   * hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root then gets no layout params from a parent
   * and must be added to a hierarchy by the caller.
   */
  @NonNull
  public static UserActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's layout params can be taken from it.
   * attachToParent is passed as false so that adding the view stays under this method's control.
   */
  @NonNull
  public static UserActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_info_edit, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Walks the required ids one after another. Each found view is kept in a local, and the binding
   * is built only when all of them are present. The first absent id ends the walk and leads to the
   * throw after the block.
   */
  @NonNull
  public static UserActivityInfoEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the id of the failing lookup once
    // a break jumps past the block.
    int id;
    // A break from this labeled block skips the successful return and lands on the error path
    // below. The local String declared later with the same name does not clash with the label,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is set before each lookup. After a break it names exactly the view that was not found.
      id = R.ViewIdConstants.avatarState;
      // ViewBindings.findChildViewById searches the root's descendants by id. A null result means
      // the layout has no such view under the root.
      TextView avatarState = ViewBindings.findChildViewById(rootView, id);
      if (avatarState == null) {
        break missingId;
      }

      id = R.ViewIdConstants.changeAvatarRel;
      RelativeLayout changeAvatarRel = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarRel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_bar_edit;
      BaseToolBar userBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (userBarEdit == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userFLEditPhoto;
      FrameLayout userFLEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userFLEditPhoto == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_avatar;
      FrameLayout userFlEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditAvatar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_birth;
      FrameLayout userFlEditBirth = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditBirth == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_country;
      FrameLayout userFlEditCountry = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditCountry == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_education;
      FrameLayout userFlEditEducation = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditEducation == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_emotion;
      FrameLayout userFlEditEmotion = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditEmotion == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_gender;
      FrameLayout userFlEditGender = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditGender == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_height;
      FrameLayout userFlEditHeight = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditHeight == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_income;
      FrameLayout userFlEditIncome = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditIncome == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_nick;
      FrameLayout userFlEditNick = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditNick == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_occupation;
      FrameLayout userFlEditOccupation = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditOccupation == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_school;
      FrameLayout userFlEditSchool = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditSchool == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_sign;
      FrameLayout userFlEditSign = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditSign == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_edit_weight;
      FrameLayout userFlEditWeight = ViewBindings.findChildViewById(rootView, id);
      if (userFlEditWeight == null) {
        break missingId;
      }

      // Another camelCase id among mostly snake_case ones, as are userFLEditPhoto and
      // userTvEditGender further down.
      id = R.ViewIdConstants.userGenderRight;
      ImageView userGenderRight = ViewBindings.findChildViewById(rootView, id);
      if (userGenderRight == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_edit_auth_go;
      ImageView userIvEditAuthGo = ViewBindings.findChildViewById(rootView, id);
      if (userIvEditAuthGo == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_edit_avatar;
      RoundedImageView userIvEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvEditAvatar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_edit_change;
      LinearLayout userLlEditChange = ViewBindings.findChildViewById(rootView, id);
      if (userLlEditChange == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_rl_edit_auth;
      RelativeLayout userRlEditAuth = ViewBindings.findChildViewById(rootView, id);
      if (userRlEditAuth == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_rv_edit_photos;
      RecyclerView userRvEditPhotos = ViewBindings.findChildViewById(rootView, id);
      if (userRvEditPhotos == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_birth;
      TextView userTvEditBirth = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditBirth == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_country;
      TextView userTvEditCountry = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditCountry == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_education;
      TextView userTvEditEducation = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditEducation == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_emotion;
      TextView userTvEditEmotion = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditEmotion == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userTvEditGender;
      TextView userTvEditGender = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditGender == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_height;
      TextView userTvEditHeight = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditHeight == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_income;
      TextView userTvEditIncome = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditIncome == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_nick;
      TextView userTvEditNick = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditNick == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_occupation;
      TextView userTvEditOccupation = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditOccupation == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_school;
      TextView userTvEditSchool = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditSchool == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_sign;
      TextView userTvEditSign = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditSign == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_edit_weight;
      TextView userTvEditWeight = ViewBindings.findChildViewById(rootView, id);
      if (userTvEditWeight == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Binding any other view type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new UserActivityInfoEditBinding((RelativeLayout) rootView, avatarState,
          changeAvatarRel, userBarEdit, userFLEditPhoto, userFlEditAvatar, userFlEditBirth,
          userFlEditCountry, userFlEditEducation, userFlEditEmotion, userFlEditGender,
          userFlEditHeight, userFlEditIncome, userFlEditNick, userFlEditOccupation, userFlEditSchool,
          userFlEditSign, userFlEditWeight, userGenderRight, userIvEditAuthGo, userIvEditAvatar,
          userLlEditChange, userRlEditAuth, userRvEditPhotos, userTvEditBirth, userTvEditCountry,
          userTvEditEducation, userTvEditEmotion, userTvEditGender, userTvEditHeight,
          userTvEditIncome, userTvEditNick, userTvEditOccupation, userTvEditSchool, userTvEditSign,
          userTvEditWeight);
    }
    // Reached only through a break. For example, if the layout lacked the user_fl_edit_nick view,
    // lookups up to the income frame succeed, id is left at R.ViewIdConstants.user_fl_edit_nick,
    // and getResourceName gives its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message names the missing view, not a null return.
    // Callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
