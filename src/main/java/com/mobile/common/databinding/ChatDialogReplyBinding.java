/*
 * Gives typed access to the eleven required views of the chat_dialog_reply layout, including two
 * custom LevelView widgets, a NobleView and two RoundedImageView instances. The inflate overloads
 * build the layout and pass its root to bind. bind finds each view by id in a fixed order and
 * either constructs the binding with all of them or throws a NullPointerException naming the first
 * id that is absent. Construction happens only after every lookup succeeds, so each public field
 * is non-null and final. The root must be a RelativeLayout for the cast in bind to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;
import com.mobile.common.view.level.LevelView;
import com.mobile.common.view.noble.NobleView;

public final class ChatDialogReplyBinding implements ViewBinding {
  /**
   * Layout root, kept private; getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * charmLevel and moneyLevel share the LevelView type, so bind cannot tell them apart by type;
   * each is taken strictly from its own id.
   */
  @NonNull
  public final LevelView charmLevel;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final TextView ivNickName;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final NobleView mNobleView;

  @NonNull
  public final LevelView moneyLevel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReply;

  /**
   * Private so that only bind can create an instance, after it has checked every argument.
   */
  private ChatDialogReplyBinding(@NonNull RelativeLayout rootView, @NonNull LevelView charmLevel,
      @NonNull RoundedImageView ivBg, @NonNull ImageView ivGender,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivHeadBg, @NonNull TextView ivNickName,
      @NonNull LinearLayout llUserInfo, @NonNull NobleView mNobleView,
      @NonNull LevelView moneyLevel, @NonNull TextView tvCancel, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.charmLevel = charmLevel;
    this.ivBg = ivBg;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivNickName = ivNickName;
    this.llUserInfo = llUserInfo;
    this.mNobleView = mNobleView;
    this.moneyLevel = moneyLevel;
    this.tvCancel = tvCancel;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root has no container layout params
   * until something adds it.
   */
  @NonNull
  public static ChatDialogReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive layout params from parent without
    // adding the view. Attachment happens below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.chat_dialog_reply, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from charmLevel to tvReply. For example, if both ivHead and tvCancel were missing,
   * the loop stops at ivHead and the message names that id.
   */
  @NonNull
  public static ChatDialogReplyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.ViewIds.charmLevel;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is
      // checked against the declared type on assignment, so a view of another class under this id
      // throws ClassCastException here.
      LevelView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.ViewIds.ivBg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.ViewIds.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.ivHeadBg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivNickName;
      TextView ivNickName = ViewBindings.findChildViewById(rootView, id);
      if (ivNickName == null) {
        break missingId;
      }

      id = R.ViewIds.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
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

      id = R.ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ChatDialogReplyBinding((RelativeLayout) rootView, charmLevel, ivBg, ivGender,
          ivHead, ivHeadBg, ivNickName, llUserInfo, mNobleView, moneyLevel, tvCancel, tvReply);
    }
    // Only reached through a break, with id holding the lookup that failed; getResourceName
    // expands it to the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
