/*
 * Creates and holds typed references to the top frame container and the WebView of the
 * joy_layout_base_web layout. inflate creates the tree and passes it to bind. bind finds both
 * children and wraps them with the LinearLayout root, or throws naming the id that could not be
 * found.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class JoyLayoutBaseWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout joyIdFlTop;

  @NonNull
  public final WebView joyIdWvBase;

  private JoyLayoutBaseWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout joyIdFlTop, @NonNull WebView joyIdWvBase) {
    this.rootView = rootView;
    this.joyIdFlTop = joyIdFlTop;
    this.joyIdWvBase = joyIdWvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoyLayoutBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoyLayoutBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns the layout root rather than parent;
    // attaching is done by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.joy_layout_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoyLayoutBaseWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order joy_id_fl_top then joy_id_wv_base; a break leaves id holding the
    // one that was null.
    missingId: {
      id = R.ViewIds.joy_id_fl_top;
      FrameLayout joyIdFlTop = ViewBindings.findChildViewById(rootView, id);
      if (joyIdFlTop == null) {
        break missingId;
      }

      id = R.ViewIds.joy_id_wv_base;
      WebView joyIdWvBase = ViewBindings.findChildViewById(rootView, id);
      if (joyIdWvBase == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new JoyLayoutBaseWebBinding((LinearLayout) rootView, joyIdFlTop, joyIdWvBase);
    }
    // Reached only after a break, because a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
