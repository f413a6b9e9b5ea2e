/*
 * Wraps one inflated dialog_music_tab layout, whose root is a LinearLayout, and exposes seventeen
 * of its descendant views as typed final fields, among them a TabLayout with a ViewPager, two
 * EditText inputs and several text labels. Both inflate overloads end in bind, which looks up
 * every view by id and only then calls the private constructor. An instance therefore never holds
 * a null view, and a layout lacking any id fails with an exception instead.
 */
package com.mobile.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.music.R;

public final class DialogMusicTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backx;

  @NonNull
  public final TextView edit;

  @NonNull
  public final RelativeLayout feedba;

  @NonNull
  public final EditText findName;

  @NonNull
  public final EditText findSinger;

  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final RoundedImageView otherAcatar;

  @NonNull
  public final TextView otherContent;

  @NonNull
  public final LinearLayout otherLin;

  @NonNull
  public final TextView otherMusicName;

  @NonNull
  public final TextView otherPlayMyMusic;

  @NonNull
  public final TextView otherUserName;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  /**
   * Private so that bind is the only way in; it stores the views exactly as bind found them and
   * performs no checks of its own.
   */
  private DialogMusicTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backx, @NonNull TextView edit, @NonNull RelativeLayout feedba,
      @NonNull EditText findName, @NonNull EditText findSinger, @NonNull TabLayout mTableLayout,
      @NonNull ViewPager mViewPager, @NonNull RoundedImageView otherAcatar,
      @NonNull TextView otherContent, @NonNull LinearLayout otherLin,
      @NonNull TextView otherMusicName, @NonNull TextView otherPlayMyMusic,
      @NonNull TextView otherUserName, @NonNull RelativeLayout rlTop, @NonNull TextView tvCancel,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.back = back;
    this.backx = backx;
    this.edit = edit;
    this.feedba = feedba;
    this.findName = findName;
    this.findSinger = findSinger;
    this.mTableLayout = mTableLayout;
    this.mViewPager = mViewPager;
    this.otherAcatar = otherAcatar;
    this.otherContent = otherContent;
    this.otherLin = otherLin;
    this.otherMusicName = otherMusicName;
    this.otherPlayMyMusic = otherPlayMyMusic;
    this.otherUserName = otherUserName;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the returned root is detached and callers must
    // add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build the root's layout
    // params from it, while attachToRoot stays false so inflate returns the layout's own root
    // instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_music_tab, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // naming that view; the block ends in a return, so the throw is reached only by a break.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only that one id is reported;
      // for example, if back is found but backx is not, id still holds R.id.backx when the block
      // is left.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backx;
      ImageView backx = ViewBindings.findChildViewById(rootView, id);
      if (backx == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.feedba;
      RelativeLayout feedba = ViewBindings.findChildViewById(rootView, id);
      if (feedba == null) {
        break missingId;
      }

      id = R.id.findName;
      EditText findName = ViewBindings.findChildViewById(rootView, id);
      if (findName == null) {
        break missingId;
      }

      id = R.id.findSinger;
      EditText findSinger = ViewBindings.findChildViewById(rootView, id);
      if (findSinger == null) {
        break missingId;
      }

      id = R.id.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; binding a view whose root is
      // another type throws ClassCastException here, even if every child id was found.
      return new DialogMusicTabBinding((LinearLayout) rootView, back, backx, edit, feedba, findName,
          findSinger, mTableLayout, mViewPager, otherAcatar, otherContent, otherLin, otherMusicName,
          otherPlayMyMusic, otherUserName, rlTop, tvCancel, tvSend);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
