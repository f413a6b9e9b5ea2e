/*
 * Binds the party_dialog_time_set layout, a LinearLayout root with a Button, an EditText and a
 * TextView, to typed fields. The inflate overloads inflate the layout without attaching it, attach
 * it by hand on request, and pass the root to bind, which looks up the three ids in order and
 * either returns a fully populated binding or throws naming the first id it could not find.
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

public final class PartyDialogTimeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userBtnSure;

  @NonNull
  public final EditText userEtTime;

  @NonNull
  public final TextView userTvVerityTitle;

  private PartyDialogTimeSetBinding(@NonNull LinearLayout rootView, @NonNull Button userBtnSure,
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
  public static PartyDialogTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.party_dialog_time_set, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogTimeSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // with id unchanged.
    missingId: {
      id = R.ViewIds.userBtnSure;
      Button userBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (userBtnSure == null) {
        break missingId;
      }

      // If userBtnSure resolved but this lookup returns null, id now holds R.ViewIds.user_et_time
      // and that name appears in the exception.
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

      // The constructor is private, so this is the only place an instance is created.
      return new PartyDialogTimeSetBinding((LinearLayout) rootView, userBtnSure, userEtTime,
          userTvVerityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
