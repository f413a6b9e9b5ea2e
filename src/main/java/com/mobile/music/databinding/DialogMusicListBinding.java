/*
 * Holds typed references to the child views of the dialog_music_list layout so callers skip
 * repeated lookups. Both inflate overloads create the layout and delegate to bind. bind looks up
 * thirteen child ids in a fixed order and builds the binding only when each one is found;
 * otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.music.R;

public final class DialogMusicListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is assigned once by the private constructor. Only bind
   * calls that constructor, after each lookup has succeeded, so no field is null on a built
   * binding.
   */
  @NonNull
  public final LinearLayout addLin;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout controlLin;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView mRecyclerView;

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

  private DialogMusicListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLin,
      @NonNull ImageView back, @NonNull LinearLayout controlLin, @NonNull RoundedImageView cover,
      @NonNull TextView edit, @NonNull LinearLayout loading, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView name, @NonNull ImageView next, @NonNull ImageView paly,
      @NonNull ImageView searchBtn, @NonNull RelativeLayout searchRel,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.addLin = addLin;
    this.back = back;
    this.controlLin = controlLin;
    this.cover = cover;
    this.edit = edit;
    this.loading = loading;
    this.mRecyclerView = mRecyclerView;
    this.name = name;
    this.next = next;
    this.paly = paly;
    this.searchBtn = searchBtn;
    this.searchRel = searchRel;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the view
   * is added to a container.
   */
  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching. parent still supplies LayoutParams, while inflating
    // with attach true would return parent instead of the layout root, which bind would then cast
    // and search.
    View root = inflater.inflate(R.layout.dialog_music_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if both cover and searchText are
      // absent, id holds R.id.cover when the block exits.
      id = R.id.addLin;
      LinearLayout addLin = ViewBindings.findChildViewById(rootView, id);
      if (addLin == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.controlLin;
      LinearLayout controlLin = ViewBindings.findChildViewById(rootView, id);
      if (controlLin == null) {
        break missingId;
      }

      id = R.id.cover;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      // bind accepts any View, so a root that is not a LinearLayout passes every lookup and then
      // fails this cast with ClassCastException.
      return new DialogMusicListBinding((LinearLayout) rootView, addLin, back, controlLin, cover,
          edit, loading, mRecyclerView, name, next, paly, searchBtn, searchRel, searchText);
    }
    // id still holds the id of the failed lookup, resolved to a full name of the form
    // package:id/searchText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
