/*
 * Binds the item_home_video_list layout, rooted in a LinearLayout, to six children: three
 * TextViews, a CallButtonView, an ImageView and a nested LinearLayout. inflate builds the view
 * tree and hands its root to bind. bind finds each child by id in field order and builds the
 * binding, or throws naming the first id it could not find. The fields are public final and set
 * once, so each instance is tied to one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.call.view.CallButtonView;
import com.mobile.home.R;

public final class ItemHomeVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CallButtonView call;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout online;

  private ItemHomeVideoListBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull CallButtonView call, @NonNull TextView country, @NonNull ImageView cover,
      @NonNull TextView name, @NonNull LinearLayout online) {
    this.rootView = rootView;
    this.age = age;
    this.call = call;
    this.country = country;
    this.cover = cover;
    this.name = name;
    this.online = online;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params, and attaching it
    // anywhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the item root and
    // not the parent. If attachToParent is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_home_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before testing, so at the break id holds exactly the view that was
    // missing. For example, if age, call and country exist but cover does not, the message names
    // cover, and name and online are never searched.
    missingId: {
      id = R.ViewIds.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.ViewIds.call;
      CallButtonView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.ViewIds.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.ViewIds.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.online;
      LinearLayout online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      return new ItemHomeVideoListBinding((LinearLayout) rootView, age, call, country, cover, name,
          online);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
