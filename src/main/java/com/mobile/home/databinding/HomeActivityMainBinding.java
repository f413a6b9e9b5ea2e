/*
 * Gives typed, non-null references to the views of the home_activity_main layout. The inflate
 * overloads build that view tree and hand it to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only once every lookup has succeeded. A missing
 * view ends the lookup and raises a NullPointerException naming that view's resource, so a
 * returned binding holds no null field. The root FrameLayout is exposed through getRoot and is
 * also stored as homeFlMainRoot.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.gift.GiftBannerView;
import com.mobile.home.R;

/**
 * Each public field is final and set once in the constructor, so a binding keeps referring to the
 * views it was built from for its whole life.
 */
public final class HomeActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same FrameLayout again as homeFlMainRoot, so the two
   * fields are one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatTvCount;

  @NonNull
  public final TextView homeExpect;

  @NonNull
  public final FrameLayout homeFlHeart;

  @NonNull
  public final FrameLayout homeFlMainRoot;

  @NonNull
  public final RoundedImageView homeIvHeartAvatar;

  @NonNull
  public final ImageView homeIvHeartLogo;

  @NonNull
  public final RoundedImageView homeIvRoomAvatar;

  @NonNull
  public final ImageView homeIvRoomClose;

  @NonNull
  public final ImageView homeIvRoomVoice;

  @NonNull
  public final LinearLayout homeLlHeartInfo;

  @NonNull
  public final RadioButton homeRbDynamic;

  @NonNull
  public final RadioButton homeRbFamily;

  @NonNull
  public final RadioButton homeRbFriend;

  @NonNull
  public final RadioButton homeRbMe;

  @NonNull
  public final RadioButton homeRbMessage;

  @NonNull
  public final RadioGroup homeRgBottom;

  @NonNull
  public final RelativeLayout homeRlRoom;

  @NonNull
  public final TextView homeTvHeartNick;

  @NonNull
  public final TextView homeTvHeartNum;

  @NonNull
  public final TextView homeTvMsgCount;

  /**
   * Declared as plain View, so callers that need a specific widget API must cast it. It is looked
   * up with a different id constant from homeIvRoomVoice.
   */
  @NonNull
  public final View idHomeIvRoomVoice;

  @NonNull
  public final GiftBannerView mGiftBannerView;

  @NonNull
  public final ViewPager2 mViewPager2;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores them.
   */
  private HomeActivityMainBinding(@NonNull FrameLayout rootView, @NonNull TextView chatTvCount,
      @NonNull TextView homeExpect, @NonNull FrameLayout homeFlHeart,
      @NonNull FrameLayout homeFlMainRoot, @NonNull RoundedImageView homeIvHeartAvatar,
      @NonNull ImageView homeIvHeartLogo, @NonNull RoundedImageView homeIvRoomAvatar,
      @NonNull ImageView homeIvRoomClose, @NonNull ImageView homeIvRoomVoice,
      @NonNull LinearLayout homeLlHeartInfo, @NonNull RadioButton homeRbDynamic,
      @NonNull RadioButton homeRbFamily, @NonNull RadioButton homeRbFriend,
      @NonNull RadioButton homeRbMe, @NonNull RadioButton homeRbMessage,
      @NonNull RadioGroup homeRgBottom, @NonNull RelativeLayout homeRlRoom,
      @NonNull TextView homeTvHeartNick, @NonNull TextView homeTvHeartNum,
      @NonNull TextView homeTvMsgCount, @NonNull View idHomeIvRoomVoice,
      @NonNull GiftBannerView mGiftBannerView, @NonNull ViewPager2 mViewPager2) {
    this.rootView = rootView;
    this.chatTvCount = chatTvCount;
    this.homeExpect = homeExpect;
    this.homeFlHeart = homeFlHeart;
    this.homeFlMainRoot = homeFlMainRoot;
    this.homeIvHeartAvatar = homeIvHeartAvatar;
    this.homeIvHeartLogo = homeIvHeartLogo;
    this.homeIvRoomAvatar = homeIvRoomAvatar;
    this.homeIvRoomClose = homeIvRoomClose;
    this.homeIvRoomVoice = homeIvRoomVoice;
    this.homeLlHeartInfo = homeLlHeartInfo;
    this.homeRbDynamic = homeRbDynamic;
    this.homeRbFamily = homeRbFamily;
    this.homeRbFriend = homeRbFriend;
    this.homeRbMe = homeRbMe;
    this.homeRbMessage = homeRbMessage;
    this.homeRgBottom = homeRgBottom;
    this.homeRlRoom = homeRlRoom;
    this.homeTvHeartNick = homeTvHeartNick;
    this.homeTvHeartNum = homeTvHeartNum;
    this.homeTvMsgCount = homeTvMsgCount;
    this.idHomeIvRoomVoice = idHomeIvRoomVoice;
    this.mGiftBannerView = mGiftBannerView;
    this.mViewPager2 = mViewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach. With a null parent, LayoutInflater creates no layout
   * params for the root, so any sizing the layout's top element sets against its container is not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater with attachToRoot false so it can create layout params
   * for the root while still returning the root itself. Attaching is then done separately through
   * addView. If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if bind throws here the inflated tree stays attached
    // to parent.
    return bind(root);
  }

  /**
   * Before each lookup, id is set to that view's id constant, so when a lookup comes back null, id
   * already names that view. Lookups stop at the first miss: if homeExpect and mViewPager2 were
   * both absent, only homeExpect would be reported. findChildViewById searches below rootView, not
   * rootView itself.
   */
  @NonNull
  public static HomeActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can name the missing view.
    int id;
    // Any break leaves this labeled block and skips the constructor call, landing on the exception
    // code after it. The block can end only by return or break.
    missingId: {
      id = R.ViewIds.chatTvCount;
      TextView chatTvCount = ViewBindings.findChildViewById(rootView, id);
      if (chatTvCount == null) {
        break missingId;
      }

      id = R.ViewIds.homeExpect;
      TextView homeExpect = ViewBindings.findChildViewById(rootView, id);
      if (homeExpect == null) {
        break missingId;
      }

      id = R.ViewIds.homeFlHeart;
      FrameLayout homeFlHeart = ViewBindings.findChildViewById(rootView, id);
      if (homeFlHeart == null) {
        break missingId;
      }

      // homeFlMainRoot is the root view itself, which a child lookup would not match, so it is
      // taken by a cast instead. If the root is not a FrameLayout, a ClassCastException is thrown
      // here, before the remaining lookups run.
      FrameLayout homeFlMainRoot = (FrameLayout) rootView;

      id = R.ViewIds.home_iv_heart_avatar;
      RoundedImageView homeIvHeartAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvHeartAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_heart_logo;
      ImageView homeIvHeartLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeIvHeartLogo == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_room_avatar;
      RoundedImageView homeIvRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvRoomAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_room_close;
      ImageView homeIvRoomClose = ViewBindings.findChildViewById(rootView, id);
      if (homeIvRoomClose == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_room_voice;
      ImageView homeIvRoomVoice = ViewBindings.findChildViewById(rootView, id);
      if (homeIvRoomVoice == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_heart_info;
      LinearLayout homeLlHeartInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeLlHeartInfo == null) {
        break missingId;
      }

      id = R.ViewIds.home_rb_dynamic;
      RadioButton homeRbDynamic = ViewBindings.findChildViewById(rootView, id);
      if (homeRbDynamic == null) {
        break missingId;
      }

      id = R.ViewIds.home_rb_family;
      RadioButton homeRbFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeRbFamily == null) {
        break missingId;
      }

      id = R.ViewIds.home_rb_friend;
      RadioButton homeRbFriend = ViewBindings.findChildViewById(rootView, id);
      if (homeRbFriend == null) {
        break missingId;
      }

      id = R.ViewIds.home_rb_me;
      RadioButton homeRbMe = ViewBindings.findChildViewById(rootView, id);
      if (homeRbMe == null) {
        break missingId;
      }

      id = R.ViewIds.home_rb_message;
      RadioButton homeRbMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeRbMessage == null) {
        break missingId;
      }

      id = R.ViewIds.home_rg_bottom;
      RadioGroup homeRgBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeRgBottom == null) {
        break missingId;
      }

      id = R.ViewIds.home_rl_room;
      RelativeLayout homeRlRoom = ViewBindings.findChildViewById(rootView, id);
      if (homeRlRoom == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_heart_nick;
      TextView homeTvHeartNick = ViewBindings.findChildViewById(rootView, id);
      if (homeTvHeartNick == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_heart_num;
      TextView homeTvHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (homeTvHeartNum == null) {
        break missingId;
      }

      id = R.ViewIds.homeTvMsgCount;
      TextView homeTvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMsgCount == null) {
        break missingId;
      }

      id = R.ViewIds.id_home_iv_room_voice;
      View idHomeIvRoomVoice = ViewBindings.findChildViewById(rootView, id);
      if (idHomeIvRoomVoice == null) {
        break missingId;
      }

      id = R.ViewIds.mGiftBannerView;
      GiftBannerView mGiftBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mGiftBannerView == null) {
        break missingId;
      }

      id = R.ViewIds.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      // Casts the root again for the rootView field, so rootView and homeFlMainRoot end up as the
      // same object.
      return new HomeActivityMainBinding((FrameLayout) rootView, chatTvCount, homeExpect,
          homeFlHeart, homeFlMainRoot, homeIvHeartAvatar, homeIvHeartLogo, homeIvRoomAvatar,
          homeIvRoomClose, homeIvRoomVoice, homeLlHeartInfo, homeRbDynamic, homeRbFamily,
          homeRbFriend, homeRbMe, homeRbMessage, homeRgBottom, homeRlRoom, homeTvHeartNick,
          homeTvHeartNum, homeTvMsgCount, idHomeIvRoomVoice, mGiftBannerView, mViewPager2);
    }
    // Turns the numeric id of the first missing view into its full resource name, in Android's
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract on bind; inflate passes
    // this exception straight to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
