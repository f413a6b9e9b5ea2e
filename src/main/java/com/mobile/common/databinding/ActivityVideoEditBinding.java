/*
 * Holds the video edit screen's four views plus its RelativeLayout root. inflate creates the
 * layout, and bind searches the root for back, deter, videoView and mVideoFrameCropView in that
 * order. The first absent view stops the search and is named in a NullPointerException; otherwise
 * every field is filled.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.video.VideoFrameCropView;
import com.mobile.common.video.view.MyVideoView;

/**
 * Holds the views of activity_video_edit: back and confirm buttons, the preview player and the trim bar.
 */
public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deter;

  @NonNull
  public final MyVideoView videoView;

  @NonNull
  public final VideoFrameCropView mVideoFrameCropView;

  private ActivityVideoEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull TextView deter, @NonNull MyVideoView videoView, @NonNull VideoFrameCropView mVideoFrameCropView) {
    this.rootView = rootView;
    this.back = back;
    this.deter = deter;
    this.videoView = videoView;
    this.mVideoFrameCropView = mVideoFrameCropView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root itself, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true. The parent only provides LayoutParams,
    // and addView below attaches the root once; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.id.videoView;
      MyVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.mVideoFrameCropView;
      VideoFrameCropView mVideoFrameCropView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoFrameCropView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityVideoEditBinding((RelativeLayout) rootView, back, deter, videoView, mVideoFrameCropView);
    }
    // Only reached via break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
