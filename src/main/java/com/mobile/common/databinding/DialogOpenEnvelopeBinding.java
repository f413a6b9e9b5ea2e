/*
 * Gives typed access to an envelope dialog layout rooted in a RelativeLayout, exposing eight child
 * views as final fields, including a RoundedImageView from an external library. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the children one by one in a
 * fixed order and builds the instance only if every one is found. The binding holds no other
 * state, so binding the same root again yields references to the same views.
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

public final class DialogOpenEnvelopeBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RoundedImageView ivAvatar;

  @NonNull public final ImageView ivBg;

  @NonNull public final ImageView ivClosed;

  @NonNull public final TextView ivGold;

  @NonNull public final LinearLayout llInfo;

  @NonNull public final LinearLayout llSuccess;

  @NonNull public final TextView tvClaimNow;

  @NonNull public final TextView tvNickName;

  private DialogOpenEnvelopeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivClosed,
      @NonNull TextView ivGold, @NonNull LinearLayout llInfo, @NonNull LinearLayout llSuccess,
      @NonNull TextView tvClaimNow, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClosed = ivClosed;
    this.ivGold = ivGold;
    this.llInfo = llInfo;
    this.llSuccess = llSuccess;
    this.tvClaimNow = tvClaimNow;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not turned into container params, and
    // the view stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that bind always receives the inflated root itself
    // rather than the parent; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_open_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivClosed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.ViewIds.ivGold;
      TextView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.ViewIds.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.ViewIds.llSuccess;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.ViewIds.tvClaimNow;
      TextView tvClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimNow == null) {
        break missingId;
      }

      id = R.ViewIds.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException.
      return new DialogOpenEnvelopeBinding((RelativeLayout) rootView, ivAvatar, ivBg, ivClosed,
          ivGold, llInfo, llSuccess, tvClaimNow, tvNickName);
    }
    // After a break, id still holds the last id assigned. So if ivAvatar and ivBg are found but
    // ivClosed is not, the message carries ivClosed's resource name and the later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
