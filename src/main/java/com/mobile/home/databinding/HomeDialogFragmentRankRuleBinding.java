/*
 * Binds the rank rule dialog layout, rooted in a LinearLayout, to its one required Button. It uses
 * the same id and field name as the family rank rule binding but reads its own layout file. Both
 * inflate paths end in bind, so a returned binding always has a non-null button.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeDialogFragmentRankRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeBtnRankClose;

  private HomeDialogFragmentRankRuleBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeBtnRankClose) {
    this.rootView = rootView;
    this.homeBtnRankClose = homeBtnRankClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogFragmentRankRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFragmentRankRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dialog_fragment_rank_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFragmentRankRuleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.home_btn_rank_close;
      // The search covers the root's descendants, and the result is cast to Button on assignment.
      // A different view type under this id therefore throws ClassCastException.
      Button homeBtnRankClose = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnRankClose == null) {
        break missingId;
      }

      return new HomeDialogFragmentRankRuleBinding((LinearLayout) rootView, homeBtnRankClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
