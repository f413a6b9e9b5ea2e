/*
 * Binds the view_level layout to public final fields. Its LinearLayout root holds fifteen required
 * children of five widget types: ImageView, TextView, RelativeLayout, LinearLayout and
 * ProgressBar. inflate produces the tree and delegates to bind. bind resolves the children one at
 * a time, in the same order as the constructor's parameters, and creates the binding only when
 * every lookup succeeds; otherwise it throws, naming the first missing id. The fields are set once
 * in the private constructor and never reassigned.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final TextView levelChatLevel;

  @NonNull
  public final RelativeLayout levelChatRel;

  /**
   * Declared as an ImageView, so the view at R.id.levelCommonRel must be an ImageView; otherwise
   * the assignment in bind fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ImageView levelCommonRel;

  @NonNull
  public final ImageView levelInfoIcon;

  @NonNull
  public final TextView levelInfoLevel;

  @NonNull
  public final RelativeLayout levelInfoRel;

  @NonNull
  public final TextView levelInfoType;

  /**
   * A LinearLayout child, separate from the private root even though both have the same type.
   */
  @NonNull
  public final LinearLayout levelLevelBg;

  @NonNull
  public final ImageView levelLevelIcon;

  @NonNull
  public final TextView levelLevelLevel;

  /**
   * Exposed as found in the layout; nothing in this class sets its progress or range.
   */
  @NonNull
  public final ProgressBar levelLevelProgressbar;

  @NonNull
  public final RelativeLayout levelLevelRel;

  @NonNull
  public final TextView levelLevelValue;

  @NonNull
  public final ImageView levelListIcon;

  /**
   * Parameter order matches the field order and the lookup order in bind. Many arguments share a
   * type, so swapping two of the same type would still compile; keep the three lists aligned.
   */
  private ViewLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelBg,
      @NonNull TextView levelChatLevel, @NonNull RelativeLayout levelChatRel,
      @NonNull ImageView levelCommonRel, @NonNull ImageView levelInfoIcon,
      @NonNull TextView levelInfoLevel, @NonNull RelativeLayout levelInfoRel,
      @NonNull TextView levelInfoType, @NonNull LinearLayout levelLevelBg,
      @NonNull ImageView levelLevelIcon, @NonNull TextView levelLevelLevel,
      @NonNull ProgressBar levelLevelProgressbar, @NonNull RelativeLayout levelLevelRel,
      @NonNull TextView levelLevelValue, @NonNull ImageView levelListIcon) {
    this.rootView = rootView;
    this.ivLevelBg = ivLevelBg;
    this.levelChatLevel = levelChatLevel;
    this.levelChatRel = levelChatRel;
    this.levelCommonRel = levelCommonRel;
    this.levelInfoIcon = levelInfoIcon;
    this.levelInfoLevel = levelInfoLevel;
    this.levelInfoRel = levelInfoRel;
    this.levelInfoType = levelInfoType;
    this.levelLevelBg = levelLevelBg;
    this.levelLevelIcon = levelLevelIcon;
    this.levelLevelLevel = levelLevelLevel;
    this.levelLevelProgressbar = levelLevelProgressbar;
    this.levelLevelRel = levelLevelRel;
    this.levelLevelValue = levelLevelValue;
    this.levelListIcon = levelListIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Fifteen lookups follow, and each overwrites id before searching. Example: if ivLevelBg
      // through levelInfoType are present but levelLevelBg is absent, the ninth lookup breaks out
      // with id equal to R.id.levelLevelBg. Only that name is reported, even if later views are
      // also missing.
      id = R.id.ivLevelBg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.levelChatLevel;
      TextView levelChatLevel = ViewBindings.findChildViewById(rootView, id);
      if (levelChatLevel == null) {
        break missingId;
      }

      id = R.id.levelChatRel;
      RelativeLayout levelChatRel = ViewBindings.findChildViewById(rootView, id);
      if (levelChatRel == null) {
        break missingId;
      }

      id = R.id.levelCommonRel;
      ImageView levelCommonRel = ViewBindings.findChildViewById(rootView, id);
      if (levelCommonRel == null) {
        break missingId;
      }

      id = R.id.levelInfoIcon;
      ImageView levelInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelInfoIcon == null) {
        break missingId;
      }

      id = R.id.levelInfoLevel;
      TextView levelInfoLevel = ViewBindings.findChildViewById(rootView, id);
      if (levelInfoLevel == null) {
        break missingId;
      }

      id = R.id.levelInfoRel;
      RelativeLayout levelInfoRel = ViewBindings.findChildViewById(rootView, id);
      if (levelInfoRel == null) {
        break missingId;
      }

      id = R.id.levelInfoType;
      TextView levelInfoType = ViewBindings.findChildViewById(rootView, id);
      if (levelInfoType == null) {
        break missingId;
      }

      id = R.id.levelLevelBg;
      LinearLayout levelLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (levelLevelBg == null) {
        break missingId;
      }

      id = R.id.levelLevelIcon;
      ImageView levelLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelLevelIcon == null) {
        break missingId;
      }

      id = R.id.levelLevelLevel;
      TextView levelLevelLevel = ViewBindings.findChildViewById(rootView, id);
      if (levelLevelLevel == null) {
        break missingId;
      }

      id = R.id.levelLevelProgressbar;
      ProgressBar levelLevelProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (levelLevelProgressbar == null) {
        break missingId;
      }

      id = R.id.levelLevelRel;
      RelativeLayout levelLevelRel = ViewBindings.findChildViewById(rootView, id);
      if (levelLevelRel == null) {
        break missingId;
      }

      id = R.id.levelLevelValue;
      TextView levelLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (levelLevelValue == null) {
        break missingId;
      }

      id = R.id.levelListIcon;
      ImageView levelListIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelListIcon == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The root cast happens here, last, so a root
      // that is not a LinearLayout throws a ClassCastException only once every child has been
      // found.
      return new ViewLevelBinding((LinearLayout) rootView, ivLevelBg, levelChatLevel, levelChatRel,
          levelCommonRel, levelInfoIcon, levelInfoLevel, levelInfoRel, levelInfoType, levelLevelBg,
          levelLevelIcon, levelLevelLevel, levelLevelProgressbar, levelLevelRel, levelLevelValue,
          levelListIcon);
    }
    // getResourceName turns the id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
