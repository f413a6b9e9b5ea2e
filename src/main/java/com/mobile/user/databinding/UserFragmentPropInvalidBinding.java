/*
 * Binds the user_fragment_prop_invalid layout, a LinearLayout root holding a RecyclerView and a
 * TextView, and exposes both as final fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind can also be called directly on a root inflated elsewhere, and it looks up
 * rvInvalid first, then tvGoShop.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserFragmentPropInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInvalid;

  @NonNull
  public final TextView tvGoShop;

  private UserFragmentPropInvalidBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInvalid, @NonNull TextView tvGoShop) {
    this.rootView = rootView;
    this.rvInvalid = rvInvalid;
    this.tvGoShop = tvGoShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentPropInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach, so the returned root is
    // detached and the caller adds it wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentPropInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_prop_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentPropInvalidBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.ViewIdConstants.rvInvalid;
      RecyclerView rvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (rvInvalid == null) {
        break missingId;
      }

      // If rvInvalid is found but tvGoShop is not, id now holds tvGoShop and the exception names
      // that view. If rvInvalid is missing, this lookup never runs.
      id = R.ViewIdConstants.tvGoShop;
      TextView tvGoShop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShop == null) {
        break missingId;
      }

      return new UserFragmentPropInvalidBinding((LinearLayout) rootView, rvInvalid, tvGoShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
