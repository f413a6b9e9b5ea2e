/*
 * Binds the member row layout, whose root is a LinearLayout, to its single required AvatarView.
 * Both inflate overloads end in bind. bind either returns a binding with every field set or throws
 * a NullPointerException that names the missing view's id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.avatar.AvatarView;
import com.mobile.home.R;

public final class HomeAdapterFamilyPageListMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView memberPhoto;

  private HomeAdapterFamilyPageListMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView memberPhoto) {
    this.rootView = rootView;
    this.memberPhoto = memberPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterFamilyPageListMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterFamilyPageListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below through addView. So
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_adapter_family_page_list_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterFamilyPageListMemberBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.memberPhoto;
      // findChildViewById searches the root's descendants, and the result is cast to AvatarView on
      // assignment. A view of another type under this id therefore throws ClassCastException.
      AvatarView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      return new HomeAdapterFamilyPageListMemberBinding((LinearLayout) rootView, memberPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
