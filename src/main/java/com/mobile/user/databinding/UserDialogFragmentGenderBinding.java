/*
 * Inflates the user_dialog_fragment_gender layout and exposes its root LinearLayout and three
 * required children (two TextViews and a CommonWheelView) as final fields. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order. bind either builds the binding
 * through the private constructor or throws, so a returned instance always has every field set.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.CommonWheelView;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserDialogFragmentGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userTvGenderCancel;

  @NonNull
  public final TextView userTvGenderFinish;

  @NonNull
  public final CommonWheelView wheelView;

  private UserDialogFragmentGenderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userTvGenderCancel, @NonNull TextView userTvGenderFinish,
      @NonNull CommonWheelView wheelView) {
    this.rootView = rootView;
    this.userTvGenderCancel = userTvGenderCancel;
    this.userTvGenderFinish = userTvGenderFinish;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters. Attaching happens in the next step, and root is the layout's own root view, not
    // parent.
    View root = inflater.inflate(R.layout.user_dialog_fragment_gender, parent, false);
    // If attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentGenderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break on the first null leaves id naming that
    // view. For example, if the cancel text exists but the finish text does not, id holds
    // user_tv_gender_finish and wheelView is never searched for.
    missingId: {
      id = ViewIdConstants.user_tv_gender_cancel;
      TextView userTvGenderCancel = ViewBindings.findChildViewById(rootView, id);
      if (userTvGenderCancel == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_gender_finish;
      TextView userTvGenderFinish = ViewBindings.findChildViewById(rootView, id);
      if (userTvGenderFinish == null) {
        break missingId;
      }

      id = ViewIdConstants.wheelView;
      CommonWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new UserDialogFragmentGenderBinding((LinearLayout) rootView, userTvGenderCancel,
          userTvGenderFinish, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
