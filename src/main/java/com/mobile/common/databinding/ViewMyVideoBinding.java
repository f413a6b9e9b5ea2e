/*
 * Binds the view_my_video layout to a cover ImageView and a VideoView from the doikki videoplayer
 * library. Unlike the other bindings here, its root is a RelativeLayout. inflate creates the tree
 * and passes it to bind. bind resolves coverImg first, then mVideoView, and builds the binding
 * only when both exist; otherwise it throws, naming the id it could not find.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ViewMyVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImg;

  /**
   * The view at R.id.mVideoView must be this library VideoView class or a subclass; a different
   * widget there makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final VideoView mVideoView;

  private ViewMyVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImg,
      @NonNull VideoView mVideoView) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.mVideoView = mVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // coverImg is checked before mVideoView, so when both are absent the exception names
      // coverImg.
      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and getRoot returns that type, so callers get it
      // without casting; a root of another type throws a ClassCastException here.
      return new ViewMyVideoBinding((RelativeLayout) rootView, coverImg, mVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
