/*
 * Wraps one inflated home_item_family_shop layout and keeps typed references to its views, so
 * callers reach them through fields instead of repeated id lookups. A caller gets an instance from
 * inflate, which builds the view tree and hands it to bind, or from bind directly on a tree that
 * is already inflated. bind looks up each required child by id and builds the object only when
 * every one is found; otherwise it throws, naming the first id it could not find. Each field is
 * final and set once in the private constructor, so the references stay fixed for the life of the
 * binding.
 */
package com.mobile.home.databinding;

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

import com.mobile.home.R;

public final class HomeItemFamilyShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, bg is not looked up by id: bind casts the root itself, so bg and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final LinearLayout buy;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView video;

  private HomeItemFamilyShopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull LinearLayout buy, @NonNull ImageView frame, @NonNull TextView money,
      @NonNull TextView name, @NonNull TextView time, @NonNull ImageView timeIcon,
      @NonNull TextView type, @NonNull ImageView video) {
    this.rootView = rootView;
    this.bg = bg;
    this.buy = buy;
    this.frame = frame;
    this.money = money;
    this.name = name;
    this.time = time;
    this.timeIcon = timeIcon;
    this.type = type;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's own layout params are not resolved against
   * any container; use the three-argument form when the view goes into a list or other parent.
   */
  @NonNull
  public static HomeItemFamilyShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // always left false here and done by addView below, so both paths end in bind.
    View root = inflater.inflate(R.layout.home_item_family_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFamilyShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This cast succeeds only if the layout's top view is a RelativeLayout; any other type
      // throws ClassCastException before any child is searched.
      RelativeLayout bg = (RelativeLayout) rootView;

      // id is overwritten before each lookup and the checks run in this fixed order, so on break
      // it holds the first absent id: if buy is found but frame is not, the message names frame
      // and the later views are never searched.
      id = R.id.buy;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      LinearLayout buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new HomeItemFamilyShopBinding((RelativeLayout) rootView, bg, buy, frame, money, name,
          time, timeIcon, type, video);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message is readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
