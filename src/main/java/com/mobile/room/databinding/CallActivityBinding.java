/*
 * Binds the call_activity layout, whose RelativeLayout root is exposed twice: through getRoot and
 * as the public field item. bind looks up no children; it rejects null and uses the given view for
 * both references.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.room.R;

public final class CallActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  private CallActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallActivityBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the casts below would let a null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // item is the root itself, not a child found by id, so item and getRoot() always return the
    // same view object.
    RelativeLayout item = (RelativeLayout) rootView;

    return new CallActivityBinding((RelativeLayout) rootView, item);
  }
}
