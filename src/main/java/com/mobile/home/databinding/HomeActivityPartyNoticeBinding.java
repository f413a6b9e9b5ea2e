/*
 * Binds the home_activity_party_notice layout, whose LinearLayout root must contain an EditText
 * and a BaseToolBar under the IDs edittext and toolbar. The inflate overloads build the tree and
 * pass its root to bind. bind checks both children in order and either returns an instance holding
 * them or throws, naming the first one that is missing.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;

/**
 * An instance can only come from bind, so both public fields are non-null views from one tree.
 */
public final class HomeActivityPartyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final BaseToolBar toolbar;

  private HomeActivityPartyNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittext, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityPartyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityPartyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attaching is left to the explicit
    // addView, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.home_activity_party_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityPartyNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The edittext lookup runs first, so when both children are absent, the error names
      // edittext.
      id = R.ViewIds.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when a view tree whose root is not a LinearLayout is
      // passed to bind.
      return new HomeActivityPartyNoticeBinding((LinearLayout) rootView, edittext, toolbar);
    }
    // id holds the failed ID, either edittext or toolbar, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
