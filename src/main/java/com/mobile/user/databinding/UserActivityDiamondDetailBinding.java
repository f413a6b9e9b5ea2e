/*
 * Binds the diamond detail screen layout to typed references for its toolbar, a MagicIndicator and
 * a ViewPager. Both inflate paths end in bind, and bind can also take an existing root view. bind
 * looks up each required child by id and builds the binding only when all three exist. Otherwise
 * it throws with the missing id's resource name.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.user.R;

public final class UserActivityDiamondDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarDiamondDetail;

  @NonNull
  public final MagicIndicator userMiDiamondDetail;

  @NonNull
  public final ViewPager userVpDiamondDetail;

  private UserActivityDiamondDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarDiamondDetail, @NonNull MagicIndicator userMiDiamondDetail,
      @NonNull ViewPager userVpDiamondDetail) {
    this.rootView = rootView;
    this.userBarDiamondDetail = userBarDiamondDetail;
    this.userMiDiamondDetail = userMiDiamondDetail;
    this.userVpDiamondDetail = userVpDiamondDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityDiamondDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityDiamondDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_diamond_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityDiamondDetailBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the first missing view for the
    // exception below.
    missingId: {
      id = R.id_2.user_bar_diamond_detail;
      BaseToolBar userBarDiamondDetail = ViewBindings.findChildViewById(rootView, id);
      if (userBarDiamondDetail == null) {
        break missingId;
      }

      id = R.id_2.user_mi_diamond_detail;
      MagicIndicator userMiDiamondDetail = ViewBindings.findChildViewById(rootView, id);
      if (userMiDiamondDetail == null) {
        break missingId;
      }

      id = R.id_2.user_vp_diamond_detail;
      ViewPager userVpDiamondDetail = ViewBindings.findChildViewById(rootView, id);
      if (userVpDiamondDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new UserActivityDiamondDetailBinding((LinearLayout) rootView, userBarDiamondDetail,
          userMiDiamondDetail, userVpDiamondDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
