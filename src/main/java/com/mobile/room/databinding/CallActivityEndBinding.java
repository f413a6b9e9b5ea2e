/*
 * Holds typed references to the fourteen required children of the call_activity_end layout under
 * its LinearLayout root: a back icon, a centre RelativeLayout, an icon, avatar, name, age, sex,
 * region, tip, title, pay and go-on text views, and a gender info row. inflate builds the tree and
 * hands the root to bind. bind resolves each child by id in a fixed order and throws at the first
 * one absent, naming its resource. A returned binding therefore has every field non-null and
 * fixed.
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

public final class CallActivityEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout idCenter;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView mAge;

  @NonNull
  public final RoundedImageView mAvatar;

  @NonNull
  public final TextView mGoOn;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mPay;

  @NonNull
  public final ImageView mRegionImg;

  @NonNull
  public final TextView mRegionText;

  @NonNull
  public final ImageView mSex;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final LinearLayout userLlInfoGender;

  /**
   * Only bind calls this private constructor; its arguments come in the same order as bind's
   * lookups.
   */
  private CallActivityEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout idCenter, @NonNull ImageView idIcon, @NonNull TextView mAge,
      @NonNull RoundedImageView mAvatar, @NonNull TextView mGoOn, @NonNull TextView mName,
      @NonNull TextView mPay, @NonNull ImageView mRegionImg, @NonNull TextView mRegionText,
      @NonNull ImageView mSex, @NonNull TextView mTip, @NonNull TextView mTitle,
      @NonNull LinearLayout userLlInfoGender) {
    this.rootView = rootView;
    this.back = back;
    this.idCenter = idCenter;
    this.idIcon = idIcon;
    this.mAge = mAge;
    this.mAvatar = mAvatar;
    this.mGoOn = mGoOn;
    this.mName = mName;
    this.mPay = mPay;
    this.mRegionImg = mRegionImg;
    this.mRegionText = mRegionText;
    this.mSex = mSex;
    this.mTip = mTip;
    this.mTitle = mTitle;
    this.userLlInfoGender = userLlInfoGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallActivityEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallActivityEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes LayoutParams; passing false keeps the return value the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.call_activity_end, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallActivityEndBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order is reported, and restoring it can expose the next one on the following run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Snake-case ids such as id_center and user_ll_info_gender map to the camelCase fields
      // idCenter and userLlInfoGender; the other ids already match their field names.
      id = R.id.id_center;
      RelativeLayout idCenter = ViewBindings.findChildViewById(rootView, id);
      if (idCenter == null) {
        break missingId;
      }

      id = R.id.id_icon;
      ImageView idIcon = ViewBindings.findChildViewById(rootView, id);
      if (idIcon == null) {
        break missingId;
      }

      // For example, if back, id_center and id_icon resolve but mAge does not, control leaves the
      // block here with id equal to R.id.mAge.
      id = R.id.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.id.mAvatar;
      RoundedImageView mAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mAvatar == null) {
        break missingId;
      }

      id = R.id.mGoOn;
      TextView mGoOn = ViewBindings.findChildViewById(rootView, id);
      if (mGoOn == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mPay;
      TextView mPay = ViewBindings.findChildViewById(rootView, id);
      if (mPay == null) {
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

      id = R.id.mSex;
      ImageView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.mTip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.user_ll_info_gender;
      LinearLayout userLlInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoGender == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown instead.
      return new CallActivityEndBinding((LinearLayout) rootView, back, idCenter, idIcon, mAge,
          mAvatar, mGoOn, mName, mPay, mRegionImg, mRegionText, mSex, mTip, mTitle,
          userLlInfoGender);
    }
    // getResourceName converts the failed numeric id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
