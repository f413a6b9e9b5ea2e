/*
 * Wraps the party_item_bg_setting layout so callers get its RelativeLayout root and five child
 * views as typed fields, with no repeated lookups. The inflate overloads build the view tree from
 * the layout resource and hand it to bind. bind resolves each child by ID and either returns a
 * fully populated instance or throws when a child is absent. Instances hold nothing beyond these
 * final references.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;

public final class PartyItemBgSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bgTv;

  @NonNull
  public final RoundedImageView ivB;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final RoundedImageView ivBottom;

  @NonNull
  public final TextView ivMinText;

  /**
   * Private so every instance comes through bind, which has already checked that all five child
   * references are non-null.
   */
  private PartyItemBgSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView bgTv,
      @NonNull RoundedImageView ivB, @NonNull RoundedImageView ivBg,
      @NonNull RoundedImageView ivBottom, @NonNull TextView ivMinText) {
    this.rootView = rootView;
    this.bgTv = bgTv;
    this.ivB = ivB;
    this.ivBg = ivBg;
    this.ivBottom = ivBottom;
    this.ivMinText = ivMinText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches below instead, so a given parent supplies
    // layout params while the caller decides on attachment. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.party_item_bg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemBgSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block. Because id still holds that
    // lookup's ID, the exception below names the first missing view. For example, if iv_bg is
    // absent, bg_tv and iv_b resolve and the message names iv_bg.
    missingId: {
      id = R.ViewIds.bg_tv;
      TextView bgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgTv == null) {
        break missingId;
      }

      id = R.ViewIds.iv_b;
      RoundedImageView ivB = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      RoundedImageView ivBg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bottom;
      RoundedImageView ivBottom = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.ViewIds.iv_min_text;
      TextView ivMinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivMinText == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a RelativeLayout. Any other root type raises
      // ClassCastException here.
      return new PartyItemBgSettingBinding((RelativeLayout) rootView, bgTv, ivB, ivBg, ivBottom,
          ivMinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
