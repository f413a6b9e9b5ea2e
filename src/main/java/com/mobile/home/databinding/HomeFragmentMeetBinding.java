/*
 * Binds a two-view layout whose root is a LinearLayout, exposing a RecyclerView and a
 * SmartRefreshLayout as fields. The inflate methods produce the view tree and hand it to bind,
 * which returns the object only after both lookups succeed; otherwise it throws, naming the
 * missing id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentMeetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeRvFriend;

  @NonNull
  public final SmartRefreshLayout homeSrlFriend;

  private HomeFragmentMeetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeRvFriend, @NonNull SmartRefreshLayout homeSrlFriend) {
    this.rootView = rootView;
    this.homeRvFriend = homeRvFriend;
    this.homeSrlFriend = homeSrlFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the explicit addView below; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.home_fragment_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMeetBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so if either lookup fails it still holds the id that failed.
    int id;
    missingId: {
      id = R.ViewIds.home_rv_friend;
      RecyclerView homeRvFriend = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFriend == null) {
        break missingId;
      }

      // Checked only after the RecyclerView lookup succeeds; if both are absent, only
      // home_rv_friend is reported.
      id = R.ViewIds.homeSrlFriend;
      SmartRefreshLayout homeSrlFriend = ViewBindings.findChildViewById(rootView, id);
      if (homeSrlFriend == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws after both lookups pass.
      return new HomeFragmentMeetBinding((LinearLayout) rootView, homeRvFriend, homeSrlFriend);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
