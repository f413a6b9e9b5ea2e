/*
 * Inflates the user_dialog_fragment_other_info layout and binds its root LinearLayout, three
 * TextViews and a CommonWheelView. Both inflate overloads converge on bind, which checks the four
 * required ids in a fixed order. bind builds the binding through the private constructor only when
 * all four are present, and otherwise throws a NullPointerException that names the first absent
 * id.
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

public final class UserDialogFragmentOtherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userTvOtherCancel;

  @NonNull
  public final TextView userTvOtherFinish;

  @NonNull
  public final TextView userTvOtherTitle;

  @NonNull
  public final CommonWheelView wheelView;

  private UserDialogFragmentOtherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userTvOtherCancel, @NonNull TextView userTvOtherFinish,
      @NonNull TextView userTvOtherTitle, @NonNull CommonWheelView wheelView) {
    this.rootView = rootView;
    this.userTvOtherCancel = userTvOtherCancel;
    this.userTvOtherFinish = userTvOtherFinish;
    this.userTvOtherTitle = userTvOtherTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater does not attach the root. parent, when given, only provides
    // layout parameters for it.
    View root = inflater.inflate(R.layout.user_dialog_fragment_other_info, parent, false);
    // parent.addView runs unguarded, so passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentOtherInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, so the id left when the block is exited identifies
    // the failed view. For example, a missing title text stops the search at user_tv_other_title,
    // and wheelView is never looked up.
    missingId: {
      id = ViewIdConstants.user_tv_other_cancel;
      TextView userTvOtherCancel = ViewBindings.findChildViewById(rootView, id);
      if (userTvOtherCancel == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_other_finish;
      TextView userTvOtherFinish = ViewBindings.findChildViewById(rootView, id);
      if (userTvOtherFinish == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_other_title;
      TextView userTvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTvOtherTitle == null) {
        break missingId;
      }

      // The wheel is found through the same ViewIdConstants.wheelView id used by the gender
      // binding. Each lookup only searches the children of the rootView passed in, so the two
      // bindings do not interfere.
      id = ViewIdConstants.wheelView;
      CommonWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and a root of another type throws
      // ClassCastException.
      return new UserDialogFragmentOtherInfoBinding((LinearLayout) rootView, userTvOtherCancel,
          userTvOtherFinish, userTvOtherTitle, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
