/*
 * Binds the view_gift_empty layout (a LinearLayout root holding one LinearLayout and two
 * TextViews) to typed final fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind can also be called directly on a view that is already inflated. It looks up each
 * child by id and creates the binding only when all three are found; the fields are set once in
 * the private constructor.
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

public final class ViewGiftEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userLlInfoNotGift;

  @NonNull
  public final TextView userTvInfoSend;

  @NonNull
  public final TextView userTvInfoSendTip;

  private ViewGiftEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userLlInfoNotGift, @NonNull TextView userTvInfoSend,
      @NonNull TextView userTvInfoSendTip) {
    this.rootView = rootView;
    this.userLlInfoNotGift = userLlInfoNotGift;
    this.userTvInfoSend = userTvInfoSend;
    this.userTvInfoSendTip = userTvInfoSendTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can give the root its layout params, and the root is
    // left detached. When attachToParent is true, parent must be non-null, or the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_gift_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one, so the error names the
      // first missing view. For example, if only user_tv_info_send is absent, the first lookup
      // passes and the exception names that id.
      id = R.id.user_ll_info_not_gift;
      LinearLayout userLlInfoNotGift = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoNotGift == null) {
        break missingId;
      }

      id = R.id.user_tv_info_send;
      TextView userTvInfoSend = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoSend == null) {
        break missingId;
      }

      id = R.id.user_tv_info_send_tip;
      TextView userTvInfoSendTip = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoSendTip == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view message.
      return new ViewGiftEmptyBinding((LinearLayout) rootView, userLlInfoNotGift, userTvInfoSend,
          userTvInfoSendTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
