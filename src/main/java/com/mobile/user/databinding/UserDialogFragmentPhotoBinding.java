/*
 * Inflates the user_dialog_fragment_photo layout, whose root is a FrameLayout, and binds a
 * RoundedImageView, an ImageView and a TextView found inside it. inflate creates the views without
 * attaching them, optionally adds them to parent, and calls bind. bind either returns a binding
 * with all three children set or throws a NullPointerException carrying the resource name of the
 * first child it could not find.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserDialogFragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView userIvInfoHead;

  @NonNull
  public final ImageView userIvInfoHeadClose;

  @NonNull
  public final TextView userTvInfoHeadSubmit;

  private UserDialogFragmentPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView userIvInfoHead, @NonNull ImageView userIvInfoHeadClose,
      @NonNull TextView userTvInfoHeadSubmit) {
    this.rootView = rootView;
    this.userIvInfoHead = userIvInfoHead;
    this.userIvInfoHeadClose = userIvInfoHeadClose;
    this.userTvInfoHeadSubmit = userTvInfoHeadSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always disabled at this step, so parent only affects layout parameters. The
    // returned root is the inflated FrameLayout, not parent.
    View root = inflater.inflate(R.layout.user_dialog_fragment_photo, parent, false);
    // A true attachToParent needs a real parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentPhotoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The RoundedImageView is looked up first, then the close image, then the submit text. If
    // several are missing, only the earliest in this order is reported.
    missingId: {
      id = ViewIdConstants.user_iv_info_head;
      RoundedImageView userIvInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (userIvInfoHead == null) {
        break missingId;
      }

      id = ViewIdConstants.user_iv_info_head_close;
      ImageView userIvInfoHeadClose = ViewBindings.findChildViewById(rootView, id);
      if (userIvInfoHeadClose == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_info_head_submit;
      TextView userTvInfoHeadSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoHeadSubmit == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException once all children
      // have been found.
      return new UserDialogFragmentPhotoBinding((FrameLayout) rootView, userIvInfoHead,
          userIvInfoHeadClose, userTvInfoHeadSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
