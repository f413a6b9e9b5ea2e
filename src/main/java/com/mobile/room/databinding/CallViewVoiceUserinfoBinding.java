/*
 * Binds the call_view_voice_userinfo layout to typed fields: views without a suffix sit alongside
 * counterparts suffixed Other. inflate creates the tree and hands its root to bind. bind resolves
 * seventeen required children in a fixed order and creates the holder only after every one is
 * found, so each public field of a returned instance is non-null. A missing child stops the
 * lookups and raises a NullPointerException naming that child's resource. Two fields are
 * SVGAImageView and one is ConstraintLayout, so the layout must put views of compatible classes
 * under those ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class CallViewVoiceUserinfoBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, while the voiceUserInfoItem child is a ConstraintLayout;
   * getRoot returns the former.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mAgeOther;

  @NonNull
  public final ImageView mAttentionOther;

  @NonNull
  public final RoundedImageView mAvatar;

  @NonNull
  public final RoundedImageView mAvatarOther;

  @NonNull
  public final ImageView mMic;

  @NonNull
  public final ImageView mMicOther;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mNameOther;

  @NonNull
  public final ImageView mRegionImgOther;

  @NonNull
  public final TextView mRegionTextOther;

  @NonNull
  public final ImageView mSexOther;

  @NonNull
  public final SVGAImageView mVoice;

  @NonNull
  public final SVGAImageView mVoiceOther;

  @NonNull
  public final LinearLayout meLin;

  @NonNull
  public final LinearLayout nameLinOther;

  @NonNull
  public final LinearLayout otherLin;

  @NonNull
  public final ConstraintLayout voiceUserInfoItem;

  /**
   * Private so that bind is the only path to an instance, and bind calls it only after confirming
   * every argument is non-null.
   */
  private CallViewVoiceUserinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mAgeOther, @NonNull ImageView mAttentionOther,
      @NonNull RoundedImageView mAvatar, @NonNull RoundedImageView mAvatarOther,
      @NonNull ImageView mMic, @NonNull ImageView mMicOther, @NonNull TextView mName,
      @NonNull TextView mNameOther, @NonNull ImageView mRegionImgOther,
      @NonNull TextView mRegionTextOther, @NonNull ImageView mSexOther,
      @NonNull SVGAImageView mVoice, @NonNull SVGAImageView mVoiceOther,
      @NonNull LinearLayout meLin, @NonNull LinearLayout nameLinOther,
      @NonNull LinearLayout otherLin, @NonNull ConstraintLayout voiceUserInfoItem) {
    this.rootView = rootView;
    this.mAgeOther = mAgeOther;
    this.mAttentionOther = mAttentionOther;
    this.mAvatar = mAvatar;
    this.mAvatarOther = mAvatarOther;
    this.mMic = mMic;
    this.mMicOther = mMicOther;
    this.mName = mName;
    this.mNameOther = mNameOther;
    this.mRegionImgOther = mRegionImgOther;
    this.mRegionTextOther = mRegionTextOther;
    this.mSexOther = mSexOther;
    this.mVoice = mVoice;
    this.mVoiceOther = mVoiceOther;
    this.meLin = meLin;
    this.nameLinOther = nameLinOther;
    this.otherLin = otherLin;
    this.voiceUserInfoItem = voiceUserInfoItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewVoiceUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewVoiceUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root at this step. Attachment happens through
    // addView afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.call_view_voice_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewVoiceUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out with id left at the view just tried. If mMic is absent, the
    // lookups for mAgeOther, mAttentionOther, mAvatar and mAvatarOther succeed, the fifth fails,
    // and the message names mMic.
    missingId: {
      id = R.ViewIds.mAgeOther;
      TextView mAgeOther = ViewBindings.findChildViewById(rootView, id);
      if (mAgeOther == null) {
        break missingId;
      }

      id = R.ViewIds.mAttentionOther;
      ImageView mAttentionOther = ViewBindings.findChildViewById(rootView, id);
      if (mAttentionOther == null) {
        break missingId;
      }

      id = R.ViewIds.mAvatar;
      RoundedImageView mAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.mAvatarOther;
      RoundedImageView mAvatarOther = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarOther == null) {
        break missingId;
      }

      id = R.ViewIds.mMic;
      ImageView mMic = ViewBindings.findChildViewById(rootView, id);
      if (mMic == null) {
        break missingId;
      }

      id = R.ViewIds.mMicOther;
      ImageView mMicOther = ViewBindings.findChildViewById(rootView, id);
      if (mMicOther == null) {
        break missingId;
      }

      id = R.ViewIds.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.ViewIds.mNameOther;
      TextView mNameOther = ViewBindings.findChildViewById(rootView, id);
      if (mNameOther == null) {
        break missingId;
      }

      id = R.ViewIds.mRegionImgOther;
      ImageView mRegionImgOther = ViewBindings.findChildViewById(rootView, id);
      if (mRegionImgOther == null) {
        break missingId;
      }

      id = R.ViewIds.mRegionTextOther;
      TextView mRegionTextOther = ViewBindings.findChildViewById(rootView, id);
      if (mRegionTextOther == null) {
        break missingId;
      }

      id = R.ViewIds.mSexOther;
      ImageView mSexOther = ViewBindings.findChildViewById(rootView, id);
      if (mSexOther == null) {
        break missingId;
      }

      id = R.ViewIds.mVoice;
      // The lookup's result is cast to the variable's type on assignment, so a view of an
      // unrelated class under this id raises ClassCastException instead of the missing-view error.
      SVGAImageView mVoice = ViewBindings.findChildViewById(rootView, id);
      if (mVoice == null) {
        break missingId;
      }

      id = R.ViewIds.mVoiceOther;
      SVGAImageView mVoiceOther = ViewBindings.findChildViewById(rootView, id);
      if (mVoiceOther == null) {
        break missingId;
      }

      id = R.ViewIds.meLin;
      LinearLayout meLin = ViewBindings.findChildViewById(rootView, id);
      if (meLin == null) {
        break missingId;
      }

      id = R.ViewIds.nameLinOther;
      LinearLayout nameLinOther = ViewBindings.findChildViewById(rootView, id);
      if (nameLinOther == null) {
        break missingId;
      }

      id = R.ViewIds.otherLin;
      LinearLayout otherLin = ViewBindings.findChildViewById(rootView, id);
      if (otherLin == null) {
        break missingId;
      }

      id = R.ViewIds.voiceUserInfoItem;
      // A ConstraintLayout child beneath a RelativeLayout root; it is found by id like the others,
      // so nesting depth does not change the lookup.
      ConstraintLayout voiceUserInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (voiceUserInfoItem == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast assumes a RelativeLayout
      // root and fails with ClassCastException otherwise.
      return new CallViewVoiceUserinfoBinding((RelativeLayout) rootView, mAgeOther,
          mAttentionOther, mAvatar, mAvatarOther, mMic, mMicOther, mName, mNameOther, mRegionImgOther,
          mRegionTextOther, mSexOther, mVoice, mVoiceOther, meLin, nameLinOther, otherLin,
          voiceUserInfoItem);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
