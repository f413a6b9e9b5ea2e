/*
 * Binds a list layout, a LinearLayout root with two week buttons, a time row and a RecyclerView,
 * to final fields. The inflate overloads pass the inflated root to bind. bind finds the four
 * children by ID in order and returns the binding, or throws a NullPointerException naming the
 * first one missing.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.mobile.home.R.ViewIds;

public final class HomeFragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnWeek1;

  @NonNull
  public final TextView btnWeek2;

  @NonNull
  public final LinearLayout homeLlTime;

  @NonNull
  public final RecyclerView userRvList;

  private HomeFragmentListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnWeek1,
      @NonNull TextView btnWeek2, @NonNull LinearLayout homeLlTime,
      @NonNull RecyclerView userRvList) {
    this.rootView = rootView;
    this.btnWeek1 = btnWeek1;
    this.btnWeek2 = btnWeek2;
    this.homeLlTime = homeLlTime;
    this.userRvList = userRvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and then added by hand, so bind always receives the
   * layout root. The parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static HomeFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentListBinding bind(@NonNull View rootView) {
    // The latest attempted ID is kept so that, after a break, the throw below can name it. For
    // example, a layout lacking btn_week2 fails there and never looks up home_ll_time.
    int id;
    missingId: {
      id = ViewIds.btn_week1;
      TextView btnWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek1 == null) {
        break missingId;
      }

      id = ViewIds.btn_week2;
      TextView btnWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek2 == null) {
        break missingId;
      }

      id = ViewIds.home_ll_time;
      LinearLayout homeLlTime = ViewBindings.findChildViewById(rootView, id);
      if (homeLlTime == null) {
        break missingId;
      }

      id = ViewIds.user_rv_list;
      RecyclerView userRvList = ViewBindings.findChildViewById(rootView, id);
      if (userRvList == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new HomeFragmentListBinding((LinearLayout) rootView, btnWeek1, btnWeek2, homeLlTime,
          userRvList);
    }
    // This is reached only when a lookup returned null; the resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
