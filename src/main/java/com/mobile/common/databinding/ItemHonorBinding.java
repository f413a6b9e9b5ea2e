/*
 * Provides typed access to the item_honor layout: a LinearLayout root, an ImageView and a
 * TextView. Both inflate overloads produce the view tree and call bind. bind finds ivHonnor and
 * then tvHonorName, and throws with the name of the first one missing.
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

public final class ItemHonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHonnor;

  @NonNull
  public final TextView tvHonorName;

  /**
   * Reached only from bind once both lookups return non-null views, so the fields always hold real
   * views.
   */
  private ItemHonorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHonnor,
      @NonNull TextView tvHonorName) {
    this.rootView = rootView;
    this.ivHonnor = ivHonnor;
    this.tvHonorName = tvHonorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent for bind. The separate addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.ivHonnor;
      ImageView ivHonnor = ViewBindings.findChildViewById(rootView, id);
      if (ivHonnor == null) {
        break missingId;
      }

      // Checked only after ivHonnor is found, so the message names ivHonnor whenever that view is
      // absent, regardless of tvHonorName.
      id = R.ViewIds.tvHonorName;
      TextView tvHonorName = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorName == null) {
        break missingId;
      }

      return new ItemHonorBinding((LinearLayout) rootView, ivHonnor, tvHonorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
