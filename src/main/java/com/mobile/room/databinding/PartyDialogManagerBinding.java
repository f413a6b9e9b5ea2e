/*
 * Binds the party_dialog_manager layout to typed fields: a LinearLayout root, an ImageView, two
 * RecyclerViews and a TextView. Inflation flows through the three-argument inflate into bind. bind
 * looks up each child by id in a fixed order and returns a binding only when all four are present.
 * The instance holds no state beyond these view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyDialogManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so binding a tree whose root
   * is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlManager;

  @NonNull
  public final RecyclerView rlPlayer;

  @NonNull
  public final TextView tvManagerNum;

  private PartyDialogManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlManager, @NonNull RecyclerView rlPlayer,
      @NonNull TextView tvManagerNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlManager = rlManager;
    this.rlPlayer = rlPlayer;
    this.tvManagerNum = tvManagerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_dialog_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogManagerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.rl_manager;
      RecyclerView rlManager = ViewBindings.findChildViewById(rootView, id);
      if (rlManager == null) {
        break missingId;
      }

      id = R.ViewIds.rl_player;
      RecyclerView rlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_manager_num;
      TextView tvManagerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNum == null) {
        break missingId;
      }

      return new PartyDialogManagerBinding((LinearLayout) rootView, ivBack, rlManager, rlPlayer,
          tvManagerNum);
    }
    // Reached only through a break, so id holds the first absent view. For example, if iv_back and
    // rl_manager resolve but rl_player does not, the message names rl_player and tv_manager_num is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
