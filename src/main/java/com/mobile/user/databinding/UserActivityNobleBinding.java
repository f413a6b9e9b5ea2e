/*
 * Binds the noble screen layout to typed references for seventeen child views under a LinearLayout
 * root: six plain Views, two TextViews, a BaseToolBar, a TabLayout, a ViewPager2, a ProgressBar
 * and five ImageViews. Both inflate paths end in bind, which looks each child up by id in the same
 * order as the fields and gives up at the first one not found. A missing view raises a
 * NullPointerException naming that id's resource, and an instance is built only when every lookup
 * succeeds. Its fields are final, so one instance always refers to the views of a single inflated
 * tree.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.ui.BaseToolBar;
import com.google.android.material.tabs.TabLayout;
import com.mobile.user.R;

public final class UserActivityNobleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * biao1 to biao5 and idTop are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View biao1;

  @NonNull
  public final View biao2;

  @NonNull
  public final View biao3;

  @NonNull
  public final View biao4;

  @NonNull
  public final View biao5;

  @NonNull
  public final TextView goPay;

  @NonNull
  public final View idTop;

  @NonNull
  public final BaseToolBar mBaseToolBar;

  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final ViewPager2 mViewPager2;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private UserActivityNobleBinding(@NonNull LinearLayout rootView, @NonNull View biao1,
      @NonNull View biao2, @NonNull View biao3, @NonNull View biao4, @NonNull View biao5,
      @NonNull TextView goPay, @NonNull View idTop, @NonNull BaseToolBar mBaseToolBar,
      @NonNull TabLayout mTableLayout, @NonNull ViewPager2 mViewPager2,
      @NonNull TextView payMoney, @NonNull ProgressBar progressBar, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5) {
    this.rootView = rootView;
    this.biao1 = biao1;
    this.biao2 = biao2;
    this.biao3 = biao3;
    this.biao4 = biao4;
    this.biao5 = biao5;
    this.goPay = goPay;
    this.idTop = idTop;
    this.mBaseToolBar = mBaseToolBar;
    this.mTableLayout = mTableLayout;
    this.mViewPager2 = mViewPager2;
    this.payMoney = payMoney;
    this.progressBar = progressBar;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityNobleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root lacks parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, while parent, when given, still shapes
    // the root's layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_noble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityNobleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out leaves id pointing at the
    // first view not found. For example, if star3 is absent, the exception names star3 even though
    // star4 and star5 were never checked.
    missingId: {
      id = R.id_2.biao1;
      View biao1 = ViewBindings.findChildViewById(rootView, id);
      if (biao1 == null) {
        break missingId;
      }

      id = R.id_2.biao2;
      View biao2 = ViewBindings.findChildViewById(rootView, id);
      if (biao2 == null) {
        break missingId;
      }

      id = R.id_2.biao3;
      View biao3 = ViewBindings.findChildViewById(rootView, id);
      if (biao3 == null) {
        break missingId;
      }

      id = R.id_2.biao4;
      View biao4 = ViewBindings.findChildViewById(rootView, id);
      if (biao4 == null) {
        break missingId;
      }

      id = R.id_2.biao5;
      View biao5 = ViewBindings.findChildViewById(rootView, id);
      if (biao5 == null) {
        break missingId;
      }

      id = R.id_2.goPay;
      TextView goPay = ViewBindings.findChildViewById(rootView, id);
      if (goPay == null) {
        break missingId;
      }

      id = R.id_2.idTop;
      View idTop = ViewBindings.findChildViewById(rootView, id);
      if (idTop == null) {
        break missingId;
      }

      id = R.id_2.mBaseToolBar;
      BaseToolBar mBaseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mBaseToolBar == null) {
        break missingId;
      }

      id = R.id_2.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.id_2.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      id = R.id_2.payMoney;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id_2.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id_2.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id_2.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id_2.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id_2.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id_2.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserActivityNobleBinding((LinearLayout) rootView, biao1, biao2, biao3, biao4,
          biao5, goPay, idTop, mBaseToolBar, mTableLayout, mViewPager2, payMoney, progressBar,
          star1, star2, star3, star4, star5);
    }
    // Reached only through a break, when id holds the failed lookup's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
