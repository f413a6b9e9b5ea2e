/*
 * Creates and holds typed references to the list and two buttons of the party_dialog_bg_setting
 * layout. inflate creates the tree and passes it to bind. bind looks up bg_rv, btn_cancel and
 * btn_sure in that order and returns a binding over the LinearLayout root, or throws on the first
 * missing one.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyDialogBgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bgRv;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  private PartyDialogBgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bgRv, @NonNull Button btnCancel, @NonNull Button btnSure) {
    this.rootView = rootView;
    this.bgRv = bgRv;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog content detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than parent; attaching
    // with attachToParent true happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.party_dialog_bg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogBgSettingBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of the block with id still set; for example, a missing btn_sure
    // leaves id equal to R.ViewIds.btn_sure.
    missingId: {
      id = R.ViewIds.bg_rv;
      RecyclerView bgRv = ViewBindings.findChildViewById(rootView, id);
      if (bgRv == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cancel;
      // Buttons are typed as Button, so a view with this id of another type throws
      // ClassCastException rather than breaking.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; other root types throw here.
      return new PartyDialogBgSettingBinding((LinearLayout) rootView, bgRv, btnCancel, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
