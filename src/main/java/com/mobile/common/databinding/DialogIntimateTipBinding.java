/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding two ImageViews and a
 * TextView. Either inflate overload builds the view tree and hands its root to bind, which looks
 * up each required child by id and stores them in final fields. bind may also be called directly
 * on a root inflated elsewhere. A missing child stops binding with an exception instead of leaving
 * a null field.
 */
package com.mobile.common.databinding;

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

import com.mobile.common.R;

public final class DialogIntimateTipBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final TextView boxTips;

  @NonNull public final ImageView close;

  private DialogIntimateTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView boxTips, @NonNull ImageView close) {
    this.rootView = rootView;
    this.back = back;
    this.boxTips = boxTips;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_intimate_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimateTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.boxTips;
      TextView boxTips = ViewBindings.findChildViewById(rootView, id);
      if (boxTips == null) {
        break missingId;
      }

      id = R.ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs the root to be a LinearLayout.
      return new DialogIntimateTipBinding((LinearLayout) rootView, back, boxTips, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
