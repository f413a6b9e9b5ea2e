/*
 * Binds the withdraw help dialog layout, a LinearLayout with a content TextView and a close
 * ImageView, into final fields. inflate builds the tree and passes it to bind, which finds both
 * children and throws, naming the first one that is absent.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogFragmentWithdrawHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userTvCashContent;

  @NonNull
  public final ImageView userTvHelpClose;

  /**
   * Only bind constructs this, after both views have been located.
   */
  private UserDialogFragmentWithdrawHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userTvCashContent, @NonNull ImageView userTvHelpClose) {
    this.rootView = rootView;
    this.userTvCashContent = userTvCashContent;
    this.userTvHelpClose = userTvHelpClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentWithdrawHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, taking layout parameters from parent if one is given, and
   * addView attaches it only when attachToParent is true.
   */
  @NonNull
  public static UserDialogFragmentWithdrawHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_fragment_withdraw_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentWithdrawHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Content is looked up before the close image, so if both are absent the exception names
    // userTvCashContent.
    missingId: {
      id = R.ViewIdConstants.userTvCashContent;
      TextView userTvCashContent = ViewBindings.findChildViewById(rootView, id);
      if (userTvCashContent == null) {
        break missingId;
      }

      id = R.ViewIdConstants.userTvHelpClose;
      ImageView userTvHelpClose = ViewBindings.findChildViewById(rootView, id);
      if (userTvHelpClose == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout, or the cast throws.
      return new UserDialogFragmentWithdrawHelpBinding((LinearLayout) rootView, userTvCashContent,
          userTvHelpClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
