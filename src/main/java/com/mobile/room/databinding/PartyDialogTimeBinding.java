/*
 * Binds the party_dialog_time layout, a LinearLayout root, to typed fields: two Buttons, a
 * FrameLayout, an ImageView and a TextView, a RecycleViewCustomer and a RecyclerView. Both inflate
 * overloads funnel into bind, which checks the seven ids in a fixed order and builds the object
 * only when every one resolves, so all public fields are non-null once an instance exists. The
 * fields are final, so a binding keeps the same views for its lifetime; new views need a new bind
 * call.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.RecycleViewCustomer;
import com.mobile.room.R;

public final class PartyDialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final FrameLayout giftFlAllMic;

  @NonNull
  public final ImageView giftIvAllMic;

  /**
   * The generic lookup result is assigned to this type without a check, so if the view under
   * gift_rv_player is of another class, bind fails with ClassCastException at that assignment.
   */
  @NonNull
  public final RecycleViewCustomer giftRvPlayer;

  @NonNull
  public final TextView giftTvAllMic;

  @NonNull
  public final RecyclerView rvTime;

  private PartyDialogTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull FrameLayout giftFlAllMic, @NonNull ImageView giftIvAllMic,
      @NonNull RecycleViewCustomer giftRvPlayer, @NonNull TextView giftTvAllMic,
      @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.giftFlAllMic = giftFlAllMic;
    this.giftIvAllMic = giftIvAllMic;
    this.giftRvPlayer = giftRvPlayer;
    this.giftTvAllMic = giftTvAllMic;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and no parent is available to create its
    // layout parameters; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.party_dialog_time, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // Each null result breaks out of this block. For example, if btn_cancel and btn_sure resolve
    // but gift_fl_all_mic does not, id still holds R.ViewIds.gift_fl_all_mic, and the message
    // names that resource.
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.ViewIds.gift_fl_all_mic;
      FrameLayout giftFlAllMic = ViewBindings.findChildViewById(rootView, id);
      if (giftFlAllMic == null) {
        break missingId;
      }

      id = R.ViewIds.gift_iv_all_mic;
      ImageView giftIvAllMic = ViewBindings.findChildViewById(rootView, id);
      if (giftIvAllMic == null) {
        break missingId;
      }

      id = R.ViewIds.gift_rv_player;
      RecycleViewCustomer giftRvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (giftRvPlayer == null) {
        break missingId;
      }

      id = R.ViewIds.gift_tv_all_mic;
      TextView giftTvAllMic = ViewBindings.findChildViewById(rootView, id);
      if (giftTvAllMic == null) {
        break missingId;
      }

      id = R.ViewIds.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PartyDialogTimeBinding((LinearLayout) rootView, btnCancel, btnSure, giftFlAllMic,
          giftIvAllMic, giftRvPlayer, giftTvAllMic, rvTime);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
