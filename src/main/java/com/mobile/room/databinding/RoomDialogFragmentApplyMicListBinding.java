/*
 * Gives typed access to the room_dialog_fragment_apply_mic_list layout: two text views and a
 * RecyclerView inside a LinearLayout root. The inflate overloads build the hierarchy and delegate
 * to bind. bind resolves all three children before constructing the binding, so no field is null
 * on a returned instance.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class RoomDialogFragmentApplyMicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplication;

  /**
   * The binding only holds the list view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView roomRvMicApply;

  @NonNull
  public final TextView roomTvMicCount;

  private RoomDialogFragmentApplyMicListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplication, @NonNull RecyclerView roomRvMicApply,
      @NonNull TextView roomTvMicCount) {
    this.rootView = rootView;
    this.btnApplication = btnApplication;
    this.roomRvMicApply = roomRvMicApply;
    this.roomTvMicCount = roomTvMicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogFragmentApplyMicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogFragmentApplyMicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params; adding to it happens explicitly afterwards,
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.room_dialog_fragment_apply_mic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentApplyMicListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order btn_application, room_rv_mic_apply, room_tv_mic_count decides which id the
    // exception reports when several are absent.
    missingId: {
      id = R.id.btn_application;
      TextView btnApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnApplication == null) {
        break missingId;
      }

      id = R.id.room_rv_mic_apply;
      RecyclerView roomRvMicApply = ViewBindings.findChildViewById(rootView, id);
      if (roomRvMicApply == null) {
        break missingId;
      }

      id = R.id.room_tv_mic_count;
      TextView roomTvMicCount = ViewBindings.findChildViewById(rootView, id);
      if (roomTvMicCount == null) {
        break missingId;
      }

      return new RoomDialogFragmentApplyMicListBinding((LinearLayout) rootView, btnApplication,
          roomRvMicApply, roomTvMicCount);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
