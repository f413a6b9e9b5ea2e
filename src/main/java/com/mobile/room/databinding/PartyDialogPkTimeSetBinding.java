/*
 * Binds the party_dialog_pk_time_set layout, whose root is a LinearLayout, and exposes its Button,
 * EditText and TextView as final fields. Inflation goes through bind, which looks the three views
 * up in order. If one is missing, bind throws a NullPointerException with that view's resource
 * name instead of returning a partial binding.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyDialogPkTimeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userBtnSure;

  @NonNull
  public final EditText userEtTime;

  @NonNull
  public final TextView userTvVerityTitle;

  private PartyDialogPkTimeSetBinding(@NonNull LinearLayout rootView, @NonNull Button userBtnSure,
      @NonNull EditText userEtTime, @NonNull TextView userTvVerityTitle) {
    this.rootView = rootView;
    this.userBtnSure = userBtnSure;
    this.userEtTime = userEtTime;
    this.userTvVerityTitle = userTvVerityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogPkTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogPkTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value passed to bind. Attaching,
    // which needs a non-null parent, happens next and before bind.
    View root = inflater.inflate(R.layout.party_dialog_pk_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogPkTimeSetBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.userBtnSure;
      Button userBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (userBtnSure == null) {
        break missingId;
      }

      // Lookup order decides which id the error reports. If userBtnSure is present but this view
      // is absent, the message names this EditText's id.
      id = R.ViewIds.user_et_time;
      EditText userEtTime = ViewBindings.findChildViewById(rootView, id);
      if (userEtTime == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_verity_title;
      TextView userTvVerityTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTvVerityTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException instead of the missing-view error.
      return new PartyDialogPkTimeSetBinding((LinearLayout) rootView, userBtnSure, userEtTime,
          userTvVerityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
