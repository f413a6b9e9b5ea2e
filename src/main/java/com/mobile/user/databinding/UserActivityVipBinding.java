/*
 * Binds the views of the user_activity_vip layout, whose root is a RelativeLayout, to twelve typed
 * fields. Both inflate methods inflate the layout and hand the root to bind. bind looks up each id
 * in turn and breaks out at the first absent view, throwing with that id's name; otherwise it
 * builds a binding whose fields never change afterwards.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.ui.BaseToolBar;
import com.google.android.material.tabs.TabLayout;
import com.mobile.common.view.IndicatorView;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.user.R;

/**
 * The public fields are final, so after bind returns the link from id to widget cannot change;
 * callers set up the pager, tabs and list through these references.
 */
public final class UserActivityVipBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout by the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agressment;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView buy;

  @NonNull
  public final IndicatorView mIndicatorView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noOpen;

  @NonNull
  public final TextView tips;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final RelativeLayout vipItem;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private UserActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView agressment,
      @NonNull AvatarView avatar, @NonNull TextView buy, @NonNull IndicatorView mIndicatorView,
      @NonNull RecyclerView mRecyclerView, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager2 mViewPager2, @NonNull TextView name, @NonNull TextView noOpen,
      @NonNull TextView tips, @NonNull BaseToolBar toolbar, @NonNull RelativeLayout vipItem) {
    this.rootView = rootView;
    this.agressment = agressment;
    this.avatar = avatar;
    this.buy = buy;
    this.mIndicatorView = mIndicatorView;
    this.mRecyclerView = mRecyclerView;
    this.mTabLayout = mTabLayout;
    this.mViewPager2 = mViewPager2;
    this.name = name;
    this.noOpen = noOpen;
    this.tips = tips;
    this.toolbar = toolbar;
    this.vipItem = vipItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no container layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false, so the inflater
    // returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.user_activity_vip, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order of the field list, and a break skips the rest. If agressment,
    // avatar and buy exist but mIndicatorView does not, id holds R.ViewIdConstants.mIndicatorView
    // when control reaches the throw, and no later id is checked.
    missingId: {
      id = R.ViewIdConstants.agressment;
      TextView agressment = ViewBindings.findChildViewById(rootView, id);
      if (agressment == null) {
        break missingId;
      }

      id = R.ViewIdConstants.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mIndicatorView;
      IndicatorView mIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mIndicatorView == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.ViewIdConstants.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.noOpen;
      TextView noOpen = ViewBindings.findChildViewById(rootView, id);
      if (noOpen == null) {
        break missingId;
      }

      id = R.ViewIdConstants.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.ViewIdConstants.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.vipItem;
      RelativeLayout vipItem = ViewBindings.findChildViewById(rootView, id);
      if (vipItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new UserActivityVipBinding((RelativeLayout) rootView, agressment, avatar, buy,
          mIndicatorView, mRecyclerView, mTabLayout, mViewPager2, name, noOpen, tips, toolbar,
          vipItem);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
