/*
 * Binds the view_noble layout to public final fields. Its LinearLayout root has seven required
 * children: four ImageViews, two TextViews and one RelativeLayout. inflate builds the tree and
 * passes it to bind. bind looks the children up in declaration order and either constructs the
 * binding or throws a NullPointerException naming the first id not found. Once built, the binding
 * keeps fixed references and does not query the tree again.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewNobleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nobleIcon;

  @NonNull
  public final ImageView nobleInfoBg;

  @NonNull
  public final ImageView nobleInfoIcon;

  @NonNull
  public final TextView nobleInfoLevel;

  @NonNull
  public final RelativeLayout nobleInfoRel;

  @NonNull
  public final TextView nobleInfoType;

  @NonNull
  public final ImageView nobleListIcon;

  /**
   * Private, so instances come only through bind (directly or via inflate), which has already
   * checked that every argument is non-null.
   */
  private ViewNobleBinding(@NonNull LinearLayout rootView, @NonNull ImageView nobleIcon,
      @NonNull ImageView nobleInfoBg, @NonNull ImageView nobleInfoIcon,
      @NonNull TextView nobleInfoLevel, @NonNull RelativeLayout nobleInfoRel,
      @NonNull TextView nobleInfoType, @NonNull ImageView nobleListIcon) {
    this.rootView = rootView;
    this.nobleIcon = nobleIcon;
    this.nobleInfoBg = nobleInfoBg;
    this.nobleInfoIcon = nobleInfoIcon;
    this.nobleInfoLevel = nobleInfoLevel;
    this.nobleInfoRel = nobleInfoRel;
    this.nobleInfoType = nobleInfoType;
    this.nobleListIcon = nobleListIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_noble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNobleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: if nobleIcon, nobleInfoBg and nobleInfoIcon are present but nobleInfoLevel is
      // missing, the fourth check breaks out and the message reports the name of
      // R.id.nobleInfoLevel. The remaining three views are never looked up.
      id = R.id.nobleIcon;
      ImageView nobleIcon = ViewBindings.findChildViewById(rootView, id);
      if (nobleIcon == null) {
        break missingId;
      }

      id = R.id.nobleInfoBg;
      ImageView nobleInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (nobleInfoBg == null) {
        break missingId;
      }

      id = R.id.nobleInfoIcon;
      ImageView nobleInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (nobleInfoIcon == null) {
        break missingId;
      }

      id = R.id.nobleInfoLevel;
      TextView nobleInfoLevel = ViewBindings.findChildViewById(rootView, id);
      if (nobleInfoLevel == null) {
        break missingId;
      }

      id = R.id.nobleInfoRel;
      RelativeLayout nobleInfoRel = ViewBindings.findChildViewById(rootView, id);
      if (nobleInfoRel == null) {
        break missingId;
      }

      id = R.id.nobleInfoType;
      TextView nobleInfoType = ViewBindings.findChildViewById(rootView, id);
      if (nobleInfoType == null) {
        break missingId;
      }

      id = R.id.nobleListIcon;
      ImageView nobleListIcon = ViewBindings.findChildViewById(rootView, id);
      if (nobleListIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs last; a root of another type throws a ClassCastException here,
      // after all seven lookups have passed.
      return new ViewNobleBinding((LinearLayout) rootView, nobleIcon, nobleInfoBg, nobleInfoIcon,
          nobleInfoLevel, nobleInfoRel, nobleInfoType, nobleListIcon);
    }
    // The message uses the resource name of whichever id was being looked up when the block was
    // left, not its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
