/*
 * Binds the view_music_empty layout, a LinearLayout root with one required TextView, tvToFind.
 * inflate builds the layout and passes its root to bind, which looks up the text view and throws
 * if it is absent. A constructed binding therefore always holds both references.
 */
package com.mobile.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.music.R;

public final class ViewMusicEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToFind;

  private ViewMusicEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToFind) {
    this.rootView = rootView;
    this.tvToFind = tvToFind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching here would make inflate return the
    // parent rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_music_empty, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With one child, the labeled block has two exits. Either tvToFind is found and the binding is
    // returned, or control drops to the throw with id set to R.id.tvToFind.
    missingId: {
      id = R.id.tvToFind;
      TextView tvToFind = ViewBindings.findChildViewById(rootView, id);
      if (tvToFind == null) {
        break missingId;
      }

      return new ViewMusicEmptyBinding((LinearLayout) rootView, tvToFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
