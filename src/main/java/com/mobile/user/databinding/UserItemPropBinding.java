/*
 * Binds the user_item_prop layout, a RelativeLayout root with an ImageView and five TextViews, to
 * public typed fields. Both inflate overloads inflate the layout and pass the result to bind. bind
 * is also the entry point for a view that already exists. It resolves the children one at a time
 * and throws on the first one that is absent, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserItemPropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No lookup is done for this field: bind assigns the root view itself, so bg and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView isUser;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView silverPropCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView use;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private UserItemPropBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull ImageView frame, @NonNull TextView isUser, @NonNull TextView name,
      @NonNull TextView silverPropCount, @NonNull TextView time, @NonNull TextView use) {
    this.rootView = rootView;
    this.bg = bg;
    this.frame = frame;
    this.isUser = isUser;
    this.name = name;
    this.silverPropCount = silverPropCount;
    this.time = time;
    this.use = use;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the layout params during inflation. Attaching is a
   * separate addView call, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static UserItemPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout bg = (RelativeLayout) rootView;

      // Each lookup first stores its id in id, so whichever check breaks out leaves the matching
      // id behind for the error message.
      id = R.ViewIdConstants.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.ViewIdConstants.isUser;
      TextView isUser = ViewBindings.findChildViewById(rootView, id);
      if (isUser == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.silverPropCount;
      TextView silverPropCount = ViewBindings.findChildViewById(rootView, id);
      if (silverPropCount == null) {
        break missingId;
      }

      id = R.ViewIdConstants.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.ViewIdConstants.use;
      TextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      return new UserItemPropBinding((RelativeLayout) rootView, bg, frame, isUser, name,
          silverPropCount, time, use);
    }
    // getResourceName turns the int id back into its resource name for the message. For example,
    // if frame and isUser are found but name is not, the message names the name id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
