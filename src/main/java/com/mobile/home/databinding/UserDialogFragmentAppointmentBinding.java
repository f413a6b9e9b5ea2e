/*
 * Binds the user_dialog_fragment_appointment layout, a RelativeLayout root with four required
 * children: a SmartRefreshLayout, an EditText, a RecyclerView and a TextView. Unlike the other
 * bindings here, it has no toolbar. inflate builds the view tree and calls bind, which looks up
 * each child and either constructs the binding or throws with the first missing id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserDialogFragmentAppointmentBinding implements ViewBinding {
  /**
   * Layout root returned from getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final EditText userEtSearch;

  @NonNull
  public final RecyclerView userRlApp;

  @NonNull
  public final TextView userTvNameTitle;

  /**
   * Reachable only from bind, so each field holds a view that was found.
   */
  private UserDialogFragmentAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull EditText userEtSearch,
      @NonNull RecyclerView userRlApp, @NonNull TextView userTvNameTitle) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.userEtSearch = userEtSearch;
    this.userRlApp = userRlApp;
    this.userTvNameTitle = userTvNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root carries no container LayoutParams.
   */
  @NonNull
  public static UserDialogFragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root. Passing parent only supplies
    // LayoutParams, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.user_dialog_fragment_appointment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentAppointmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups proceed in constructor order and break at the first one that returns null, leaving
    // id set to that view's id for the error below.
    missingId: {
      id = R.ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.user_et_search;
      EditText userEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (userEtSearch == null) {
        break missingId;
      }

      id = R.ViewIds.user_rl_app;
      RecyclerView userRlApp = ViewBindings.findChildViewById(rootView, id);
      if (userRlApp == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_name_title;
      TextView userTvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTvNameTitle == null) {
        break missingId;
      }

      // Constructed only when all four views exist; the cast requires the layout root to be a
      // RelativeLayout.
      return new UserDialogFragmentAppointmentBinding((RelativeLayout) rootView, smartRefreshLayout,
          userEtSearch, userRlApp, userTvNameTitle);
    }
    // Converts id to its resource name so the message names the absent view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
