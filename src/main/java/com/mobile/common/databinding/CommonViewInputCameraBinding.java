/*
 * Wraps a view built from the common_view_input_camera layout under a FrameLayout root and gives
 * typed fields for its five children, of which two are project view classes, CaptureLayout and
 * FoucsView. The inflate overloads inflate and optionally attach the layout, then delegate to
 * bind. bind resolves each child by id in order and throws on the first absent one.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.view.camera.view.CaptureLayout;
import com.mobile.common.view.camera.view.FoucsView;

public final class CommonViewInputCameraBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the LinearLayout roots of the sibling bindings. bind casts to it,
   * so the layout's top view must match.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final FoucsView fouceView;

  @NonNull
  public final ImageView imageIvGesture;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final VideoView videoPreview;

  private CommonViewInputCameraBinding(@NonNull FrameLayout rootView,
      @NonNull CaptureLayout captureLayout, @NonNull FoucsView fouceView,
      @NonNull ImageView imageIvGesture, @NonNull ImageView imagePhoto,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.fouceView = fouceView;
    this.imageIvGesture = imageIvGesture;
    this.imagePhoto = imagePhoto;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewInputCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewInputCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_view_input_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewInputCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves the block with id set to the missing view's id. For example, if
    // capture_layout is absent, the lookup stops before fouce_view is tried.
    missingId: {
      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.fouce_view;
      FoucsView fouceView = ViewBindings.findChildViewById(rootView, id);
      if (fouceView == null) {
        break missingId;
      }

      id = R.id.image_iv_gesture;
      ImageView imageIvGesture = ViewBindings.findChildViewById(rootView, id);
      if (imageIvGesture == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only when all five views were found. A view with a matching id but a different
      // class makes the assignment above throw ClassCastException instead.
      return new CommonViewInputCameraBinding((FrameLayout) rootView, captureLayout, fouceView,
          imageIvGesture, imagePhoto, videoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
