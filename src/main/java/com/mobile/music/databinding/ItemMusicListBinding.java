/*
 * Holds typed references to the views of the item_music_list layout: a cover image, delete and
 * touch icons, name and title text, an SVGA animation view with its rounded container, and an
 * inner LinearLayout. Callers either inflate the layout through inflate, which hands the new root
 * to bind, or pass an existing root straight to bind. bind resolves every child by id once and
 * throws if any is absent, so every public field of a constructed binding is non-null and never
 * changes.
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

import com.gcssloop.widget.RCRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.music.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final SVGAImageView palying;

  @NonNull
  public final RCRelativeLayout playingRel;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView touch;

  @NonNull
  public final LinearLayout touchLin;

  /**
   * Private, so bind is the only way in; it stores the views exactly as bind found them, with no
   * further checks.
   */
  private ItemMusicListBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView cover,
      @NonNull ImageView delete, @NonNull TextView name, @NonNull SVGAImageView palying,
      @NonNull RCRelativeLayout playingRel, @NonNull TextView title, @NonNull ImageView touch,
      @NonNull LinearLayout touchLin) {
    this.rootView = rootView;
    this.cover = cover;
    this.delete = delete;
    this.name = name;
    this.palying = palying;
    this.playingRel = playingRel;
    this.title = title;
    this.touch = touch;
    this.touchLin = touchLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies LayoutParams.
    // Attaching during inflation would make inflate return the parent instead of the layout's own
    // root, and bind needs that root.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break skips the return and lands on the throw with id still holding the lookup that
    // failed; for example, if cover and delete are found but name is not, id is R.id.name.
    missingId: {
      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.palying;
      SVGAImageView palying = ViewBindings.findChildViewById(rootView, id);
      if (palying == null) {
        break missingId;
      }

      id = R.id.playingRel;
      RCRelativeLayout playingRel = ViewBindings.findChildViewById(rootView, id);
      if (playingRel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touch;
      ImageView touch = ViewBindings.findChildViewById(rootView, id);
      if (touch == null) {
        break missingId;
      }

      id = R.id.touchLin;
      LinearLayout touchLin = ViewBindings.findChildViewById(rootView, id);
      if (touchLin == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ItemMusicListBinding((LinearLayout) rootView, cover, delete, name, palying,
          playingRel, title, touch, touchLin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
