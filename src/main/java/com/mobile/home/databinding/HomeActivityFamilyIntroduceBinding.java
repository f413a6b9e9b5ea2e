/*
 * Binds the two-view family-introduce layout to typed fields: inflate builds the tree from
 * R.layout.home_activity_family_introduce and passes it to bind, which looks up the toolbar and
 * then the text field. bind constructs an instance only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing id's resource.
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

public final class HomeActivityFamilyIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyIntroduce;

  @NonNull
  public final EditText homeEtFamilyIntroduce;

  /**
   * Private and reached only from bind, so both fields are non-null once an instance exists.
   */
  private HomeActivityFamilyIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar homeBarFamilyIntroduce, @NonNull EditText homeEtFamilyIntroduce) {
    this.rootView = rootView;
    this.homeBarFamilyIntroduce = homeBarFamilyIntroduce;
    this.homeEtFamilyIntroduce = homeEtFamilyIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_activity_family_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The toolbar is looked up first, so if both ids are missing, the message names the
      // toolbar's id.
      id = R.ViewIds.home_bar_family_introduce;
      BaseToolBar homeBarFamilyIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyIntroduce == null) {
        break missingId;
      }

      id = R.ViewIds.home_et_family_introduce;
      EditText homeEtFamilyIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (homeEtFamilyIntroduce == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeActivityFamilyIntroduceBinding((LinearLayout) rootView,
          homeBarFamilyIntroduce, homeEtFamilyIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
