/*
 * Gives typed access to the seven child views of the family-invite layout: a toolbar, a rounded
 * image, a plain image and four text views under a LinearLayout root. Control flows from inflate,
 * which builds the tree from R.layout.home_activity_family_invite, to bind, which finds each view
 * by id in a fixed order and only then calls the private constructor. The first id not found stops
 * bind with a NullPointerException carrying that id's resource name, so any instance holds all
 * seven views.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeActivityFamilyInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar homeBarInvitePoster;

  @NonNull
  public final RoundedImageView homeIvInvitePosterAvatar;

  @NonNull
  public final ImageView homeIvInvitePosterCode;

  @NonNull
  public final TextView homeTvInvitePosterCode;

  @NonNull
  public final TextView homeTvInvitePosterContent;

  @NonNull
  public final TextView homeTvInvitePosterId;

  @NonNull
  public final TextView homeTvInvitePosterSubmit;

  /**
   * Parameter order must match bind's call; four TextView parameters sit in a row, so swapping two
   * would compile and silently bind fields to the wrong views.
   */
  private HomeActivityFamilyInviteBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar homeBarInvitePoster,
      @NonNull RoundedImageView homeIvInvitePosterAvatar,
      @NonNull ImageView homeIvInvitePosterCode, @NonNull TextView homeTvInvitePosterCode,
      @NonNull TextView homeTvInvitePosterContent, @NonNull TextView homeTvInvitePosterId,
      @NonNull TextView homeTvInvitePosterSubmit) {
    this.rootView = rootView;
    this.homeBarInvitePoster = homeBarInvitePoster;
    this.homeIvInvitePosterAvatar = homeIvInvitePosterAvatar;
    this.homeIvInvitePosterCode = homeIvInvitePosterCode;
    this.homeTvInvitePosterCode = homeTvInvitePosterCode;
    this.homeTvInvitePosterContent = homeTvInvitePosterContent;
    this.homeTvInvitePosterId = homeTvInvitePosterId;
    this.homeTvInvitePosterSubmit = homeTvInvitePosterSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the view a caller attaches to show this layout.
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachment is done explicitly
    // below so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.home_activity_family_invite, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the toolbar id and
      // home_tv_invite_poster_submit are missing, the message names only the toolbar's id.
      id = R.ViewIds.home_bar_invite_poster;
      BaseToolBar homeBarInvitePoster = ViewBindings.findChildViewById(rootView, id);
      if (homeBarInvitePoster == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_invite_poster_avatar;
      RoundedImageView homeIvInvitePosterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvInvitePosterAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.home_iv_invite_poster_code;
      ImageView homeIvInvitePosterCode = ViewBindings.findChildViewById(rootView, id);
      if (homeIvInvitePosterCode == null) {
        break missingId;
      }

      // A separate id from home_iv_invite_poster_code above, bound to a TextView rather than an
      // ImageView; each must exist in the layout on its own.
      id = R.ViewIds.home_tv_invite_poster_code;
      TextView homeTvInvitePosterCode = ViewBindings.findChildViewById(rootView, id);
      if (homeTvInvitePosterCode == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_invite_poster_content;
      TextView homeTvInvitePosterContent = ViewBindings.findChildViewById(rootView, id);
      if (homeTvInvitePosterContent == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_invite_poster_id;
      TextView homeTvInvitePosterId = ViewBindings.findChildViewById(rootView, id);
      if (homeTvInvitePosterId == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_invite_poster_submit;
      TextView homeTvInvitePosterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (homeTvInvitePosterSubmit == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast requires the view passed to bind
      // to be a LinearLayout.
      return new HomeActivityFamilyInviteBinding((LinearLayout) rootView, homeBarInvitePoster,
          homeIvInvitePosterAvatar, homeIvInvitePosterCode, homeTvInvitePosterCode,
          homeTvInvitePosterContent, homeTvInvitePosterId, homeTvInvitePosterSubmit);
    }
    // Converts the failing numeric id into its package:type/name resource name, so the message
    // points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
