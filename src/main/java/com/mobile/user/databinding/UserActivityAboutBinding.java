/*
 * Holds the about screen's views. inflate expands R.layout.user_activity_about and passes the root
 * to bind. bind finds the five required children by id and stores them, with the root, in final
 * fields. A holder is created only after every lookup succeeds, so callers can use each public
 * field without null checks.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivityAboutBinding implements ViewBinding {
  /**
   * The layout's top view must be a LinearLayout, because bind casts the view it is given to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarAbout;

  @NonNull
  public final FrameLayout userFlAboutPrivacy;

  @NonNull
  public final FrameLayout userFlAboutService;

  @NonNull
  public final FrameLayout userFlAboutUpdate;

  @NonNull
  public final TextView userTvAboutVersion;

  private UserActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarAbout, @NonNull FrameLayout userFlAboutPrivacy,
      @NonNull FrameLayout userFlAboutService, @NonNull FrameLayout userFlAboutUpdate,
      @NonNull TextView userTvAboutVersion) {
    this.rootView = rootView;
    this.userBarAbout = userBarAbout;
    this.userFlAboutPrivacy = userFlAboutPrivacy;
    this.userFlAboutService = userFlAboutService;
    this.userFlAboutUpdate = userFlAboutUpdate;
    this.userTvAboutVersion = userTvAboutVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not resolved against any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. The
    // add happens below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. Views
    // are checked in the order written.
    missingId: {
      id = R.ViewIdConstants.user_bar_about;
      // findChildViewById is generic, so this assignment casts the result to BaseToolBar. A view
      // of another type under this id throws ClassCastException instead of breaking out.
      BaseToolBar userBarAbout = ViewBindings.findChildViewById(rootView, id);
      if (userBarAbout == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_about_privacy;
      FrameLayout userFlAboutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userFlAboutPrivacy == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_about_service;
      FrameLayout userFlAboutService = ViewBindings.findChildViewById(rootView, id);
      if (userFlAboutService == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_fl_about_update;
      FrameLayout userFlAboutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (userFlAboutUpdate == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_tv_about_version;
      TextView userTvAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (userTvAboutVersion == null) {
        break missingId;
      }

      // Reached only after all five lookups return views. The root cast comes last.
      return new UserActivityAboutBinding((LinearLayout) rootView, userBarAbout,
          userFlAboutPrivacy, userFlAboutService, userFlAboutUpdate, userTvAboutVersion);
    }
    // Example: if user_fl_about_service is absent, id still holds that constant. The message then
    // ends with its full resource name, for instance <package>:id/user_fl_about_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
