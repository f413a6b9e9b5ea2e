/*
 * Binds the views of the party_room_activity layout to typed final fields, so callers reach each
 * child without doing their own lookups. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated tree to bind, and both paths end in bind. bind finds
 * every required child by ID and hands them all to the private constructor. If any lookup returns
 * null, bind stops at that view and throws, so a returned instance always has every field set. The
 * root itself must be a ConstraintLayout, and it is stored twice, as rootView and as
 * roomRootParty.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.widget.BaseViewStub;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.banner.BannerView;
import com.mobile.common.view.comein.EnterRoomBannerView;
import com.mobile.common.view.comein.EnterRoomCarView;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.room.R;
import com.mobile.room.music.RoomMusicInfoView;
import com.mobile.room.party.bottom.PartyRoomControlView;
import com.mobile.room.party.chair.PartyChairRecyclerView;
import com.mobile.room.party.chair.PartyPKRecyclerView;

/**
 * Holds one reference per required view. Instances come only from bind because the constructor is
 * private, and no field changes after construction.
 */
public final class PartyRoomActivityBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so a layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerViewParty;

  @NonNull
  public final Button inviteParty;

  @NonNull
  public final EnterRoomBannerView mEnterRoomBannerViewParty;

  @NonNull
  public final EnterRoomCarView mEnterRoomCarViewParty;

  @NonNull
  public final PartyChairRecyclerView mPartyChairRecyclerView;

  @NonNull
  public final PartyPKRecyclerView mPartyPKRecyclerView;

  @NonNull
  public final PartyRoomControlView mRoomControlViewParty;

  @NonNull
  public final RoomMusicInfoView mRoomMusicInfoView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View nullViewParty;

  @NonNull
  public final RoundedImageView rankAvatar1;

  @NonNull
  public final RoundedImageView rankAvatar2;

  @NonNull
  public final RoundedImageView rankAvatar3;

  @NonNull
  public final FrameLayout rankFrame1;

  @NonNull
  public final FrameLayout rankFrame2;

  @NonNull
  public final FrameLayout rankFrame3;

  @NonNull
  public final LinearLayout roomBtnRankParty;

  /**
   * Bound from the ID room_bvs_giftParty. The field name differs from the ID spelling, so search
   * for the underscored form when tracing it in resources.
   */
  @NonNull
  public final BaseViewStub roomBvsGiftParty;

  @NonNull
  public final RoundedImageView roomCover;

  @NonNull
  public final LinearLayout roomFollowParty;

  /**
   * Bound from the ID room_iv_bgParty, not from a camel-case ID like the field name.
   */
  @NonNull
  public final ImageView roomIvBgParty;

  @NonNull
  public final ImageView roomIvCloseParty;

  @NonNull
  public final LinearLayout roomLlApplyMicParty;

  @NonNull
  public final RelativeLayout roomLlOnlineUserParty;

  /**
   * Bound from the ID room_ll_topParty.
   */
  @NonNull
  public final LinearLayout roomLlTopParty;

  @NonNull
  public final LinearLayout roomNotice;

  @NonNull
  public final LinearLayout roomOnlineNumLinParty;

  /**
   * Not looked up by ID. bind casts the root view itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout roomRootParty;

  @NonNull
  public final MagicIndicator roomTalkTitle;

  @NonNull
  public final ViewPager roomTalkVp;

  @NonNull
  public final TextView roomTvApplyNumParty;

  @NonNull
  public final TextView roomTvIdParty;

  /**
   * Bound from the ID room_tv_online_numParty.
   */
  @NonNull
  public final TextView roomTvOnlineNumParty;

  @NonNull
  public final TextView roomTvTitleParty;

  @NonNull
  public final LinearLayout topSecondLin;

  /**
   * Only assigns. Callers must pass views in field order, because many parameters share a type,
   * such as the LinearLayouts or the four TextViews, and a swapped argument would still compile.
   */
  private PartyRoomActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerViewParty, @NonNull Button inviteParty,
      @NonNull EnterRoomBannerView mEnterRoomBannerViewParty,
      @NonNull EnterRoomCarView mEnterRoomCarViewParty,
      @NonNull PartyChairRecyclerView mPartyChairRecyclerView,
      @NonNull PartyPKRecyclerView mPartyPKRecyclerView,
      @NonNull PartyRoomControlView mRoomControlViewParty,
      @NonNull RoomMusicInfoView mRoomMusicInfoView, @NonNull View nullViewParty,
      @NonNull RoundedImageView rankAvatar1, @NonNull RoundedImageView rankAvatar2,
      @NonNull RoundedImageView rankAvatar3, @NonNull FrameLayout rankFrame1,
      @NonNull FrameLayout rankFrame2, @NonNull FrameLayout rankFrame3,
      @NonNull LinearLayout roomBtnRankParty, @NonNull BaseViewStub roomBvsGiftParty,
      @NonNull RoundedImageView roomCover, @NonNull LinearLayout roomFollowParty,
      @NonNull ImageView roomIvBgParty, @NonNull ImageView roomIvCloseParty,
      @NonNull LinearLayout roomLlApplyMicParty, @NonNull RelativeLayout roomLlOnlineUserParty,
      @NonNull LinearLayout roomLlTopParty, @NonNull LinearLayout roomNotice,
      @NonNull LinearLayout roomOnlineNumLinParty, @NonNull ConstraintLayout roomRootParty,
      @NonNull MagicIndicator roomTalkTitle, @NonNull ViewPager roomTalkVp,
      @NonNull TextView roomTvApplyNumParty, @NonNull TextView roomTvIdParty,
      @NonNull TextView roomTvOnlineNumParty, @NonNull TextView roomTvTitleParty,
      @NonNull LinearLayout topSecondLin) {
    this.rootView = rootView;
    this.bannerViewParty = bannerViewParty;
    this.inviteParty = inviteParty;
    this.mEnterRoomBannerViewParty = mEnterRoomBannerViewParty;
    this.mEnterRoomCarViewParty = mEnterRoomCarViewParty;
    this.mPartyChairRecyclerView = mPartyChairRecyclerView;
    this.mPartyPKRecyclerView = mPartyPKRecyclerView;
    this.mRoomControlViewParty = mRoomControlViewParty;
    this.mRoomMusicInfoView = mRoomMusicInfoView;
    this.nullViewParty = nullViewParty;
    this.rankAvatar1 = rankAvatar1;
    this.rankAvatar2 = rankAvatar2;
    this.rankAvatar3 = rankAvatar3;
    this.rankFrame1 = rankFrame1;
    this.rankFrame2 = rankFrame2;
    this.rankFrame3 = rankFrame3;
    this.roomBtnRankParty = roomBtnRankParty;
    this.roomBvsGiftParty = roomBvsGiftParty;
    this.roomCover = roomCover;
    this.roomFollowParty = roomFollowParty;
    this.roomIvBgParty = roomIvBgParty;
    this.roomIvCloseParty = roomIvCloseParty;
    this.roomLlApplyMicParty = roomLlApplyMicParty;
    this.roomLlOnlineUserParty = roomLlOnlineUserParty;
    this.roomLlTopParty = roomLlTopParty;
    this.roomNotice = roomNotice;
    this.roomOnlineNumLinParty = roomOnlineNumLinParty;
    this.roomRootParty = roomRootParty;
    this.roomTalkTitle = roomTalkTitle;
    this.roomTalkVp = roomTalkVp;
    this.roomTvApplyNumParty = roomTvApplyNumParty;
    this.roomTvIdParty = roomTvIdParty;
    this.roomTvOnlineNumParty = roomTvOnlineNumParty;
    this.roomTvTitleParty = roomTvTitleParty;
    this.topSecondLin = topSecondLin;
  }

  /**
   * Implements ViewBinding with a covariant return type, so callers get the ConstraintLayout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout_* attributes on the XML root are not
   * applied against any parent. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PartyRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from parent without adding it. The return value is therefore the layout root, not parent as
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.party_room_activity, parent, false);
    // With attachToParent true and parent null, this throws NullPointerException. The @Nullable on
    // parent only holds when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order inside the labeled block missingId. id is set
   * before every lookup, so on the first null it still names that view. Example: if inviteParty is
   * absent, bannerViewParty is found, id becomes R.ViewIds.inviteParty, the lookup returns null,
   * and the break skips all later lookups so the message reports inviteParty. Only a full pass
   * reaches the return.
   */
  @NonNull
  public static PartyRoomActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.ViewIds.bannerViewParty;
      // findChildViewById searches the descendants of rootView, skipping rootView itself. Its
      // generic return is cast at assignment, so a view of the wrong class under this ID throws
      // ClassCastException rather than breaking out.
      BannerView bannerViewParty = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewParty == null) {
        break missingId;
      }

      id = R.ViewIds.inviteParty;
      Button inviteParty = ViewBindings.findChildViewById(rootView, id);
      if (inviteParty == null) {
        break missingId;
      }

      id = R.ViewIds.mEnterRoomBannerViewParty;
      EnterRoomBannerView mEnterRoomBannerViewParty = ViewBindings.findChildViewById(rootView, id);
      if (mEnterRoomBannerViewParty == null) {
        break missingId;
      }

      id = R.ViewIds.mEnterRoomCarViewParty;
      EnterRoomCarView mEnterRoomCarViewParty = ViewBindings.findChildViewById(rootView, id);
      if (mEnterRoomCarViewParty == null) {
        break missingId;
      }

      id = R.ViewIds.mPartyChairRecyclerView;
      PartyChairRecyclerView mPartyChairRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mPartyChairRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.mPartyPKRecyclerView;
      PartyPKRecyclerView mPartyPKRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mPartyPKRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.mRoomControlViewParty;
      PartyRoomControlView mRoomControlViewParty = ViewBindings.findChildViewById(rootView, id);
      if (mRoomControlViewParty == null) {
        break missingId;
      }

      id = R.ViewIds.mRoomMusicInfoView;
      RoomMusicInfoView mRoomMusicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mRoomMusicInfoView == null) {
        break missingId;
      }

      id = R.ViewIds.nullViewParty;
      View nullViewParty = ViewBindings.findChildViewById(rootView, id);
      if (nullViewParty == null) {
        break missingId;
      }

      id = R.ViewIds.rankAvatar1;
      RoundedImageView rankAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (rankAvatar1 == null) {
        break missingId;
      }

      id = R.ViewIds.rankAvatar2;
      RoundedImageView rankAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (rankAvatar2 == null) {
        break missingId;
      }

      id = R.ViewIds.rankAvatar3;
      RoundedImageView rankAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (rankAvatar3 == null) {
        break missingId;
      }

      id = R.ViewIds.rankFrame1;
      FrameLayout rankFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame1 == null) {
        break missingId;
      }

      id = R.ViewIds.rankFrame2;
      FrameLayout rankFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame2 == null) {
        break missingId;
      }

      id = R.ViewIds.rankFrame3;
      FrameLayout rankFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame3 == null) {
        break missingId;
      }

      id = R.ViewIds.roomBtnRankParty;
      LinearLayout roomBtnRankParty = ViewBindings.findChildViewById(rootView, id);
      if (roomBtnRankParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_bvs_giftParty;
      BaseViewStub roomBvsGiftParty = ViewBindings.findChildViewById(rootView, id);
      if (roomBvsGiftParty == null) {
        break missingId;
      }

      id = R.ViewIds.roomCover;
      RoundedImageView roomCover = ViewBindings.findChildViewById(rootView, id);
      if (roomCover == null) {
        break missingId;
      }

      id = R.ViewIds.roomFollowParty;
      LinearLayout roomFollowParty = ViewBindings.findChildViewById(rootView, id);
      if (roomFollowParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_iv_bgParty;
      ImageView roomIvBgParty = ViewBindings.findChildViewById(rootView, id);
      if (roomIvBgParty == null) {
        break missingId;
      }

      id = R.ViewIds.roomIvCloseParty;
      ImageView roomIvCloseParty = ViewBindings.findChildViewById(rootView, id);
      if (roomIvCloseParty == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlApplyMicParty;
      LinearLayout roomLlApplyMicParty = ViewBindings.findChildViewById(rootView, id);
      if (roomLlApplyMicParty == null) {
        break missingId;
      }

      id = R.ViewIds.roomLlOnlineUserParty;
      RelativeLayout roomLlOnlineUserParty = ViewBindings.findChildViewById(rootView, id);
      if (roomLlOnlineUserParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_ll_topParty;
      LinearLayout roomLlTopParty = ViewBindings.findChildViewById(rootView, id);
      if (roomLlTopParty == null) {
        break missingId;
      }

      id = R.ViewIds.roomNotice;
      LinearLayout roomNotice = ViewBindings.findChildViewById(rootView, id);
      if (roomNotice == null) {
        break missingId;
      }

      id = R.ViewIds.roomOnlineNumLinParty;
      LinearLayout roomOnlineNumLinParty = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineNumLinParty == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast directly. No null check runs
      // here, and a non-ConstraintLayout root throws ClassCastException at this point.
      ConstraintLayout roomRootParty = (ConstraintLayout) rootView;

      id = R.ViewIds.roomTalkTitle;
      MagicIndicator roomTalkTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTalkTitle == null) {
        break missingId;
      }

      id = R.ViewIds.roomTalkVp;
      ViewPager roomTalkVp = ViewBindings.findChildViewById(rootView, id);
      if (roomTalkVp == null) {
        break missingId;
      }

      id = R.ViewIds.roomTvApplyNumParty;
      TextView roomTvApplyNumParty = ViewBindings.findChildViewById(rootView, id);
      if (roomTvApplyNumParty == null) {
        break missingId;
      }

      id = R.ViewIds.roomTvIdParty;
      TextView roomTvIdParty = ViewBindings.findChildViewById(rootView, id);
      if (roomTvIdParty == null) {
        break missingId;
      }

      id = R.ViewIds.room_tv_online_numParty;
      TextView roomTvOnlineNumParty = ViewBindings.findChildViewById(rootView, id);
      if (roomTvOnlineNumParty == null) {
        break missingId;
      }

      id = R.ViewIds.roomTvTitleParty;
      TextView roomTvTitleParty = ViewBindings.findChildViewById(rootView, id);
      if (roomTvTitleParty == null) {
        break missingId;
      }

      id = R.ViewIds.topSecondLin;
      LinearLayout topSecondLin = ViewBindings.findChildViewById(rootView, id);
      if (topSecondLin == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameter order exactly.
      return new PartyRoomActivityBinding((ConstraintLayout) rootView, bannerViewParty, inviteParty,
          mEnterRoomBannerViewParty, mEnterRoomCarViewParty, mPartyChairRecyclerView,
          mPartyPKRecyclerView, mRoomControlViewParty, mRoomMusicInfoView, nullViewParty,
          rankAvatar1, rankAvatar2, rankAvatar3, rankFrame1, rankFrame2, rankFrame3,
          roomBtnRankParty, roomBvsGiftParty, roomCover, roomFollowParty, roomIvBgParty,
          roomIvCloseParty, roomLlApplyMicParty, roomLlOnlineUserParty, roomLlTopParty, roomNotice,
          roomOnlineNumLinParty, roomRootParty, roomTalkTitle, roomTalkVp, roomTvApplyNumParty,
          roomTvIdParty, roomTvOnlineNumParty, roomTvTitleParty, topSecondLin);
    }
    // getResourceName turns the failing ID into its package:type/entry form. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
