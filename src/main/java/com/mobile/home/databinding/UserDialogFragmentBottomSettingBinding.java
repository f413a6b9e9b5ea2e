/*
 * Gives typed access to a small dialog layout with a RelativeLayout root and two TextViews. The
 * inflate methods load the layout and pass the root to bind, which finds both children or throws.
 * A returned instance always has both fields set.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class UserDialogFragmentBottomSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private; bind is the only route in, and it supplies checked views.
   */
  private UserDialogFragmentBottomSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentBottomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by hand below so bind receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.user_dialog_fragment_bottom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentBottomSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to the error below.
    int id;
    // dialog_cancel is checked before tv_setting, so if both are absent the exception names
    // dialog_cancel.
    missingId: {
      id = R.ViewIds.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast happens only once both lookups have passed.
      return new UserDialogFragmentBottomSettingBinding((RelativeLayout) rootView, dialogCancel,
          tvSetting);
    }
    // The resource name of the failed id makes the thrown message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
