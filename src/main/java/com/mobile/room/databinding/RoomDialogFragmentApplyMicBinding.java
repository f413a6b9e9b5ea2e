/*
 * Binds the room_dialog_fragment_apply_mic layout, a LinearLayout root holding a cancel button and
 * a confirm button, to typed fields. Both inflate overloads create the hierarchy and hand it to
 * bind, which also works on a root inflated elsewhere.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class RoomDialogFragmentApplyMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button roomBtnApplyCancel;

  @NonNull
  public final Button roomBtnApplyConfirm;

  private RoomDialogFragmentApplyMicBinding(@NonNull LinearLayout rootView,
      @NonNull Button roomBtnApplyCancel, @NonNull Button roomBtnApplyConfirm) {
    this.rootView = rootView;
    this.roomBtnApplyCancel = roomBtnApplyCancel;
    this.roomBtnApplyConfirm = roomBtnApplyConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogFragmentApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogFragmentApplyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, so the root is never added twice; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.room_dialog_fragment_apply_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentApplyMicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Cancel is looked up first, so when both buttons are absent the exception names
    // room_btn_apply_cancel.
    missingId: {
      id = R.id.room_btn_apply_cancel;
      Button roomBtnApplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (roomBtnApplyCancel == null) {
        break missingId;
      }

      id = R.id.room_btn_apply_confirm;
      Button roomBtnApplyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (roomBtnApplyConfirm == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views.
      return new RoomDialogFragmentApplyMicBinding((LinearLayout) rootView, roomBtnApplyCancel,
          roomBtnApplyConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
