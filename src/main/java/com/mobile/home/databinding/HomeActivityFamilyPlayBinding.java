/*
 * Holds one inflated layout with a LinearLayout root and exposes eight of its views as final
 * fields: a toolbar, a FrameLayout, a nested LinearLayout, four TextViews and a plain View.
 * Callers use either inflate overload, which inflates the layout and passes the root to bind, or
 * call bind directly on an existing view tree. bind checks the eight IDs one after another and
 * builds the holder only if all are present. Otherwise it throws with the first missing ID's name,
 * so the holder's fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;

public final class HomeActivityFamilyPlayBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot so the caller can set it as content or add it
   * to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyPlay;

  @NonNull
  public final FrameLayout homeFlFamilyInvite;

  @NonNull
  public final LinearLayout homeLlFamilyCreateShare;

  @NonNull
  public final TextView homeTvFamilyCreate;

  @NonNull
  public final TextView homeTvFamilyPlayTip;

  @NonNull
  public final TextView homeTvFamilyShareLink;

  @NonNull
  public final TextView homeTvFamilySharePoster;

  @NonNull
  public final View homeViewFamilyPlayTop;

  /**
   * Private, so construction goes through bind, which guarantees every argument is non-null.
   */
  private HomeActivityFamilyPlayBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar homeBarFamilyPlay, @NonNull FrameLayout homeFlFamilyInvite,
      @NonNull LinearLayout homeLlFamilyCreateShare, @NonNull TextView homeTvFamilyCreate,
      @NonNull TextView homeTvFamilyPlayTip, @NonNull TextView homeTvFamilyShareLink,
      @NonNull TextView homeTvFamilySharePoster, @NonNull View homeViewFamilyPlayTop) {
    this.rootView = rootView;
    this.homeBarFamilyPlay = homeBarFamilyPlay;
    this.homeFlFamilyInvite = homeFlFamilyInvite;
    this.homeLlFamilyCreateShare = homeLlFamilyCreateShare;
    this.homeTvFamilyCreate = homeTvFamilyCreate;
    this.homeTvFamilyPlayTip = homeTvFamilyPlayTip;
    this.homeTvFamilyShareLink = homeTvFamilyShareLink;
    this.homeTvFamilySharePoster = homeTvFamilySharePoster;
    this.homeViewFamilyPlayTop = homeViewFamilyPlayTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. Attaching is then done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_family_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyPlayBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error path after the block can name the view that was
    // missing.
    int id;
    // Each lookup breaks out on null. Views after the first missing one are never looked up, so a
    // layout missing several views reports only the earliest in this order.
    missingId: {
      id = R.ViewIds.home_bar_family_play;
      // Only the root's children are searched. A root that is not a ViewGroup finds nothing, and
      // bind fails on this first ID.
      BaseToolBar homeBarFamilyPlay = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyPlay == null) {
        break missingId;
      }

      id = R.ViewIds.home_fl_family_invite;
      FrameLayout homeFlFamilyInvite = ViewBindings.findChildViewById(rootView, id);
      if (homeFlFamilyInvite == null) {
        break missingId;
      }

      id = R.ViewIds.home_ll_family_create_share;
      LinearLayout homeLlFamilyCreateShare = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyCreateShare == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_create;
      TextView homeTvFamilyCreate = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyCreate == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_play_tip;
      TextView homeTvFamilyPlayTip = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyPlayTip == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_share_link;
      TextView homeTvFamilyShareLink = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyShareLink == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_share_poster;
      TextView homeTvFamilySharePoster = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilySharePoster == null) {
        break missingId;
      }

      id = R.ViewIds.home_view_family_play_top;
      View homeViewFamilyPlayTop = ViewBindings.findChildViewById(rootView, id);
      if (homeViewFamilyPlayTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new HomeActivityFamilyPlayBinding((LinearLayout) rootView, homeBarFamilyPlay,
          homeFlFamilyInvite, homeLlFamilyCreateShare, homeTvFamilyCreate, homeTvFamilyPlayTip,
          homeTvFamilyShareLink, homeTvFamilySharePoster, homeViewFamilyPlayTop);
    }
    // Resolves the numeric ID to its resource name for the message. The thrown exception means
    // bind never returns a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
