/*
 * Holds typed references to the three children of the noble_remind_dialog layout, a FrameLayout
 * with a logo image and two text views. Both inflate overloads inflate the layout and hand the
 * root to bind. bind resolves the children in a fixed order and stops at the first one missing, so
 * a successful bind yields a binding whose fields are all non-null.
 */
package com.mobile.common.databinding;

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

import com.mobile.common.R;

public final class NobleRemindDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNobleBanSpeechLogo;

  @NonNull
  public final TextView tvNobleBanSpeechOk;

  @NonNull
  public final TextView tvNobleBanSpeechTxt;

  private NobleRemindDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNobleBanSpeechLogo, @NonNull TextView tvNobleBanSpeechOk,
      @NonNull TextView tvNobleBanSpeechTxt) {
    this.rootView = rootView;
    this.ivNobleBanSpeechLogo = ivNobleBanSpeechLogo;
    this.tvNobleBanSpeechOk = tvNobleBanSpeechOk;
    this.tvNobleBanSpeechTxt = tvNobleBanSpeechTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent provide layout params while the
    // returned view remains the dialog root; attaching here would make inflate return parent
    // instead.
    View root = inflater.inflate(R.layout.noble_remind_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleRemindDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run logo, ok text, then message text; if the logo is found but the ok view is not,
    // id still holds tv_noble_ban_speech_ok, the message names it, and the third lookup never
    // runs.
    missingId: {
      id = R.ViewIds.iv_noble_ban_speech_logo;
      ImageView ivNobleBanSpeechLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleBanSpeechLogo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_noble_ban_speech_ok;
      TextView tvNobleBanSpeechOk = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleBanSpeechOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_noble_ban_speech_txt;
      TextView tvNobleBanSpeechTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleBanSpeechTxt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a FrameLayout.
      return new NobleRemindDialogBinding((FrameLayout) rootView, ivNobleBanSpeechLogo,
          tvNobleBanSpeechOk, tvNobleBanSpeechTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
