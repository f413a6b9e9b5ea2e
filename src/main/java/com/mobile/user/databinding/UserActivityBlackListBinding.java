/*
 * Holds the black list screen's toolbar and list. inflate expands
 * R.layout.user_activity_black_list and passes the root to bind. bind looks up both children by id
 * and stores them in final fields. bind only fetches the RecyclerView; nothing here sets an
 * adapter or layout manager on it. A missing child makes bind throw, naming the first absent id.
 */
package com.mobile.user.databinding;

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
import com.mobile.user.R;

public final class UserActivityBlackListBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarBlack;

  @NonNull
  public final RecyclerView userRvBlack;

  private UserActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarBlack, @NonNull RecyclerView userRvBlack) {
    this.rootView = rootView;
    this.userBarBlack = userBarBlack;
    this.userRvBlack = userRvBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking it up, so a break out of this block leaves id set to the
    // missing view's id.
    missingId: {
      id = R.ViewIdConstants.user_bar_black;
      BaseToolBar userBarBlack = ViewBindings.findChildViewById(rootView, id);
      if (userBarBlack == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_rv_black;
      // The generic lookup casts the result to RecyclerView. A view of another class under this id
      // throws ClassCastException rather than taking the break.
      RecyclerView userRvBlack = ViewBindings.findChildViewById(rootView, id);
      if (userRvBlack == null) {
        break missingId;
      }

      return new UserActivityBlackListBinding((LinearLayout) rootView, userBarBlack, userRvBlack);
    }
    // Example: if user_rv_black is absent, the toolbar lookup has passed and the message ends with
    // the resource name <package>:id/user_rv_black.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
