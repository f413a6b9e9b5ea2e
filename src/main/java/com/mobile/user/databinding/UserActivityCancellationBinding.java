/*
 * Holds the cancellation screen's checkbox, toolbar and text view. inflate expands
 * R.layout.user_activity_cancellation and passes the root to bind. bind finds the three children
 * in order and wraps them with the root in final fields. A missing child makes bind throw
 * NullPointerException with that id's resource name, so a returned holder never has null views.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivityCancellationBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor from bind's lookup of cb_not_prompt. It is never null on a
   * constructed binding.
   */
  @NonNull
  public final CheckBox cbNotPrompt;

  @NonNull
  public final BaseToolBar userBarSet;

  @NonNull
  public final TextView userCancellation;

  private UserActivityCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNotPrompt, @NonNull BaseToolBar userBarSet,
      @NonNull TextView userCancellation) {
    this.rootView = rootView;
    this.cbNotPrompt = cbNotPrompt;
    this.userBarSet = userBarSet;
    this.userCancellation = userCancellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout parameters. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.user_activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCancellationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. The
    // checkbox is checked first, then the toolbar, then the text view.
    missingId: {
      id = R.ViewIdConstants.cb_not_prompt;
      // The generic lookup casts the result to CheckBox. A differently typed view under this id
      // throws ClassCastException instead of breaking out.
      CheckBox cbNotPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cbNotPrompt == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_bar_set;
      BaseToolBar userBarSet = ViewBindings.findChildViewById(rootView, id);
      if (userBarSet == null) {
        break missingId;
      }

      id = R.ViewIdConstants.user_cancellation;
      TextView userCancellation = ViewBindings.findChildViewById(rootView, id);
      if (userCancellation == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The root cast happens last.
      return new UserActivityCancellationBinding((LinearLayout) rootView, cbNotPrompt, userBarSet,
          userCancellation);
    }
    // Example: if cb_not_prompt is present but user_bar_set is missing, id holds user_bar_set, and
    // the message ends with <package>:id/user_bar_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
