/*
 * Holds one inflated layout whose LinearLayout root contains a toolbar and a text field, both
 * exposed as final fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves both views by ID and throws with the missing ID's name if either is absent.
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

public final class HomeActivityFamilyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyName;

  @NonNull
  public final EditText homeEtFamilyName;

  private HomeActivityFamilyNameBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar homeBarFamilyName, @NonNull EditText homeEtFamilyName) {
    this.rootView = rootView;
    this.homeBarFamilyName = homeBarFamilyName;
    this.homeEtFamilyName = homeEtFamilyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. The optional
    // attach below is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_family_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyNameBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.ViewIds.home_bar_family_name;
      BaseToolBar homeBarFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyName == null) {
        break missingId;
      }

      id = R.ViewIds.home_et_family_name;
      EditText homeEtFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (homeEtFamilyName == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new HomeActivityFamilyNameBinding((LinearLayout) rootView, homeBarFamilyName,
          homeEtFamilyName);
    }
    // Resolves the numeric ID to its resource name for the message. The exception ends bind, so no
    // partly bound holder is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
