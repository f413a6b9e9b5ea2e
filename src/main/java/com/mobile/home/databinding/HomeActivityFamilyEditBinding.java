/*
 * Connects the views of the home_activity_family_edit layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and passes the result to bind, or they call bind directly on a view tree that is already
 * inflated. bind looks up each of the sixteen child views by id and builds the object only when
 * every one of them is found. The root must be a LinearLayout, because bind casts it to one.
 */
package com.mobile.home.databinding;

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
import com.mobile.home.R;

/**
 * Holds the root plus one reference per required child view, all set once, so an instance always
 * describes a single view tree. Implementing ViewBinding lets code that only knows that interface
 * still reach the root through getRoot.
 */
public final class HomeActivityFamilyEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avatarState;

  @NonNull
  public final RelativeLayout freeUpMicRel;

  @NonNull
  public final ImageView freeUpMicSwitch;

  @NonNull
  public final BaseToolBar homeBarFamilyEdit;

  @NonNull
  public final FrameLayout homeFlFamilyCover;

  @NonNull
  public final RoundedImageView homeIvFamilyEditAvatar;

  @NonNull
  public final RelativeLayout homeRlFamilyEditIntroduce;

  @NonNull
  public final RelativeLayout homeRlFamilyEditNick;

  @NonNull
  public final RecyclerView homeRvFamilyEditPhoto;

  @NonNull
  public final TextView homeTvFamilyEditEmpty;

  @NonNull
  public final TextView homeTvFamilyEditExchange;

  @NonNull
  public final TextView homeTvFamilyEditIntroduce;

  @NonNull
  public final TextView homeTvFamilyEditNick;

  @NonNull
  public final RelativeLayout noTourRel;

  @NonNull
  public final ImageView noTourSwitch;

  @NonNull
  public final FrameLayout userFLEditPhoto;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private HomeActivityFamilyEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avatarState, @NonNull RelativeLayout freeUpMicRel,
      @NonNull ImageView freeUpMicSwitch, @NonNull BaseToolBar homeBarFamilyEdit,
      @NonNull FrameLayout homeFlFamilyCover, @NonNull RoundedImageView homeIvFamilyEditAvatar,
      @NonNull RelativeLayout homeRlFamilyEditIntroduce,
      @NonNull RelativeLayout homeRlFamilyEditNick, @NonNull RecyclerView homeRvFamilyEditPhoto,
      @NonNull TextView homeTvFamilyEditEmpty, @NonNull TextView homeTvFamilyEditExchange,
      @NonNull TextView homeTvFamilyEditIntroduce, @NonNull TextView homeTvFamilyEditNick,
      @NonNull RelativeLayout noTourRel, @NonNull ImageView noTourSwitch,
      @NonNull FrameLayout userFLEditPhoto) {
    this.rootView = rootView;
    this.avatarState = avatarState;
    this.freeUpMicRel = freeUpMicRel;
    this.freeUpMicSwitch = freeUpMicSwitch;
    this.homeBarFamilyEdit = homeBarFamilyEdit;
    this.homeFlFamilyCover = homeFlFamilyCover;
    this.homeIvFamilyEditAvatar = homeIvFamilyEditAvatar;
    this.homeRlFamilyEditIntroduce = homeRlFamilyEditIntroduce;
    this.homeRlFamilyEditNick = homeRlFamilyEditNick;
    this.homeRvFamilyEditPhoto = homeRvFamilyEditPhoto;
    this.homeTvFamilyEditEmpty = homeTvFamilyEditEmpty;
    this.homeTvFamilyEditExchange = homeTvFamilyEditExchange;
    this.homeTvFamilyEditIntroduce = homeTvFamilyEditIntroduce;
    this.homeTvFamilyEditNick = homeTvFamilyEditNick;
    this.noTourRel = noTourRel;
    this.noTourSwitch = noTourSwitch;
    this.userFLEditPhoto = userFLEditPhoto;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without layout params from a container and is not
   * attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static HomeActivityFamilyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater.inflate with attach set to true returns
    // the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.home_activity_family_edit, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all sixteen ids, but a root that is not a
   * LinearLayout fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static HomeActivityFamilyEditBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the error path with id still holding the id that was being searched.
    missingId: {
      id = R.id.avatarState;
      // ViewBindings.findChildViewById searches the views below rootView, and returns null when no
      // view with that id is found.
      TextView avatarState = ViewBindings.findChildViewById(rootView, id);
      if (avatarState == null) {
        break missingId;
      }

      id = R.id.freeUpMicRel;
      RelativeLayout freeUpMicRel = ViewBindings.findChildViewById(rootView, id);
      if (freeUpMicRel == null) {
        break missingId;
      }

      id = R.id.freeUpMicSwitch;
      ImageView freeUpMicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freeUpMicSwitch == null) {
        break missingId;
      }

      id = R.id.home_bar_family_edit;
      BaseToolBar homeBarFamilyEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyEdit == null) {
        break missingId;
      }

      id = R.id.homeFlFamilyCover;
      FrameLayout homeFlFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (homeFlFamilyCover == null) {
        break missingId;
      }

      id = R.id.home_iv_family_edit_avatar;
      RoundedImageView homeIvFamilyEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyEditAvatar == null) {
        break missingId;
      }

      id = R.id.home_rl_family_edit_introduce;
      RelativeLayout homeRlFamilyEditIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (homeRlFamilyEditIntroduce == null) {
        break missingId;
      }

      id = R.id.home_rl_family_edit_nick;
      RelativeLayout homeRlFamilyEditNick = ViewBindings.findChildViewById(rootView, id);
      if (homeRlFamilyEditNick == null) {
        break missingId;
      }

      id = R.id.homeRvFamilyEditPhoto;
      RecyclerView homeRvFamilyEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyEditPhoto == null) {
        break missingId;
      }

      id = R.id.home_tv_family_edit_empty;
      TextView homeTvFamilyEditEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyEditEmpty == null) {
        break missingId;
      }

      id = R.id.home_tv_family_edit_exchange;
      TextView homeTvFamilyEditExchange = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyEditExchange == null) {
        break missingId;
      }

      id = R.id.homeTvFamilyEditIntroduce;
      TextView homeTvFamilyEditIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyEditIntroduce == null) {
        break missingId;
      }

      id = R.id.home_tv_family_edit_nick;
      TextView homeTvFamilyEditNick = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyEditNick == null) {
        break missingId;
      }

      id = R.id.noTourRel;
      RelativeLayout noTourRel = ViewBindings.findChildViewById(rootView, id);
      if (noTourRel == null) {
        break missingId;
      }

      id = R.id.noTourSwitch;
      ImageView noTourSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noTourSwitch == null) {
        break missingId;
      }

      id = R.id.userFLEditPhoto;
      FrameLayout userFLEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userFLEditPhoto == null) {
        break missingId;
      }

      // This is reached only when all sixteen locals are non-null, so the constructor's @NonNull
      // contract holds.
      return new HomeActivityFamilyEditBinding((LinearLayout) rootView, avatarState, freeUpMicRel,
          freeUpMicSwitch, homeBarFamilyEdit, homeFlFamilyCover, homeIvFamilyEditAvatar,
          homeRlFamilyEditIntroduce, homeRlFamilyEditNick, homeRvFamilyEditPhoto,
          homeTvFamilyEditEmpty, homeTvFamilyEditExchange, homeTvFamilyEditIntroduce,
          homeTvFamilyEditNick, noTourRel, noTourSwitch, userFLEditPhoto);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // only noTourSwitch is absent, the first fourteen lookups succeed, the fifteenth breaks out
    // with id equal to R.id.noTourSwitch, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at bind time instead of later, when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
