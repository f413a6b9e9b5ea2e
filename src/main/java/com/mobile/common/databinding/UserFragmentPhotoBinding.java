/*
 * Holds typed references to the views of the user_fragment_photo layout: a FrameLayout root, a
 * MyVideoView and an ImageView. Both inflate overloads build the view tree and hand its root to
 * bind. bind can also be called on a view that is already inflated; it finds each child by id and
 * stores it in a new, immutable instance, or throws if a child is missing.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.video.view.MyVideoView;

public final class UserFragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields, so changes made
   * through item are also seen through getRoot().
   */
  @NonNull
  public final FrameLayout item;

  @NonNull
  public final MyVideoView mVideoView;

  @NonNull
  public final ImageView userIvPhoto;

  private UserFragmentPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull MyVideoView mVideoView, @NonNull ImageView userIvPhoto) {
    this.rootView = rootView;
    this.item = item;
    this.mVideoView = mVideoView;
    this.userIvPhoto = userIvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not resolved against any container,
    // and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always put off here, so the parent only supplies layout parameters; when
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.user_fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails with ClassCastException here, before any child
      // lookup is made.
      FrameLayout item = (FrameLayout) rootView;

      id = R.id.mVideoView;
      MyVideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.userIvPhoto;
      ImageView userIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userIvPhoto == null) {
        break missingId;
      }

      return new UserFragmentPhotoBinding((FrameLayout) rootView, item, mVideoView, userIvPhoto);
    }
    // Reached only through a break, with id holding the first lookup that returned null; for
    // example, if both children are absent, the message names mVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
