/*
 * Binds the user_item_info_more layout, a FrameLayout root with one text view, to a final field.
 * inflate creates the views and hands the root to bind. bind finds the text view by its id
 * user_tv_more_item and wraps it, or throws naming that id when it is absent.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class UserItemInfoMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userTvMoreItem;

  private UserItemInfoMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView userTvMoreItem) {
    this.rootView = rootView;
    this.userTvMoreItem = userTvMoreItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters; attachment, when requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemInfoMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is the only lookup, so the only id the exception can name is user_tv_more_item.
      id = R.id.user_tv_more_item;
      TextView userTvMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (userTvMoreItem == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after the text view is found, so a layout that lacks
      // the child reports the missing id and not a wrong root type.
      return new UserItemInfoMoreBinding((FrameLayout) rootView, userTvMoreItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
