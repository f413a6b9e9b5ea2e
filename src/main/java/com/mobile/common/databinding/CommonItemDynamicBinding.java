/*
 * Wraps the common_item_dynamic layout in a typed holder whose root is a LinearLayout and whose
 * single required child is a DynamicDetailView. Callers either inflate the layout, which hands the
 * new root to bind, or call bind on a view they already have. bind fails fast with a
 * NullPointerException naming the missing ID rather than returning a half-filled holder.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.view.dynamic.DynamicDetailView;

public final class CommonItemDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicDetailView dyDetail;

  private CommonItemDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicDetailView dyDetail) {
    this.rootView = rootView;
    this.dyDetail = dyDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is left
    // false here and done by addView below, so the inflated root itself is what reaches bind
    // either way.
    View root = inflater.inflate(R.layout.common_item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.dyDetail;
      DynamicDetailView dyDetail = ViewBindings.findChildViewById(rootView, id);
      if (dyDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this line
      // throw ClassCastException.
      return new CommonItemDynamicBinding((LinearLayout) rootView, dyDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
