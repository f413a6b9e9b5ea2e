/*
 * Binds the home_activity_family_apply layout: inflate produces the view tree, and bind finds a
 * toolbar, a RecyclerView and a SmartRefreshLayout under the LinearLayout root and wraps all four
 * in one object whose fields are guaranteed non-null. Nothing is cached; each call to inflate or
 * bind creates a new binding over the views it was given.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeActivityFamilyApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyApply;

  @NonNull
  public final RecyclerView homeRvFamilyApply;

  /**
   * The type comes from com.scwang.smartrefresh.layout; the view at smartRefreshLayout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private HomeActivityFamilyApplyBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar homeBarFamilyApply, @NonNull RecyclerView homeRvFamilyApply,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.homeBarFamilyApply = homeBarFamilyApply;
    this.homeRvFamilyApply = homeRvFamilyApply;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and addView is called afterwards instead. The root is therefore
    // attached at most once, and bind receives the root itself rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.home_activity_family_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyApplyBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // The toolbar is checked first, then the list, then the refresh layout; if both the list and
    // the refresh layout are missing, only home_rv_family_apply appears in the message.
    missingId: {
      id = R.id.home_bar_family_apply;
      BaseToolBar homeBarFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyApply == null) {
        break missingId;
      }

      id = R.id.home_rv_family_apply;
      RecyclerView homeRvFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyApply == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new HomeActivityFamilyApplyBinding((LinearLayout) rootView, homeBarFamilyApply,
          homeRvFamilyApply, smartRefreshLayout);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
