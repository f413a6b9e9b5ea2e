/*
 * Wraps one inflated fragment_music_my layout whose root is a RelativeLayout and exposes seventeen
 * of its descendants as typed final fields, including a RecyclerView, two SeekBars, a
 * RoundedImageView, several ImageViews, LinearLayout containers and a search row. Both inflate
 * overloads build the view tree and pass it to bind, which resolves every id in order and only
 * then calls the private constructor, so each field is non-null for the binding's lifetime. A
 * layout missing any one of the ids makes bind throw instead of returning a partial binding.
 */
package com.mobile.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.music.R;

public final class FragmentMusicMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLin;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final RelativeLayout controlLin;

  @NonNull
  public final LinearLayout controlVoice;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView meMusicMaxVolume;

  @NonNull
  public final SeekBar meMusicVolumeSeekBar;

  @NonNull
  public final SeekBar meTimeSeekBar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView paly;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final RelativeLayout searchRel;

  @NonNull
  public final EditText searchText;

  /**
   * Private, so instances come only from bind; it copies the seventeen resolved views and the root
   * into final fields without further checks.
   */
  private FragmentMusicMyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addLin,
      @NonNull LinearLayout bottomView, @NonNull ImageView btnVoice,
      @NonNull RelativeLayout controlLin, @NonNull LinearLayout controlVoice,
      @NonNull RoundedImageView cover, @NonNull LinearLayout loading,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView meMusicMaxVolume,
      @NonNull SeekBar meMusicVolumeSeekBar, @NonNull SeekBar meTimeSeekBar, @NonNull TextView name,
      @NonNull ImageView next, @NonNull ImageView paly, @NonNull ImageView searchBtn,
      @NonNull RelativeLayout searchRel, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.addLin = addLin;
    this.bottomView = bottomView;
    this.btnVoice = btnVoice;
    this.controlLin = controlLin;
    this.controlVoice = controlVoice;
    this.cover = cover;
    this.loading = loading;
    this.mRecyclerView = mRecyclerView;
    this.meMusicMaxVolume = meMusicMaxVolume;
    this.meMusicVolumeSeekBar = meMusicVolumeSeekBar;
    this.meTimeSeekBar = meTimeSeekBar;
    this.name = name;
    this.next = next;
    this.paly = paly;
    this.searchBtn = searchBtn;
    this.searchRel = searchRel;
    this.searchText = searchText;
  }

  /**
   * Unlike the LinearLayout-rooted bindings alongside it, this one roots at a RelativeLayout,
   * which getRoot returns with that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the returned root is detached
    // and must be added to a container by the caller if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout params for the root, while
    // attachToRoot false keeps the return value as the layout's root instead of parent.
    View root = inflater.inflate(R.layout.fragment_music_my, parent, false);
    // parent must not be null here, since addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup either assigns the next local or breaks out of this block; leaving the block by
    // break is the only way to reach the throw.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: if both
      // loading and name are absent, id holds R.id.loading because that lookup runs first.
      id = R.id.addLin;
      LinearLayout addLin = ViewBindings.findChildViewById(rootView, id);
      if (addLin == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.controlLin;
      RelativeLayout controlLin = ViewBindings.findChildViewById(rootView, id);
      if (controlLin == null) {
        break missingId;
      }

      id = R.id.controlVoice;
      LinearLayout controlVoice = ViewBindings.findChildViewById(rootView, id);
      if (controlVoice == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.meMusicMaxVolume;
      TextView meMusicMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (meMusicMaxVolume == null) {
        break missingId;
      }

      id = R.id.meMusicVolumeSeekBar;
      SeekBar meMusicVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (meMusicVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.meTimeSeekBar;
      SeekBar meTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (meTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.paly;
      ImageView paly = ViewBindings.findChildViewById(rootView, id);
      if (paly == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchRel;
      RelativeLayout searchRel = ViewBindings.findChildViewById(rootView, id);
      if (searchRel == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires that bind was given this layout's root type; another
      // root type throws ClassCastException even when every id resolves.
      return new FragmentMusicMyBinding((RelativeLayout) rootView, addLin, bottomView, btnVoice,
          controlLin, controlVoice, cover, loading, mRecyclerView, meMusicMaxVolume,
          meMusicVolumeSeekBar, meTimeSeekBar, name, next, paly, searchBtn, searchRel, searchText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
