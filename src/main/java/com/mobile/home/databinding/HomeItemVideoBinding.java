/*
 * Binds the home_item_video layout, whose root must be a RelativeLayout, and exposes sixteen of
 * its descendant views as public final fields so callers need no findViewById calls of their own.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor. bind
 * looks up each required id in a fixed order. It either builds the binding with every view present
 * or throws, naming the first id it could not find, so a binding never holds a null view.
 */
package com.mobile.home.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.call.view.CallButtonView;
import com.mobile.home.R;

public final class HomeItemVideoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is assigned once by the constructor, from a lookup in bind that
   * already passed its null check, so callers can use these views without null tests.
   */
  @NonNull
  public final CallButtonView call;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final FrameLayout frame;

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
  public final LinearLayout userLlInfoGender;

  /**
   * Private, so bind is the only way to obtain an instance; the arguments follow the field
   * declaration order one for one.
   */
  private HomeItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull CallButtonView call,
      @NonNull ImageView coverImg, @NonNull FrameLayout frame, @NonNull RelativeLayout idCenter,
      @NonNull TextView mAge, @NonNull ImageView mAttention, @NonNull RoundedImageView mAvatar,
      @NonNull ImageView mBack, @NonNull LinearLayout mBackLin, @NonNull RelativeLayout mInfoRel,
      @NonNull TextView mName, @NonNull ImageView mRegionImg, @NonNull TextView mRegionText,
      @NonNull ImageView mReport, @NonNull ImageView mSex,
      @NonNull LinearLayout userLlInfoGender) {
    this.rootView = rootView;
    this.call = call;
    this.coverImg = coverImg;
    this.frame = frame;
    this.idCenter = idCenter;
    this.mAge = mAge;
    this.mAttention = mAttention;
    this.mAvatar = mAvatar;
    this.mBack = mBack;
    this.mBackLin = mBackLin;
    this.mInfoRel = mInfoRel;
    this.mName = mName;
    this.mRegionImg = mRegionImg;
    this.mRegionText = mRegionText;
    this.mReport = mReport;
    this.mSex = mSex;
    this.userLlInfoGender = userLlInfoGender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static HomeItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives the parent so the root gets
    // layout parameters that suit that parent. With attaching enabled, inflate would return the
    // parent instead of the root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.home_item_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below it. The block
    // ends in a return, so code after the block runs only after a break.
    missingId: {
      id = R.id.call;
      CallButtonView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.id_center;
      RelativeLayout idCenter = ViewBindings.findChildViewById(rootView, id);
      if (idCenter == null) {
        break missingId;
      }

      id = R.id.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.id.mAttention;
      ImageView mAttention = ViewBindings.findChildViewById(rootView, id);
      if (mAttention == null) {
        break missingId;
      }

      id = R.id.mAvatar;
      RoundedImageView mAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mAvatar == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mBackLin;
      LinearLayout mBackLin = ViewBindings.findChildViewById(rootView, id);
      if (mBackLin == null) {
        break missingId;
      }

      id = R.id.mInfoRel;
      RelativeLayout mInfoRel = ViewBindings.findChildViewById(rootView, id);
      if (mInfoRel == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mRegionImg;
      ImageView mRegionImg = ViewBindings.findChildViewById(rootView, id);
      if (mRegionImg == null) {
        break missingId;
      }

      id = R.id.mRegionText;
      TextView mRegionText = ViewBindings.findChildViewById(rootView, id);
      if (mRegionText == null) {
        break missingId;
      }

      id = R.id.mReport;
      ImageView mReport = ViewBindings.findChildViewById(rootView, id);
      if (mReport == null) {
        break missingId;
      }

      id = R.id.mSex;
      ImageView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.user_ll_info_gender;
      LinearLayout userLlInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoGender == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type fails here
      // with ClassCastException even when every id was found.
      return new HomeItemVideoBinding((RelativeLayout) rootView, call, coverImg, frame, idCenter,
          mAge, mAttention, mAvatar, mBack, mBackLin, mInfoRel, mName, mRegionImg, mRegionText,
          mReport, mSex, userLlInfoGender);
    }
    // Example: if call, coverImg, frame and idCenter are found but mAge is not, id still holds
    // R.id.mAge, and the message ends with its full resource name in package:id/mAge form. The ids
    // after mAge are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
