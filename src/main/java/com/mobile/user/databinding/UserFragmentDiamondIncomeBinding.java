/*
 * Binds the user_fragment_diamond_income layout: a FrameLayout root holding one RecyclerView.
 * inflate builds the tree and calls bind. bind finds the recycler by id or throws a
 * NullPointerException naming it.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserFragmentDiamondIncomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView userRvDiamondIncome;

  private UserFragmentDiamondIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView userRvDiamondIncome) {
    this.rootView = rootView;
    this.userRvDiamondIncome = userRvDiamondIncome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentDiamondIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentDiamondIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.user_fragment_diamond_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentDiamondIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the diamond detail layout, this id is camel case. It is the only lookup, so any
      // failure reports this id.
      id = R.id.userRvDiamondIncome;
      RecyclerView userRvDiamondIncome = ViewBindings.findChildViewById(rootView, id);
      if (userRvDiamondIncome == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a FrameLayout.
      return new UserFragmentDiamondIncomeBinding((FrameLayout) rootView, userRvDiamondIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
