/*
 * Binds the family rank rule dialog layout, rooted in a LinearLayout, to its one required Button.
 * inflate hands the root to bind, which finds the button under home_btn_rank_close. bind then
 * either returns a binding holding both views or throws a NullPointerException naming the missing
 * id.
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

public final class HomeDialogFragmentFamilyRankRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camel-case form of the snake-case id home_btn_rank_close.
   */
  @NonNull
  public final Button homeBtnRankClose;

  private HomeDialogFragmentFamilyRankRuleBinding(@NonNull LinearLayout rootView,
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
  public static HomeDialogFragmentFamilyRankRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFragmentFamilyRankRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root view itself is returned.
    // Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_fragment_family_rank_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFragmentFamilyRankRuleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.home_btn_rank_close;
      Button homeBtnRankClose = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnRankClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new HomeDialogFragmentFamilyRankRuleBinding((LinearLayout) rootView, homeBtnRankClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
