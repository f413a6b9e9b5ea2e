/*
 * Wraps the user_activity_info layout, rooted in a RelativeLayout, with final references to
 * thirteen of its children, including a CoordinatorLayout, an AppBarLayout, a TabLayout, a
 * ViewPager, a CallButtonView and several ImageViews. One child, view_top, is not kept as a raw
 * view: bind finds it, hands it to ViewUserInfoTopBinding.bind and stores the nested binding.
 * inflate inflates the layout and delegates to bind. bind checks each child in field order and
 * throws on the first missing id, so a returned instance has no null field.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mobile.common.view.call.view.CallButtonView;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserActivityInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatSayHi;

  @NonNull
  public final ImageView chatTalk;

  @NonNull
  public final CoordinatorLayout homeClFamily;

  @NonNull
  public final TabLayout homeDynamicTableLayout;

  @NonNull
  public final ViewPager homeDynamicVpager;

  @NonNull
  public final ImageView ivAddBlog;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final CallButtonView mCallButtonView;

  @NonNull
  public final BaseToolBar userBarInfo;

  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  @NonNull
  public final LinearLayout userLlInfoChat;

  @NonNull
  public final TextView userTvInfoChat;

  /**
   * Holds a binding, not a View. The included section's views are reached through it, for example
   * viewTop.getRoot() for its root.
   */
  @NonNull
  public final ViewUserInfoTopBinding viewTop;

  /**
   * Receives the nested binding already built by bind rather than the raw view_top view.
   */
  private UserActivityInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatSayHi,
      @NonNull ImageView chatTalk, @NonNull CoordinatorLayout homeClFamily,
      @NonNull TabLayout homeDynamicTableLayout, @NonNull ViewPager homeDynamicVpager,
      @NonNull ImageView ivAddBlog, @NonNull ImageView ivFollow,
      @NonNull CallButtonView mCallButtonView, @NonNull BaseToolBar userBarInfo,
      @NonNull AppBarLayout userInfoAppbarLayout, @NonNull LinearLayout userLlInfoChat,
      @NonNull TextView userTvInfoChat, @NonNull ViewUserInfoTopBinding viewTop) {
    this.rootView = rootView;
    this.chatSayHi = chatSayHi;
    this.chatTalk = chatTalk;
    this.homeClFamily = homeClFamily;
    this.homeDynamicTableLayout = homeDynamicTableLayout;
    this.homeDynamicVpager = homeDynamicVpager;
    this.ivAddBlog = ivAddBlog;
    this.ivFollow = ivFollow;
    this.mCallButtonView = mCallButtonView;
    this.userBarInfo = userBarInfo;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
    this.userLlInfoChat = userLlInfoChat;
    this.userTvInfoChat = userTvInfoChat;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false. The optional addView below performs the attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityInfoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in field order with id set first, so when several views are absent, the earliest
    // one in this sequence is the one reported.
    missingId: {
      id = ViewIdConstants.chatSayHi;
      ImageView chatSayHi = ViewBindings.findChildViewById(rootView, id);
      if (chatSayHi == null) {
        break missingId;
      }

      id = ViewIdConstants.chatTalk;
      ImageView chatTalk = ViewBindings.findChildViewById(rootView, id);
      if (chatTalk == null) {
        break missingId;
      }

      id = ViewIdConstants.homeClFamily;
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = ViewIdConstants.homeDynamicTableLayout;
      TabLayout homeDynamicTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDynamicTableLayout == null) {
        break missingId;
      }

      id = ViewIdConstants.homeDynamicVpager;
      ViewPager homeDynamicVpager = ViewBindings.findChildViewById(rootView, id);
      if (homeDynamicVpager == null) {
        break missingId;
      }

      id = ViewIdConstants.ivAddBlog;
      ImageView ivAddBlog = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBlog == null) {
        break missingId;
      }

      id = ViewIdConstants.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = ViewIdConstants.mCallButtonView;
      // The generic lookup casts to CallButtonView, so the view under this id must be of that
      // class or the assignment throws ClassCastException.
      CallButtonView mCallButtonView = ViewBindings.findChildViewById(rootView, id);
      if (mCallButtonView == null) {
        break missingId;
      }

      id = ViewIdConstants.userBarInfo;
      BaseToolBar userBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (userBarInfo == null) {
        break missingId;
      }

      id = ViewIdConstants.user_info_appbar_layout;
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      id = ViewIdConstants.user_ll_info_chat;
      LinearLayout userLlInfoChat = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoChat == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_info_chat;
      TextView userTvInfoChat = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoChat == null) {
        break missingId;
      }

      id = ViewIdConstants.view_top;
      // Looked up as a plain View because only its id is checked here; its own children are
      // resolved by the nested bind below.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Runs only after every other lookup succeeded. Any exception from the nested bind
      // propagates out of this bind unchanged.
      ViewUserInfoTopBinding binding_viewTop = ViewUserInfoTopBinding.bind(viewTop);

      // The RelativeLayout cast happens last, so a root of another type fails only after all
      // thirteen lookups and the nested bind.
      return new UserActivityInfoBinding((RelativeLayout) rootView, chatSayHi, chatTalk,
          homeClFamily, homeDynamicTableLayout, homeDynamicVpager, ivAddBlog, ivFollow,
          mCallButtonView, userBarInfo, userInfoAppbarLayout, userLlInfoChat, userTvInfoChat,
          binding_viewTop);
    }
    // id here is the first missing id; getResourceName renders it as a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
