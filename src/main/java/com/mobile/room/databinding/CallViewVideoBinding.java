/*
 * Gives typed access to the four views of the call_view_video layout: three RelativeLayout
 * containers and one ImageView. inflate builds the tree and passes its root to bind. bind checks
 * each child in a fixed order and creates the holder only when all four are present; otherwise it
 * throws an exception naming the first absent id. The root must be a RelativeLayout, since both
 * getRoot and the cast in bind require it.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class CallViewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bigVideo;

  @NonNull
  public final RelativeLayout smallVideo;

  @NonNull
  public final RelativeLayout videoRel;

  @NonNull
  public final ImageView voiceImg;

  private CallViewVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bigVideo,
      @NonNull RelativeLayout smallVideo, @NonNull RelativeLayout videoRel,
      @NonNull ImageView voiceImg) {
    this.rootView = rootView;
    this.bigVideo = bigVideo;
    this.smallVideo = smallVideo;
    this.videoRel = videoRel;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.call_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookup order bigVideo, smallVideo, videoRel, voiceImg decides which id the error names
    // when more than one is missing.
    missingId: {
      id = R.ViewIds.bigVideo;
      RelativeLayout bigVideo = ViewBindings.findChildViewById(rootView, id);
      if (bigVideo == null) {
        break missingId;
      }

      id = R.ViewIds.smallVideo;
      RelativeLayout smallVideo = ViewBindings.findChildViewById(rootView, id);
      if (smallVideo == null) {
        break missingId;
      }

      id = R.ViewIds.videoRel;
      RelativeLayout videoRel = ViewBindings.findChildViewById(rootView, id);
      if (videoRel == null) {
        break missingId;
      }

      id = R.ViewIds.voiceImg;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      return new CallViewVideoBinding((RelativeLayout) rootView, bigVideo, smallVideo, videoRel,
          voiceImg);
    }
    // id still holds the failed lookup's id, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
