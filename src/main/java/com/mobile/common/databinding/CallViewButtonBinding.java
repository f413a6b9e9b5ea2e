/*
 * Finds the call-button layout's eleven views under a FrameLayout root and keeps them as public
 * fields. inflate builds call_view_button and passes its root to bind. bind looks up each id in
 * the order declared and constructs the binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. Every variant must therefore exist in the
 * layout, including those a given screen keeps hidden.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

/**
 * Holds the views of call_view_button: every call button variant; CallButtonView shows the ones its type needs.
 */
public final class CallViewButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView callDialogVideo;

  @NonNull
  public final TextView callDialogVoice;

  @NonNull
  public final LinearLayout callActivity;

  @NonNull
  public final ImageView userInfoVideo;

  @NonNull
  public final ImageView userInfoVoice;

  @NonNull
  public final FrameLayout callOther;

  @NonNull
  public final ImageView callOtherIcon;

  @NonNull
  public final ImageView homeVideoCall;

  @NonNull
  public final ImageView homeVideoListCall;

  @NonNull
  public final ImageView callGuideVideo;

  @NonNull
  public final ImageView callGuideVoice;

  /**
   * Private constructor; bind is its only caller, so each field is known to be non-null.
   */
  private CallViewButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView callDialogVideo, @NonNull TextView callDialogVoice, @NonNull LinearLayout callActivity, @NonNull ImageView userInfoVideo, @NonNull ImageView userInfoVoice, @NonNull FrameLayout callOther, @NonNull ImageView callOtherIcon, @NonNull ImageView homeVideoCall, @NonNull ImageView homeVideoListCall, @NonNull ImageView callGuideVideo, @NonNull ImageView callGuideVoice) {
    this.rootView = rootView;
    this.callDialogVideo = callDialogVideo;
    this.callDialogVoice = callDialogVoice;
    this.callActivity = callActivity;
    this.userInfoVideo = userInfoVideo;
    this.userInfoVoice = userInfoVoice;
    this.callOther = callOther;
    this.callOtherIcon = callOtherIcon;
    this.homeVideoCall = homeVideoCall;
    this.homeVideoListCall = homeVideoListCall;
    this.callGuideVideo = callGuideVideo;
    this.callGuideVoice = callGuideVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, so callers can use FrameLayout methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static CallViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root still has to be added to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The parent only shapes the LayoutParams, and the
    // manual addView below performs the single attach.
    View root = inflater.inflate(R.layout.call_view_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.callDialogVideo;
      // Each lookup searches rootView's descendants by id; the first null exits the block with id
      // still set to that lookup.
      TextView callDialogVideo = ViewBindings.findChildViewById(rootView, id);
      if (callDialogVideo == null) {
        break missingId;
      }

      id = R.id.callDialogVoice;
      TextView callDialogVoice = ViewBindings.findChildViewById(rootView, id);
      if (callDialogVoice == null) {
        break missingId;
      }

      id = R.id.callActivity;
      // The views' types must match the layout: callActivity must be a LinearLayout and callOther
      // a FrameLayout, or the assignment throws ClassCastException.
      LinearLayout callActivity = ViewBindings.findChildViewById(rootView, id);
      if (callActivity == null) {
        break missingId;
      }

      id = R.id.userInfoVideo;
      ImageView userInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVideo == null) {
        break missingId;
      }

      id = R.id.userInfoVoice;
      ImageView userInfoVoice = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVoice == null) {
        break missingId;
      }

      id = R.id.callOther;
      FrameLayout callOther = ViewBindings.findChildViewById(rootView, id);
      if (callOther == null) {
        break missingId;
      }

      id = R.id.callOtherIcon;
      ImageView callOtherIcon = ViewBindings.findChildViewById(rootView, id);
      if (callOtherIcon == null) {
        break missingId;
      }

      id = R.id.homeVideoCall;
      ImageView homeVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoCall == null) {
        break missingId;
      }

      id = R.id.homeVideoListCall;
      ImageView homeVideoListCall = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoListCall == null) {
        break missingId;
      }

      id = R.id.callGuideVideo;
      ImageView callGuideVideo = ViewBindings.findChildViewById(rootView, id);
      if (callGuideVideo == null) {
        break missingId;
      }

      id = R.id.callGuideVoice;
      ImageView callGuideVoice = ViewBindings.findChildViewById(rootView, id);
      if (callGuideVoice == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root cast requires a FrameLayout top
      // element.
      return new CallViewButtonBinding((FrameLayout) rootView, callDialogVideo, callDialogVoice, callActivity, userInfoVideo, userInfoVoice, callOther, callOtherIcon, homeVideoCall, homeVideoListCall, callGuideVideo, callGuideVoice);
    }
    // If homeVideoCall is absent, id is R.id.homeVideoCall and the message ends with its full
    // resource name, ending in id/homeVideoCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
