/*
 * Binds the home_item_win_anchor layout, rooted at a LinearLayout, to seventeen typed view fields,
 * including two LevelView fields, a NobleView and a RecyclerView. A caller either inflates the
 * layout through one of the inflate overloads or passes an existing root to bind. Both paths reach
 * the private constructor only after every id lookup has succeeded. A binding therefore always
 * holds all of its views, and a layout lacking any of them fails at bind time, not when a field is
 * used later.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.level.LevelView;
import com.mobile.common.view.noble.NobleView;
import com.mobile.home.R;

public final class HomeItemWinAnchorBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a container or to hand to a list row holder.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are filled in the order bind looks the ids up, and each holds the exact view type
   * cast by that lookup.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LevelView charmLevel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHear;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Holds a TextView; the lookup in bind assigns it to a TextView variable despite the iv prefix.
   */
  @NonNull
  public final TextView ivNickName;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llSay;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final NobleView mNobleView;

  @NonNull
  public final LevelView moneyLevel;

  /**
   * A nested RecyclerView inside this item; the binding only finds it, and whatever uses it must
   * supply its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvAchor;

  @NonNull
  public final TextView tvSay;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUninterested;

  /**
   * Private; only bind calls it, after all seventeen lookups have returned non-null views.
   */
  private HomeItemWinAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull LevelView charmLevel, @NonNull ImageView ivClose,
      @NonNull ImageView ivGender, @NonNull ImageView ivHear, @NonNull ImageView ivLeft,
      @NonNull TextView ivNickName, @NonNull ImageView ivRight, @NonNull LinearLayout llSay,
      @NonNull LinearLayout llUserInfo, @NonNull NobleView mNobleView,
      @NonNull LevelView moneyLevel, @NonNull RecyclerView rvAchor, @NonNull TextView tvSay,
      @NonNull TextView tvSaying, @NonNull TextView tvTime, @NonNull TextView tvUninterested) {
    this.rootView = rootView;
    this.background = background;
    this.charmLevel = charmLevel;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.ivHear = ivHear;
    this.ivLeft = ivLeft;
    this.ivNickName = ivNickName;
    this.ivRight = ivRight;
    this.llSay = llSay;
    this.llUserInfo = llUserInfo;
    this.mNobleView = mNobleView;
    this.moneyLevel = moneyLevel;
    this.rvAchor = rvAchor;
    this.tvSay = tvSay;
    this.tvSaying = tvSaying;
    this.tvTime = tvTime;
    this.tvUninterested = tvUninterested;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the root comes back detached and without
   * parent-specific layout parameters.
   */
  @NonNull
  public static HomeItemWinAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemWinAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always this layout's
    // own root, which bind expects.
    View root = inflater.inflate(R.layout.home_item_win_anchor, parent, false);
    // A true flag with a null parent throws NullPointerException from addView before any binding
    // is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemWinAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so the error can name only one
    // missing id even if several are absent.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.charmLevel;
      LevelView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivHear;
      ImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivNickName;
      TextView ivNickName = ViewBindings.findChildViewById(rootView, id);
      if (ivNickName == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llSay;
      LinearLayout llSay = ViewBindings.findChildViewById(rootView, id);
      if (llSay == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.mNobleView;
      NobleView mNobleView = ViewBindings.findChildViewById(rootView, id);
      if (mNobleView == null) {
        break missingId;
      }

      id = R.id.moneyLevel;
      LevelView moneyLevel = ViewBindings.findChildViewById(rootView, id);
      if (moneyLevel == null) {
        break missingId;
      }

      id = R.id.rvAchor;
      RecyclerView rvAchor = ViewBindings.findChildViewById(rootView, id);
      if (rvAchor == null) {
        break missingId;
      }

      id = R.id.tvSay;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.tvSaying;
      TextView tvSaying = ViewBindings.findChildViewById(rootView, id);
      if (tvSaying == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUninterested;
      TextView tvUninterested = ViewBindings.findChildViewById(rootView, id);
      if (tvUninterested == null) {
        break missingId;
      }

      // The cast means the layout's root element must stay a LinearLayout, or binding fails with
      // ClassCastException.
      return new HomeItemWinAnchorBinding((LinearLayout) rootView, background, charmLevel, ivClose,
          ivGender, ivHear, ivLeft, ivNickName, ivRight, llSay, llUserInfo, mNobleView, moneyLevel,
          rvAchor, tvSay, tvSaying, tvTime, tvUninterested);
    }
    // Example: if only llSay is absent, the first eight lookups succeed, the ninth breaks out with
    // id equal to R.id.llSay, and the NullPointerException message names that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
