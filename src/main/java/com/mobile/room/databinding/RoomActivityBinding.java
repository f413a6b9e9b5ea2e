/*
 * Turns the room_activity layout into one object of typed view references. Either inflate overload
 * inflates the layout, optionally adds it to a parent, then hands the root to bind, which can also
 * be called directly on an existing tree. bind looks up each child by id in a fixed order and
 * returns a binding only when all are found; the first missing id ends the search and is thrown by
 * resource name as a NullPointerException. The root serves as both rootView and roomRoot, and
 * every field is final, so a binding never changes after bind.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.widget.BaseViewStub;
import com.mobile.common.view.AutoPollRecyclerView;
import com.mobile.common.view.banner.BannerView;
import com.mobile.common.view.comein.EnterRoomBannerView;
import com.mobile.common.view.comein.EnterRoomCarView;
import com.mobile.room.R;
import com.mobile.room.bottom.RoomControlView;
import com.mobile.room.music.RoomMusicInfoView;
import com.mobile.room.rotatepan.view.RoomRotatePanStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RoomActivityBinding implements ViewBinding {
  /**
   * The same object that roomRoot holds and getRoot returns; it is set from the cast at the end of
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final EnterRoomBannerView mEnterRoomBannerView;

  @NonNull
  public final EnterRoomCarView mEnterRoomCarView;

  @NonNull
  public final RoomControlView mRoomControlView;

  @NonNull
  public final RoomMusicInfoView mRoomMusicInfoView;

  /**
   * Typed as a plain View, so the lookup only requires that some view with this id exists; any
   * subclass passes.
   */
  @NonNull
  public final View nullView;

  @NonNull
  public final Button roomBtnFamily;

  @NonNull
  public final Button roomBtnRank;

  @NonNull
  public final BaseViewStub roomBvsGift;

  @NonNull
  public final ImageView roomDivideRewardsImg;

  @NonNull
  public final LinearLayout roomDivideRewardsLin;

  @NonNull
  public final TextView roomDivideRewardsText;

  @NonNull
  public final ImageView roomImgJoin;

  @NonNull
  public final ImageView roomIvBg;

  @NonNull
  public final ImageView roomIvClose;

  @NonNull
  public final ImageView roomIvOnlineNum;

  @NonNull
  public final View roomIvOnlineNumLeft;

  @NonNull
  public final View roomIvOnlineNumRight;

  @NonNull
  public final LinearLayout roomLlApplyMic;

  @NonNull
  public final LinearLayout roomLlJoin;

  @NonNull
  public final TextView roomLlJoinState;

  @NonNull
  public final LinearLayout roomLlOnlineNum;

  @NonNull
  public final LinearLayout roomLlOnlineUser;

  @NonNull
  public final LinearLayout roomLlTalk;

  @NonNull
  public final LinearLayout roomLlTop;

  @NonNull
  public final LinearLayout roomLlTypeAudio;

  @NonNull
  public final LinearLayout roomLlTypeTalk;

  @NonNull
  public final LinearLayout roomOnlineNumLin;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same instance as rootView
   * and cannot be the missing view.
   */
  @NonNull
  public final ConstraintLayout roomRoot;

  /**
   * roomRvChair and roomRvOnline share the AutoPollRecyclerView type, while roomRvTalk is a plain
   * RecyclerView; each field's type is the cast that bind applies to its lookup.
   */
  @NonNull
  public final AutoPollRecyclerView roomRvChair;

  @NonNull
  public final AutoPollRecyclerView roomRvOnline;

  @NonNull
  public final RecyclerView roomRvTalk;

  @NonNull
  public final TextView roomTextJoin;

  @NonNull
  public final TextView roomTvApplyNum;

  @NonNull
  public final TextView roomTvOnlineNum;

  @NonNull
  public final TextView roomTvTalkTip;

  @NonNull
  public final TextView roomTvTitle;

  @NonNull
  public final RoomRotatePanStateView rotatePanState;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * many parameters share a type (LinearLayout, TextView, ImageView), so a swapped argument would
   * compile yet bind the wrong view.
   */
  private RoomActivityBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView bannerView,
      @NonNull EnterRoomBannerView mEnterRoomBannerView,
      @NonNull EnterRoomCarView mEnterRoomCarView, @NonNull RoomControlView mRoomControlView,
      @NonNull RoomMusicInfoView mRoomMusicInfoView, @NonNull View nullView,
      @NonNull Button roomBtnFamily, @NonNull Button roomBtnRank,
      @NonNull BaseViewStub roomBvsGift, @NonNull ImageView roomDivideRewardsImg,
      @NonNull LinearLayout roomDivideRewardsLin, @NonNull TextView roomDivideRewardsText,
      @NonNull ImageView roomImgJoin, @NonNull ImageView roomIvBg, @NonNull ImageView roomIvClose,
      @NonNull ImageView roomIvOnlineNum, @NonNull View roomIvOnlineNumLeft,
      @NonNull View roomIvOnlineNumRight, @NonNull LinearLayout roomLlApplyMic,
      @NonNull LinearLayout roomLlJoin, @NonNull TextView roomLlJoinState,
      @NonNull LinearLayout roomLlOnlineNum, @NonNull LinearLayout roomLlOnlineUser,
      @NonNull LinearLayout roomLlTalk, @NonNull LinearLayout roomLlTop,
      @NonNull LinearLayout roomLlTypeAudio, @NonNull LinearLayout roomLlTypeTalk,
      @NonNull LinearLayout roomOnlineNumLin, @NonNull ConstraintLayout roomRoot,
      @NonNull AutoPollRecyclerView roomRvChair, @NonNull AutoPollRecyclerView roomRvOnline,
      @NonNull RecyclerView roomRvTalk, @NonNull TextView roomTextJoin,
      @NonNull TextView roomTvApplyNum, @NonNull TextView roomTvOnlineNum,
      @NonNull TextView roomTvTalkTip, @NonNull TextView roomTvTitle,
      @NonNull RoomRotatePanStateView rotatePanState,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    // Each assignment only stores a reference; no view is created or looked up here.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.mEnterRoomBannerView = mEnterRoomBannerView;
    this.mEnterRoomCarView = mEnterRoomCarView;
    this.mRoomControlView = mRoomControlView;
    this.mRoomMusicInfoView = mRoomMusicInfoView;
    this.nullView = nullView;
    this.roomBtnFamily = roomBtnFamily;
    this.roomBtnRank = roomBtnRank;
    this.roomBvsGift = roomBvsGift;
    this.roomDivideRewardsImg = roomDivideRewardsImg;
    this.roomDivideRewardsLin = roomDivideRewardsLin;
    this.roomDivideRewardsText = roomDivideRewardsText;
    this.roomImgJoin = roomImgJoin;
    this.roomIvBg = roomIvBg;
    this.roomIvClose = roomIvClose;
    this.roomIvOnlineNum = roomIvOnlineNum;
    this.roomIvOnlineNumLeft = roomIvOnlineNumLeft;
    this.roomIvOnlineNumRight = roomIvOnlineNumRight;
    this.roomLlApplyMic = roomLlApplyMic;
    this.roomLlJoin = roomLlJoin;
    this.roomLlJoinState = roomLlJoinState;
    this.roomLlOnlineNum = roomLlOnlineNum;
    this.roomLlOnlineUser = roomLlOnlineUser;
    this.roomLlTalk = roomLlTalk;
    this.roomLlTop = roomLlTop;
    this.roomLlTypeAudio = roomLlTypeAudio;
    this.roomLlTypeTalk = roomLlTypeTalk;
    this.roomOnlineNumLin = roomOnlineNumLin;
    this.roomRoot = roomRoot;
    this.roomRvChair = roomRvChair;
    this.roomRvOnline = roomRvOnline;
    this.roomRvTalk = roomRvTalk;
    this.roomTextJoin = roomTextJoin;
    this.roomTvApplyNum = roomTvApplyNum;
    this.roomTvOnlineNum = roomTvOnlineNum;
    this.roomTvTalkTip = roomTvTalkTip;
    this.roomTvTitle = roomTvTitle;
    this.rotatePanState = rotatePanState;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Returns the ConstraintLayout cast from the view given to bind, which is the inflated root when
   * the binding came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so root layout attributes that need a parent's
   * LayoutParams are dropped; use the three-argument form when the final parent is known.
   */
  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand afterwards, so
    // a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.room_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below root, so attaching first does not change which views it finds.
    return bind(root);
  }

  /**
   * Resolves views one per step, setting id before each lookup; the first null breaks out of the
   * labeled block. Only the earliest missing view is reported even if several are absent, and the
   * views after it are never looked up.
   */
  @NonNull
  public static RoomActivityBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.bannerView;
      // findChildViewById is generic, so the assignment inserts a cast: a view with this id but of
      // another class throws ClassCastException here, not the missing-view NullPointerException.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.ViewIds.mEnterRoomBannerView;
      EnterRoomBannerView mEnterRoomBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mEnterRoomBannerView == null) {
        break missingId;
      }

      id = R.ViewIds.mEnterRoomCarView;
      EnterRoomCarView mEnterRoomCarView = ViewBindings.findChildViewById(rootView, id);
      if (mEnterRoomCarView == null) {
        break missingId;
      }

      id = R.ViewIds.mRoomControlView;
      RoomControlView mRoomControlView = ViewBindings.findChildViewById(rootView, id);
      if (mRoomControlView == null) {
        break missingId;
      }

      id = R.ViewIds.mRoomMusicInfoView;
      RoomMusicInfoView mRoomMusicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mRoomMusicInfoView == null) {
        break missingId;
      }

      id = R.ViewIds.nullView;
      View nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.ViewIds.roomBtnFamily;
      Button roomBtnFamily = ViewBindings.findChildViewById(rootView, id);
      if (roomBtnFamily == null) {
        break missingId;
      }

      id = R.ViewIds.roomBtnRank;
      Button roomBtnRank = ViewBindings.findChildViewById(rootView, id);
      if (roomBtnRank == null) {
        break missingId;
      }

      // The id resource is room_bvs_gift while the field is roomBvsGift; ids mix snake_case and
      // camelCase, so renaming a field does not rename the id, and a layout edit must keep the
      // resource name.
      id = R.ViewIds.room_bvs_gift;
      BaseViewStub roomBvsGift = ViewBindings.findChildViewById(rootView, id);
      if (roomBvsGift == null) {
        break missingId;
      }

      id = R.ViewIds.roomDivideRewardsImg;
      ImageView roomDivideRewardsImg = ViewBindings.findChildViewById(rootView, id);
      if (roomDivideRewardsImg == null) {
        break missingId;
      }

      id = R.ViewIds.roomDivideRewardsLin;
      LinearLayout roomDivideRewardsLin = ViewBindings.findChildViewById(rootView, id);
      if (roomDivideRewardsLin == null) {
        break missingId;
      }

      id = R.ViewIds.roomDivideRewardsText;
      TextView roomDivideRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (roomDivideRewardsText == null) {
        break missingId;
      }

      id = R.ViewIds.roomImgJoin;
      ImageView roomImgJoin = ViewBindings.findChildViewById(rootView, id);
      if (roomImgJoin == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_bg;
      ImageView roomIvBg = ViewBindings.findChildViewById(rootView, id);
      if (roomIvBg == null) {
        break missingId;
      }

      id = R.ViewIds.roomIvClose;
      ImageView roomIvClose = ViewBindings.findChildViewById(rootView, id);
      if (roomIvClose == null) {
        break missingId;
      }

      id = R.ViewIds.roomIvOnlineNum;
      ImageView roomIvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (roomIvOnlineNum == null) {
        break missingId;
      }

      // roomIvOnlineNumLeft and roomIvOnlineNumRight are typed as plain View, so any view class
      // with these ids is accepted.
      id = R.ViewIds.roomIvOnlineNumLeft;
      View roomIvOnlineNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (roomIvOnlineNumLeft == null) {
        break missingId;
      }

      id = R.ViewIds.roomIvOnlineNumRight;
      View roomIvOnlineNumRight = ViewBindings.findChildViewById(rootView, id);
      if (roomIvOnlineNumRight == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlApplyMic;
      LinearLayout roomLlApplyMic = ViewBindings.findChildViewById(rootView, id);
      if (roomLlApplyMic == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlJoin;
      LinearLayout roomLlJoin = ViewBindings.findChildViewById(rootView, id);
      if (roomLlJoin == null) {
        break missingId;
      }

      // roomLlJoinState is bound as a TextView; the field's type, not its name, decides the cast
      // applied to the found view.
      id = R.ViewIds.roomLlJoinState;
      TextView roomLlJoinState = ViewBindings.findChildViewById(rootView, id);
      if (roomLlJoinState == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlOnlineNum;
      LinearLayout roomLlOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (roomLlOnlineNum == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlOnlineUser;
      LinearLayout roomLlOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (roomLlOnlineUser == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlTalk;
      LinearLayout roomLlTalk = ViewBindings.findChildViewById(rootView, id);
      if (roomLlTalk == null) {
        break missingId;
      }

      id = R.ViewIds.room_ll_top;
      LinearLayout roomLlTop = ViewBindings.findChildViewById(rootView, id);
      if (roomLlTop == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlTypeAudio;
      LinearLayout roomLlTypeAudio = ViewBindings.findChildViewById(rootView, id);
      if (roomLlTypeAudio == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlTypeTalk;
      LinearLayout roomLlTypeTalk = ViewBindings.findChildViewById(rootView, id);
      if (roomLlTypeTalk == null) {
        break missingId;
      }

      id = R.ViewIds.roomOnlineNumLin;
      LinearLayout roomOnlineNumLin = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineNumLin == null) {
        break missingId;
      }

      // Taken by cast with no lookup and no null check, since it is rootView itself; a root that
      // is not a ConstraintLayout throws ClassCastException here, after the earlier lookups have
      // already run.
      ConstraintLayout roomRoot = (ConstraintLayout) rootView;

      // If this lookup fails, id is R.ViewIds.roomRvChair at the break, so the thrown message
      // names that resource, ending in id/roomRvChair.
      id = R.ViewIds.roomRvChair;
      AutoPollRecyclerView roomRvChair = ViewBindings.findChildViewById(rootView, id);
      if (roomRvChair == null) {
        break missingId;
      }

      id = R.ViewIds.roomRvOnline;
      AutoPollRecyclerView roomRvOnline = ViewBindings.findChildViewById(rootView, id);
      if (roomRvOnline == null) {
        break missingId;
      }

      // Cast only to RecyclerView, so a view here of any RecyclerView subclass,
      // AutoPollRecyclerView included, still passes.
      id = R.ViewIds.room_rv_talk;
      RecyclerView roomRvTalk = ViewBindings.findChildViewById(rootView, id);
      if (roomRvTalk == null) {
        break missingId;
      }

      id = R.ViewIds.roomTextJoin;
      TextView roomTextJoin = ViewBindings.findChildViewById(rootView, id);
      if (roomTextJoin == null) {
        break missingId;
      }

      id = R.ViewIds.roomTvApplyNum;
      TextView roomTvApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (roomTvApplyNum == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_online_num;
      TextView roomTvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (roomTvOnlineNum == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_talk_tip;
      TextView roomTvTalkTip = ViewBindings.findChildViewById(rootView, id);
      if (roomTvTalkTip == null) {
        break missingId;
      }

      id = R.ViewIds.roomTvTitle;
      TextView roomTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.rotatePanState;
      RoomRotatePanStateView rotatePanState = ViewBindings.findChildViewById(rootView, id);
      if (rotatePanState == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required view exists and has the expected
      // type.
      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; roomRoot, from the earlier cast, is the
      // same object.
      return new RoomActivityBinding((ConstraintLayout) rootView, bannerView, mEnterRoomBannerView,
          mEnterRoomCarView, mRoomControlView, mRoomMusicInfoView, nullView, roomBtnFamily,
          roomBtnRank, roomBvsGift, roomDivideRewardsImg, roomDivideRewardsLin,
          roomDivideRewardsText, roomImgJoin, roomIvBg, roomIvClose, roomIvOnlineNum,
          roomIvOnlineNumLeft, roomIvOnlineNumRight, roomLlApplyMic, roomLlJoin, roomLlJoinState,
          roomLlOnlineNum, roomLlOnlineUser, roomLlTalk, roomLlTop, roomLlTypeAudio, roomLlTypeTalk,
          roomOnlineNumLin, roomRoot, roomRvChair, roomRvOnline, roomRvTalk, roomTextJoin,
          roomTvApplyNum, roomTvOnlineNum, roomTvTalkTip, roomTvTitle, rotatePanState,
          smartRefreshLayout);
    }
    // Reached only by a break; getResourceName turns the id left by the failed step into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended, so callers
    // that handle a missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
