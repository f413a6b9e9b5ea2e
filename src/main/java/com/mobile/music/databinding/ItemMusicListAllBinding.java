/*
 * Wraps one inflated item_music_list_all layout, a LinearLayout root, and exposes five views: an
 * ImageView, an SVGAImageView, two TextViews and a nested LinearLayout. Both inflate overloads
 * pass the inflated root to bind, which finds each id in turn and constructs the binding only when
 * all five are present.
 */
package com.mobile.music.databinding;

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

import com.mobile.music.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemMusicListAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downOrPlay;

  @NonNull
  public final SVGAImageView loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout touchLin;

  private ItemMusicListAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView downOrPlay,
      @NonNull SVGAImageView loading, @NonNull TextView name, @NonNull TextView title,
      @NonNull LinearLayout touchLin) {
    this.rootView = rootView;
    this.downOrPlay = downOrPlay;
    this.loading = loading;
    this.name = name;
    this.title = title;
    this.touchLin = touchLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is detached and its layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind requires; attaching,
    // if asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If, say, title is missing, the lookups of downOrPlay, loading and name succeed, then the
    // break leaves id at R.id.title and the code below throws naming it.
    missingId: {
      id = R.id.downOrPlay;
      ImageView downOrPlay = ViewBindings.findChildViewById(rootView, id);
      if (downOrPlay == null) {
        break missingId;
      }

      id = R.id.loading;
      SVGAImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touchLin;
      LinearLayout touchLin = ViewBindings.findChildViewById(rootView, id);
      if (touchLin == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemMusicListAllBinding((LinearLayout) rootView, downOrPlay, loading, name, title,
          touchLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
