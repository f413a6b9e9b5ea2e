/*
 * Binds the reward dialog layout, rooted in a FrameLayout, to its one required TextView. Both
 * inflate overloads end in bind. bind returns a binding only when the text view is found and
 * otherwise throws a NullPointerException naming the id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeDialogFragmentRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeTvRewardOpen;

  private HomeDialogFragmentRewardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView homeTvRewardOpen) {
    this.rootView = rootView;
    this.homeTvRewardOpen = homeTvRewardOpen;
  }

  /**
   * Returns the root as a FrameLayout, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogFragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.home_dialog_fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFragmentRewardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.homeTvRewardOpen;
      TextView homeTvRewardOpen = ViewBindings.findChildViewById(rootView, id);
      if (homeTvRewardOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a FrameLayout.
      return new HomeDialogFragmentRewardBinding((FrameLayout) rootView, homeTvRewardOpen);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
