/*
 * Holds typed references to the views of the gift_dialog_fragment layout, so callers read fields
 * instead of looking views up by ID. Either inflate overload loads the layout and hands the new
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind resolves
 * all 34 child IDs in a fixed order and only then calls the private constructor. An instance
 * therefore exists only when every child was found and the root is a LinearLayout. A missing view
 * ends binding with a NullPointerException that names the resource.
 */
package com.mobile.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.RecycleViewCustomer;
import com.mobile.gift.R;
import com.mobile.gift.view.PageIndicatorView;

public final class GiftDialogFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast there to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set from a child that bind already checked, so on a
   * constructed binding none of them is null.
   */
  @NonNull
  public final RoundedImageView bannerItem;

  @NonNull
  public final EditText etGiftBtnNum;

  @NonNull
  public final TextView giftBtnNum;

  @NonNull
  public final ImageView giftBtnNumImage;

  @NonNull
  public final Button giftBtnSend;

  @NonNull
  public final FrameLayout giftFlAllMic;

  @NonNull
  public final FrameLayout giftFlPlayer;

  @NonNull
  public final ImageView giftIvAllMic;

  @NonNull
  public final ImageView giftIvGold;

  @NonNull
  public final RoundedImageView giftIvPlayerAvatar;

  @NonNull
  public final FrameLayout giftLayout;

  @NonNull
  public final LinearLayout giftLlEmpty;

  @NonNull
  public final LinearLayout giftLlPlayer;

  @NonNull
  public final RelativeLayout giftRlContainer;

  @NonNull
  public final RecyclerView giftRvGifts;

  @NonNull
  public final RecycleViewCustomer giftRvPlayer;

  @NonNull
  public final TextView giftTvAllMic;

  @NonNull
  public final TextView giftTvGold;

  @NonNull
  public final TextView giftTvPlayerInfo;

  @NonNull
  public final TextView giftTvPlayerNick;

  @NonNull
  public final PageIndicatorView giftViewIndicator;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llBgGift;

  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final TextView packValue;

  @NonNull
  public final RelativeLayout propContainer;

  @NonNull
  public final LinearLayout propEmpty;

  @NonNull
  public final PageIndicatorView propIndicator;

  @NonNull
  public final FrameLayout propLayout;

  @NonNull
  public final RecyclerView propRecyclerView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlGiftNum;

  @NonNull
  public final RecyclerView rvNum;

  /**
   * Private so instances come only from bind, which supplies every argument after its null check;
   * the arguments follow the order in which the fields are declared.
   */
  private GiftDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView bannerItem, @NonNull EditText etGiftBtnNum,
      @NonNull TextView giftBtnNum, @NonNull ImageView giftBtnNumImage,
      @NonNull Button giftBtnSend, @NonNull FrameLayout giftFlAllMic,
      @NonNull FrameLayout giftFlPlayer, @NonNull ImageView giftIvAllMic,
      @NonNull ImageView giftIvGold, @NonNull RoundedImageView giftIvPlayerAvatar,
      @NonNull FrameLayout giftLayout, @NonNull LinearLayout giftLlEmpty,
      @NonNull LinearLayout giftLlPlayer, @NonNull RelativeLayout giftRlContainer,
      @NonNull RecyclerView giftRvGifts, @NonNull RecycleViewCustomer giftRvPlayer,
      @NonNull TextView giftTvAllMic, @NonNull TextView giftTvGold,
      @NonNull TextView giftTvPlayerInfo, @NonNull TextView giftTvPlayerNick,
      @NonNull PageIndicatorView giftViewIndicator, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llBgGift, @NonNull TabLayout mTableLayout, @NonNull ImageView moneyIcon,
      @NonNull TextView packValue, @NonNull RelativeLayout propContainer,
      @NonNull LinearLayout propEmpty, @NonNull PageIndicatorView propIndicator,
      @NonNull FrameLayout propLayout, @NonNull RecyclerView propRecyclerView,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlGiftNum,
      @NonNull RecyclerView rvNum) {
    this.rootView = rootView;
    this.bannerItem = bannerItem;
    this.etGiftBtnNum = etGiftBtnNum;
    this.giftBtnNum = giftBtnNum;
    this.giftBtnNumImage = giftBtnNumImage;
    this.giftBtnSend = giftBtnSend;
    this.giftFlAllMic = giftFlAllMic;
    this.giftFlPlayer = giftFlPlayer;
    this.giftIvAllMic = giftIvAllMic;
    this.giftIvGold = giftIvGold;
    this.giftIvPlayerAvatar = giftIvPlayerAvatar;
    this.giftLayout = giftLayout;
    this.giftLlEmpty = giftLlEmpty;
    this.giftLlPlayer = giftLlPlayer;
    this.giftRlContainer = giftRlContainer;
    this.giftRvGifts = giftRvGifts;
    this.giftRvPlayer = giftRvPlayer;
    this.giftTvAllMic = giftTvAllMic;
    this.giftTvGold = giftTvGold;
    this.giftTvPlayerInfo = giftTvPlayerInfo;
    this.giftTvPlayerNick = giftTvPlayerNick;
    this.giftViewIndicator = giftViewIndicator;
    this.llBg = llBg;
    this.llBgGift = llBgGift;
    this.mTableLayout = mTableLayout;
    this.moneyIcon = moneyIcon;
    this.packValue = packValue;
    this.propContainer = propContainer;
    this.propEmpty = propEmpty;
    this.propIndicator = propIndicator;
    this.propLayout = propLayout;
    this.propRecyclerView = propRecyclerView;
    this.rlBg = rlBg;
    this.rlGiftNum = rlGiftNum;
    this.rvNum = rvNum;
  }

  /**
   * Satisfies ViewBinding with a narrowed LinearLayout return type, so callers can use the root as
   * a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment; with no parent the inflater has no container
   * type to build layout parameters from the root's XML layout attributes.
   */
  @NonNull
  public static GiftDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly in
   * addView.
   */
  @NonNull
  public static GiftDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout parameters suited to the parent without attaching,
    // and it makes the inflater return the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.gift_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root, as long as its tree holds every ID below and the root
   * itself is a LinearLayout.
   */
  @NonNull
  public static GiftDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to report its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it while id
    // still holds the ID that failed; the success path leaves only through the return inside.
    missingId: {
      id = R.id.bannerItem;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; in
      // this and each later lookup, a view with the right ID but an incompatible class throws
      // ClassCastException instead of being reported as missing.
      RoundedImageView bannerItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerItem == null) {
        break missingId;
      }

      id = R.id.et_gift_btn_num;
      EditText etGiftBtnNum = ViewBindings.findChildViewById(rootView, id);
      if (etGiftBtnNum == null) {
        break missingId;
      }

      id = R.id.gift_btn_num;
      TextView giftBtnNum = ViewBindings.findChildViewById(rootView, id);
      if (giftBtnNum == null) {
        break missingId;
      }

      id = R.id.gift_btn_num_image;
      ImageView giftBtnNumImage = ViewBindings.findChildViewById(rootView, id);
      if (giftBtnNumImage == null) {
        break missingId;
      }

      id = R.id.gift_btn_send;
      Button giftBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (giftBtnSend == null) {
        break missingId;
      }

      id = R.id.gift_fl_all_mic;
      FrameLayout giftFlAllMic = ViewBindings.findChildViewById(rootView, id);
      if (giftFlAllMic == null) {
        break missingId;
      }

      id = R.id.gift_fl_player;
      FrameLayout giftFlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (giftFlPlayer == null) {
        break missingId;
      }

      id = R.id.gift_iv_all_mic;
      ImageView giftIvAllMic = ViewBindings.findChildViewById(rootView, id);
      if (giftIvAllMic == null) {
        break missingId;
      }

      id = R.id.gift_iv_gold;
      ImageView giftIvGold = ViewBindings.findChildViewById(rootView, id);
      if (giftIvGold == null) {
        break missingId;
      }

      id = R.id.gift_iv_player_avatar;
      RoundedImageView giftIvPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftIvPlayerAvatar == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      FrameLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_ll_empty;
      LinearLayout giftLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (giftLlEmpty == null) {
        break missingId;
      }

      id = R.id.giftLlPlayer;
      LinearLayout giftLlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (giftLlPlayer == null) {
        break missingId;
      }

      id = R.id.gift_rl_container;
      RelativeLayout giftRlContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftRlContainer == null) {
        break missingId;
      }

      // Lookup order decides only which ID is reported when several are absent: with both
      // gift_rv_gifts and rv_num missing, the block breaks here and the message names
      // gift_rv_gifts.
      id = R.id.gift_rv_gifts;
      RecyclerView giftRvGifts = ViewBindings.findChildViewById(rootView, id);
      if (giftRvGifts == null) {
        break missingId;
      }

      id = R.id.gift_rv_player;
      // Typed as the common module's RecycleViewCustomer rather than RecyclerView, so the element
      // with this ID must be that class or a subclass for the assignment to succeed.
      RecycleViewCustomer giftRvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (giftRvPlayer == null) {
        break missingId;
      }

      id = R.id.gift_tv_all_mic;
      TextView giftTvAllMic = ViewBindings.findChildViewById(rootView, id);
      if (giftTvAllMic == null) {
        break missingId;
      }

      id = R.id.gift_tv_gold;
      TextView giftTvGold = ViewBindings.findChildViewById(rootView, id);
      if (giftTvGold == null) {
        break missingId;
      }

      id = R.id.giftTvPlayerInfo;
      TextView giftTvPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftTvPlayerInfo == null) {
        break missingId;
      }

      id = R.id.gift_tv_player_nick;
      TextView giftTvPlayerNick = ViewBindings.findChildViewById(rootView, id);
      if (giftTvPlayerNick == null) {
        break missingId;
      }

      id = R.id.gift_view_indicator;
      PageIndicatorView giftViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (giftViewIndicator == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_bg_gift;
      LinearLayout llBgGift = ViewBindings.findChildViewById(rootView, id);
      if (llBgGift == null) {
        break missingId;
      }

      id = R.id.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.id.moneyIcon;
      ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.packValue;
      TextView packValue = ViewBindings.findChildViewById(rootView, id);
      if (packValue == null) {
        break missingId;
      }

      id = R.id.propContainer;
      RelativeLayout propContainer = ViewBindings.findChildViewById(rootView, id);
      if (propContainer == null) {
        break missingId;
      }

      id = R.id.propEmpty;
      LinearLayout propEmpty = ViewBindings.findChildViewById(rootView, id);
      if (propEmpty == null) {
        break missingId;
      }

      id = R.id.propIndicator;
      PageIndicatorView propIndicator = ViewBindings.findChildViewById(rootView, id);
      if (propIndicator == null) {
        break missingId;
      }

      id = R.id.propLayout;
      FrameLayout propLayout = ViewBindings.findChildViewById(rootView, id);
      if (propLayout == null) {
        break missingId;
      }

      id = R.id.propRecyclerView;
      RecyclerView propRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_gift_num;
      RelativeLayout rlGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftNum == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 34 children were resolved.
      id = R.id.rv_num;
      RecyclerView rvNum = ViewBindings.findChildViewById(rootView, id);
      if (rvNum == null) {
        break missingId;
      }

      // A root of another type than LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new GiftDialogFragmentBinding((LinearLayout) rootView, bannerItem, etGiftBtnNum,
          giftBtnNum, giftBtnNumImage, giftBtnSend, giftFlAllMic, giftFlPlayer, giftIvAllMic,
          giftIvGold, giftIvPlayerAvatar, giftLayout, giftLlEmpty, giftLlPlayer, giftRlContainer,
          giftRvGifts, giftRvPlayer, giftTvAllMic, giftTvGold, giftTvPlayerInfo, giftTvPlayerNick,
          giftViewIndicator, llBg, llBgGift, mTableLayout, moneyIcon, packValue, propContainer,
          propEmpty, propIndicator, propLayout, propRecyclerView, rlBg, rlGiftNum, rvNum);
    }
    // Reached only through a break, so id is the first unresolved ID; getResourceName turns it
    // into a full name of the form package:id/entry, ending in id/rv_num when rv_num alone is
    // absent, and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
