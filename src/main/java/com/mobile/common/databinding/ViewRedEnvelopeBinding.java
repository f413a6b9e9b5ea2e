/*
 * Binds the red envelope layout, a RelativeLayout root with one RelativeLayout child, to a typed
 * field. bind does the single lookup and both inflate overloads route through it, so a returned
 * object always carries a non-null homeRedEnvelope.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout homeRedEnvelope;

  private ViewRedEnvelopeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeRedEnvelope) {
    this.rootView = rootView;
    this.homeRedEnvelope = homeRedEnvelope;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply the root's LayoutParams. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedEnvelopeBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked, so on failure id still holds R.id.home_red_envelope and the
    // message names it.
    missingId: {
      id = R.id.home_red_envelope;
      RelativeLayout homeRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (homeRedEnvelope == null) {
        break missingId;
      }

      return new ViewRedEnvelopeBinding((RelativeLayout) rootView, homeRedEnvelope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
