/*
 * Wraps the inflated user_activity_invite layout, rooted at a LinearLayout, and keeps one typed,
 * final reference to each of its twenty-two required descendant views so callers need no lookups
 * of their own. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * every view by its R.id in a fixed order and stops at the first one absent, throwing with its
 * resource name. The constructor is private, so bind is the only way an instance is made, and no
 * reference is reassigned after that.
 */
package com.mobile.user.databinding;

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

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivityInviteBinding implements ViewBinding {
  /**
   * The root of the tree that bind received, kept private and exposed only through getRoot; bind
   * casts it to LinearLayout, so any other root type fails with a ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseToolBar userBarInvite;

  @NonNull
  public final FrameLayout userFlInviteIncome;

  @NonNull
  public final FrameLayout userFlInviteIncomeTop;

  @NonNull
  public final FrameLayout userFlInviteTab;

  @NonNull
  public final LinearLayout userLlInviteIncome;

  @NonNull
  public final LinearLayout userLlInviteShare;

  @NonNull
  public final RecyclerView userRvInvite;

  @NonNull
  public final TextView userTvInviteCode;

  @NonNull
  public final TextView userTvInviteCopy;

  @NonNull
  public final TextView userTvInviteCount;

  @NonNull
  public final TextView userTvInviteEdit;

  @NonNull
  public final TextView userTvInviteExchange;

  @NonNull
  public final TextView userTvInviteHeight;

  @NonNull
  public final TextView userTvInviteIncome;

  @NonNull
  public final TextView userTvInviteMoney;

  @NonNull
  public final TextView userTvInviteNew;

  @NonNull
  public final TextView userTvInviteRank;

  @NonNull
  public final TextView userTvInviteRule;

  @NonNull
  public final TextView userTvInviteShareLink;

  @NonNull
  public final TextView userTvInviteSharePoster;

  /**
   * Typed only as View, so callers get just the base view API here; bind still fails if no
   * descendant carries this id.
   */
  @NonNull
  public final View userViewInviteRank;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null; each
   * argument is stored as passed.
   */
  private UserActivityInviteBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull BaseToolBar userBarInvite,
      @NonNull FrameLayout userFlInviteIncome, @NonNull FrameLayout userFlInviteIncomeTop,
      @NonNull FrameLayout userFlInviteTab, @NonNull LinearLayout userLlInviteIncome,
      @NonNull LinearLayout userLlInviteShare, @NonNull RecyclerView userRvInvite,
      @NonNull TextView userTvInviteCode, @NonNull TextView userTvInviteCopy,
      @NonNull TextView userTvInviteCount, @NonNull TextView userTvInviteEdit,
      @NonNull TextView userTvInviteExchange, @NonNull TextView userTvInviteHeight,
      @NonNull TextView userTvInviteIncome, @NonNull TextView userTvInviteMoney,
      @NonNull TextView userTvInviteNew, @NonNull TextView userTvInviteRank,
      @NonNull TextView userTvInviteRule, @NonNull TextView userTvInviteShareLink,
      @NonNull TextView userTvInviteSharePoster, @NonNull View userViewInviteRank) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.userBarInvite = userBarInvite;
    this.userFlInviteIncome = userFlInviteIncome;
    this.userFlInviteIncomeTop = userFlInviteIncomeTop;
    this.userFlInviteTab = userFlInviteTab;
    this.userLlInviteIncome = userLlInviteIncome;
    this.userLlInviteShare = userLlInviteShare;
    this.userRvInvite = userRvInvite;
    this.userTvInviteCode = userTvInviteCode;
    this.userTvInviteCopy = userTvInviteCopy;
    this.userTvInviteCount = userTvInviteCount;
    this.userTvInviteEdit = userTvInviteEdit;
    this.userTvInviteExchange = userTvInviteExchange;
    this.userTvInviteHeight = userTvInviteHeight;
    this.userTvInviteIncome = userTvInviteIncome;
    this.userTvInviteMoney = userTvInviteMoney;
    this.userTvInviteNew = userTvInviteNew;
    this.userTvInviteRank = userTvInviteRank;
    this.userTvInviteRule = userTvInviteRule;
    this.userTvInviteShareLink = userTvInviteShareLink;
    this.userTvInviteSharePoster = userTvInviteSharePoster;
    this.userViewInviteRank = userViewInviteRank;
  }

  /**
   * Returns the same LinearLayout on every call; every other field is a descendant of this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the root get no parent
   * to turn them into layout params until the caller adds it to a hierarchy.
   */
  @NonNull
  public static UserActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the root itself rather than the parent;
    // parent is still passed so the root gets layout params that suit it, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.user_activity_invite, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the root is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a LinearLayout and every
   * required id sits below it.
   */
  @NonNull
  public static UserActivityInviteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it still holds the id whose
    // lookup failed.
    int id;
    // Any break skips the constructor and falls through to the exception below; reaching the
    // return means all twenty-two lookups succeeded.
    missingId: {
      // Each id is stored just before its lookup, so when several views are missing only the first
      // in this order is reported; reordering these steps changes the name in the error.
      id = R.id.scrollView;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when none carries this id.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_bar_invite;
      BaseToolBar userBarInvite = ViewBindings.findChildViewById(rootView, id);
      if (userBarInvite == null) {
        break missingId;
      }

      id = R.id.user_fl_invite_income;
      FrameLayout userFlInviteIncome = ViewBindings.findChildViewById(rootView, id);
      if (userFlInviteIncome == null) {
        break missingId;
      }

      id = R.id.user_fl_invite_income_top;
      FrameLayout userFlInviteIncomeTop = ViewBindings.findChildViewById(rootView, id);
      if (userFlInviteIncomeTop == null) {
        break missingId;
      }

      id = R.id.user_fl_invite_tab;
      FrameLayout userFlInviteTab = ViewBindings.findChildViewById(rootView, id);
      if (userFlInviteTab == null) {
        break missingId;
      }

      id = R.id.user_ll_invite_income;
      LinearLayout userLlInviteIncome = ViewBindings.findChildViewById(rootView, id);
      if (userLlInviteIncome == null) {
        break missingId;
      }

      id = R.id.user_ll_invite_share;
      LinearLayout userLlInviteShare = ViewBindings.findChildViewById(rootView, id);
      if (userLlInviteShare == null) {
        break missingId;
      }

      id = R.id.user_rv_invite;
      RecyclerView userRvInvite = ViewBindings.findChildViewById(rootView, id);
      if (userRvInvite == null) {
        break missingId;
      }

      id = R.id.userTvInviteCode;
      TextView userTvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteCode == null) {
        break missingId;
      }

      id = R.id.userTvInviteCopy;
      TextView userTvInviteCopy = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteCopy == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_count;
      TextView userTvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteCount == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_edit;
      TextView userTvInviteEdit = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteEdit == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_exchange;
      TextView userTvInviteExchange = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteExchange == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_height;
      TextView userTvInviteHeight = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteHeight == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_income;
      TextView userTvInviteIncome = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteIncome == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_money;
      TextView userTvInviteMoney = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteMoney == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_new;
      TextView userTvInviteNew = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteNew == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_rank;
      TextView userTvInviteRank = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteRank == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_rule;
      TextView userTvInviteRule = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteRule == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_share_link;
      TextView userTvInviteShareLink = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteShareLink == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_share_poster;
      TextView userTvInviteSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (userTvInviteSharePoster == null) {
        break missingId;
      }

      id = R.id.user_view_invite_rank;
      View userViewInviteRank = ViewBindings.findChildViewById(rootView, id);
      if (userViewInviteRank == null) {
        break missingId;
      }

      // Every local is non-null here; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new UserActivityInviteBinding((LinearLayout) rootView, scrollView, userBarInvite,
          userFlInviteIncome, userFlInviteIncomeTop, userFlInviteTab, userLlInviteIncome,
          userLlInviteShare, userRvInvite, userTvInviteCode, userTvInviteCopy, userTvInviteCount,
          userTvInviteEdit, userTvInviteExchange, userTvInviteHeight, userTvInviteIncome,
          userTvInviteMoney, userTvInviteNew, userTvInviteRank, userTvInviteRule,
          userTvInviteShareLink, userTvInviteSharePoster, userViewInviteRank);
    }
    // Maps the failed id back to its full resource name, in the form package:id/entry-name, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this from bind or from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
