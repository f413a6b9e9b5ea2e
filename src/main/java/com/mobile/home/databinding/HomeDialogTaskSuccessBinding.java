/*
 * Gives typed access to the twelve required views of the home_dialog_task_success layout under a
 * LinearLayout root: TextViews, ImageViews, FrameLayouts, a nested LinearLayout and one plain
 * View. Construction goes through inflate and then bind. bind checks all twelve IDs before the
 * private constructor runs, so an instance never exists with only part of its views. The fields
 * are final and set once, so they point at the same views for the binding's whole life.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeDialogTaskSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deter;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView goldVip;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final FrameLayout itemVip;

  /**
   * Typed as plain View, so any widget under the line ID is accepted without a narrowing cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout noVip;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView tips;

  private HomeDialogTaskSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView deter,
      @NonNull TextView gold, @NonNull TextView goldVip, @NonNull ImageView img,
      @NonNull ImageView imgVip, @NonNull FrameLayout item, @NonNull FrameLayout itemVip,
      @NonNull View line, @NonNull TextView next, @NonNull LinearLayout noVip,
      @NonNull TextView open, @NonNull TextView tips) {
    this.rootView = rootView;
    this.deter = deter;
    this.gold = gold;
    this.goldVip = goldVip;
    this.img = img;
    this.imgVip = imgVip;
    this.item = item;
    this.itemVip = itemVip;
    this.line = line;
    this.next = next;
    this.noVip = noVip;
    this.open = open;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogTaskSuccessBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // turned into a readable resource name for the exception.
    int id;
    missingId: {
      id = R.ViewIds.deter;
      // findChildViewById returns a generic type. If the layout puts a different widget under this
      // ID, the assignment itself throws ClassCastException before the null check is reached.
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.ViewIds.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.ViewIds.goldVip;
      TextView goldVip = ViewBindings.findChildViewById(rootView, id);
      if (goldVip == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.imgVip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.ViewIds.item;
      FrameLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.ViewIds.itemVip;
      FrameLayout itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.ViewIds.noVip;
      LinearLayout noVip = ViewBindings.findChildViewById(rootView, id);
      if (noVip == null) {
        break missingId;
      }

      id = R.ViewIds.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.ViewIds.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share a
      // type, so swapping gold and goldVip would still compile but bind the wrong views.
      return new HomeDialogTaskSuccessBinding((LinearLayout) rootView, deter, gold, goldVip, img,
          imgVip, item, itemVip, line, next, noVip, open, tips);
    }
    // getResourceName yields the full package:type/entry form, so a missing tips view produces a
    // message ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeDialogTaskSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogTaskSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. Attaching is left to the
    // branch below so that bind always receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.home_dialog_task_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
