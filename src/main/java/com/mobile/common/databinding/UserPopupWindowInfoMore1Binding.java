/*
 * Binds the user_popup_window_info_more1 layout, a LinearLayout root holding a ListView, to a
 * final field. inflate creates the views and hands the root to bind. bind finds the list by the id
 * user_lv_more and wraps it, or throws naming that id when the list is absent.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class UserPopupWindowInfoMore1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView userLvMore;

  private UserPopupWindowInfoMore1Binding(@NonNull LinearLayout rootView,
      @NonNull ListView userLvMore) {
    this.rootView = rootView;
    this.userLvMore = userLvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopupWindowInfoMore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopupWindowInfoMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own LinearLayout root; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.user_popup_window_info_more1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopupWindowInfoMore1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is the only required child, so a failure here always names user_lv_more in the
      // exception.
      id = R.id.user_lv_more;
      ListView userLvMore = ViewBindings.findChildViewById(rootView, id);
      if (userLvMore == null) {
        break missingId;
      }

      // The root is cast only after the list is found; a top-level element that is not a
      // LinearLayout throws ClassCastException here.
      return new UserPopupWindowInfoMore1Binding((LinearLayout) rootView, userLvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
