/*
 * Binds the party_dialog_setting layout, a LinearLayout root holding two RecyclerViews, to typed
 * fields. Both inflate overloads end in bind, which resolves rl_function and then rl_set and only
 * then runs the private constructor, so a returned binding never holds a null field.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyDialogSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlFunction;

  @NonNull
  public final RecyclerView rlSet;

  private PartyDialogSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlFunction, @NonNull RecyclerView rlSet) {
    this.rootView = rootView;
    this.rlFunction = rlFunction;
    this.rlSet = rlSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than
    // parent, which bind needs; parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.party_dialog_setting, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.ViewIds.rl_function;
      RecyclerView rlFunction = ViewBindings.findChildViewById(rootView, id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.ViewIds.rl_set;
      RecyclerView rlSet = ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PartyDialogSettingBinding((LinearLayout) rootView, rlFunction, rlSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
