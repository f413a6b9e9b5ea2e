/*
 * Binds one bottom dialog layout with a RelativeLayout root to typed fields for its five child
 * views: four TextViews and one LinearLayout. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind checks each id in turn and either returns a fully
 * populated instance or throws naming the first id it could not find. No field is ever null on a
 * constructed instance.
 */
package com.mobile.home.databinding;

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

import com.mobile.home.R;

public final class UserDialogFragmentBottomMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView memberTvBelongingRoom;

  @NonNull
  public final TextView memberTvRemove;

  @NonNull
  public final TextView memberTvSetSplit;

  /**
   * Only bind calls this, after confirming all five views exist.
   */
  private UserDialogFragmentBottomMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCancel, @NonNull LinearLayout llBtn,
      @NonNull TextView memberTvBelongingRoom, @NonNull TextView memberTvRemove,
      @NonNull TextView memberTvSetSplit) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.llBtn = llBtn;
    this.memberTvBelongingRoom = memberTvBelongingRoom;
    this.memberTvRemove = memberTvRemove;
    this.memberTvSetSplit = memberTvSetSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFragmentBottomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFragmentBottomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When the flag is set, the root is added afterward, so the
    // value passed to bind is the layout's own root and not the container.
    View root = inflater.inflate(R.layout.user_dialog_fragment_bottom_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFragmentBottomMemberBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to the error below.
    int id;
    // Each id is written to id before its lookup so that, on failure, the break leaves the failing
    // id in place. dialog_cancel is tried first and member_tv_set_split last.
    missingId: {
      id = R.ViewIds.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.ViewIds.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.ViewIds.member_tv_belonging_room;
      TextView memberTvBelongingRoom = ViewBindings.findChildViewById(rootView, id);
      if (memberTvBelongingRoom == null) {
        break missingId;
      }

      id = R.ViewIds.member_tv_remove;
      TextView memberTvRemove = ViewBindings.findChildViewById(rootView, id);
      if (memberTvRemove == null) {
        break missingId;
      }

      id = R.ViewIds.member_tv_set_split;
      TextView memberTvSetSplit = ViewBindings.findChildViewById(rootView, id);
      if (memberTvSetSplit == null) {
        break missingId;
      }

      // The root is cast only at this point; anything other than a RelativeLayout fails here with
      // ClassCastException.
      return new UserDialogFragmentBottomMemberBinding((RelativeLayout) rootView, dialogCancel,
          llBtn, memberTvBelongingRoom, memberTvRemove, memberTvSetSplit);
    }
    // Runs only after a break, never after the return above, so the message always names a real
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
