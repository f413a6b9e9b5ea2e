/*
 * Binds the dialog_intimate_task layout to eleven typed child fields under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind looks up fateRel through sengMsgBtn in
 * alphabetical order and hands them to the private constructor. The instance keeps only references
 * to views in the inflated tree. If any id is absent, bind throws a NullPointerException naming
 * that resource.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

/**
 * Built only by bind, so each of the eleven child fields is non-null and belongs to the tree
 * returned by getRoot.
 */
public final class DialogIntimateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fateRel;

  @NonNull
  public final TextView fateTime;

  @NonNull
  public final TextView getGold;

  @NonNull
  public final ImageView giftLeftIcon;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final ImageView msgLeftIcon;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView progressbarText;

  @NonNull
  public final TextView sengGiftBtn;

  @NonNull
  public final TextView sengMsgBtn;

  /**
   * Private, so bind is the only way to supply these views, and it has already checked each one
   * for null.
   */
  private DialogIntimateTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fateRel, @NonNull TextView fateTime, @NonNull TextView getGold,
      @NonNull ImageView giftLeftIcon, @NonNull TextView giftText, @NonNull ImageView msgLeftIcon,
      @NonNull TextView msgText, @NonNull ProgressBar progressbar,
      @NonNull TextView progressbarText, @NonNull TextView sengGiftBtn,
      @NonNull TextView sengMsgBtn) {
    this.rootView = rootView;
    this.fateRel = fateRel;
    this.fateTime = fateTime;
    this.getGold = getGold;
    this.giftLeftIcon = giftLeftIcon;
    this.giftText = giftText;
    this.msgLeftIcon = msgLeftIcon;
    this.msgText = msgText;
    this.progressbar = progressbar;
    this.progressbarText = progressbarText;
    this.sengGiftBtn = sengGiftBtn;
    this.sengMsgBtn = sengMsgBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is this layout's LinearLayout and
    // bind searches the right tree. When attachToParent is true, addView is then called on parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.dialog_intimate_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimateTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is assigned before every lookup, so the code after the block can name the view that
      // failed. For example, if getGold and progressbar are both absent, bind stops at getGold and
      // reports it.
      id = R.ViewIds.fateRel;
      RelativeLayout fateRel = ViewBindings.findChildViewById(rootView, id);
      if (fateRel == null) {
        break missingId;
      }

      id = R.ViewIds.fateTime;
      TextView fateTime = ViewBindings.findChildViewById(rootView, id);
      if (fateTime == null) {
        break missingId;
      }

      id = R.ViewIds.getGold;
      TextView getGold = ViewBindings.findChildViewById(rootView, id);
      if (getGold == null) {
        break missingId;
      }

      id = R.ViewIds.giftLeftIcon;
      ImageView giftLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftLeftIcon == null) {
        break missingId;
      }

      id = R.ViewIds.giftText;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.ViewIds.msgLeftIcon;
      ImageView msgLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgLeftIcon == null) {
        break missingId;
      }

      id = R.ViewIds.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.ViewIds.progressbar;
      // The lookup result is cast to ProgressBar at this assignment. A view that has this id but a
      // different class throws ClassCastException instead of the missing-id NullPointerException.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.ViewIds.progressbarText;
      TextView progressbarText = ViewBindings.findChildViewById(rootView, id);
      if (progressbarText == null) {
        break missingId;
      }

      id = R.ViewIds.sengGiftBtn;
      TextView sengGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (sengGiftBtn == null) {
        break missingId;
      }

      id = R.ViewIds.sengMsgBtn;
      TextView sengMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sengMsgBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, and the cast needs the layout's top view
      // to be a LinearLayout.
      return new DialogIntimateTaskBinding((LinearLayout) rootView, fateRel, fateTime, getGold,
          giftLeftIcon, giftText, msgLeftIcon, msgText, progressbar, progressbarText, sengGiftBtn,
          sengMsgBtn);
    }
    // Converts the failed id to its package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
