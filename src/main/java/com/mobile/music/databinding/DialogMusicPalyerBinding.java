/*
 * Holds typed references to the twenty-six child views of the dialog_music_palyer layout,
 * including seek bars, text views, images, an SVGAImageView and an RCRelativeLayout. Both inflate
 * overloads create the layout and hand its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each id in field order and builds the binding only if every
 * view is found and the root is a LinearLayout; otherwise it throws, naming the first missing id.
 */
package com.mobile.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.music.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogMusicPalyerBinding implements ViewBinding {
  /**
   * The view passed to bind after a cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is final and assigned once by the private constructor.
   * Only bind calls that constructor, after every lookup has succeeded, so no field is null on a
   * built binding.
   */
  @NonNull
  public final ImageView mEarReturn;

  @NonNull
  public final ImageView mMusicList;

  @NonNull
  public final ImageView mPlayMode;

  @NonNull
  public final TextView meEndTime;

  @NonNull
  public final LinearLayout meLin;

  @NonNull
  public final TextView meMusicAuthor;

  /**
   * The class declared here must match the layout's view for this id, because bind's typed lookup
   * casts to it.
   */
  @NonNull
  public final RoundedImageView meMusicCover;

  @NonNull
  public final ImageView meMusicDown;

  @NonNull
  public final TextView meMusicMaxVolume;

  @NonNull
  public final TextView meMusicName;

  @NonNull
  public final ImageView meMusicPlay;

  @NonNull
  public final ImageView meMusicUp;

  @NonNull
  public final SeekBar meMusicVolumeSeekBar;

  @NonNull
  public final TextView meSpeakMaxVolume;

  @NonNull
  public final SeekBar meSpeakVolumeSeekBar;

  @NonNull
  public final TextView meStartTime;

  @NonNull
  public final SeekBar meTimeSeekBar;

  /**
   * Same RoundedImageView type as meMusicCover; each is matched by its own id, not by its type.
   */
  @NonNull
  public final RoundedImageView otherAcatar;

  @NonNull
  public final TextView otherContent;

  @NonNull
  public final LinearLayout otherLin;

  @NonNull
  public final TextView otherMusicAuthor;

  @NonNull
  public final TextView otherMusicName;

  @NonNull
  public final TextView otherPlayMyMusic;

  @NonNull
  public final TextView otherUserName;

  /**
   * Typed as SVGAImageView, so a view of another class under this id fails with ClassCastException
   * during bind instead of producing a missing-id error.
   */
  @NonNull
  public final SVGAImageView palying;

  /**
   * Typed as RCRelativeLayout; as with palying, a mismatch in the layout surfaces as
   * ClassCastException in bind.
   */
  @NonNull
  public final RCRelativeLayout playingRel;

  /**
   * Private, so bind is the only path to an instance and its null checks cannot be skipped.
   */
  private DialogMusicPalyerBinding(@NonNull LinearLayout rootView, @NonNull ImageView mEarReturn,
      @NonNull ImageView mMusicList, @NonNull ImageView mPlayMode, @NonNull TextView meEndTime,
      @NonNull LinearLayout meLin, @NonNull TextView meMusicAuthor,
      @NonNull RoundedImageView meMusicCover, @NonNull ImageView meMusicDown,
      @NonNull TextView meMusicMaxVolume, @NonNull TextView meMusicName,
      @NonNull ImageView meMusicPlay, @NonNull ImageView meMusicUp,
      @NonNull SeekBar meMusicVolumeSeekBar, @NonNull TextView meSpeakMaxVolume,
      @NonNull SeekBar meSpeakVolumeSeekBar, @NonNull TextView meStartTime,
      @NonNull SeekBar meTimeSeekBar, @NonNull RoundedImageView otherAcatar,
      @NonNull TextView otherContent, @NonNull LinearLayout otherLin,
      @NonNull TextView otherMusicAuthor, @NonNull TextView otherMusicName,
      @NonNull TextView otherPlayMyMusic, @NonNull TextView otherUserName,
      @NonNull SVGAImageView palying, @NonNull RCRelativeLayout playingRel) {
    // Stores references only; the constructor does no lookups or checks of its own.
    this.rootView = rootView;
    this.mEarReturn = mEarReturn;
    this.mMusicList = mMusicList;
    this.mPlayMode = mPlayMode;
    this.meEndTime = meEndTime;
    this.meLin = meLin;
    this.meMusicAuthor = meMusicAuthor;
    this.meMusicCover = meMusicCover;
    this.meMusicDown = meMusicDown;
    this.meMusicMaxVolume = meMusicMaxVolume;
    this.meMusicName = meMusicName;
    this.meMusicPlay = meMusicPlay;
    this.meMusicUp = meMusicUp;
    this.meMusicVolumeSeekBar = meMusicVolumeSeekBar;
    this.meSpeakMaxVolume = meSpeakMaxVolume;
    this.meSpeakVolumeSeekBar = meSpeakVolumeSeekBar;
    this.meStartTime = meStartTime;
    this.meTimeSeekBar = meTimeSeekBar;
    this.otherAcatar = otherAcatar;
    this.otherContent = otherContent;
    this.otherLin = otherLin;
    this.otherMusicAuthor = otherMusicAuthor;
    this.otherMusicName = otherMusicName;
    this.otherPlayMyMusic = otherPlayMyMusic;
    this.otherUserName = otherUserName;
    this.palying = palying;
    this.playingRel = playingRel;
  }

  /**
   * Returns the stored root without new lookups, so the child fields stay tied to this same view
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until the
   * view is added to a container.
   */
  @NonNull
  public static DialogMusicPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because passing true would make inflate return parent and bind
    // would then cast and search the parent instead of the layout root. When given, parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_music_palyer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well as the output of inflate; it creates no views
   * itself.
   */
  @NonNull
  public static DialogMusicPalyerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The block can only be left through a break, since its last statement returns; id then holds
    // the id whose lookup returned null.
    missingId: {
      // Order decides what gets reported: with meLin and otherLin both missing, the block exits at
      // meLin and the message names meLin.
      id = R.id.mEarReturn;
      ImageView mEarReturn = ViewBindings.findChildViewById(rootView, id);
      if (mEarReturn == null) {
        break missingId;
      }

      id = R.id.mMusicList;
      ImageView mMusicList = ViewBindings.findChildViewById(rootView, id);
      if (mMusicList == null) {
        break missingId;
      }

      id = R.id.mPlayMode;
      ImageView mPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (mPlayMode == null) {
        break missingId;
      }

      // TextView lookups also accept subclasses such as EditText, since the cast only requires a
      // TextView.
      id = R.id.meEndTime;
      TextView meEndTime = ViewBindings.findChildViewById(rootView, id);
      if (meEndTime == null) {
        break missingId;
      }

      id = R.id.meLin;
      LinearLayout meLin = ViewBindings.findChildViewById(rootView, id);
      if (meLin == null) {
        break missingId;
      }

      id = R.id.meMusicAuthor;
      TextView meMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (meMusicAuthor == null) {
        break missingId;
      }

      id = R.id.meMusicCover;
      RoundedImageView meMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (meMusicCover == null) {
        break missingId;
      }

      id = R.id.meMusicDown;
      ImageView meMusicDown = ViewBindings.findChildViewById(rootView, id);
      if (meMusicDown == null) {
        break missingId;
      }

      id = R.id.meMusicMaxVolume;
      TextView meMusicMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (meMusicMaxVolume == null) {
        break missingId;
      }

      id = R.id.meMusicName;
      TextView meMusicName = ViewBindings.findChildViewById(rootView, id);
      if (meMusicName == null) {
        break missingId;
      }

      id = R.id.meMusicPlay;
      ImageView meMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (meMusicPlay == null) {
        break missingId;
      }

      id = R.id.meMusicUp;
      ImageView meMusicUp = ViewBindings.findChildViewById(rootView, id);
      if (meMusicUp == null) {
        break missingId;
      }

      id = R.id.meMusicVolumeSeekBar;
      SeekBar meMusicVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (meMusicVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.meSpeakMaxVolume;
      TextView meSpeakMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (meSpeakMaxVolume == null) {
        break missingId;
      }

      id = R.id.meSpeakVolumeSeekBar;
      SeekBar meSpeakVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (meSpeakVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.meStartTime;
      TextView meStartTime = ViewBindings.findChildViewById(rootView, id);
      if (meStartTime == null) {
        break missingId;
      }

      id = R.id.meTimeSeekBar;
      SeekBar meTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (meTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.otherAcatar;
      RoundedImageView otherAcatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAcatar == null) {
        break missingId;
      }

      id = R.id.otherContent;
      TextView otherContent = ViewBindings.findChildViewById(rootView, id);
      if (otherContent == null) {
        break missingId;
      }

      id = R.id.otherLin;
      LinearLayout otherLin = ViewBindings.findChildViewById(rootView, id);
      if (otherLin == null) {
        break missingId;
      }

      id = R.id.otherMusicAuthor;
      TextView otherMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (otherMusicAuthor == null) {
        break missingId;
      }

      id = R.id.otherMusicName;
      TextView otherMusicName = ViewBindings.findChildViewById(rootView, id);
      if (otherMusicName == null) {
        break missingId;
      }

      id = R.id.otherPlayMyMusic;
      TextView otherPlayMyMusic = ViewBindings.findChildViewById(rootView, id);
      if (otherPlayMyMusic == null) {
        break missingId;
      }

      id = R.id.otherUserName;
      TextView otherUserName = ViewBindings.findChildViewById(rootView, id);
      if (otherUserName == null) {
        break missingId;
      }

      id = R.id.palying;
      SVGAImageView palying = ViewBindings.findChildViewById(rootView, id);
      if (palying == null) {
        break missingId;
      }

      id = R.id.playingRel;
      // playingRel is checked last, so the constructor runs only once all twenty-six lookups above
      // have returned views.
      RCRelativeLayout playingRel = ViewBindings.findChildViewById(rootView, id);
      if (playingRel == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a LinearLayout passes every
      // check and still throws ClassCastException here.
      return new DialogMusicPalyerBinding((LinearLayout) rootView, mEarReturn, mMusicList, mPlayMode,
          meEndTime, meLin, meMusicAuthor, meMusicCover, meMusicDown, meMusicMaxVolume, meMusicName,
          meMusicPlay, meMusicUp, meMusicVolumeSeekBar, meSpeakMaxVolume, meSpeakVolumeSeekBar,
          meStartTime, meTimeSeekBar, otherAcatar, otherContent, otherLin, otherMusicAuthor,
          otherMusicName, otherPlayMyMusic, otherUserName, palying, playingRel);
    }
    // getResourceName turns the saved int id into package:type/entry form, for example
    // package:id/otherLin, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
