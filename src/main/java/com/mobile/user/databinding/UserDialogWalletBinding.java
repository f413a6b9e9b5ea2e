/*
 * Caches the six child views of the user_dialog_wallet layout under a LinearLayout root: four text
 * views, a RecyclerView and a RelativeLayout. Inflating delegates to bind, which resolves each id
 * in declaration order and builds the binding only after all six are found. A missing view stops
 * the search at once, so the exception names only the first gap even if several views are absent.
 * The recycler is only located here, and no adapter or layout manager is set on it.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deter;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView money;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView type;

  @NonNull
  public final RelativeLayout vipItem;

  private UserDialogWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView deter,
      @NonNull TextView firstText, @NonNull TextView money, @NonNull RecyclerView recyclerview,
      @NonNull TextView type, @NonNull RelativeLayout vipItem) {
    this.rootView = rootView;
    this.deter = deter;
    this.firstText = firstText;
    this.money = money;
    this.recyclerview = recyclerview;
    this.type = type;
    this.vipItem = vipItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_dialog_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogWalletBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error message. If firstText is absent, deter is found first, then id
    // becomes R.id.firstText and the break skips money, recyclerview, type and vipItem entirely.
    missingId: {
      id = R.id.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // R.id.vipItem and R.id.deter are also looked up by other bindings in this package. Each
      // bind searches only below its own root, so a shared id does not pick up a view from another
      // layout.
      id = R.id.vipItem;
      RelativeLayout vipItem = ViewBindings.findChildViewById(rootView, id);
      if (vipItem == null) {
        break missingId;
      }

      return new UserDialogWalletBinding((LinearLayout) rootView, deter, firstText, money,
          recyclerview, type, vipItem);
    }
    // getResourceName turns the int id into its full resource name for the message, and it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
