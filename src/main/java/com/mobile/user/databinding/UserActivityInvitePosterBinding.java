/*
 * Binds the user_activity_invite_poster layout, rooted at a LinearLayout, to eight typed views: a
 * toolbar, a FrameLayout, two images and four text views. Inflation runs through the two inflate
 * overloads into bind. bind checks each id in turn and throws, naming the first one absent. The
 * private constructor runs only after all eight are found.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;

public final class UserActivityInvitePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarInvitePoster;

  @NonNull
  public final FrameLayout userFlPoster;

  /**
   * Typed as the makeramen RoundedImageView, so the layout must use that widget class at this id;
   * another widget there fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RoundedImageView userIvInvitePosterAvatar;

  @NonNull
  public final ImageView userIvInvitePosterCode;

  @NonNull
  public final TextView userTvInvitePosterCode;

  @NonNull
  public final TextView userTvInvitePosterContent;

  @NonNull
  public final TextView userTvInvitePosterId;

  @NonNull
  public final TextView userTvInvitePosterSubmit;

  private UserActivityInvitePosterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarInvitePoster, @NonNull FrameLayout userFlPoster,
      @NonNull RoundedImageView userIvInvitePosterAvatar, @NonNull ImageView userIvInvitePosterCode,
      @NonNull TextView userTvInvitePosterCode, @NonNull TextView userTvInvitePosterContent,
      @NonNull TextView userTvInvitePosterId, @NonNull TextView userTvInvitePosterSubmit) {
    this.rootView = rootView;
    this.userBarInvitePoster = userBarInvitePoster;
    this.userFlPoster = userFlPoster;
    this.userIvInvitePosterAvatar = userIvInvitePosterAvatar;
    this.userIvInvitePosterCode = userIvInvitePosterCode;
    this.userTvInvitePosterCode = userTvInvitePosterCode;
    this.userTvInvitePosterContent = userTvInvitePosterContent;
    this.userTvInvitePosterId = userTvInvitePosterId;
    this.userTvInvitePosterSubmit = userTvInvitePosterSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied until the
    // caller places it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the root itself; parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.user_activity_invite_poster, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at the first missing id in the order below; a tree that lacks both the toolbar and the
   * avatar reports only user_bar_invite_poster.
   */
  @NonNull
  public static UserActivityInvitePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_bar_invite_poster;
      BaseToolBar userBarInvitePoster = ViewBindings.findChildViewById(rootView, id);
      if (userBarInvitePoster == null) {
        break missingId;
      }

      id = R.id.userFlPoster;
      FrameLayout userFlPoster = ViewBindings.findChildViewById(rootView, id);
      if (userFlPoster == null) {
        break missingId;
      }

      id = R.id.user_iv_invite_poster_avatar;
      RoundedImageView userIvInvitePosterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvInvitePosterAvatar == null) {
        break missingId;
      }

      id = R.id.user_iv_invite_poster_code;
      ImageView userIvInvitePosterCode = ViewBindings.findChildViewById(rootView, id);
      if (userIvInvitePosterCode == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_poster_code;
      TextView userTvInvitePosterCode = ViewBindings.findChildViewById(rootView, id);
      if (userTvInvitePosterCode == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_poster_content;
      TextView userTvInvitePosterContent = ViewBindings.findChildViewById(rootView, id);
      if (userTvInvitePosterContent == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_poster_id;
      TextView userTvInvitePosterId = ViewBindings.findChildViewById(rootView, id);
      if (userTvInvitePosterId == null) {
        break missingId;
      }

      id = R.id.user_tv_invite_poster_submit;
      TextView userTvInvitePosterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTvInvitePosterSubmit == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root must be a LinearLayout for
      // this cast to succeed.
      return new UserActivityInvitePosterBinding((LinearLayout) rootView, userBarInvitePoster,
          userFlPoster, userIvInvitePosterAvatar, userIvInvitePosterCode, userTvInvitePosterCode,
          userTvInvitePosterContent, userTvInvitePosterId, userTvInvitePosterSubmit);
    }
    // getResourceName turns the id left by the failed step into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
