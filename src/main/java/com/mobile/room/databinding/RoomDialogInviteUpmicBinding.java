/*
 * Binds the root of the room_dialog_invite_upmic layout and its five child views to final fields,
 * one of them an RCImageView from an external widget library. Both inflate overloads end in bind,
 * which resolves the views in declaration order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.mobile.room.R;

public final class RoomDialogInviteUpmicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deter;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView name;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private RoomDialogInviteUpmicBinding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView avatar, @NonNull TextView cancel, @NonNull TextView deter,
      @NonNull LinearLayout lin, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancel = cancel;
    this.deter = deter;
    this.lin = lin;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogInviteUpmicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogInviteUpmicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the root to it. The
    // manual addView below therefore requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_invite_upmic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogInviteUpmicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If cancel is missing, for instance, avatar has already been found, id is left at
    // R.ViewIds.cancel, and deter, lin and name are never looked up.
    missingId: {
      id = R.ViewIds.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.ViewIds.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.ViewIds.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout matches getRoot's return type and throws
      // ClassCastException if bind is given a root of another type.
      return new RoomDialogInviteUpmicBinding((RelativeLayout) rootView, avatar, cancel, deter, lin,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
