/*
 * Binds the call_view_float layout, whose root is an RCRelativeLayout, to four typed child fields:
 * an avatar image, an SVGA animation view, a time label and a video container. inflate produces
 * the layout and passes its root to bind. bind either returns a fully populated instance or
 * throws, naming the first missing child id.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class CallViewFloatBinding implements ViewBinding {
  /**
   * The root is typed as RCRelativeLayout, so getRoot returns that library type and bind casts to
   * it.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final SVGAImageView mVoice;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout video;

  private CallViewFloatBinding(@NonNull RCRelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull SVGAImageView mVoice, @NonNull TextView time,
      @NonNull RelativeLayout video) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.mVoice = mVoice;
    this.time = time;
    this.video = video;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always sees the layout root. It adds the root to parent
    // afterwards only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.call_view_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewFloatBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so the exception after the block can report it.
    int id;
    missingId: {
      id = R.ViewIds.avatar;
      // Lookups run in a fixed order (avatar, mVoice, time, video), and the first null one ends
      // the search.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.mVoice;
      SVGAImageView mVoice = ViewBindings.findChildViewById(rootView, id);
      if (mVoice == null) {
        break missingId;
      }

      id = R.ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.ViewIds.video;
      RelativeLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not an RCRelativeLayout.
      return new CallViewFloatBinding((RCRelativeLayout) rootView, avatar, mVoice, time, video);
    }
    // The resource name, for example one ending in id/video, makes the missing view identifiable
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
