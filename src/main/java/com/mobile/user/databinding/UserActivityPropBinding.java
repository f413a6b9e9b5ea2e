/*
 * Gives typed, non-null handles to the views of the user_activity_prop layout, rooted in a
 * LinearLayout: a toolbar, a TabLayout, a ViewPager2, a bottom LinearLayout and the tvGold
 * TextView. inflate builds the tree and delegates to bind. bind resolves each child by id in field
 * order and either returns a binding or throws, naming the first id it could not find.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.ui.BaseToolBar;
import com.google.android.material.tabs.TabLayout;
import com.mobile.user.R;

public final class UserActivityPropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final BaseToolBar mBaseToolBar;

  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final ViewPager2 mViewPager2;

  @NonNull
  public final TextView tvGold;

  private UserActivityPropBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull BaseToolBar mBaseToolBar, @NonNull TabLayout mTableLayout,
      @NonNull ViewPager2 mViewPager2, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.mBaseToolBar = mBaseToolBar;
    this.mTableLayout = mTableLayout;
    this.mViewPager2 = mViewPager2;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the layout_
    // attributes on the inflated root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_prop, parent, false);
    // A true attachToParent requires a non-null parent. addView runs after inflation, so the view
    // is attached exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order llBottom, mBaseToolBar, mTableLayout, mViewPager2, tvGold. If
      // both mTableLayout and tvGold were absent, id would hold R.id.mTableLayout at the break,
      // and only that name would be reported.
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mBaseToolBar;
      BaseToolBar mBaseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mBaseToolBar == null) {
        break missingId;
      }

      id = R.id.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      return new UserActivityPropBinding((LinearLayout) rootView, llBottom, mBaseToolBar,
          mTableLayout, mViewPager2, tvGold);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // view surfaces as a NullPointerException, so code that wants to handle a bad layout must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
