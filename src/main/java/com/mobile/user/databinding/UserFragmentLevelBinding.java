/*
 * Wraps the user_fragment_level layout, whose root is a NestedScrollView, in an object that holds
 * typed references to seventeen of its child views, so callers avoid repeated lookups. Callers
 * either use an inflate overload, which builds the view tree and hands it to bind, or call bind
 * directly on a tree they already inflated. bind looks up every child by resource id and either
 * returns a fully populated instance or throws, so no field of a returned binding is ever null. An
 * instance holds no state beyond these final references.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.level.LevelView;
import com.mobile.user.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view found in the tree under rootView.
 */
public final class UserFragmentLevelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LevelView bigLevelView;

  @NonNull
  public final ImageView comeInIcon;

  @NonNull
  public final RelativeLayout comeInRel;

  @NonNull
  public final TextView comeInTips;

  @NonNull
  public final LevelView iconLevel;

  @NonNull
  public final RelativeLayout iconRel;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView iconTips;

  @NonNull
  public final ImageView levelUpIcon;

  @NonNull
  public final RelativeLayout levelUpRel;

  @NonNull
  public final TextView levelUpTips;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final TextView upgradeLevel1;

  @NonNull
  public final TextView upgradeLevel2;

  @NonNull
  public final TextView vipItem;

  /**
   * Stores the views that bind has already found; it does no checking of its own, which is why it
   * stays private.
   */
  private UserFragmentLevelBinding(@NonNull NestedScrollView rootView, @NonNull AvatarView avatar,
      @NonNull LevelView bigLevelView, @NonNull ImageView comeInIcon,
      @NonNull RelativeLayout comeInRel, @NonNull TextView comeInTips,
      @NonNull LevelView iconLevel, @NonNull RelativeLayout iconRel, @NonNull TextView iconText,
      @NonNull TextView iconTips, @NonNull ImageView levelUpIcon, @NonNull RelativeLayout levelUpRel,
      @NonNull TextView levelUpTips, @NonNull TextView name, @NonNull TextView typeTitle,
      @NonNull TextView upgradeLevel1, @NonNull TextView upgradeLevel2, @NonNull TextView vipItem) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bigLevelView = bigLevelView;
    this.comeInIcon = comeInIcon;
    this.comeInRel = comeInRel;
    this.comeInTips = comeInTips;
    this.iconLevel = iconLevel;
    this.iconRel = iconRel;
    this.iconText = iconText;
    this.iconTips = iconTips;
    this.levelUpIcon = levelUpIcon;
    this.levelUpRel = levelUpRel;
    this.levelUpTips = levelUpTips;
    this.name = name;
    this.typeTitle = typeTitle;
    this.upgradeLevel1 = upgradeLevel1;
    this.upgradeLevel2 = upgradeLevel2;
    this.vipItem = vipItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent; the parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.user_fragment_level, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentLevelBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and reassigned before every lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // Each null result breaks out of this block to the error path below; reaching the return means
    // all seventeen lookups succeeded.
    missingId: {
      id = R.ViewIdConstants.avatar;
      // findChildViewById searches rootView's descendants and returns null when no view has that
      // id; the generic result is cast on assignment, so a view with this id but another class
      // throws ClassCastException here.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIdConstants.bigLevelView;
      LevelView bigLevelView = ViewBindings.findChildViewById(rootView, id);
      if (bigLevelView == null) {
        break missingId;
      }

      id = R.ViewIdConstants.comeInIcon;
      ImageView comeInIcon = ViewBindings.findChildViewById(rootView, id);
      if (comeInIcon == null) {
        break missingId;
      }

      id = R.ViewIdConstants.comeInRel;
      RelativeLayout comeInRel = ViewBindings.findChildViewById(rootView, id);
      if (comeInRel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.comeInTips;
      TextView comeInTips = ViewBindings.findChildViewById(rootView, id);
      if (comeInTips == null) {
        break missingId;
      }

      id = R.ViewIdConstants.iconLevel;
      LevelView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.iconRel;
      RelativeLayout iconRel = ViewBindings.findChildViewById(rootView, id);
      if (iconRel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.iconText;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.ViewIdConstants.iconTips;
      TextView iconTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTips == null) {
        break missingId;
      }

      id = R.ViewIdConstants.levelUpIcon;
      ImageView levelUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelUpIcon == null) {
        break missingId;
      }

      id = R.ViewIdConstants.levelUpRel;
      RelativeLayout levelUpRel = ViewBindings.findChildViewById(rootView, id);
      if (levelUpRel == null) {
        break missingId;
      }

      id = R.ViewIdConstants.levelUpTips;
      TextView levelUpTips = ViewBindings.findChildViewById(rootView, id);
      if (levelUpTips == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.ViewIdConstants.upgradeLevel1;
      TextView upgradeLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLevel1 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.upgradeLevel2;
      TextView upgradeLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLevel2 == null) {
        break missingId;
      }

      id = R.ViewIdConstants.vipItem;
      TextView vipItem = ViewBindings.findChildViewById(rootView, id);
      if (vipItem == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView; a root of another type fails
      // here with a ClassCastException rather than the missing-view exception.
      return new UserFragmentLevelBinding((NestedScrollView) rootView, avatar, bigLevelView,
          comeInIcon, comeInRel, comeInTips, iconLevel, iconRel, iconText, iconTips, levelUpIcon,
          levelUpRel, levelUpTips, name, typeTitle, upgradeLevel1, upgradeLevel2, vipItem);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so callers that want to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
