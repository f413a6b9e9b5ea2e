/*
 * Wraps the views of the user_dialog_fragment_info layout in one object, so callers reach each
 * child through a typed public field instead of looking it up by ID. A caller either inflates the
 * layout with one of the two inflate methods or passes an already inflated root to bind. Both
 * paths end in bind, which looks up every required child in a fixed order and hands the results to
 * the private constructor. The constructor only stores references, so the binding holds no state
 * beyond those views and never changes after it is built. If a required child is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.view.MaxHeightNestedScrollView;
import com.mobile.common.view.UserIdView;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.level.LevelView;
import com.mobile.common.view.noble.NobleView;

/**
 * Every field is final and is set once by the constructor, and only bind calls that constructor,
 * so a binding always refers to views of a single inflated tree.
 */
public final class UserDialogFragmentInfoBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind fills it by casting the view it was
   * given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final LevelView charmLevel;

  @NonNull
  public final RelativeLayout clInfo;

  @NonNull
  public final LinearLayout downMic;

  /**
   * Typed as plain View rather than a subclass, so callers can use only View methods on it without
   * a cast.
   */
  @NonNull
  public final View flnobleBG;

  @NonNull
  public final ImageView giftRoll;

  @NonNull
  public final LinearLayout homeClFamily;

  @NonNull
  public final ImageView homeIvVip;

  @NonNull
  public final LinearLayout levelLin;

  @NonNull
  public final LinearLayout llHonor;

  @NonNull
  public final LinearLayout llNickInfo;

  @NonNull
  public final NobleView mNobleView;

  @NonNull
  public final LevelView moneyLevel;

  @NonNull
  public final ImageView nobleBG;

  @NonNull
  public final ImageView nobleTop;

  @NonNull
  public final RelativeLayout rlGiftWall;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rvBg;

  @NonNull
  public final RecyclerView rvGiftWall;

  @NonNull
  public final RecyclerView rvHonor;

  @NonNull
  public final MaxHeightNestedScrollView scInfo;

  @NonNull
  public final TextView sendRedEnvelope;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvGiftRanking;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvNoGift;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView userAdmin;

  @NonNull
  public final ImageView userAuth;

  @NonNull
  public final UserIdView userId;

  @NonNull
  public final AvatarView userIvInfoAvatar;

  @NonNull
  public final ImageView userIvInfoGender;

  @NonNull
  public final ImageView userIvInfoMore;

  @NonNull
  public final LinearLayout userLlInfoAttention;

  @NonNull
  public final LinearLayout userLlInfoBottom;

  @NonNull
  public final LinearLayout userLlInfoGender;

  @NonNull
  public final LinearLayout userLlInfoGift;

  /**
   * Held as a TextView, unlike the neighbouring userLlInfo fields, which are LinearLayouts; bind
   * looks it up with the same type.
   */
  @NonNull
  public final TextView userLlInfoHomePage;

  @NonNull
  public final LinearLayout userLlInfoTa;

  @NonNull
  public final LinearLayout userLlInfoTalk;

  @NonNull
  public final TextView userTvInfoAge;

  @NonNull
  public final TextView userTvInfoAttention;

  @NonNull
  public final TextView userTvInfoNick;

  /**
   * Private so that bind, after checking that every view exists, is the only way to build a
   * binding. Arguments arrive in the same order as the fields are declared.
   */
  private UserDialogFragmentInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLin, @NonNull LevelView charmLevel,
      @NonNull RelativeLayout clInfo, @NonNull LinearLayout downMic, @NonNull View flnobleBG,
      @NonNull ImageView giftRoll, @NonNull LinearLayout homeClFamily, @NonNull ImageView homeIvVip,
      @NonNull LinearLayout levelLin, @NonNull LinearLayout llHonor,
      @NonNull LinearLayout llNickInfo, @NonNull NobleView mNobleView,
      @NonNull LevelView moneyLevel, @NonNull ImageView nobleBG, @NonNull ImageView nobleTop,
      @NonNull RelativeLayout rlGiftWall, @NonNull RelativeLayout rvBg,
      @NonNull RecyclerView rvGiftWall, @NonNull RecyclerView rvHonor,
      @NonNull MaxHeightNestedScrollView scInfo, @NonNull TextView sendRedEnvelope,
      @NonNull TextView tvConstellation, @NonNull TextView tvGiftRanking,
      @NonNull TextView tvGive, @NonNull TextView tvNoGift, @NonNull TextView tvSign,
      @NonNull TextView userAdmin, @NonNull ImageView userAuth, @NonNull UserIdView userId,
      @NonNull AvatarView userIvInfoAvatar, @NonNull ImageView userIvInfoGender,
      @NonNull ImageView userIvInfoMore, @NonNull LinearLayout userLlInfoAttention,
      @NonNull LinearLayout userLlInfoBottom, @NonNull LinearLayout userLlInfoGender,
      @NonNull LinearLayout userLlInfoGift, @NonNull TextView userLlInfoHomePage,
      @NonNull LinearLayout userLlInfoTa, @NonNull LinearLayout userLlInfoTalk,
      @NonNull TextView userTvInfoAge, @NonNull TextView userTvInfoAttention,
      @NonNull TextView userTvInfoNick) {
    // Stores references only; no view is measured, changed or copied here.
    this.rootView = rootView;
    this.bottomLin = bottomLin;
    this.charmLevel = charmLevel;
    this.clInfo = clInfo;
    this.downMic = downMic;
    this.flnobleBG = flnobleBG;
    this.giftRoll = giftRoll;
    this.homeClFamily = homeClFamily;
    this.homeIvVip = homeIvVip;
    this.levelLin = levelLin;
    this.llHonor = llHonor;
    this.llNickInfo = llNickInfo;
    this.mNobleView = mNobleView;
    this.moneyLevel = moneyLevel;
    this.nobleBG = nobleBG;
    this.nobleTop = nobleTop;
    this.rlGiftWall = rlGiftWall;
    this.rvBg = rvBg;
    this.rvGiftWall = rvGiftWall;
    this.rvHonor = rvHonor;
    this.scInfo = scInfo;
    this.sendRedEnvelope = sendRedEnvelope;
    this.tvConstellation = tvConstellation;
    this.tvGiftRanking = tvGiftRanking;
    this.tvGive = tvGive;
    this.tvNoGift = tvNoGift;
    this.tvSign = tvSign;
    this.userAdmin = userAdmin;
    this.userAuth = userAuth;
    this.userId = userId;
    this.userIvInfoAvatar = userIvInfoAvatar;
    this.userIvInfoGender = userIvInfoGender;
    this.userIvInfoMore = userIvInfoMore;
    this.userLlInfoAttention = userLlInfoAttention;
    this.userLlInfoBottom = userLlInfoBottom;
    this.userLlInfoGender = userLlInfoGender;
    this.userLlInfoGift = userLlInfoGift;
    this.userLlInfoHomePage = userLlInfoHomePage;
    this.userLlInfoTa = userLlInfoTa;
    this.userLlInfoTalk = userLlInfoTalk;
    this.userTvInfoAge = userTvInfoAge;
    this.userTvInfoAttention = userTvInfoAttention;
    this.userTvInfoNick = userTvInfoNick;
  }

  /**
   * Satisfies the ViewBinding contract with a narrower return type, so callers receive the root as
   * a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add it somewhere to show it.
   */
  @NonNull
  public static UserDialogFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. A parent passed with attachToParent false only supplies layout
   * parameters for the root, which stays detached. attachToParent true also adds the root to
   * parent, so parent must then be non-null.
   */
  @NonNull
  public static UserDialogFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.user_dialog_fragment_info, parent, false);
    // Attaching happens here instead, after inflation, using the layout parameters the inflater
    // derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces as an exception from bind, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Turns an already inflated root into a binding. Children are looked up in declaration order,
   * and the first one not found stops the search. Its ID is then turned into a resource name for
   * the exception message. Example: if tvGive is absent but every view before it exists, the
   * exception names the tvGive ID, and the lookups after it never run.
   */
  @NonNull
  public static UserDialogFragmentInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because it is assigned before each search, it still
    // names the failed view when control leaves the block.
    int id;
    // A labeled block replaces a chain of nested ifs. Any break jumps past the return to the error
    // path below, so only the path where every lookup succeeds reaches the constructor.
    missingId: {
      id = R.ViewIds.bottomLin;
      // Yields null when no view below rootView carries the ID. The generic result is assigned
      // without an explicit cast, so a view of another type would fail with ClassCastException at
      // this assignment.
      LinearLayout bottomLin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.ViewIds.charmLevel;
      LevelView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.ViewIds.clInfo;
      RelativeLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.ViewIds.downMic;
      LinearLayout downMic = ViewBindings.findChildViewById(rootView, id);
      if (downMic == null) {
        break missingId;
      }

      id = R.ViewIds.flnobleBG;
      View flnobleBG = ViewBindings.findChildViewById(rootView, id);
      if (flnobleBG == null) {
        break missingId;
      }

      id = R.ViewIds.giftRoll;
      ImageView giftRoll = ViewBindings.findChildViewById(rootView, id);
      if (giftRoll == null) {
        break missingId;
      }

      id = R.ViewIds.homeClFamily;
      LinearLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = R.ViewIds.homeIvVip;
      ImageView homeIvVip = ViewBindings.findChildViewById(rootView, id);
      if (homeIvVip == null) {
        break missingId;
      }

      id = R.ViewIds.levelLin;
      LinearLayout levelLin = ViewBindings.findChildViewById(rootView, id);
      if (levelLin == null) {
        break missingId;
      }

      id = R.ViewIds.llHonor;
      LinearLayout llHonor = ViewBindings.findChildViewById(rootView, id);
      if (llHonor == null) {
        break missingId;
      }

      // Resource IDs mix camel case and snake_case names, while the locals and fields are camel
      // case for both, as ll_nick_info becomes llNickInfo here.
      id = R.ViewIds.ll_nick_info;
      LinearLayout llNickInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNickInfo == null) {
        break missingId;
      }

      id = R.ViewIds.mNobleView;
      NobleView mNobleView = ViewBindings.findChildViewById(rootView, id);
      if (mNobleView == null) {
        break missingId;
      }

      id = R.ViewIds.moneyLevel;
      LevelView moneyLevel = ViewBindings.findChildViewById(rootView, id);
      if (moneyLevel == null) {
        break missingId;
      }

      id = R.ViewIds.nobleBG;
      ImageView nobleBG = ViewBindings.findChildViewById(rootView, id);
      if (nobleBG == null) {
        break missingId;
      }

      id = R.ViewIds.nobleTop;
      ImageView nobleTop = ViewBindings.findChildViewById(rootView, id);
      if (nobleTop == null) {
        break missingId;
      }

      id = R.ViewIds.rlGiftWall;
      RelativeLayout rlGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftWall == null) {
        break missingId;
      }

      // No search and no null check: the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException here, after the earlier lookups have already run.
      RelativeLayout rvBg = (RelativeLayout) rootView;

      id = R.ViewIds.rvGiftWall;
      RecyclerView rvGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftWall == null) {
        break missingId;
      }

      id = R.ViewIds.rvHonor;
      RecyclerView rvHonor = ViewBindings.findChildViewById(rootView, id);
      if (rvHonor == null) {
        break missingId;
      }

      id = R.ViewIds.scInfo;
      MaxHeightNestedScrollView scInfo = ViewBindings.findChildViewById(rootView, id);
      if (scInfo == null) {
        break missingId;
      }

      id = R.ViewIds.send_red_envelope;
      TextView sendRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (sendRedEnvelope == null) {
        break missingId;
      }

      id = R.ViewIds.tvConstellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.ViewIds.tvGiftRanking;
      TextView tvGiftRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRanking == null) {
        break missingId;
      }

      id = R.ViewIds.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.ViewIds.tvNoGift;
      TextView tvNoGift = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGift == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.ViewIds.userAdmin;
      TextView userAdmin = ViewBindings.findChildViewById(rootView, id);
      if (userAdmin == null) {
        break missingId;
      }

      id = R.ViewIds.userAuth;
      ImageView userAuth = ViewBindings.findChildViewById(rootView, id);
      if (userAuth == null) {
        break missingId;
      }

      id = R.ViewIds.userId;
      UserIdView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // AvatarView, like UserIdView, NobleView, LevelView and MaxHeightNestedScrollView, is a
      // project view imported from com.mobile.common.view. It is found the same way as the
      // framework widgets.
      id = R.ViewIds.user_iv_info_avatar;
      AvatarView userIvInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvInfoAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.user_iv_info_gender;
      ImageView userIvInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userIvInfoGender == null) {
        break missingId;
      }

      id = R.ViewIds.user_iv_info_more;
      ImageView userIvInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (userIvInfoMore == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_info_attention;
      LinearLayout userLlInfoAttention = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoAttention == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_info_bottom;
      LinearLayout userLlInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoBottom == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_info_gender;
      LinearLayout userLlInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoGender == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_info_gift;
      LinearLayout userLlInfoGift = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoGift == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_info_home_page;
      TextView userLlInfoHomePage = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoHomePage == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_info_ta;
      LinearLayout userLlInfoTa = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoTa == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_info_talk;
      LinearLayout userLlInfoTalk = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoTalk == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_info_age;
      TextView userTvInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoAge == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_info_attention;
      TextView userTvInfoAttention = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoAttention == null) {
        break missingId;
      }

      // Last required lookup; the binding is built only after it succeeds.
      id = R.ViewIds.user_tv_info_nick;
      TextView userTvInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoNick == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and the same object is passed once more
      // as rvBg, so the binding holds it twice.
      return new UserDialogFragmentInfoBinding((RelativeLayout) rootView, bottomLin, charmLevel,
          clInfo, downMic, flnobleBG, giftRoll, homeClFamily, homeIvVip, levelLin, llHonor,
          llNickInfo, mNobleView, moneyLevel, nobleBG, nobleTop, rlGiftWall, rvBg, rvGiftWall,
          rvHonor, scInfo, sendRedEnvelope, tvConstellation, tvGiftRanking, tvGive, tvNoGift,
          tvSign, userAdmin, userAuth, userId, userIvInfoAvatar, userIvInfoGender, userIvInfoMore,
          userLlInfoAttention, userLlInfoBottom, userLlInfoGender, userLlInfoGift, userLlInfoHomePage,
          userLlInfoTa, userLlInfoTalk, userTvInfoAge, userTvInfoAttention, userTvInfoNick);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full package,
    // type and entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a missing view. No lookup after the
    // failed one has run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
