/*
 * Binds the views of the party_radio_station_room_activity layout to typed final fields, so
 * callers reach each child without doing their own findViewById calls. Callers either use one of
 * the two inflate methods, which inflate the layout and pass its root to bind, or call bind
 * directly on a view tree that already exists. bind looks up every id in turn and only when all of
 * them are present hands the views to the private constructor, which just stores them. Any absent
 * id ends in a NullPointerException that names that id. No field changes after construction, and
 * the root ConstraintLayout is held both as the private rootView and as the public roomRootParty.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mobile.room.party.chair.PartyRadioRecyclerView;
import com.mobile.room.rotatepan.view.RoomRotatePanStateView;

/**
 * 派对房 - 电台房
 */
public final class PartyRadioStationRoomActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind passes the very object it also stores
     * in roomRootParty, so both fields refer to one ConstraintLayout.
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

    /**
     * Typed as PartyRadioRecyclerView rather than a plain RecyclerView. A layout element under
     * this id with any other class makes bind throw ClassCastException at the lookup.
     */
    @NonNull
    public final PartyRadioRecyclerView mPartyChairRecyclerView;

    /**
     * Filled from the constructor parameter named mRoomControlView, while bind reads it from the
     * id mRoomControlViewParty. The field and the id share a name; the parameter does not.
     */
    @NonNull
    public final PartyRoomControlView mRoomControlViewParty;

    /**
     * Filled from the constructor parameter named mRoomMusicInfoViewParty, but bind looks it up by
     * the id mRoomMusicInfoView. A search by the field name finds the id, not the parameter.
     */
    @NonNull
    public final RoomMusicInfoView mRoomMusicInfoView;

    /**
     * Declared as a plain View, so callers get only View methods here without casting. bind
     * accepts a view of any class under this id.
     */
    @NonNull
    public final View nullViewParty;

    /**
     * One of four RoundedImageView fields, together with rankAvatar1 to rankAvatar3. Because the
     * constructor takes all four with the same type, swapping their argument positions would still
     * compile and would quietly bind the wrong views.
     */
    @NonNull
    public final RoundedImageView roomCover;

    @NonNull
    public final LinearLayout roomFollowParty;

    @NonNull
    public final ImageView roomIvBgParty;

    @NonNull
    public final ImageView roomIvCloseParty;

    @NonNull
    public final LinearLayout roomLlApplyMicParty;

    @NonNull
    public final LinearLayout roomNotice;

    @NonNull
    public final LinearLayout roomOnlineNumLinParty;

    /**
     * This view is not looked up by id. bind casts the root view itself, so this is the same
     * object getRoot returns, not a child of it.
     */
    @NonNull
    public final ConstraintLayout roomRootParty;

    /**
     * Looked up independently of roomTalkVp. Nothing in this class connects the indicator to the
     * pager, so any linking between them is left to the caller.
     */
    @NonNull
    public final MagicIndicator roomTalkTitle;

    @NonNull
    public final ViewPager roomTalkVp;

    @NonNull
    public final TextView roomTvApplyNumParty;

    @NonNull
    public final TextView roomTvIdParty;

    @NonNull
    public final TextView roomTvOnlineNumParty;

    @NonNull
    public final TextView roomTvTitleParty;

    @NonNull
    public final RoomRotatePanStateView rotatePanStateParty;

    /**
     * Numbered 1 to 3, like rankFrame1 to rankFrame3. Each avatar and each frame is found by its
     * own id, so bind gives no assurance that avatar N sits inside frame N.
     */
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
    public final LinearLayout topSecondLin;

    /**
     * Found by the id room_bvs_giftParty, whose spelling differs from the field. If that id is
     * renamed in the layout, the constant in bind must be renamed to match.
     */
    @NonNull
    public final BaseViewStub roomBvsGiftParty;

    @NonNull
    public final LinearLayout roomBtnRankParty;

    /**
     * Found by the id room_ll_topParty, not by an id spelled like the field.
     */
    @NonNull
    public final LinearLayout roomLlTopParty;

    /**
     * Only bind calls this private constructor, and it passes views it has already checked for
     * null. The argument order in that call must follow this parameter order exactly. Many
     * parameters share a type (seven LinearLayouts, four TextViews, four RoundedImageViews, three
     * FrameLayouts, two ImageViews and two ConstraintLayouts), so a swap among them would still
     * compile and bind the wrong fields.
     */
    private PartyRadioStationRoomActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BannerView bannerViewParty,
            @NonNull Button inviteParty,
            @NonNull EnterRoomBannerView mEnterRoomBannerViewParty,
            @NonNull EnterRoomCarView mEnterRoomCarViewParty,
            @NonNull PartyRadioRecyclerView mPartyChairRecyclerView,
            @NonNull PartyRoomControlView mRoomControlView,
            @NonNull RoomMusicInfoView mRoomMusicInfoViewParty,
            @NonNull View nullViewParty,
            @NonNull RoundedImageView roomCover,
            @NonNull LinearLayout roomFollowParty,
            @NonNull ImageView roomIvBgParty,
            @NonNull ImageView roomIvCloseParty,
            @NonNull LinearLayout roomLlApplyMicParty,
            @NonNull LinearLayout roomNotice,
            @NonNull LinearLayout roomOnlineNumLinParty,
            @NonNull ConstraintLayout roomRootParty,
            @NonNull MagicIndicator roomTalkTitle,
            @NonNull ViewPager roomTalkVp,
            @NonNull TextView roomTvApplyNumParty,
            @NonNull TextView roomTvIdParty,
            @NonNull TextView roomTvOnlineNumParty,
            @NonNull TextView roomTvTitleParty,
            @NonNull RoomRotatePanStateView rotatePanStateParty,
            @NonNull RoundedImageView rankAvatar1,
            @NonNull RoundedImageView rankAvatar2,
            @NonNull RoundedImageView rankAvatar3,
            @NonNull FrameLayout rankFrame1,
            @NonNull FrameLayout rankFrame2,
            @NonNull FrameLayout rankFrame3,
            @NonNull LinearLayout topSecondLin,
            @NonNull BaseViewStub roomBvsGiftParty,
            @NonNull LinearLayout roomBtnRankParty,
            @NonNull LinearLayout roomLlTopParty

    ) {
        // These are plain assignments with no checks. The constructor relies on bind for the
        // non-null guarantee the annotations promise.
        this.rootView = rootView;
        this.bannerViewParty = bannerViewParty;
        this.inviteParty = inviteParty;
        this.mEnterRoomBannerViewParty = mEnterRoomBannerViewParty;
        this.mEnterRoomCarViewParty = mEnterRoomCarViewParty;
        this.mPartyChairRecyclerView = mPartyChairRecyclerView;
        this.mRoomControlViewParty = mRoomControlView;
        this.mRoomMusicInfoView = mRoomMusicInfoViewParty;
        this.nullViewParty = nullViewParty;
        this.roomCover = roomCover;
        this.roomFollowParty = roomFollowParty;
        this.roomIvBgParty = roomIvBgParty;
        this.roomIvCloseParty = roomIvCloseParty;
        this.roomLlApplyMicParty = roomLlApplyMicParty;
        this.roomNotice = roomNotice;
        this.roomOnlineNumLinParty = roomOnlineNumLinParty;
        // Receives the same object as rootView above, because bind passes the root twice: once
        // cast for rootView and once as the already-cast roomRootParty.
        this.roomRootParty = roomRootParty;
        this.roomTalkTitle = roomTalkTitle;
        this.roomTalkVp = roomTalkVp;
        this.roomTvApplyNumParty = roomTvApplyNumParty;
        this.roomTvIdParty = roomTvIdParty;
        this.roomTvOnlineNumParty = roomTvOnlineNumParty;
        this.roomTvTitleParty = roomTvTitleParty;
        this.rotatePanStateParty = rotatePanStateParty;
        this.rankAvatar1 = rankAvatar1;
        this.rankAvatar2 = rankAvatar2;
        this.rankAvatar3 = rankAvatar3;
        this.rankFrame1 = rankFrame1;
        this.rankFrame2 = rankFrame2;
        this.rankFrame3 = rankFrame3;
        this.topSecondLin = topSecondLin;
        this.roomBvsGiftParty = roomBvsGiftParty;
        this.roomBtnRankParty = roomBtnRankParty;
        this.roomLlTopParty = roomLlTopParty;
    }

    /**
     * Satisfies ViewBinding. The return type is narrowed to ConstraintLayout so callers that need
     * layout-specific methods do not have to cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. The root therefore gets no layout
     * params generated from a parent, and placing the returned root is left to the caller.
     */
    @NonNull
    public static PartyRadioStationRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartyRadioStationRoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. A non-null
        // parent still lets the inflater build matching layout params. The return value stays the
        // inflated view itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.party_radio_station_room_activity, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null. Otherwise addView is
        // called on null and throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the freshly inflated view. A layout that lacks one of the
        // expected ids therefore surfaces here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere. rootView must be a ConstraintLayout that has every
     * id below somewhere among its descendants, or the call throws.
     */
    @NonNull
    public static PartyRadioStationRoomActivityBinding bind(@NonNull View rootView) {
        // id always holds the id currently being tried. When a lookup returns null, control falls
        // out of every nested if to the throw at the end, which then names exactly that id.
        // Example: if bannerViewParty and inviteParty are found but mEnterRoomBannerViewParty is
        // not, id still equals R.ViewIds.mEnterRoomBannerViewParty when the throw runs.
        int id = R.ViewIds.bannerViewParty;
        // findChildViewById searches rootView's descendants and returns null when none carries the
        // id. The result is cast to the declared type on assignment, so a view of another class
        // under this id throws ClassCastException here instead of reaching the null check.
        BannerView bannerViewParty = ViewBindings.findChildViewById(rootView, id);
        // Lookups run in this fixed order, which differs from the field order. When several ids
        // are missing, only the first one in this order is reported.
        if (bannerViewParty != null) {
            id = R.ViewIds.inviteParty;
            Button inviteParty = ViewBindings.findChildViewById(rootView, id);
            if (inviteParty != null) {
                id = R.ViewIds.mEnterRoomBannerViewParty;
                EnterRoomBannerView mEnterRoomBannerViewParty = ViewBindings.findChildViewById(rootView, id);
                if (mEnterRoomBannerViewParty != null) {
                    id = R.ViewIds.mEnterRoomCarViewParty;
                    EnterRoomCarView mEnterRoomCarViewParty = ViewBindings.findChildViewById(rootView, id);
                    if (mEnterRoomCarViewParty != null) {
                        id = R.ViewIds.mPartyChairRecyclerView;
                        PartyRadioRecyclerView mPartyChairRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (mPartyChairRecyclerView != null) {
                            id = R.ViewIds.mRoomControlViewParty;
                            PartyRoomControlView mRoomControlViewParty = ViewBindings.findChildViewById(rootView, id);
                            if (mRoomControlViewParty != null) {
                                id = R.ViewIds.mRoomMusicInfoView;
                                RoomMusicInfoView mRoomMusicInfoViewParty = ViewBindings.findChildViewById(rootView, id);
                                if (mRoomMusicInfoViewParty != null) {
                                    id = R.ViewIds.nullViewParty;
                                    View nullViewParty = ViewBindings.findChildViewById(rootView, id);
                                    if (nullViewParty != null) {
                                        id = R.ViewIds.rankAvatar1;
                                        RoundedImageView rankAvatar1 = ViewBindings.findChildViewById(rootView, id);
                                        if (rankAvatar1 != null) {
                                            id = R.ViewIds.rankAvatar2;
                                            RoundedImageView rankAvatar2 = ViewBindings.findChildViewById(rootView, id);
                                            if (rankAvatar2 != null) {
                                                id = R.ViewIds.rankAvatar3;
                                                RoundedImageView rankAvatar3 = ViewBindings.findChildViewById(rootView, id);
                                                if (rankAvatar3 != null) {
                                                    id = R.ViewIds.rankFrame1;
                                                    FrameLayout rankFrame1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (rankFrame1 != null) {
                                                        id = R.ViewIds.rankFrame2;
                                                        FrameLayout rankFrame2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (rankFrame2 != null) {
                                                            id = R.ViewIds.rankFrame3;
                                                            FrameLayout rankFrame3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (rankFrame3 != null) {
                                                                id = R.ViewIds.roomBtnRankParty;
                                                                LinearLayout roomBtnRankParty = ViewBindings.findChildViewById(rootView, id);
                                                                if (roomBtnRankParty != null) {
                                                                    // Only the presence of this stub under its id is
                                                                    // checked. It is passed to the constructor exactly
                                                                    // as found, and bind calls nothing on it.
                                                                    id = R.ViewIds.room_bvs_giftParty;
                                                                    BaseViewStub roomBvsGiftParty = ViewBindings.findChildViewById(rootView, id);
                                                                    if (roomBvsGiftParty != null) {
                                                                        id = R.ViewIds.roomCover;
                                                                        RoundedImageView roomCover = ViewBindings.findChildViewById(rootView, id);
                                                                        if (roomCover != null) {
                                                                            id = R.ViewIds.roomFollowParty;
                                                                            LinearLayout roomFollowParty = ViewBindings.findChildViewById(rootView, id);
                                                                            if (roomFollowParty != null) {
                                                                                // Another id whose spelling differs from its field,
                                                                                // like room_ll_topParty and room_tv_online_numParty
                                                                                // further down. A layout rename must be mirrored in
                                                                                // each of these constants.
                                                                                id = R.ViewIds.room_iv_bgParty;
                                                                                ImageView roomIvBgParty = ViewBindings.findChildViewById(rootView, id);
                                                                                if (roomIvBgParty != null) {
                                                                                    id = R.ViewIds.roomIvCloseParty;
                                                                                    ImageView roomIvCloseParty = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (roomIvCloseParty != null) {
                                                                                        id = R.ViewIds.roomLlApplyMicParty;
                                                                                        LinearLayout roomLlApplyMicParty = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (roomLlApplyMicParty != null) {
                                                                                            id = R.ViewIds.room_ll_topParty;
                                                                                            LinearLayout roomLlTopParty = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (roomLlTopParty != null) {
                                                                                                id = R.ViewIds.roomNotice;
                                                                                                LinearLayout roomNotice = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (roomNotice != null) {
                                                                                                    id = R.ViewIds.roomOnlineNumLinParty;
                                                                                                    LinearLayout roomOnlineNumLinParty = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (roomOnlineNumLinParty != null) {
                                                                                                        // roomRootParty needs no lookup because the root
                                                                                                        // itself is cast. If rootView is another kind of
                                                                                                        // view, this cast throws ClassCastException, not the
                                                                                                        // NullPointerException below. id is not updated
                                                                                                        // here, so at this point it still holds
                                                                                                        // roomOnlineNumLinParty's id.
                                                                                                        ConstraintLayout roomRootParty = (ConstraintLayout) rootView;
                                                                                                        id = R.ViewIds.roomTalkTitle;
                                                                                                        MagicIndicator roomTalkTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (roomTalkTitle != null) {
                                                                                                            id = R.ViewIds.roomTalkVp;
                                                                                                            ViewPager roomTalkVp = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (roomTalkVp != null) {
                                                                                                                id = R.ViewIds.roomTvApplyNumParty;
                                                                                                                TextView roomTvApplyNumParty = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (roomTvApplyNumParty != null) {
                                                                                                                    id = R.ViewIds.roomTvIdParty;
                                                                                                                    TextView roomTvIdParty = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (roomTvIdParty != null) {
                                                                                                                        // This fills roomTvOnlineNumParty.
                                                                                                                        // roomOnlineNumLinParty, found a few steps earlier,
                                                                                                                        // is a different view with its own id.
                                                                                                                        id = R.ViewIds.room_tv_online_numParty;
                                                                                                                        TextView roomTvOnlineNumParty = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (roomTvOnlineNumParty != null) {
                                                                                                                            id = R.ViewIds.roomTvTitleParty;
                                                                                                                            TextView roomTvTitleParty = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (roomTvTitleParty != null) {
                                                                                                                                id = R.ViewIds.rotatePanStateParty;
                                                                                                                                RoomRotatePanStateView rotatePanStateParty = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (rotatePanStateParty != null) {
                                                                                                                                    id = R.ViewIds.topSecondLin;
                                                                                                                                    LinearLayout topSecondLin = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (topSecondLin != null) {
                                                                                                                                        // Reached only when all thirty-two child lookups
                                                                                                                                        // have succeeded. The root is cast again for the
                                                                                                                                        // rootView argument, which yields the same object
                                                                                                                                        // already held in roomRootParty.
                                                                                                                                        return new PartyRadioStationRoomActivityBinding((ConstraintLayout) rootView
                                                                                                                                                , bannerViewParty
                                                                                                                                                , inviteParty
                                                                                                                                                , mEnterRoomBannerViewParty
                                                                                                                                                , mEnterRoomCarViewParty
                                                                                                                                                , mPartyChairRecyclerView
                                                                                                                                                , mRoomControlViewParty
                                                                                                                                                , mRoomMusicInfoViewParty
                                                                                                                                                , nullViewParty
                                                                                                                                                , roomCover
                                                                                                                                                , roomFollowParty
                                                                                                                                                , roomIvBgParty
                                                                                                                                                , roomIvCloseParty
                                                                                                                                                , roomLlApplyMicParty
                                                                                                                                                , roomNotice
                                                                                                                                                , roomOnlineNumLinParty
                                                                                                                                                , roomRootParty
                                                                                                                                                , roomTalkTitle
                                                                                                                                                , roomTalkVp
                                                                                                                                                , roomTvApplyNumParty
                                                                                                                                                , roomTvIdParty
                                                                                                                                                , roomTvOnlineNumParty
                                                                                                                                                , roomTvTitleParty
                                                                                                                                                , rotatePanStateParty
                                                                                                                                                , rankAvatar1
                                                                                                                                                , rankAvatar2
                                                                                                                                                , rankAvatar3
                                                                                                                                                , rankFrame1
                                                                                                                                                , rankFrame2
                                                                                                                                                , rankFrame3
                                                                                                                                                , topSecondLin
                                                                                                                                                , roomBvsGiftParty
                                                                                                                                                , roomBtnRankParty
                                                                                                                                                , roomLlTopParty

                                                                                                                                        );
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns id into its full
        // resource name for the message. Example: a layout lacking topSecondLin passes all
        // thirty-one earlier checks and ends here with id equal to R.ViewIds.topSecondLin.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
