/*
 * Inflates the user_dialog_fragment_msg_charge layout and exposes its root LinearLayout and four
 * required TextViews. inflate builds the view tree, optionally adds it to parent, and passes it to
 * bind. bind searches for the four ids in order and either constructs the binding or throws on the
 * first miss, so no field of a returned binding is null.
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

import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserDialogFragmentMsgChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userTvMsgCancel;

  @NonNull
  public final TextView userTvMsgFinish;

  @NonNull
  public final TextView userTvMsgFree;

  @NonNull
  public final TextView userTvMsgGold;

  private UserDialogFragmentMsgChargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userTvMsgCancel, @NonNull TextView userTvMsgFinish,
      @NonNull TextView userTvMsgFree, @NonNull TextView userTvMsgGold) {
    this.rootView = rootView;
    this.userTvMsgCancel = userTvMsgCancel;
    this.userTvMsgFinish = userTvMsgFinish;
    this.userTvMsgFree = userTvMsgFree;
    this.userTvMsgGold = userTvMsgGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentMsgChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentMsgChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself because false is passed here. A non-null parent
    // still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.user_dialog_fragment_msg_charge, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentMsgChargeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in the order cancel, finish, free, gold. For example, if only the gold text
    // is absent, three views are found and the fourth null breaks out with id set to
    // user_tv_msg_gold.
    missingId: {
      id = ViewIdConstants.user_tv_msg_cancel;
      TextView userTvMsgCancel = ViewBindings.findChildViewById(rootView, id);
      if (userTvMsgCancel == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_msg_finish;
      TextView userTvMsgFinish = ViewBindings.findChildViewById(rootView, id);
      if (userTvMsgFinish == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_msg_free;
      TextView userTvMsgFree = ViewBindings.findChildViewById(rootView, id);
      if (userTvMsgFree == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_msg_gold;
      TextView userTvMsgGold = ViewBindings.findChildViewById(rootView, id);
      if (userTvMsgGold == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than earlier.
      return new UserDialogFragmentMsgChargeBinding((LinearLayout) rootView, userTvMsgCancel,
          userTvMsgFinish, userTvMsgFree, userTvMsgGold);
    }
    // The resource name comes from the view's own Resources, so the reported id is resolved in the
    // same context the layout was inflated in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
