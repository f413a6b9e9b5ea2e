/*
 * Binds the home_item_dialog_consumption layout: a RelativeLayout root with an avatar image and
 * three TextViews. inflate builds the tree and bind finds the four children by id. bind returns
 * the binding or throws on the first absent child.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeItemDialogConsumptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivNickName;

  @NonNull
  public final RoundedImageView rvAvatar;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContext;

  private HomeItemDialogConsumptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivNickName, @NonNull RoundedImageView rvAvatar,
      @NonNull TextView tvContent2, @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.ivNickName = ivNickName;
    this.rvAvatar = rvAvatar;
    this.tvContent2 = tvContent2;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the returned row has no container layout params.
   */
  @NonNull
  public static HomeItemDialogConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDialogConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_dialog_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDialogConsumptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids here are in snake_case while the fields are camelCase. A missing view is
      // therefore reported by its resource name, for example iv_nickName, and not by the field
      // name ivNickName.
      id = R.ViewIds.iv_nickName;
      TextView ivNickName = ViewBindings.findChildViewById(rootView, id);
      if (ivNickName == null) {
        break missingId;
      }

      id = R.ViewIds.rv_avatar;
      RoundedImageView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      // tv_content2 is looked up before tv_context. If both are missing, only tv_content2 is
      // named.
      id = R.ViewIds.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. All four views passed here were checked for null
      // above.
      return new HomeItemDialogConsumptionBinding((RelativeLayout) rootView, ivNickName, rvAvatar,
          tvContent2, tvContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
