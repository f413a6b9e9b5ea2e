/*
 * Binds the chat_activity_message layout to typed, final view references so callers reach its
 * views without repeated lookups. Callers either use one of the two inflate overloads, which both
 * end in bind, or pass an existing root view to bind directly. bind looks up each required child
 * by id in a fixed order and builds the instance only when every lookup succeeds. The first id
 * that is not found ends the search and is reported by full resource name in a
 * NullPointerException. The root must be a FrameLayout, and that same object serves as both
 * getRoot() and chatClRoot.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.base.ui.BaseToolBar;
import com.base.ui.widget.BaseViewStub;
import com.mobile.chat.R;
import com.mobile.chat.message.bottom.ChatBottomBtnView;
import com.mobile.chat.message.guid.view.ChatRechargeGuidView;
import com.mobile.common.view.emoji.EmojiView;
import com.mobile.common.view.intimate.IntimateProgressView;
import com.mobile.common.view.level.LevelView;
import com.mobile.common.view.noble.NobleView;
import com.mobile.common.view.quickReply.ChatQuickReplyView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ChatActivityMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseToolBar chatBarMessage;

  @NonNull
  public final ImageView chatBtnKeyboard;

  @NonNull
  public final ImageView chatBtnVoice;

  @NonNull
  public final BaseViewStub chatBvsGift;

  /**
   * Holds the same FrameLayout as rootView, because bind casts the root rather than searching for
   * it.
   */
  @NonNull
  public final FrameLayout chatClRoot;

  @NonNull
  public final EditText chatEtInput;

  @NonNull
  public final RelativeLayout chatEtInputLin;

  @NonNull
  public final LinearLayout chatFlInput;

  @NonNull
  public final ImageView chatIvRecordCancelIcon;

  @NonNull
  public final ImageView chatIvRecordingIcon;

  @NonNull
  public final LinearLayout chatLlRecordCancel;

  @NonNull
  public final LinearLayout chatLlRecording;

  @NonNull
  public final RelativeLayout chatRlVoiceRecordingView;

  @NonNull
  public final RecyclerView chatRvMsgTalk;

  @NonNull
  public final SmartRefreshLayout chatSrlMsg;

  @NonNull
  public final TextView chatTvRecordCancelTips;

  @NonNull
  public final TextView chatTvRecordingTime;

  @NonNull
  public final TextView chatTvRecordingTips;

  @NonNull
  public final ImageView chatTvSend;

  @NonNull
  public final TextView chatTvTouchSpeak;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class carries chat_view_info.
   */
  @NonNull
  public final View chatViewInfo;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final SVGAImageView inRoomState;

  @NonNull
  public final LevelView level;

  @NonNull
  public final ChatBottomBtnView mChatMessageBottomView;

  @NonNull
  public final ChatQuickReplyView mChatQuickReplyView;

  @NonNull
  public final ChatRechargeGuidView mChatRechargeGuidView;

  @NonNull
  public final EmojiView mEmojiView;

  @NonNull
  public final IntimateProgressView mIntimateProgressView;

  @NonNull
  public final RelativeLayout makeFriendTips;

  @NonNull
  public final NobleView noble;

  @NonNull
  public final ImageView showAll;

  @NonNull
  public final ImageView tooBarAuth;

  @NonNull
  public final TextView tooBarNick;

  @NonNull
  public final LinearLayout tooBarOnline;

  @NonNull
  public final ImageView tooBarVip;

  @NonNull
  public final TextView tvFind;

  /**
   * Private so that instances only come from bind, which has already rejected every null. The
   * argument order must match the constructor call at the end of bind.
   */
  private ChatActivityMessageBinding(@NonNull FrameLayout rootView,
      @NonNull BaseToolBar chatBarMessage, @NonNull ImageView chatBtnKeyboard,
      @NonNull ImageView chatBtnVoice, @NonNull BaseViewStub chatBvsGift,
      @NonNull FrameLayout chatClRoot, @NonNull EditText chatEtInput,
      @NonNull RelativeLayout chatEtInputLin, @NonNull LinearLayout chatFlInput,
      @NonNull ImageView chatIvRecordCancelIcon, @NonNull ImageView chatIvRecordingIcon,
      @NonNull LinearLayout chatLlRecordCancel, @NonNull LinearLayout chatLlRecording,
      @NonNull RelativeLayout chatRlVoiceRecordingView, @NonNull RecyclerView chatRvMsgTalk,
      @NonNull SmartRefreshLayout chatSrlMsg, @NonNull TextView chatTvRecordCancelTips,
      @NonNull TextView chatTvRecordingTime, @NonNull TextView chatTvRecordingTips,
      @NonNull ImageView chatTvSend, @NonNull TextView chatTvTouchSpeak,
      @NonNull View chatViewInfo, @NonNull ImageView emoji, @NonNull SVGAImageView inRoomState,
      @NonNull LevelView level, @NonNull ChatBottomBtnView mChatMessageBottomView,
      @NonNull ChatQuickReplyView mChatQuickReplyView,
      @NonNull ChatRechargeGuidView mChatRechargeGuidView, @NonNull EmojiView mEmojiView,
      @NonNull IntimateProgressView mIntimateProgressView, @NonNull RelativeLayout makeFriendTips,
      @NonNull NobleView noble, @NonNull ImageView showAll, @NonNull ImageView tooBarAuth,
      @NonNull TextView tooBarNick, @NonNull LinearLayout tooBarOnline,
      @NonNull ImageView tooBarVip, @NonNull TextView tvFind) {
    this.rootView = rootView;
    this.chatBarMessage = chatBarMessage;
    this.chatBtnKeyboard = chatBtnKeyboard;
    this.chatBtnVoice = chatBtnVoice;
    this.chatBvsGift = chatBvsGift;
    this.chatClRoot = chatClRoot;
    this.chatEtInput = chatEtInput;
    this.chatEtInputLin = chatEtInputLin;
    this.chatFlInput = chatFlInput;
    this.chatIvRecordCancelIcon = chatIvRecordCancelIcon;
    this.chatIvRecordingIcon = chatIvRecordingIcon;
    this.chatLlRecordCancel = chatLlRecordCancel;
    this.chatLlRecording = chatLlRecording;
    this.chatRlVoiceRecordingView = chatRlVoiceRecordingView;
    this.chatRvMsgTalk = chatRvMsgTalk;
    this.chatSrlMsg = chatSrlMsg;
    this.chatTvRecordCancelTips = chatTvRecordCancelTips;
    this.chatTvRecordingTime = chatTvRecordingTime;
    this.chatTvRecordingTips = chatTvRecordingTips;
    this.chatTvSend = chatTvSend;
    this.chatTvTouchSpeak = chatTvTouchSpeak;
    this.chatViewInfo = chatViewInfo;
    this.emoji = emoji;
    this.inRoomState = inRoomState;
    this.level = level;
    this.mChatMessageBottomView = mChatMessageBottomView;
    this.mChatQuickReplyView = mChatQuickReplyView;
    this.mChatRechargeGuidView = mChatRechargeGuidView;
    this.mEmojiView = mEmojiView;
    this.mIntimateProgressView = mIntimateProgressView;
    this.makeFriendTips = makeFriendTips;
    this.noble = noble;
    this.showAll = showAll;
    this.tooBarAuth = tooBarAuth;
    this.tooBarNick = tooBarNick;
    this.tooBarOnline = tooBarOnline;
    this.tooBarVip = tooBarVip;
    this.tvFind = tvFind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the inflated or supplied root, the same object as chatClRoot.
    return rootView;
  }

  @NonNull
  public static ChatActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is
    // attached nowhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because
    // LayoutInflater.inflate would otherwise return the parent instead of the new root, and bind
    // needs the root itself. parent is still passed so the root receives layout params that fit
    // that container.
    View root = inflater.inflate(R.layout.chat_activity_message, parent, false);
    // parent is dereferenced on this path, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on any root view, not only one produced by inflate, as long as the root is a FrameLayout
   * and its descendants carry every id below.
   */
  @NonNull
  public static ChatActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failing one can be named in the exception.
    int id;
    // The labeled block gives all failures a single exit: each break skips the constructor call
    // and lands on the exception code after the block, while success returns from inside it.
    // Lookups stop at the first null, so if both chat_btn_voice and tvFind were absent, the
    // message would name only chat_btn_voice.
    missingId: {
      id = R.id.chat_bar_message;
      // findChildViewById is generic, so the cast to the declared local type happens at this
      // assignment. A view with the right id but an incompatible class therefore fails with
      // ClassCastException, not with the missing-view exception.
      BaseToolBar chatBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatBarMessage == null) {
        break missingId;
      }

      id = R.id.chat_btn_keyboard;
      ImageView chatBtnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnKeyboard == null) {
        break missingId;
      }

      id = R.id.chat_btn_voice;
      ImageView chatBtnVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnVoice == null) {
        break missingId;
      }

      id = R.id.chat_bvs_gift;
      BaseViewStub chatBvsGift = ViewBindings.findChildViewById(rootView, id);
      if (chatBvsGift == null) {
        break missingId;
      }

      // This cast runs after four lookups. A root that is not a FrameLayout throws
      // ClassCastException here only if those first ids were found; otherwise the missing-id
      // exception is thrown first.
      FrameLayout chatClRoot = (FrameLayout) rootView;

      id = R.id.chat_et_input;
      EditText chatEtInput = ViewBindings.findChildViewById(rootView, id);
      if (chatEtInput == null) {
        break missingId;
      }

      id = R.id.chat_et_input_lin;
      RelativeLayout chatEtInputLin = ViewBindings.findChildViewById(rootView, id);
      if (chatEtInputLin == null) {
        break missingId;
      }

      id = R.id.chat_fl_input;
      LinearLayout chatFlInput = ViewBindings.findChildViewById(rootView, id);
      if (chatFlInput == null) {
        break missingId;
      }

      id = R.id.chat_iv_record_cancel_icon;
      ImageView chatIvRecordCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIvRecordCancelIcon == null) {
        break missingId;
      }

      id = R.id.chat_iv_recording_icon;
      ImageView chatIvRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIvRecordingIcon == null) {
        break missingId;
      }

      id = R.id.chat_ll_record_cancel;
      LinearLayout chatLlRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatLlRecordCancel == null) {
        break missingId;
      }

      id = R.id.chat_ll_recording;
      LinearLayout chatLlRecording = ViewBindings.findChildViewById(rootView, id);
      if (chatLlRecording == null) {
        break missingId;
      }

      id = R.id.chat_rl_voice_recording_view;
      RelativeLayout chatRlVoiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (chatRlVoiceRecordingView == null) {
        break missingId;
      }

      id = R.id.chatRvMsgTalk;
      RecyclerView chatRvMsgTalk = ViewBindings.findChildViewById(rootView, id);
      if (chatRvMsgTalk == null) {
        break missingId;
      }

      id = R.id.chatSrlMsg;
      SmartRefreshLayout chatSrlMsg = ViewBindings.findChildViewById(rootView, id);
      if (chatSrlMsg == null) {
        break missingId;
      }

      id = R.id.chat_tv_record_cancel_tips;
      TextView chatTvRecordCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (chatTvRecordCancelTips == null) {
        break missingId;
      }

      id = R.id.chat_tv_recording_time;
      TextView chatTvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTvRecordingTime == null) {
        break missingId;
      }

      id = R.id.chat_tv_recording_tips;
      TextView chatTvRecordingTips = ViewBindings.findChildViewById(rootView, id);
      if (chatTvRecordingTips == null) {
        break missingId;
      }

      id = R.id.chat_tv_send;
      ImageView chatTvSend = ViewBindings.findChildViewById(rootView, id);
      if (chatTvSend == null) {
        break missingId;
      }

      id = R.id.chat_tv_touch_speak;
      TextView chatTvTouchSpeak = ViewBindings.findChildViewById(rootView, id);
      if (chatTvTouchSpeak == null) {
        break missingId;
      }

      id = R.id.chat_view_info;
      View chatViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatViewInfo == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.inRoomState;
      SVGAImageView inRoomState = ViewBindings.findChildViewById(rootView, id);
      if (inRoomState == null) {
        break missingId;
      }

      id = R.id.level;
      LevelView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.mChatMessageBottomView;
      ChatBottomBtnView mChatMessageBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mChatMessageBottomView == null) {
        break missingId;
      }

      id = R.id.mChatQuickReplyView;
      ChatQuickReplyView mChatQuickReplyView = ViewBindings.findChildViewById(rootView, id);
      if (mChatQuickReplyView == null) {
        break missingId;
      }

      id = R.id.mChatRechargeGuidView;
      ChatRechargeGuidView mChatRechargeGuidView = ViewBindings.findChildViewById(rootView, id);
      if (mChatRechargeGuidView == null) {
        break missingId;
      }

      id = R.id.mEmojiView;
      EmojiView mEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (mEmojiView == null) {
        break missingId;
      }

      id = R.id.mIntimateProgressView;
      IntimateProgressView mIntimateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mIntimateProgressView == null) {
        break missingId;
      }

      id = R.id.makeFriendTips;
      RelativeLayout makeFriendTips = ViewBindings.findChildViewById(rootView, id);
      if (makeFriendTips == null) {
        break missingId;
      }

      id = R.id.noble;
      NobleView noble = ViewBindings.findChildViewById(rootView, id);
      if (noble == null) {
        break missingId;
      }

      id = R.id.showAll;
      ImageView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.tooBarAuth;
      ImageView tooBarAuth = ViewBindings.findChildViewById(rootView, id);
      if (tooBarAuth == null) {
        break missingId;
      }

      id = R.id.tooBarNick;
      TextView tooBarNick = ViewBindings.findChildViewById(rootView, id);
      if (tooBarNick == null) {
        break missingId;
      }

      id = R.id.tooBarOnline;
      LinearLayout tooBarOnline = ViewBindings.findChildViewById(rootView, id);
      if (tooBarOnline == null) {
        break missingId;
      }

      id = R.id.tooBarVip;
      ImageView tooBarVip = ViewBindings.findChildViewById(rootView, id);
      if (tooBarVip == null) {
        break missingId;
      }

      // This is the last lookup. The order of these blocks matters only for which id is reported
      // when several are missing, not for the result on success.
      id = R.id.tvFind;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again here and is also
      // passed as chatClRoot, so both arguments refer to the same view.
      return new ChatActivityMessageBinding((FrameLayout) rootView, chatBarMessage, chatBtnKeyboard,
          chatBtnVoice, chatBvsGift, chatClRoot, chatEtInput, chatEtInputLin, chatFlInput,
          chatIvRecordCancelIcon, chatIvRecordingIcon, chatLlRecordCancel, chatLlRecording,
          chatRlVoiceRecordingView, chatRvMsgTalk, chatSrlMsg, chatTvRecordCancelTips,
          chatTvRecordingTime, chatTvRecordingTips, chatTvSend, chatTvTouchSpeak, chatViewInfo,
          emoji, inRoomState, level, mChatMessageBottomView, mChatQuickReplyView,
          mChatRechargeGuidView, mEmojiView, mIntimateProgressView, makeFriendTips, noble, showAll,
          tooBarAuth, tooBarNick, tooBarOnline, tooBarVip, tvFind);
    }
    // The local variable can share the label's name because Java keeps labels in a separate
    // namespace. getResourceName gives the full package:type/entry name of the last id assigned,
    // which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance ever holds a null field, which the @NonNull annotations on
    // the fields rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
