/*
 * Binds the call_dialog_invite layout: a LinearLayout root holding a CallButtonView and three
 * TextViews for cancel, video invite and voice invite. inflate creates the tree and passes its
 * root to bind. bind resolves the views in the order call, cancel, inviteVideo, inviteVoice and
 * stops at the first one missing. It throws with that view's resource name, so a constructed
 * binding never has a null field.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.call.view.CallButtonView;
import com.mobile.room.R;

public final class CallDialogInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallButtonView call;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView inviteVideo;

  @NonNull
  public final TextView inviteVoice;

  private CallDialogInviteBinding(@NonNull LinearLayout rootView, @NonNull CallButtonView call,
      @NonNull TextView cancel, @NonNull TextView inviteVideo, @NonNull TextView inviteVoice) {
    this.rootView = rootView;
    this.call = call;
    this.cancel = cancel;
    this.inviteVideo = inviteVideo;
    this.inviteVoice = inviteVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallDialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the dialog layout's own root; the parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.call_dialog_invite, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDialogInviteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks to the throw with id still set; for example, a layout with call
    // and cancel but no inviteVideo reports R.id.inviteVideo, even if inviteVoice is also missing.
    missingId: {
      id = R.id.call;
      // call is resolved as the custom CallButtonView type, so the view carrying this id in the
      // layout must be that class or a subclass, or the lookup fails with ClassCastException
      // rather than the missing-view error.
      CallButtonView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.inviteVideo;
      TextView inviteVideo = ViewBindings.findChildViewById(rootView, id);
      if (inviteVideo == null) {
        break missingId;
      }

      id = R.id.inviteVoice;
      TextView inviteVoice = ViewBindings.findChildViewById(rootView, id);
      if (inviteVoice == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CallDialogInviteBinding((LinearLayout) rootView, call, cancel, inviteVideo,
          inviteVoice);
    }
    // The numeric id is turned into its full resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
