/*
 * Binds a tab layout with a LinearLayout root and a single icon ImageView. inflate builds the
 * views and delegates to bind. bind looks up the icon and either wraps it or throws a
 * NullPointerException naming the missing id.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewTabEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  private ViewTabEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById searches beneath rootView, and a null result sends control past the
      // labeled block.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewTabEmojiBinding((LinearLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
