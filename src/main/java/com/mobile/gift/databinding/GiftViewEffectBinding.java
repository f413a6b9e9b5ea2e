/*
 * Connects the gift_view_effect layout to code by holding a typed, final reference to its
 * FrameLayout root and to each child view that has an id in it. A caller gets an instance in one
 * of two ways: from inflate, which inflates the layout and then hands the root to bind, or from
 * bind directly, given a root that is already inflated. bind looks up every child by id in a fixed
 * order and builds the binding only when all of them are found; the first missing one ends the
 * lookup with an exception. The private constructor sets each field once, so a binding keeps the
 * views that existed when bind ran.
 */
package com.mobile.gift.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.gift.GiftBannerView;
import com.mobile.common.view.intimate.IntimateGiftView;
import com.mobile.gift.R;
import com.mobile.gift.effect.CustomCircleProgressBar;
import com.mobile.gift.view.RegularGiftView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Field names follow the view ids in the layout. The id gift_fl_big_Banner becomes
 * giftFlBigBanner, and ids such as mGiftBannerView keep their spelling. All fields are public and
 * final, so callers reach the views directly and cannot replace them.
 */
public final class GiftViewEffectBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts it to FrameLayout only after every child
   * lookup has succeeded, so a root of another type fails with a ClassCastException instead of a
   * missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * content1 and content2 are found the same way as every other child, so neither is optional.
   * Removing either id from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  /**
   * Container views for the separate effect areas of the layout. This class only exposes them and
   * changes none of their visibility, size or content.
   */
  @NonNull
  public final FrameLayout giftFlBigBanner;

  @NonNull
  public final FrameLayout giftFlDouble;

  @NonNull
  public final FrameLayout giftFlDoubleRoot;

  @NonNull
  public final RelativeLayout giftFlEffectSmall1;

  @NonNull
  public final RelativeLayout giftFlEffectSmall2;

  /**
   * Four image views found under their own ids. Which one is shown, and when, is left to the
   * caller; the binding gives them no state.
   */
  @NonNull
  public final ImageView giftIvDouble10;

  @NonNull
  public final ImageView giftIvDouble1314;

  @NonNull
  public final ImageView giftIvDouble520;

  @NonNull
  public final ImageView giftIvDouble99;

  @NonNull
  public final RoundedImageView giftIvIcon;

  @NonNull
  public final AvatarView giftIvReceiveAvatar;

  @NonNull
  public final AvatarView giftIvSendAvatar;

  @NonNull
  public final RCImageView giftIvSmallAvatar1;

  @NonNull
  public final RCImageView giftIvSmallAvatar2;

  @NonNull
  public final RoundedImageView giftIvSmallIcon1;

  @NonNull
  public final RoundedImageView giftIvSmallIcon2;

  /**
   * A progress bar type from this module's effect package. It is found by id like the other
   * children, so its own constructor has already run by the time bind returns.
   */
  @NonNull
  public final CustomCircleProgressBar giftPbDouble;

  @NonNull
  public final RegularGiftView giftRgv;

  @NonNull
  public final RelativeLayout giftRlSmallNick1;

  @NonNull
  public final RelativeLayout giftRlSmallNick2;

  /**
   * The SVGA player view from the svgaplayer library. The binding holds the reference only and
   * starts or stops no animation.
   */
  @NonNull
  public final SVGAImageView giftSvgaEffect;

  @NonNull
  public final TextView giftTvDoubleGold;

  @NonNull
  public final TextView giftTvName;

  @NonNull
  public final TextView giftTvReceiveNick;

  @NonNull
  public final TextView giftTvSendNick;

  @NonNull
  public final TextView giftTvSmallNum1;

  @NonNull
  public final TextView giftTvSmallNum2;

  @NonNull
  public final TextView giftTvSmallReceiveNick1;

  @NonNull
  public final TextView giftTvSmallReceiveNick2;

  @NonNull
  public final TextView giftTvSmallSend1;

  @NonNull
  public final TextView giftTvSmallSend2;

  @NonNull
  public final TextView giftTvSmallSendNick1;

  @NonNull
  public final TextView giftTvSmallSendNick2;

  /**
   * Four plain View fields. The lookup asks for nothing more specific than View, so any view class
   * declared under these ids in the layout will bind without a cast error.
   */
  @NonNull
  public final View giftViewDoubleClicked;

  @NonNull
  public final View giftViewDoubleIcon;

  @NonNull
  public final View giftViewDoubleProcess;

  @NonNull
  public final View giftViewDoubleProcessEmpty;

  /**
   * The numbered luck views come in pairs, 1 and 2, like the small effect views above them. Each
   * id is still required on its own.
   */
  @NonNull
  public final ImageView luckImg1;

  @NonNull
  public final ImageView luckImg2;

  @NonNull
  public final TextView luckNum1;

  @NonNull
  public final TextView luckNum2;

  @NonNull
  public final RelativeLayout luckRel1;

  @NonNull
  public final RelativeLayout luckRel2;

  /**
   * Two custom views from the common module, the last ones bind looks up. A missing
   * mIntimateGiftView is only found after all the other lookups have succeeded.
   */
  @NonNull
  public final GiftBannerView mGiftBannerView;

  @NonNull
  public final IntimateGiftView mIntimateGiftView;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list in
   * bind exactly, because many parameters share a type and a swap would still compile.
   */
  private GiftViewEffectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content1,
      @NonNull LinearLayout content2, @NonNull FrameLayout giftFlBigBanner,
      @NonNull FrameLayout giftFlDouble, @NonNull FrameLayout giftFlDoubleRoot,
      @NonNull RelativeLayout giftFlEffectSmall1, @NonNull RelativeLayout giftFlEffectSmall2,
      @NonNull ImageView giftIvDouble10, @NonNull ImageView giftIvDouble1314,
      @NonNull ImageView giftIvDouble520, @NonNull ImageView giftIvDouble99,
      @NonNull RoundedImageView giftIvIcon, @NonNull AvatarView giftIvReceiveAvatar,
      @NonNull AvatarView giftIvSendAvatar, @NonNull RCImageView giftIvSmallAvatar1,
      @NonNull RCImageView giftIvSmallAvatar2, @NonNull RoundedImageView giftIvSmallIcon1,
      @NonNull RoundedImageView giftIvSmallIcon2, @NonNull CustomCircleProgressBar giftPbDouble,
      @NonNull RegularGiftView giftRgv, @NonNull RelativeLayout giftRlSmallNick1,
      @NonNull RelativeLayout giftRlSmallNick2, @NonNull SVGAImageView giftSvgaEffect,
      @NonNull TextView giftTvDoubleGold, @NonNull TextView giftTvName,
      @NonNull TextView giftTvReceiveNick, @NonNull TextView giftTvSendNick,
      @NonNull TextView giftTvSmallNum1, @NonNull TextView giftTvSmallNum2,
      @NonNull TextView giftTvSmallReceiveNick1, @NonNull TextView giftTvSmallReceiveNick2,
      @NonNull TextView giftTvSmallSend1, @NonNull TextView giftTvSmallSend2,
      @NonNull TextView giftTvSmallSendNick1, @NonNull TextView giftTvSmallSendNick2,
      @NonNull View giftViewDoubleClicked, @NonNull View giftViewDoubleIcon,
      @NonNull View giftViewDoubleProcess, @NonNull View giftViewDoubleProcessEmpty,
      @NonNull ImageView luckImg1, @NonNull ImageView luckImg2, @NonNull TextView luckNum1,
      @NonNull TextView luckNum2, @NonNull RelativeLayout luckRel1, @NonNull RelativeLayout luckRel2,
      @NonNull GiftBannerView mGiftBannerView, @NonNull IntimateGiftView mIntimateGiftView) {
    // Only stores references and checks nothing; bind has already made sure each argument is
    // non-null.
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.giftFlBigBanner = giftFlBigBanner;
    this.giftFlDouble = giftFlDouble;
    this.giftFlDoubleRoot = giftFlDoubleRoot;
    this.giftFlEffectSmall1 = giftFlEffectSmall1;
    this.giftFlEffectSmall2 = giftFlEffectSmall2;
    this.giftIvDouble10 = giftIvDouble10;
    this.giftIvDouble1314 = giftIvDouble1314;
    this.giftIvDouble520 = giftIvDouble520;
    this.giftIvDouble99 = giftIvDouble99;
    this.giftIvIcon = giftIvIcon;
    this.giftIvReceiveAvatar = giftIvReceiveAvatar;
    this.giftIvSendAvatar = giftIvSendAvatar;
    this.giftIvSmallAvatar1 = giftIvSmallAvatar1;
    this.giftIvSmallAvatar2 = giftIvSmallAvatar2;
    this.giftIvSmallIcon1 = giftIvSmallIcon1;
    this.giftIvSmallIcon2 = giftIvSmallIcon2;
    this.giftPbDouble = giftPbDouble;
    this.giftRgv = giftRgv;
    this.giftRlSmallNick1 = giftRlSmallNick1;
    this.giftRlSmallNick2 = giftRlSmallNick2;
    this.giftSvgaEffect = giftSvgaEffect;
    this.giftTvDoubleGold = giftTvDoubleGold;
    this.giftTvName = giftTvName;
    this.giftTvReceiveNick = giftTvReceiveNick;
    this.giftTvSendNick = giftTvSendNick;
    this.giftTvSmallNum1 = giftTvSmallNum1;
    this.giftTvSmallNum2 = giftTvSmallNum2;
    this.giftTvSmallReceiveNick1 = giftTvSmallReceiveNick1;
    this.giftTvSmallReceiveNick2 = giftTvSmallReceiveNick2;
    this.giftTvSmallSend1 = giftTvSmallSend1;
    this.giftTvSmallSend2 = giftTvSmallSend2;
    this.giftTvSmallSendNick1 = giftTvSmallSendNick1;
    this.giftTvSmallSendNick2 = giftTvSmallSendNick2;
    this.giftViewDoubleClicked = giftViewDoubleClicked;
    this.giftViewDoubleIcon = giftViewDoubleIcon;
    this.giftViewDoubleProcess = giftViewDoubleProcess;
    this.giftViewDoubleProcessEmpty = giftViewDoubleProcessEmpty;
    this.luckImg1 = luckImg1;
    this.luckImg2 = luckImg2;
    this.luckNum1 = luckNum1;
    this.luckNum2 = luckNum2;
    this.luckRel1 = luckRel1;
    this.luckRel2 = luckRel2;
    this.mGiftBannerView = mGiftBannerView;
    this.mIntimateGiftView = mIntimateGiftView;
  }

  /**
   * Implements ViewBinding so generic code can take the root without knowing this class. The
   * result can be passed to setContentView or returned from a fragment's view creation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a root that has no parent yet.
   */
  @NonNull
  public static GiftViewEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_width and layout_height from the XML are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static GiftViewEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent even when not attaching, so the inflater builds LayoutParams of the parent's
    // type from the root's XML attributes. It always passes false and then attaches by hand in the
    // next step.
    View root = inflater.inflate(R.layout.gift_view_effect, parent, false);
    // Adds the root through addView with the LayoutParams already set on it, which gives the same
    // result as letting the inflater attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding points at the same views that were just inflated or attached; inflate
    // creates no extra copies.
    return bind(root);
  }

  /**
   * Works on any root of this layout, including one inflated elsewhere.
   * ViewBindings.findChildViewById searches only below the root's direct children and never
   * matches the root itself, and it returns null for a root that is not a ViewGroup.
   */
  @NonNull
  public static GiftViewEffectBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found among the children is reported.
    int id;
    // Every failed lookup breaks out of this labelled block, leaving id set to the id that failed.
    // The code after the block runs only on failure, because the success path returns from inside
    // the block.
    missingId: {
      // id is set before each lookup so the error path can name it. For example, if gift_tv_name
      // is absent, the lookups before it succeed, then the break leaves id set to gift_tv_name and
      // the message names that entry.
      id = R.id_2.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id_2.content2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      // The resource name keeps its capital B, gift_fl_big_Banner. A layout that writes the id in
      // lowercase produces a different id, and bind stops here.
      id = R.id_2.gift_fl_big_Banner;
      FrameLayout giftFlBigBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftFlBigBanner == null) {
        break missingId;
      }

      id = R.id_2.gift_fl_double;
      FrameLayout giftFlDouble = ViewBindings.findChildViewById(rootView, id);
      if (giftFlDouble == null) {
        break missingId;
      }

      id = R.id_2.gift_fl_double_root;
      FrameLayout giftFlDoubleRoot = ViewBindings.findChildViewById(rootView, id);
      if (giftFlDoubleRoot == null) {
        break missingId;
      }

      id = R.id_2.gift_fl_effect_small_1;
      RelativeLayout giftFlEffectSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (giftFlEffectSmall1 == null) {
        break missingId;
      }

      id = R.id_2.gift_fl_effect_small_2;
      RelativeLayout giftFlEffectSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (giftFlEffectSmall2 == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_double_10;
      ImageView giftIvDouble10 = ViewBindings.findChildViewById(rootView, id);
      if (giftIvDouble10 == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_double_1314;
      ImageView giftIvDouble1314 = ViewBindings.findChildViewById(rootView, id);
      if (giftIvDouble1314 == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_double_520;
      ImageView giftIvDouble520 = ViewBindings.findChildViewById(rootView, id);
      if (giftIvDouble520 == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_double_99;
      ImageView giftIvDouble99 = ViewBindings.findChildViewById(rootView, id);
      if (giftIvDouble99 == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_icon;
      RoundedImageView giftIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIvIcon == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_receive_avatar;
      AvatarView giftIvReceiveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftIvReceiveAvatar == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_send_avatar;
      AvatarView giftIvSendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftIvSendAvatar == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_small_avatar_1;
      RCImageView giftIvSmallAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (giftIvSmallAvatar1 == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_small_avatar_2;
      RCImageView giftIvSmallAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (giftIvSmallAvatar2 == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_small_icon_1;
      RoundedImageView giftIvSmallIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (giftIvSmallIcon1 == null) {
        break missingId;
      }

      id = R.id_2.gift_iv_small_icon_2;
      RoundedImageView giftIvSmallIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (giftIvSmallIcon2 == null) {
        break missingId;
      }

      id = R.id_2.gift_pb_double;
      CustomCircleProgressBar giftPbDouble = ViewBindings.findChildViewById(rootView, id);
      if (giftPbDouble == null) {
        break missingId;
      }

      id = R.id_2.gift_rgv;
      RegularGiftView giftRgv = ViewBindings.findChildViewById(rootView, id);
      if (giftRgv == null) {
        break missingId;
      }

      id = R.id_2.gift_rl_small_nick_1;
      RelativeLayout giftRlSmallNick1 = ViewBindings.findChildViewById(rootView, id);
      if (giftRlSmallNick1 == null) {
        break missingId;
      }

      id = R.id_2.gift_rl_small_nick_2;
      RelativeLayout giftRlSmallNick2 = ViewBindings.findChildViewById(rootView, id);
      if (giftRlSmallNick2 == null) {
        break missingId;
      }

      id = R.id_2.gift_svga_effect;
      SVGAImageView giftSvgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (giftSvgaEffect == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_double_gold;
      TextView giftTvDoubleGold = ViewBindings.findChildViewById(rootView, id);
      if (giftTvDoubleGold == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_name;
      TextView giftTvName = ViewBindings.findChildViewById(rootView, id);
      if (giftTvName == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_receive_nick;
      TextView giftTvReceiveNick = ViewBindings.findChildViewById(rootView, id);
      if (giftTvReceiveNick == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_send_nick;
      TextView giftTvSendNick = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSendNick == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_num_1;
      TextView giftTvSmallNum1 = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallNum1 == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_num_2;
      TextView giftTvSmallNum2 = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallNum2 == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_receive_nick_1;
      TextView giftTvSmallReceiveNick1 = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallReceiveNick1 == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_receive_nick_2;
      TextView giftTvSmallReceiveNick2 = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallReceiveNick2 == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_send_1;
      TextView giftTvSmallSend1 = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallSend1 == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_send_2;
      TextView giftTvSmallSend2 = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallSend2 == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_send_nick_1;
      TextView giftTvSmallSendNick1 = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallSendNick1 == null) {
        break missingId;
      }

      id = R.id_2.gift_tv_small_send_nick_2;
      TextView giftTvSmallSendNick2 = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSmallSendNick2 == null) {
        break missingId;
      }

      id = R.id_2.gift_view_double_clicked;
      View giftViewDoubleClicked = ViewBindings.findChildViewById(rootView, id);
      if (giftViewDoubleClicked == null) {
        break missingId;
      }

      id = R.id_2.gift_view_double_icon;
      View giftViewDoubleIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftViewDoubleIcon == null) {
        break missingId;
      }

      id = R.id_2.gift_view_double_process;
      View giftViewDoubleProcess = ViewBindings.findChildViewById(rootView, id);
      if (giftViewDoubleProcess == null) {
        break missingId;
      }

      id = R.id_2.gift_view_double_process_empty;
      View giftViewDoubleProcessEmpty = ViewBindings.findChildViewById(rootView, id);
      if (giftViewDoubleProcessEmpty == null) {
        break missingId;
      }

      // The luck ids are camel-case, unlike the snake_case gift ids above them. Renaming either
      // kind in the layout changes the generated constant, and this lookup must be renamed to
      // match.
      id = R.id_2.luckImg1;
      ImageView luckImg1 = ViewBindings.findChildViewById(rootView, id);
      if (luckImg1 == null) {
        break missingId;
      }

      id = R.id_2.luckImg2;
      ImageView luckImg2 = ViewBindings.findChildViewById(rootView, id);
      if (luckImg2 == null) {
        break missingId;
      }

      id = R.id_2.luckNum1;
      TextView luckNum1 = ViewBindings.findChildViewById(rootView, id);
      if (luckNum1 == null) {
        break missingId;
      }

      id = R.id_2.luckNum2;
      TextView luckNum2 = ViewBindings.findChildViewById(rootView, id);
      if (luckNum2 == null) {
        break missingId;
      }

      id = R.id_2.luckRel1;
      RelativeLayout luckRel1 = ViewBindings.findChildViewById(rootView, id);
      if (luckRel1 == null) {
        break missingId;
      }

      id = R.id_2.luckRel2;
      RelativeLayout luckRel2 = ViewBindings.findChildViewById(rootView, id);
      if (luckRel2 == null) {
        break missingId;
      }

      id = R.id_2.mGiftBannerView;
      GiftBannerView mGiftBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mGiftBannerView == null) {
        break missingId;
      }

      // The final check. A root whose children all resolve reaches the constructor only after
      // passing every check in this block.
      id = R.id_2.mIntimateGiftView;
      IntimateGiftView mIntimateGiftView = ViewBindings.findChildViewById(rootView, id);
      if (mIntimateGiftView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast here, so the
      // caller's root must be the FrameLayout this layout declares.
      return new GiftViewEffectBinding((FrameLayout) rootView, content1, content2, giftFlBigBanner,
          giftFlDouble, giftFlDoubleRoot, giftFlEffectSmall1, giftFlEffectSmall2, giftIvDouble10,
          giftIvDouble1314, giftIvDouble520, giftIvDouble99, giftIvIcon, giftIvReceiveAvatar,
          giftIvSendAvatar, giftIvSmallAvatar1, giftIvSmallAvatar2, giftIvSmallIcon1,
          giftIvSmallIcon2, giftPbDouble, giftRgv, giftRlSmallNick1, giftRlSmallNick2,
          giftSvgaEffect, giftTvDoubleGold, giftTvName, giftTvReceiveNick, giftTvSendNick,
          giftTvSmallNum1, giftTvSmallNum2, giftTvSmallReceiveNick1, giftTvSmallReceiveNick2,
          giftTvSmallSend1, giftTvSmallSend2, giftTvSmallSendNick1, giftTvSmallSendNick2,
          giftViewDoubleClicked, giftViewDoubleIcon, giftViewDoubleProcess,
          giftViewDoubleProcessEmpty, luckImg1, luckImg2, luckNum1, luckNum2, luckRel1, luckRel2,
          mGiftBannerView, mIntimateGiftView);
    }
    // getResourceName gives the full name in the form package:type/entry, so the message shows
    // which id in which package was missing. If id itself is unknown to the Resources object, this
    // call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see one exception type for every missing view,
    // whichever view it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
