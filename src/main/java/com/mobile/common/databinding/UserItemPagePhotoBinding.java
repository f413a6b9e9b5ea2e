/*
 * Binds the user_item_page_photo layout, a RelativeLayout root holding an ImageView and a
 * MyVideoView, to final fields. inflate creates the views and delegates to bind, which finds img
 * and then mVideoView by id and builds the binding, or throws naming whichever of the two it
 * reached without finding.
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
import com.mobile.common.video.view.MyVideoView;

public final class UserItemPagePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MyVideoView mVideoView;

  private UserItemPagePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull MyVideoView mVideoView) {
    this.rootView = rootView;
    this.img = img;
    this.mVideoView = mVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; attaching, when requested,
    // happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_page_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPagePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // img is checked first, so a layout missing both children reports img rather than
      // mVideoView.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      MyVideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported ahead of a root that is not a
      // RelativeLayout.
      return new UserItemPagePhotoBinding((RelativeLayout) rootView, img, mVideoView);
    }
    // Resources.getResourceName turns the failing numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
