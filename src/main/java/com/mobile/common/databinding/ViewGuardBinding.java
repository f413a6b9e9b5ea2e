/*
 * Binds the view_guard layout: a LinearLayout root and one required TextView child, guardListIcon.
 * inflate creates the tree and passes it to bind. bind either returns a binding holding both views
 * or throws, naming the missing id.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewGuardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guardListIcon;

  private ViewGuardBinding(@NonNull LinearLayout rootView, @NonNull TextView guardListIcon) {
    this.rootView = rootView;
    this.guardListIcon = guardListIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards. A null parent combined with
    // attachToParent set to true makes the addView call below throw.
    View root = inflater.inflate(R.layout.view_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // With a single lookup, guardListIcon is the only id the error path can report.
      id = R.id.guardListIcon;
      TextView guardListIcon = ViewBindings.findChildViewById(rootView, id);
      if (guardListIcon == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type shows up as a
      // ClassCastException.
      return new ViewGuardBinding((LinearLayout) rootView, guardListIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
