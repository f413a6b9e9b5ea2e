/*
 * Wraps the room_dialog_fragment_mode layout, a LinearLayout root holding a close image and two
 * text views, in a typed binding. Inflation always goes through bind, which either returns a
 * binding with every view set or throws naming the first missing one.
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

public final class RoomDialogFragmentModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView roomIvModeClose;

  @NonNull
  public final TextView roomTvUnlockAudio;

  @NonNull
  public final TextView roomTvWeekPrestige;

  private RoomDialogFragmentModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView roomIvModeClose, @NonNull TextView roomTvUnlockAudio,
      @NonNull TextView roomTvWeekPrestige) {
    this.rootView = rootView;
    this.roomIvModeClose = roomIvModeClose;
    this.roomTvUnlockAudio = roomTvUnlockAudio;
    this.roomTvWeekPrestige = roomTvWeekPrestige;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogFragmentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogFragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the addView below attaches it, so
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.room_dialog_fragment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, a layout that has roomIvModeClose but lacks both text views stops at
    // roomTvUnlockAudio, and that is the id reported.
    missingId: {
      id = R.id.roomIvModeClose;
      ImageView roomIvModeClose = ViewBindings.findChildViewById(rootView, id);
      if (roomIvModeClose == null) {
        break missingId;
      }

      id = R.id.roomTvUnlockAudio;
      TextView roomTvUnlockAudio = ViewBindings.findChildViewById(rootView, id);
      if (roomTvUnlockAudio == null) {
        break missingId;
      }

      id = R.id.roomTvWeekPrestige;
      TextView roomTvWeekPrestige = ViewBindings.findChildViewById(rootView, id);
      if (roomTvWeekPrestige == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new RoomDialogFragmentModeBinding((LinearLayout) rootView, roomIvModeClose,
          roomTvUnlockAudio, roomTvWeekPrestige);
    }
    // id holds the lookup that broke out of the block, so the message names that view and no
    // other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
