/*
 * Binds the home_dialog_task layout: a LinearLayout root with seven required children, namely one
 * ImageView, two LinearLayouts, three TextViews and a RecyclerView. The inflate overloads create
 * the view tree and always finish in bind. bind resolves the children in a fixed order and either
 * returns a fully populated instance or throws, naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeDialogTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView deter;

  @NonNull
  public final LinearLayout goRight;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView title;

  private HomeDialogTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bg, @NonNull TextView deter, @NonNull LinearLayout goRight,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView signIn, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.deter = deter;
    this.goRight = goRight;
    this.mRecyclerView = mRecyclerView;
    this.signIn = signIn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, bg, deter, goRight, mRecyclerView, sign_in, title and stop at
    // the first miss, so if both deter and title are absent only deter is reported.
    missingId: {
      id = R.ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.ViewIds.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.ViewIds.goRight;
      LinearLayout goRight = ViewBindings.findChildViewById(rootView, id);
      if (goRight == null) {
        break missingId;
      }

      id = R.ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The layout ID sign_in maps to the camel-case field signIn; renaming the ID in the layout
      // breaks this reference.
      id = R.ViewIds.sign_in;
      TextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the given root is itself a LinearLayout; any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new HomeDialogTaskBinding((LinearLayout) rootView, back, bg, deter, goRight,
          mRecyclerView, signIn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeDialogTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attachToRoot false still lets the parent's layout params
    // apply to the root. The addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_dialog_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
