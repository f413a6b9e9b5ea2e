/*
 * Binds the item-list dialog layout, a LinearLayout holding a ListView and a cancel TextView. Both
 * inflate methods go through bind, which fetches the list first and the cancel text second. It
 * builds the holder only when both exist, and otherwise throws a NullPointerException naming the
 * absent view.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class CommonDialogFragmentBaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List of items; the adapter and click handling are set by whoever owns the holder.
   */
  @NonNull
  public final ListView commonLvItem;

  /**
   * Cancel text view, exposed so the owner can attach its own listener.
   */
  @NonNull
  public final TextView commonTvItemCancel;

  private CommonDialogFragmentBaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commonLvItem, @NonNull TextView commonTvItemCancel) {
    this.rootView = rootView;
    this.commonLvItem = commonLvItem;
    this.commonTvItemCancel = commonTvItemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then attached below only if requested.
    View root = inflater.inflate(R.layout.common_dialog_fragment_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentBaseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView for this id; a null result means
      // the layout lacks the view.
      id = R.ViewIds.common_lv_item;
      ListView commonLvItem = ViewBindings.findChildViewById(rootView, id);
      if (commonLvItem == null) {
        break missingId;
      }

      id = R.ViewIds.common_tv_item_cancel;
      TextView commonTvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonTvItemCancel == null) {
        break missingId;
      }

      // All lookups passed, so the private constructor receives only non-null views.
      return new CommonDialogFragmentBaseItemBinding((LinearLayout) rootView, commonLvItem,
          commonTvItemCancel);
    }
    // For example, if the cancel view is absent, id equals common_tv_item_cancel here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
