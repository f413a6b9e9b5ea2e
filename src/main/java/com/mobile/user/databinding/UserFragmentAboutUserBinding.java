/*
 * Binds the user_fragment_about_user layout, whose root is a RelativeLayout, and exposes an
 * ImageView, a UserInfoFlowLayout, a RecyclerView and three text views. inflate builds the tree
 * and passes it to bind. bind checks the six ids in a fixed order and, at the first one not found,
 * stops and throws a NullPointerException carrying that id's resource name. Once built, the
 * binding holds final references, so it must be rebuilt if the view tree is replaced.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.flow.UserInfoFlowLayout;
import com.mobile.user.R;

public final class UserFragmentAboutUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final UserInfoFlowLayout mUserInfoFlowLayout;

  @NonNull
  public final RecyclerView rvNo;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvTotleDay;

  private UserFragmentAboutUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge,
      @NonNull UserInfoFlowLayout mUserInfoFlowLayout, @NonNull RecyclerView rvNo,
      @NonNull TextView tvBirthday, @NonNull TextView tvFamilyName, @NonNull TextView tvTotleDay) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.mUserInfoFlowLayout = mUserInfoFlowLayout;
    this.rvNo = rvNo;
    this.tvBirthday = tvBirthday;
    this.tvFamilyName = tvFamilyName;
    this.tvTotleDay = tvTotleDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers get the concrete root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static UserFragmentAboutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. If attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.user_fragment_about_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentAboutUserBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. After a break it holds the failing id, for example
    // R.id.rvNo when ivBadge and mUserInfoFlowLayout were found but rvNo was not.
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.mUserInfoFlowLayout;
      UserInfoFlowLayout mUserInfoFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mUserInfoFlowLayout == null) {
        break missingId;
      }

      id = R.id.rvNo;
      RecyclerView rvNo = ViewBindings.findChildViewById(rootView, id);
      if (rvNo == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvTotleDay;
      TextView tvTotleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleDay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, which matches the type
      // returned by getRoot.
      return new UserFragmentAboutUserBinding((RelativeLayout) rootView, ivBadge,
          mUserInfoFlowLayout, rvNo, tvBirthday, tvFamilyName, tvTotleDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null field, so the public
    // fields are never null on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
