/*
 * Binds the party_fragment_be_guard layout, whose root is a RelativeLayout, to two RecyclerViews
 * and a TextView. Callers inflate the layout through one of the inflate overloads or bind an
 * existing view; either way bind resolves rlConf, rlGift and tvActivate in that order and throws
 * NullPointerException naming the first one absent, so every public field of a returned binding is
 * set.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyFragmentBeGuardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlConf;

  @NonNull
  public final RecyclerView rlGift;

  @NonNull
  public final TextView tvActivate;

  private PartyFragmentBeGuardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlConf, @NonNull RecyclerView rlGift, @NonNull TextView tvActivate) {
    this.rootView = rootView;
    this.rlConf = rlConf;
    this.rlGift = rlGift;
    this.tvActivate = tvActivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyFragmentBeGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyFragmentBeGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's root, not parent; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.party_fragment_be_guard, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyFragmentBeGuardBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // A missing view breaks out of this block with id still naming it; for example, a missing
    // tvActivate leaves id at R.ViewIds.tvActivate.
    missingId: {
      id = R.ViewIds.rlConf;
      RecyclerView rlConf = ViewBindings.findChildViewById(rootView, id);
      if (rlConf == null) {
        break missingId;
      }

      id = R.ViewIds.rlGift;
      RecyclerView rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.ViewIds.tvActivate;
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, as with a layout
      // whose root type changed.
      return new PartyFragmentBeGuardBinding((RelativeLayout) rootView, rlConf, rlGift, tvActivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
