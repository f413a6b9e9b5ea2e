/*
 * Binds the room_dialog_fragment_rank_help layout, a LinearLayout root holding a text view and a
 * back image, to typed fields. Both inflate overloads create the hierarchy and delegate to bind,
 * so every route goes through the same missing-view check.
 */
package com.mobile.room.databinding;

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

import com.mobile.room.R;

public final class RoomDialogFragmentRankHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView roomIvRankBack;

  private RoomDialogFragmentRankHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView roomIvRankBack) {
    this.rootView = rootView;
    this.content = content;
    this.roomIvRankBack = roomIvRankBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogFragmentRankHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogFragmentRankHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens explicitly below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_fragment_rank_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentRankHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // content is looked up first, so a layout lacking both views reports content in the exception.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.room_iv_rank_back;
      ImageView roomIvRankBack = ViewBindings.findChildViewById(rootView, id);
      if (roomIvRankBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; both fields are non-null by this
      // point.
      return new RoomDialogFragmentRankHelpBinding((LinearLayout) rootView, content, roomIvRankBack);
    }
    // getResourceName gives the full name of the id that failed, and the NullPointerException
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
