/*
 * Binds the user ID layout view_user_id, whose LinearLayoutCompat root holds seven child views, to
 * one object of typed fields. The seven are four TextViews, an ImageView, a LinearLayout and a
 * RelativeLayout. Inflate builds the tree and passes its root to bind, which looks the children up
 * in a fixed order. It returns the binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ViewUserIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView homeTvFamilyId;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llInfoId;

  @NonNull
  public final RelativeLayout rlPrettyUserId;

  @NonNull
  public final TextView tvMeUserId;

  @NonNull
  public final TextView tvPrettyUserId;

  @NonNull
  public final TextView tvUserId;

  private ViewUserIdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView homeTvFamilyId, @NonNull ImageView ivCopy, @NonNull LinearLayout llInfoId,
      @NonNull RelativeLayout rlPrettyUserId, @NonNull TextView tvMeUserId,
      @NonNull TextView tvPrettyUserId, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.homeTvFamilyId = homeTvFamilyId;
    this.ivCopy = ivCopy;
    this.llInfoId = llInfoId;
    this.rlPrettyUserId = rlPrettyUserId;
    this.tvMeUserId = tvMeUserId;
    this.tvPrettyUserId = tvPrettyUserId;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so inflate returns the layout root rather than parent; attaching, when
    // asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.view_user_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserIdBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing. For
    // example, if the first three lookups succeed and rl_pretty_user_id is absent, the block
    // breaks with id set to that ID and the message reports it.
    int id;
    missingId: {
      id = R.ViewIds.home_tv_family_id;
      TextView homeTvFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyId == null) {
        break missingId;
      }

      id = R.ViewIds.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.ViewIds.llInfoId;
      LinearLayout llInfoId = ViewBindings.findChildViewById(rootView, id);
      if (llInfoId == null) {
        break missingId;
      }

      id = R.ViewIds.rl_pretty_user_id;
      RelativeLayout rlPrettyUserId = ViewBindings.findChildViewById(rootView, id);
      if (rlPrettyUserId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_me_user_id;
      TextView tvMeUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeUserId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pretty_user_id;
      TextView tvPrettyUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrettyUserId == null) {
        break missingId;
      }

      id = R.ViewIds.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayoutCompat,
      // even when every child was found.
      return new ViewUserIdBinding((LinearLayoutCompat) rootView, homeTvFamilyId, ivCopy, llInfoId,
          rlPrettyUserId, tvMeUserId, tvPrettyUserId, tvUserId);
    }
    // getResourceName turns the int ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
