/*
 * Wraps the tab layout view_tab_text_noble, a LinearLayout root with an ImageView and a TextView
 * below it, in one object with typed fields. Both inflate overloads build the views and hand the
 * root to bind. Bind finds each child by ID and either returns the binding or throws, naming the
 * first ID it could not find.
 */
package com.mobile.common.databinding;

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

import com.mobile.common.R;

public final class ViewTabTextNobleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tab;

  private ViewTabTextNobleBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tab) {
    this.rootView = rootView;
    this.icon = icon;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabTextNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabTextNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off, so inflate returns the layout root itself; with attach on it would return
    // parent, and bind would then search the wrong view. Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_tab_text_noble, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabTextNobleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      return new ViewTabTextNobleBinding((LinearLayout) rootView, icon, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
