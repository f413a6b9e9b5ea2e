/*
 * Binds the home_item_com_fun layout: a RelativeLayout root with two TextViews and an ImageView.
 * inflate builds the tree and passes it to bind, which checks all three ids in turn. bind builds
 * the binding only when every lookup succeeds; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeItemComFunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guildCenterTvNum;

  @NonNull
  public final ImageView ivvComPic;

  @NonNull
  public final TextView tvComName;

  private HomeItemComFunBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guildCenterTvNum, @NonNull ImageView ivvComPic,
      @NonNull TextView tvComName) {
    this.rootView = rootView;
    this.guildCenterTvNum = guildCenterTvNum;
    this.ivvComPic = ivvComPic;
    this.tvComName = tvComName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemComFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemComFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_com_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemComFunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if guildCenterTvNum and ivvComPic are
      // found but tvComName is missing, id ends as tvComName and the exception reports it.
      id = R.ViewIds.guildCenterTvNum;
      TextView guildCenterTvNum = ViewBindings.findChildViewById(rootView, id);
      if (guildCenterTvNum == null) {
        break missingId;
      }

      id = R.ViewIds.ivvComPic;
      ImageView ivvComPic = ViewBindings.findChildViewById(rootView, id);
      if (ivvComPic == null) {
        break missingId;
      }

      id = R.ViewIds.tvComName;
      TextView tvComName = ViewBindings.findChildViewById(rootView, id);
      if (tvComName == null) {
        break missingId;
      }

      // All three views are non-null here; the cast requires the root to be a RelativeLayout.
      return new HomeItemComFunBinding((RelativeLayout) rootView, guildCenterTvNum, ivvComPic,
          tvComName);
    }
    // getResourceName gives the package:id/name form of the last id assigned, which is the id
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
