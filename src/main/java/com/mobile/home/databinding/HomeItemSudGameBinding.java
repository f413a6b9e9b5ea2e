/*
 * Binds home_item_sud_game, a RelativeLayout root with one image, ivSudGame, and one text view,
 * tvGameName. Both inflate overloads end in bind. bind resolves the two children by id and returns
 * them with the root in one object, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.mobile.home.databinding;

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

import com.mobile.home.R;

public final class HomeItemSudGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSudGame;

  @NonNull
  public final TextView tvGameName;

  private HomeItemSudGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSudGame,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivSudGame = ivSudGame;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so bind receives the inflated view itself. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_item_sud_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSudGameBinding bind(@NonNull View rootView) {
    // Keeps the id of the last looked-up view so a missing one can be reported by name.
    int id;
    // ivSudGame is looked up before tvGameName, so if both are missing, only ivSudGame is
    // reported.
    missingId: {
      id = R.ViewIds.ivSudGame;
      ImageView ivSudGame = ViewBindings.findChildViewById(rootView, id);
      if (ivSudGame == null) {
        break missingId;
      }

      id = R.ViewIds.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type throws on this cast.
      return new HomeItemSudGameBinding((RelativeLayout) rootView, ivSudGame, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
