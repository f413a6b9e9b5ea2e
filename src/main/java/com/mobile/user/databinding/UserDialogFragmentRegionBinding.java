/*
 * Binds the region dialog layout, a LinearLayout holding a RecyclerView and three TextViews, and
 * exposes each view as a final field. Both inflate overloads build the view tree and pass it to
 * bind, which can also be called on a tree inflated elsewhere. bind constructs the binding only
 * after all four lookups succeed, so a returned instance never holds a null view.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogFragmentRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userRvCountryCode;

  @NonNull
  public final TextView userTvCountryCancel;

  @NonNull
  public final TextView userTvCountryCurrent;

  @NonNull
  public final TextView userTvCountryFinish;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private UserDialogFragmentRegionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView userRvCountryCode, @NonNull TextView userTvCountryCancel,
      @NonNull TextView userTvCountryCurrent, @NonNull TextView userTvCountryFinish) {
    this.rootView = rootView;
    this.userRvCountryCode = userRvCountryCode;
    this.userTvCountryCancel = userTvCountryCancel;
    this.userTvCountryCurrent = userTvCountryCurrent;
    this.userTvCountryFinish = userTvCountryFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters; addView
   * then attaches the root when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static UserDialogFragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the throw, with id holding the lookup that failed;
    // if only the cancel text is absent, id is user_tv_country_cancel and the message ends with
    // that resource's package:id/name.
    missingId: {
      id = R.ViewIdConstants.user_rv_country_code;
      RecyclerView userRvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (userRvCountryCode == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_country_cancel;
      TextView userTvCountryCancel = ViewBindings.findChildViewById(rootView, id);
      if (userTvCountryCancel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_country_current;
      TextView userTvCountryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (userTvCountryCurrent == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_country_finish;
      TextView userTvCountryFinish = ViewBindings.findChildViewById(rootView, id);
      if (userTvCountryFinish == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new UserDialogFragmentRegionBinding((LinearLayout) rootView, userRvCountryCode,
          userTvCountryCancel, userTvCountryCurrent, userTvCountryFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
