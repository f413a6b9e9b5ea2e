/*
 * Wraps the view tree of the home_fragment_family_info layout, whose root must be a
 * NestedScrollView, and exposes five of its descendant views as final fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing root to bind. Both
 * inflate paths end in bind, which is the only place a binding is built. bind looks the views up
 * one by one in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names its resource, so a returned binding never holds a null field.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeFragmentFamilyInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout homeFlFamilyMember;

  @NonNull
  public final LinearLayout homeLlFamilyIntroduce;

  @NonNull
  public final RecyclerView homeRvFamilyMember;

  @NonNull
  public final TextView homeTvFamilyInfoCount;

  @NonNull
  public final TextView homeTvFamilyIntroduce;

  private HomeFragmentFamilyInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout homeFlFamilyMember, @NonNull LinearLayout homeLlFamilyIntroduce,
      @NonNull RecyclerView homeRvFamilyMember, @NonNull TextView homeTvFamilyInfoCount,
      @NonNull TextView homeTvFamilyIntroduce) {
    this.rootView = rootView;
    this.homeFlFamilyMember = homeFlFamilyMember;
    this.homeLlFamilyIntroduce = homeLlFamilyIntroduce;
    this.homeRvFamilyMember = homeRvFamilyMember;
    this.homeTvFamilyInfoCount = homeTvFamilyInfoCount;
    this.homeTvFamilyIntroduce = homeTvFamilyIntroduce;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because the third argument is false; attaching happens once,
    // through addView below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFamilyInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is named. For example,
      // with both home_ll_family_introduce and home_rv_family_member absent, id still holds
      // home_ll_family_introduce when the block is left.
      id = R.ViewIds.homeFlFamilyMember;
      FrameLayout homeFlFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (homeFlFamilyMember == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_introduce;
      LinearLayout homeLlFamilyIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyIntroduce == null) {
        break missingId;
      }

      id = R.ViewIds.home_rv_family_member;
      RecyclerView homeRvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyMember == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_info_count;
      TextView homeTvFamilyInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyInfoCount == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_introduce;
      TextView homeTvFamilyIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyIntroduce == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded; the cast throws ClassCastException
      // if rootView is not a NestedScrollView.
      return new HomeFragmentFamilyInfoBinding((NestedScrollView) rootView, homeFlFamilyMember,
          homeLlFamilyIntroduce, homeRvFamilyMember, homeTvFamilyInfoCount, homeTvFamilyIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
