/*
 * Binds the family tab layout, whose root is a pull-to-refresh SmartRefreshLayout, to typed final
 * fields. The inflate overloads create the views and pass the root to bind. bind looks up each
 * required child by ID in a fixed order and builds the instance only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;
import com.mobile.home.R.ViewIds;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentFamilyTabNewBinding implements ViewBinding {
  /**
   * This is the same object as homeSrlHallRefresh, because bind passes the one cast root view into
   * both constructor slots.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RoundedImageView homeAvatar;

  @NonNull
  public final RecyclerView homeFamilyListRecyclerView;

  @NonNull
  public final LinearLayout homeLlFamilyEmpty;

  @NonNull
  public final RelativeLayout homeRlHasFamily;

  @NonNull
  public final RelativeLayout homeRlRvJoinFamily;

  /**
   * This view is not looked up by ID. bind assigns the root view itself here, so refresh listeners
   * set on this field act on getRoot().
   */
  @NonNull
  public final SmartRefreshLayout homeSrlHallRefresh;

  @NonNull
  public final TextView homeTvFamily;

  @NonNull
  public final TextView homeTvFamilyId;

  @NonNull
  public final TextView homeTvFamilyName;

  @NonNull
  public final TextView homeTvSearch;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private HomeFragmentFamilyTabNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RoundedImageView homeAvatar, @NonNull RecyclerView homeFamilyListRecyclerView,
      @NonNull LinearLayout homeLlFamilyEmpty, @NonNull RelativeLayout homeRlHasFamily,
      @NonNull RelativeLayout homeRlRvJoinFamily, @NonNull SmartRefreshLayout homeSrlHallRefresh,
      @NonNull TextView homeTvFamily, @NonNull TextView homeTvFamilyId,
      @NonNull TextView homeTvFamilyName, @NonNull TextView homeTvSearch) {
    this.rootView = rootView;
    this.homeAvatar = homeAvatar;
    this.homeFamilyListRecyclerView = homeFamilyListRecyclerView;
    this.homeLlFamilyEmpty = homeLlFamilyEmpty;
    this.homeRlHasFamily = homeRlHasFamily;
    this.homeRlRvJoinFamily = homeRlRvJoinFamily;
    this.homeSrlHallRefresh = homeSrlHallRefresh;
    this.homeTvFamily = homeTvFamily;
    this.homeTvFamilyId = homeTvFamilyId;
    this.homeTvFamilyName = homeTvFamilyName;
    this.homeTvSearch = homeTvSearch;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFamilyTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot true would make inflate return the parent instead of the layout
   * root, so bind would then cast the wrong view. Here the parent only supplies layout parameters,
   * and the root is added by hand afterwards. The parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static HomeFragmentFamilyTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_family_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFamilyTabNewBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // A break skips the remaining lookups and the return, and control reaches the throw below. For
    // example, if home_avatar is found but homeFamilyListRecyclerView is not, id equals
    // ViewIds.homeFamilyListRecyclerView and the message names that resource.
    missingId: {
      id = ViewIds.home_avatar;
      RoundedImageView homeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeAvatar == null) {
        break missingId;
      }

      id = ViewIds.homeFamilyListRecyclerView;
      RecyclerView homeFamilyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeFamilyListRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.homeLlFamilyEmpty;
      LinearLayout homeLlFamilyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyEmpty == null) {
        break missingId;
      }

      id = ViewIds.home_rl_has_family;
      RelativeLayout homeRlHasFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeRlHasFamily == null) {
        break missingId;
      }

      id = ViewIds.home_rl_rv_join_family;
      RelativeLayout homeRlRvJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeRlRvJoinFamily == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById searches only the root's
      // descendants, never the root itself. A root of any other type fails this cast with a
      // ClassCastException before the later lookups run.
      SmartRefreshLayout homeSrlHallRefresh = (SmartRefreshLayout) rootView;

      id = ViewIds.home_tv_family;
      TextView homeTvFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamily == null) {
        break missingId;
      }

      id = ViewIds.home_tv_family_id;
      TextView homeTvFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyId == null) {
        break missingId;
      }

      id = ViewIds.home_tv_family_name;
      TextView homeTvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyName == null) {
        break missingId;
      }

      id = ViewIds.home_tv_search;
      TextView homeTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeTvSearch == null) {
        break missingId;
      }

      return new HomeFragmentFamilyTabNewBinding((SmartRefreshLayout) rootView, homeAvatar,
          homeFamilyListRecyclerView, homeLlFamilyEmpty, homeRlHasFamily, homeRlRvJoinFamily,
          homeSrlHallRefresh, homeTvFamily, homeTvFamilyId, homeTvFamilyName, homeTvSearch);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
