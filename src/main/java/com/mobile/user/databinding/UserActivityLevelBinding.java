/*
 * Binds the user_activity_level layout, rooted at a LinearLayout, to four views: an ImageView, a
 * Material TabLayout, a RelativeLayout and a ViewPager2. Callers inflate through either overload,
 * which passes the tree to bind. bind resolves the four ids in order and throws, naming the first
 * one missing, so a built instance holds four non-null references.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.user.R;

public final class UserActivityLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mBack;

  /**
   * The binding only holds this TabLayout and does nothing to link it with mViewPager2.
   */
  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final RelativeLayout mToolbar;

  @NonNull
  public final ViewPager2 mViewPager2;

  private UserActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBack,
      @NonNull TabLayout mTableLayout, @NonNull RelativeLayout mToolbar,
      @NonNull ViewPager2 mViewPager2) {
    this.rootView = rootView;
    this.mBack = mBack;
    this.mTableLayout = mTableLayout;
    this.mToolbar = mToolbar;
    this.mViewPager2 = mViewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is returned; parent only shapes its layout params, and adding
    // happens below when requested.
    View root = inflater.inflate(R.layout.user_activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run mBack, mTableLayout, mToolbar, then mViewPager2; a layout lacking the last two
   * reports only mToolbar.
   */
  @NonNull
  public static UserActivityLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      RelativeLayout mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      // All four views were found; the root must be a LinearLayout for this cast to succeed.
      return new UserActivityLevelBinding((LinearLayout) rootView, mBack, mTableLayout, mToolbar,
          mViewPager2);
    }
    // Names the failed id through the root's resources before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
