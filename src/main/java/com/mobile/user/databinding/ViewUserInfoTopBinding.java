/*
 * Gives typed access to the views of the view_user_info_top layout. Each inflate overload builds
 * the view tree and passes its root to bind. bind looks up every required child by id and hands
 * them, with the root cast to RelativeLayout, to the private constructor, which stores them in
 * final fields. Callers then change the screen through those fields and reach the top view through
 * getRoot. bind stops at the first child it cannot find and throws a NullPointerException naming
 * that id, so a binding is only returned once every one of the thirty views has been found.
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

import com.jude.rollviewpager.RollPagerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.photo.PhotoBannerView;
import com.mobile.common.ui.user.AttestationInfoView;
import com.mobile.common.view.UserIdView;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.level.LevelView;
import com.mobile.common.view.noble.NobleView;
import com.mobile.common.view.red.RedEnvelopeView;
import com.mobile.user.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds direct references to views that stay owned by the inflated tree. Reading a field costs no
 * lookup, and changes made through a field show up in the tree at once. One instance belongs to
 * exactly one tree; binding the same root twice gives two objects that point at the same views.
 */
public final class ViewUserInfoTopBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Has the same type as moneyLevel; the two are told apart only by the id bind used to find each
   * one.
   */
  @NonNull
  public final LevelView charmLevel;

  @NonNull
  public final RollPagerView giftRoll;

  @NonNull
  public final RedEnvelopeView homeRedEnvelope;

  @NonNull
  public final SVGAImageView idSvga;

  @NonNull
  public final RelativeLayout inRoomState;

  @NonNull
  public final LinearLayout levelLin;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final AttestationInfoView mAttestationInfoView;

  @NonNull
  public final NobleView mNobleView;

  @NonNull
  public final LevelView moneyLevel;

  @NonNull
  public final RoundedImageView roomImage;

  @NonNull
  public final PhotoBannerView userBannerPhoto;

  @NonNull
  public final UserIdView userId;

  @NonNull
  public final LinearLayout userInfoGetheart;

  @NonNull
  public final AvatarView userIvInfoAvatar;

  @NonNull
  public final ImageView userIvInfoGender;

  @NonNull
  public final LinearLayout userLlInfo;

  @NonNull
  public final LinearLayout userLlInfoAttention;

  @NonNull
  public final TextView userLlInfoEdit;

  @NonNull
  public final LinearLayout userLlInfoFans;

  @NonNull
  public final LinearLayout userLlInfoGender;

  @NonNull
  public final ImageView userOnline;

  @NonNull
  public final TextView userTvInfoAge;

  @NonNull
  public final TextView userTvInfoFans;

  @NonNull
  public final TextView userTvInfoFollow;

  @NonNull
  public final TextView userTvInfoNick;

  @NonNull
  public final TextView userTvInfoReceive;

  @NonNull
  public final TextView userTvInfoSign;

  /**
   * Typed as plain View because bind assigns the lookup to a View and calls nothing more specific
   * on it.
   */
  @NonNull
  public final View userViewTop;

  /**
   * Private, so an instance can only come from bind, after all thirty lookups have succeeded. The
   * parameter order must match the argument list in bind exactly. Several neighbouring parameters
   * share a type, such as the two LevelViews or the run of TextViews, so swapping two of them
   * would still compile but would bind the wrong views.
   */
  private ViewUserInfoTopBinding(@NonNull RelativeLayout rootView, @NonNull LevelView charmLevel,
      @NonNull RollPagerView giftRoll, @NonNull RedEnvelopeView homeRedEnvelope,
      @NonNull SVGAImageView idSvga, @NonNull RelativeLayout inRoomState,
      @NonNull LinearLayout levelLin, @NonNull LinearLayout llNick,
      @NonNull AttestationInfoView mAttestationInfoView, @NonNull NobleView mNobleView,
      @NonNull LevelView moneyLevel, @NonNull RoundedImageView roomImage,
      @NonNull PhotoBannerView userBannerPhoto, @NonNull UserIdView userId,
      @NonNull LinearLayout userInfoGetheart, @NonNull AvatarView userIvInfoAvatar,
      @NonNull ImageView userIvInfoGender, @NonNull LinearLayout userLlInfo,
      @NonNull LinearLayout userLlInfoAttention, @NonNull TextView userLlInfoEdit,
      @NonNull LinearLayout userLlInfoFans, @NonNull LinearLayout userLlInfoGender,
      @NonNull ImageView userOnline, @NonNull TextView userTvInfoAge,
      @NonNull TextView userTvInfoFans, @NonNull TextView userTvInfoFollow,
      @NonNull TextView userTvInfoNick, @NonNull TextView userTvInfoReceive,
      @NonNull TextView userTvInfoSign, @NonNull View userViewTop) {
    // Each reference is stored once and never replaced. If the layout is later re-inflated, this
    // binding goes on pointing at the old views.
    this.rootView = rootView;
    this.charmLevel = charmLevel;
    this.giftRoll = giftRoll;
    this.homeRedEnvelope = homeRedEnvelope;
    this.idSvga = idSvga;
    this.inRoomState = inRoomState;
    this.levelLin = levelLin;
    this.llNick = llNick;
    this.mAttestationInfoView = mAttestationInfoView;
    this.mNobleView = mNobleView;
    this.moneyLevel = moneyLevel;
    this.roomImage = roomImage;
    this.userBannerPhoto = userBannerPhoto;
    this.userId = userId;
    this.userInfoGetheart = userInfoGetheart;
    this.userIvInfoAvatar = userIvInfoAvatar;
    this.userIvInfoGender = userIvInfoGender;
    this.userLlInfo = userLlInfo;
    this.userLlInfoAttention = userLlInfoAttention;
    this.userLlInfoEdit = userLlInfoEdit;
    this.userLlInfoFans = userLlInfoFans;
    this.userLlInfoGender = userLlInfoGender;
    this.userOnline = userOnline;
    this.userTvInfoAge = userTvInfoAge;
    this.userTvInfoFans = userTvInfoFans;
    this.userTvInfoFollow = userTvInfoFollow;
    this.userTvInfoNick = userTvInfoNick;
    this.userTvInfoReceive = userTvInfoReceive;
    this.userTvInfoSign = userTvInfoSign;
    this.userViewTop = userViewTop;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout. This is possible because bind
   * has already cast the root, so callers get RelativeLayout methods without casting again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Makes a tree with no parent. The root's layout params therefore come only from the layout
   * itself, and the caller must attach the root somewhere for it to show.
   */
  @NonNull
  public static ViewUserInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly in addView. If
   * attachToParent is false, parent may be null. Either way the result comes from bind, so a
   * layout missing any required id throws here as well.
   */
  @NonNull
  public static ViewUserInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while passing false for attaching lets the inflater build the root's layout
    // params from parent without adding the root yet. Adding happens separately below, so
    // attaching never depends on what the inflater decides to do.
    View root = inflater.inflate(R.layout.view_user_info_top, parent, false);
    if (attachToParent) {
      // The root is appended as the last child of parent, using the layout params the inflater
      // gave it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere, as long as rootView is a RelativeLayout that
   * holds every required id. It runs the lookups in a fixed order. Success leaves through the
   * return inside the labelled block. Any miss breaks out of the block and falls through to the
   * throw.
   */
  @NonNull
  public static ViewUserInfoTopBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this label skips the constructor call, so the statements after the block run
    // only on a miss. Each local is in scope only inside the block, and none is used after it.
    missingId: {
      // id is set before each lookup so it still holds the failing value after a break. For
      // example, if both charmLevel and giftRoll are missing, the break happens here and the error
      // names charmLevel, not giftRoll.
      id = R.ViewIdConstants.charmLevel;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when no
      // view has this id. The result is assigned with no cast, so the declared type is only
      // checked when the view is used.
      LevelView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      // This and every later lookup runs only if all the earlier ones found a view, so at most one
      // missing id is reported per call.
      id = R.ViewIdConstants.giftRoll;
      RollPagerView giftRoll = ViewBindings.findChildViewById(rootView, id);
      if (giftRoll == null) {
        break missingId;
      }

      id = R.ViewIdConstants.home_red_envelope;
      RedEnvelopeView homeRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (homeRedEnvelope == null) {
        break missingId;
      }

      id = R.ViewIdConstants.idSvga;
      SVGAImageView idSvga = ViewBindings.findChildViewById(rootView, id);
      if (idSvga == null) {
        break missingId;
      }

      id = R.ViewIdConstants.inRoomState;
      RelativeLayout inRoomState = ViewBindings.findChildViewById(rootView, id);
      if (inRoomState == null) {
        break missingId;
      }

      id = R.ViewIdConstants.levelLin;
      LinearLayout levelLin = ViewBindings.findChildViewById(rootView, id);
      if (levelLin == null) {
        break missingId;
      }

      id = R.ViewIdConstants.ll_nick;
      LinearLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mAttestationInfoView;
      AttestationInfoView mAttestationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mAttestationInfoView == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mNobleView;
      NobleView mNobleView = ViewBindings.findChildViewById(rootView, id);
      if (mNobleView == null) {
        break missingId;
      }

      id = R.ViewIdConstants.moneyLevel;
      LevelView moneyLevel = ViewBindings.findChildViewById(rootView, id);
      if (moneyLevel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.roomImage;
      RoundedImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userBannerPhoto;
      PhotoBannerView userBannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userBannerPhoto == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userId;
      UserIdView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userInfoGetheart;
      LinearLayout userInfoGetheart = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGetheart == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_info_avatar;
      AvatarView userIvInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvInfoAvatar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_iv_info_gender;
      ImageView userIvInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userIvInfoGender == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_info;
      LinearLayout userLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfo == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_info_attention;
      LinearLayout userLlInfoAttention = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoAttention == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_info_edit;
      TextView userLlInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoEdit == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_info_fans;
      LinearLayout userLlInfoFans = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoFans == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_ll_info_gender;
      LinearLayout userLlInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoGender == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userOnline;
      ImageView userOnline = ViewBindings.findChildViewById(rootView, id);
      if (userOnline == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_age;
      TextView userTvInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoAge == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_fans;
      TextView userTvInfoFans = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoFans == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_follow;
      TextView userTvInfoFollow = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoFollow == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_nick;
      TextView userTvInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoNick == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_receive;
      TextView userTvInfoReceive = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoReceive == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_info_sign;
      TextView userTvInfoSign = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoSign == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control cannot reach the throw below.
      id = R.ViewIdConstants.user_view_top;
      View userViewTop = ViewBindings.findChildViewById(rootView, id);
      if (userViewTop == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException instead of the NullPointerException if the
      // layout's top element is not a RelativeLayout. This check happens only after all child
      // lookups have passed.
      return new ViewUserInfoTopBinding((RelativeLayout) rootView, charmLevel, giftRoll,
          homeRedEnvelope, idSvga, inRoomState, levelLin, llNick, mAttestationInfoView, mNobleView,
          moneyLevel, roomImage, userBannerPhoto, userId, userInfoGetheart, userIvInfoAvatar,
          userIvInfoGender, userLlInfo, userLlInfoAttention, userLlInfoEdit, userLlInfoFans,
          userLlInfoGender, userOnline, userTvInfoAge, userTvInfoFans, userTvInfoFollow,
          userTvInfoNick, userTvInfoReceive, userTvInfoSign, userViewTop);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // shows which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers that want to
    // handle a missing view catch this type, and the message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
