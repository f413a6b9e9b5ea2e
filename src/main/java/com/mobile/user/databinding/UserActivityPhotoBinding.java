/*
 * Gives typed, non-null handles to the views of the user_activity_photo layout. inflate builds the
 * view tree and hands it to bind, which looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find. A caller keeps the returned instance
 * and reaches the toolbar, the ViewPager, the indicator and the two plain views through its public
 * final fields. getRoot gives the RelativeLayout to show.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.mobile.common.view.Vp2IndicatorView;
import com.mobile.user.R;

public final class UserActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolBar userBarPhoto;

  @NonNull
  public final Vp2IndicatorView userVpInd;

  @NonNull
  public final ViewPager userVpPhoto;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private UserActivityPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolBar userBarPhoto, @NonNull Vp2IndicatorView userVpInd,
      @NonNull ViewPager userVpPhoto, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.userBarPhoto = userBarPhoto;
    this.userVpInd = userVpInd;
    this.userVpPhoto = userVpPhoto;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params for parent without
    // attaching. Attaching happens below, so attachToParent set to true with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup so that, when a break leaves the block, it still holds
      // the id that was not found.
      id = R.id.userBarPhoto;
      BaseToolBar userBarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userBarPhoto == null) {
        break missingId;
      }

      id = R.id.userVpInd;
      Vp2IndicatorView userVpInd = ViewBindings.findChildViewById(rootView, id);
      if (userVpInd == null) {
        break missingId;
      }

      id = R.id.userVpPhoto;
      ViewPager userVpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userVpPhoto == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // five children were found.
      return new UserActivityPhotoBinding((RelativeLayout) rootView, userBarPhoto, userVpInd,
          userVpPhoto, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
