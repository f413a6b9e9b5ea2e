/*
 * Binds one preview page layout: a zoomable ImageViewTouch and a video play ImageView under a
 * FrameLayout root. inflate creates the tree and hands the root to bind. bind finds both ids below
 * the root, checking image_view first, and throws NullPointerException naming the first one that
 * is absent.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhihu.matisse.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class FragmentPreviewItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final ImageView videoPlayButton;

  private FragmentPreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewTouch imageView, @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout parameters are not
    // generated against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Break target for failed lookups; id keeps the value of the lookup that failed so the message
    // below can name it.
    missingId: {
      id = R.id.image_view;
      ImageViewTouch imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the tree's root is not a FrameLayout.
      return new FragmentPreviewItemBinding((FrameLayout) rootView, imageView, videoPlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
