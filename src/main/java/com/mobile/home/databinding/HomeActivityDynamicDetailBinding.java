/*
 * Inflates home_activity_dynamic_detail, or wraps an existing inflation of it, and binds nine
 * views found by ID under a RelativeLayout root. These include a DynamicDetailView, a
 * CoordinatorLayout with an AppBarLayout, a SmartRefreshLayout, a RecyclerView for comments, a
 * BaseToolBar, an ImageView and two TextViews. Both inflate overloads end in bind, which is the
 * only caller of the private constructor. bind checks each lookup in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The binding only holds references; it
 * configures none of these views.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.common.view.dynamic.DynamicDetailView;
import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeActivityDynamicDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; this cast throws unless the layout's top
   * element is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DynamicDetailView dyDetail;

  @NonNull
  public final CoordinatorLayout homeClFamily;

  @NonNull
  public final ImageView ivBottomZan;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  /**
   * Private so instances exist only after bind has confirmed all nine lookups; it only assigns
   * fields.
   */
  private HomeActivityDynamicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicDetailView dyDetail, @NonNull CoordinatorLayout homeClFamily,
      @NonNull ImageView ivBottomZan, @NonNull RecyclerView rvComment,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvCommentText, @NonNull TextView tvSendMessage,
      @NonNull AppBarLayout userInfoAppbarLayout) {
    this.rootView = rootView;
    this.dyDetail = dyDetail;
    this.homeClFamily = homeClFamily;
    this.ivBottomZan = ivBottomZan;
    this.rvComment = rvComment;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvCommentText = tvCommentText;
    this.tvSendMessage = tvSendMessage;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type, and attachToRoot false
    // keeps the returned view as the layout root that bind searches.
    View root = inflater.inflate(R.layout.home_activity_dynamic_detail, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true; the view is
    // attached before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to the throw, with id left at the failing ID. For example,
    // if rvComment is missing, dyDetail, homeClFamily and ivBottomZan were found, and the message
    // names rvComment.
    missingId: {
      id = R.id.dyDetail;
      // The found view is assigned to the declared custom type without a check, so an ID attached
      // to a different view class would fail with a ClassCastException.
      DynamicDetailView dyDetail = ViewBindings.findChildViewById(rootView, id);
      if (dyDetail == null) {
        break missingId;
      }

      id = R.id.homeClFamily;
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      id = R.id.ivBottomZan;
      ImageView ivBottomZan = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomZan == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommentText;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // The snake_case ID user_info_appbar_layout maps to the camelCase field
      // userInfoAppbarLayout, so renaming either side means updating this lookup.
      id = R.id.user_info_appbar_layout;
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      // Reached only after all nine views were found non-null, which keeps the @NonNull fields
      // accurate.
      return new HomeActivityDynamicDetailBinding((RelativeLayout) rootView, dyDetail, homeClFamily,
          ivBottomZan, rvComment, smartRefreshLayout, toolbar, tvCommentText, tvSendMessage,
          userInfoAppbarLayout);
    }
    // getResourceName converts the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
