/*
 * Creates and holds a typed reference to the single FrameLayout inside the party_dialog_game
 * layout, created by inflate and resolved by bind.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyDialogGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mFrameLayout;

  private PartyDialogGameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFrameLayout) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; with attachToParent true it is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.party_dialog_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogGameBinding bind(@NonNull View rootView) {
    // With one required view, a plain null check replaces the labelled block used when there are
    // several lookups.
    int id = R.ViewIds.mFrameLayout;
    FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
    if (mFrameLayout == null) {
      // The id is converted to its resource name so the message shows the layout id instead of a
      // number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout, so a different root type throws ClassCastException.
    return new PartyDialogGameBinding((LinearLayout) rootView, mFrameLayout);
  }
}
