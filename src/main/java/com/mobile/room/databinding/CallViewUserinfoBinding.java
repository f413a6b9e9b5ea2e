/*
 * Gives typed access to the views of the call_view_userinfo layout so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves every required child, stops at the first absent one, and only then creates the
 * holder through the private constructor. Because construction happens only after all lookups
 * succeed, each public field of a returned instance refers to a view inside the tree that getRoot
 * returns. Callers that already hold an inflated view can call bind directly.
 */
package com.mobile.room.databinding;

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
import com.mobile.room.R;

public final class CallViewUserinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idCenter;

  @NonNull
  public final TextView mAge;

  @NonNull
  public final ImageView mAttention;

  @NonNull
  public final RoundedImageView mAvatar;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final LinearLayout mBackLin;

  @NonNull
  public final TextView mCallGold;

  @NonNull
  public final ImageView mFloatWindow;

  @NonNull
  public final RelativeLayout mInfoRel;

  @NonNull
  public final TextView mName;

  @NonNull
  public final ImageView mRegionImg;

  @NonNull
  public final TextView mRegionText;

  @NonNull
  public final ImageView mReport;

  @NonNull
  public final ImageView mSex;

  @NonNull
  public final View mStatusBar;

  @NonNull
  public final LinearLayout mWaiting;

  @NonNull
  public final LinearLayout userLlInfoGender;

  /**
   * Private so instances come only from bind, which passes a non-null view for every parameter.
   */
  private CallViewUserinfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idCenter,
      @NonNull TextView mAge, @NonNull ImageView mAttention, @NonNull RoundedImageView mAvatar,
      @NonNull ImageView mBack, @NonNull LinearLayout mBackLin, @NonNull TextView mCallGold,
      @NonNull ImageView mFloatWindow, @NonNull RelativeLayout mInfoRel, @NonNull TextView mName,
      @NonNull ImageView mRegionImg, @NonNull TextView mRegionText, @NonNull ImageView mReport,
      @NonNull ImageView mSex, @NonNull View mStatusBar, @NonNull LinearLayout mWaiting,
      @NonNull LinearLayout userLlInfoGender) {
    this.rootView = rootView;
    this.idCenter = idCenter;
    this.mAge = mAge;
    this.mAttention = mAttention;
    this.mAvatar = mAvatar;
    this.mBack = mBack;
    this.mBackLin = mBackLin;
    this.mCallGold = mCallGold;
    this.mFloatWindow = mFloatWindow;
    this.mInfoRel = mInfoRel;
    this.mName = mName;
    this.mRegionImg = mRegionImg;
    this.mRegionText = mRegionText;
    this.mReport = mReport;
    this.mSex = mSex;
    this.mStatusBar = mStatusBar;
    this.mWaiting = mWaiting;
    this.userLlInfoGender = userLlInfoGender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not resolved against any container, and the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent while leaving attachment to the next step; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.call_view_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A caller gets either a holder with every field set or the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static CallViewUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the return and leaves
    // id set to the view just tried. If both mAge and mName are absent, the break comes at mAge,
    // so the message names mAge because it is checked first.
    missingId: {
      id = R.ViewIds.id_center;
      RelativeLayout idCenter = ViewBindings.findChildViewById(rootView, id);
      if (idCenter == null) {
        break missingId;
      }

      id = R.ViewIds.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.ViewIds.mAttention;
      ImageView mAttention = ViewBindings.findChildViewById(rootView, id);
      if (mAttention == null) {
        break missingId;
      }

      id = R.ViewIds.mAvatar;
      RoundedImageView mAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.ViewIds.mBackLin;
      LinearLayout mBackLin = ViewBindings.findChildViewById(rootView, id);
      if (mBackLin == null) {
        break missingId;
      }

      id = R.ViewIds.mCallGold;
      TextView mCallGold = ViewBindings.findChildViewById(rootView, id);
      if (mCallGold == null) {
        break missingId;
      }

      id = R.ViewIds.mFloatWindow;
      ImageView mFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (mFloatWindow == null) {
        break missingId;
      }

      id = R.ViewIds.mInfoRel;
      RelativeLayout mInfoRel = ViewBindings.findChildViewById(rootView, id);
      if (mInfoRel == null) {
        break missingId;
      }

      id = R.ViewIds.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.ViewIds.mRegionImg;
      ImageView mRegionImg = ViewBindings.findChildViewById(rootView, id);
      if (mRegionImg == null) {
        break missingId;
      }

      id = R.ViewIds.mRegionText;
      TextView mRegionText = ViewBindings.findChildViewById(rootView, id);
      if (mRegionText == null) {
        break missingId;
      }

      id = R.ViewIds.mReport;
      ImageView mReport = ViewBindings.findChildViewById(rootView, id);
      if (mReport == null) {
        break missingId;
      }

      id = R.ViewIds.mSex;
      ImageView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.ViewIds.mStatusBar;
      // Typed as plain View, so any view class carrying this id is accepted.
      View mStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBar == null) {
        break missingId;
      }

      id = R.ViewIds.mWaiting;
      LinearLayout mWaiting = ViewBindings.findChildViewById(rootView, id);
      if (mWaiting == null) {
        break missingId;
      }

      id = R.ViewIds.user_ll_info_gender;
      LinearLayout userLlInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoGender == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The cast assumes the root is a
      // RelativeLayout; another root class raises ClassCastException here rather than the
      // missing-view error.
      return new CallViewUserinfoBinding((RelativeLayout) rootView, idCenter, mAge, mAttention,
          mAvatar, mBack, mBackLin, mCallGold, mFloatWindow, mInfoRel, mName, mRegionImg,
          mRegionText, mReport, mSex, mStatusBar, mWaiting, userLlInfoGender);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
