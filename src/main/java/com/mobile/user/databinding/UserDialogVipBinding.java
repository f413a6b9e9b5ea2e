/*
 * Holds direct references to the views of the user_dialog_vip layout so callers can reach them
 * without repeated lookups. Callers either use an inflate method, which builds the view tree and
 * hands it to bind, or call bind on a tree they already have. bind looks up five child views by id
 * and builds the object only when every one is found; otherwise it throws. The root and each child
 * reference are final and fixed at construction, so one binding always points at one view tree.
 */
package com.mobile.user.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.common.view.IndicatorView;
import com.mobile.user.R;

public final class UserDialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agressment;

  @NonNull
  public final TextView buy;

  @NonNull
  public final IndicatorView mIndicatorView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ViewPager2 mViewPager2;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private UserDialogVipBinding(@NonNull LinearLayout rootView, @NonNull TextView agressment,
      @NonNull TextView buy, @NonNull IndicatorView mIndicatorView,
      @NonNull RecyclerView mRecyclerView, @NonNull ViewPager2 mViewPager2) {
    this.rootView = rootView;
    this.agressment = agressment;
    this.buy = buy;
    this.mIndicatorView = mIndicatorView;
    this.mRecyclerView = mRecyclerView;
    this.mViewPager2 = mViewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params match the parent's type,
    // and attaching is left to the check below. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view in listed order. For example, if buy is absent the message names buy even when
    // the three later views are also absent.
    missingId: {
      id = R.id.agressment;
      TextView agressment = ViewBindings.findChildViewById(rootView, id);
      if (agressment == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.mIndicatorView;
      IndicatorView mIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mIndicatorView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new UserDialogVipBinding((LinearLayout) rootView, agressment, buy, mIndicatorView,
          mRecyclerView, mViewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
