/*
 * Turns an inflated chat_item_talk_intimate layout into a holder object. Its twenty-four public
 * final fields point at child views, and the LinearLayout root is kept privately and exposed
 * through getRoot. Both inflate overloads end in bind, which resolves every id once in a fixed
 * order. bind calls the private constructor only after all twenty-four lookups succeed, so a
 * constructed object never holds a null field. After construction the object does no further
 * lookups and only returns the stored references.
 */
package com.mobile.chat.databinding;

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

import com.mobile.chat.R;
import com.mobile.common.view.avatar.AvatarView;

public final class ChatItemTalkIntimateBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; every field below refers to a
   * view somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxContent;

  @NonNull
  public final ImageView chatBtnMsgFailed;

  @NonNull
  public final LinearLayout chatGoldLinMe;

  @NonNull
  public final LinearLayout chatGoldLinOther;

  @NonNull
  public final ImageView chatIvMsgDiamond;

  @NonNull
  public final ImageView chatIvMsgDiamondSelf;

  @NonNull
  public final AvatarView chatIvOtherAvatar;

  @NonNull
  public final ImageView chatIvOtherRead;

  @NonNull
  public final ImageView chatIvOtherReadSelf;

  @NonNull
  public final AvatarView chatIvSelfAvatar;

  @NonNull
  public final RelativeLayout chatRlOther;

  @NonNull
  public final RelativeLayout chatRlSelf;

  @NonNull
  public final TextView chatTvMsgDiamond;

  @NonNull
  public final TextView chatTvMsgDiamondSelf;

  @NonNull
  public final TextView chatTvOtherContent;

  @NonNull
  public final TextView chatTvSelfContent;

  @NonNull
  public final TextView chatTvTime;

  @NonNull
  public final TextView getBox;

  @NonNull
  public final TextView intimateCount;

  @NonNull
  public final AvatarView meAvatar;

  @NonNull
  public final TextView mePriceType;

  @NonNull
  public final FrameLayout msgInfoItem;

  @NonNull
  public final AvatarView otherAvatar;

  @NonNull
  public final TextView otherPriceType;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null; the argument order must match the call at the end of bind.
   */
  private ChatItemTalkIntimateBinding(@NonNull LinearLayout rootView, @NonNull TextView boxContent,
      @NonNull ImageView chatBtnMsgFailed, @NonNull LinearLayout chatGoldLinMe,
      @NonNull LinearLayout chatGoldLinOther, @NonNull ImageView chatIvMsgDiamond,
      @NonNull ImageView chatIvMsgDiamondSelf, @NonNull AvatarView chatIvOtherAvatar,
      @NonNull ImageView chatIvOtherRead, @NonNull ImageView chatIvOtherReadSelf,
      @NonNull AvatarView chatIvSelfAvatar, @NonNull RelativeLayout chatRlOther,
      @NonNull RelativeLayout chatRlSelf, @NonNull TextView chatTvMsgDiamond,
      @NonNull TextView chatTvMsgDiamondSelf, @NonNull TextView chatTvOtherContent,
      @NonNull TextView chatTvSelfContent, @NonNull TextView chatTvTime, @NonNull TextView getBox,
      @NonNull TextView intimateCount, @NonNull AvatarView meAvatar,
      @NonNull TextView mePriceType, @NonNull FrameLayout msgInfoItem,
      @NonNull AvatarView otherAvatar, @NonNull TextView otherPriceType) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.chatBtnMsgFailed = chatBtnMsgFailed;
    this.chatGoldLinMe = chatGoldLinMe;
    this.chatGoldLinOther = chatGoldLinOther;
    this.chatIvMsgDiamond = chatIvMsgDiamond;
    this.chatIvMsgDiamondSelf = chatIvMsgDiamondSelf;
    this.chatIvOtherAvatar = chatIvOtherAvatar;
    this.chatIvOtherRead = chatIvOtherRead;
    this.chatIvOtherReadSelf = chatIvOtherReadSelf;
    this.chatIvSelfAvatar = chatIvSelfAvatar;
    this.chatRlOther = chatRlOther;
    this.chatRlSelf = chatRlSelf;
    this.chatTvMsgDiamond = chatTvMsgDiamond;
    this.chatTvMsgDiamondSelf = chatTvMsgDiamondSelf;
    this.chatTvOtherContent = chatTvOtherContent;
    this.chatTvSelfContent = chatTvSelfContent;
    this.chatTvTime = chatTvTime;
    this.getBox = getBox;
    this.intimateCount = intimateCount;
    this.meAvatar = meAvatar;
    this.mePriceType = mePriceType;
    this.msgInfoItem = msgInfoItem;
    this.otherAvatar = otherAvatar;
    this.otherPriceType = otherPriceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTalkIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against and the caller must attach the root later; this behaves the same as the
    // three-argument form called with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTalkIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the parent
    // only supplies LayoutParams and the returned view is the item root rather than the parent.
    View root = inflater.inflate(R.layout.chat_item_talk_intimate, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // add happens before bind, so a missing child view still throws after the root is already in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTalkIntimateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path,
    // with id still holding the resource that was not found; the label and the later String can
    // both be named missingId because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.boxContent;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null when no descendant carries the id; a view of the wrong class under this id
      // fails the assignment with ClassCastException instead.
      TextView boxContent = ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase, so a field name does not predict its XML id; here
      // chatBtnMsgFailed comes from chat_btn_msg_failed.
      id = R.id.chat_btn_msg_failed;
      ImageView chatBtnMsgFailed = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnMsgFailed == null) {
        break missingId;
      }

      id = R.id.chatGoldLinMe;
      LinearLayout chatGoldLinMe = ViewBindings.findChildViewById(rootView, id);
      if (chatGoldLinMe == null) {
        break missingId;
      }

      id = R.id.chatGoldLinOther;
      LinearLayout chatGoldLinOther = ViewBindings.findChildViewById(rootView, id);
      if (chatGoldLinOther == null) {
        break missingId;
      }

      id = R.id.chatIvMsgDiamond;
      ImageView chatIvMsgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (chatIvMsgDiamond == null) {
        break missingId;
      }

      id = R.id.chatIvMsgDiamondSelf;
      ImageView chatIvMsgDiamondSelf = ViewBindings.findChildViewById(rootView, id);
      if (chatIvMsgDiamondSelf == null) {
        break missingId;
      }

      id = R.id.chat_iv_other_avatar;
      AvatarView chatIvOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatIvOtherAvatar == null) {
        break missingId;
      }

      id = R.id.chat_iv_other_read;
      ImageView chatIvOtherRead = ViewBindings.findChildViewById(rootView, id);
      if (chatIvOtherRead == null) {
        break missingId;
      }

      id = R.id.chat_iv_other_readSelf;
      ImageView chatIvOtherReadSelf = ViewBindings.findChildViewById(rootView, id);
      if (chatIvOtherReadSelf == null) {
        break missingId;
      }

      id = R.id.chat_iv_self_avatar;
      AvatarView chatIvSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatIvSelfAvatar == null) {
        break missingId;
      }

      id = R.id.chat_rl_other;
      RelativeLayout chatRlOther = ViewBindings.findChildViewById(rootView, id);
      if (chatRlOther == null) {
        break missingId;
      }

      id = R.id.chat_rl_self;
      RelativeLayout chatRlSelf = ViewBindings.findChildViewById(rootView, id);
      if (chatRlSelf == null) {
        break missingId;
      }

      id = R.id.chatTvMsgDiamond;
      TextView chatTvMsgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (chatTvMsgDiamond == null) {
        break missingId;
      }

      id = R.id.chatTvMsgDiamondSelf;
      TextView chatTvMsgDiamondSelf = ViewBindings.findChildViewById(rootView, id);
      if (chatTvMsgDiamondSelf == null) {
        break missingId;
      }

      id = R.id.chat_tv_other_content;
      TextView chatTvOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (chatTvOtherContent == null) {
        break missingId;
      }

      id = R.id.chat_tv_self_content;
      TextView chatTvSelfContent = ViewBindings.findChildViewById(rootView, id);
      if (chatTvSelfContent == null) {
        break missingId;
      }

      // This binding fills chatTvTime from R.id.chatTvTime, while the time-only item binding fills
      // its own chatTvTime from R.id.chat_tv_time.
      id = R.id.chatTvTime;
      TextView chatTvTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTvTime == null) {
        break missingId;
      }

      id = R.id.getBox;
      TextView getBox = ViewBindings.findChildViewById(rootView, id);
      if (getBox == null) {
        break missingId;
      }

      id = R.id.intimateCount;
      TextView intimateCount = ViewBindings.findChildViewById(rootView, id);
      if (intimateCount == null) {
        break missingId;
      }

      id = R.id.meAvatar;
      AvatarView meAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meAvatar == null) {
        break missingId;
      }

      id = R.id.mePriceType;
      TextView mePriceType = ViewBindings.findChildViewById(rootView, id);
      if (mePriceType == null) {
        break missingId;
      }

      id = R.id.msgInfoItem;
      FrameLayout msgInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (msgInfoItem == null) {
        break missingId;
      }

      id = R.id.otherAvatar;
      AvatarView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.otherPriceType;
      TextView otherPriceType = ViewBindings.findChildViewById(rootView, id);
      if (otherPriceType == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the root cast comes last, so
      // a layout whose root is not a LinearLayout fails with ClassCastException only after every
      // child lookup has passed.
      return new ChatItemTalkIntimateBinding((LinearLayout) rootView, boxContent, chatBtnMsgFailed,
          chatGoldLinMe, chatGoldLinOther, chatIvMsgDiamond, chatIvMsgDiamondSelf,
          chatIvOtherAvatar, chatIvOtherRead, chatIvOtherReadSelf, chatIvSelfAvatar, chatRlOther,
          chatRlSelf, chatTvMsgDiamond, chatTvMsgDiamondSelf, chatTvOtherContent, chatTvSelfContent,
          chatTvTime, getBox, intimateCount, meAvatar, mePriceType, msgInfoItem, otherAvatar,
          otherPriceType);
    }
    // Example: if boxContent and getBox were both missing, id still holds R.id.boxContent because
    // lookups stop at the first failure, and getResourceName returns that entry in
    // package:id/boxContent form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported and later ids are never checked, so restoring one
    // view can expose the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
