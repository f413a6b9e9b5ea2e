/*
 * Binds the home_fragment_family_page layout, whose root must be a FrameLayout, to two fields: a
 * LinearLayout and a RecyclerView. Both inflate methods funnel into bind. bind finds the two views
 * in order and either returns a fully populated binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeFragmentFamilyPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout homeLlFamilyEmpty;

  @NonNull
  public final RecyclerView homeRvFamilyList;

  private HomeFragmentFamilyPageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout homeLlFamilyEmpty, @NonNull RecyclerView homeRvFamilyList) {
    this.rootView = rootView;
    this.homeLlFamilyEmpty = homeLlFamilyEmpty;
    this.homeRvFamilyList = homeRvFamilyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFamilyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFamilyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching is done once, by the addView below; a true
    // attachToParent with a null parent makes that call throw.
    View root = inflater.inflate(R.layout.home_fragment_family_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFamilyPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // If both views are absent, the message names this one, since the block is left on the first
      // null.
      id = R.ViewIds.homeLlFamilyEmpty;
      LinearLayout homeLlFamilyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.home_rv_family_list;
      RecyclerView homeRvFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyList == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the layout's root is not a FrameLayout.
      return new HomeFragmentFamilyPageBinding((FrameLayout) rootView, homeLlFamilyEmpty,
          homeRvFamilyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
