/*
 * Binds the views of the user_fragment_login_home layout to typed fields, so callers can reach
 * them without their own lookups. A caller gets an instance from inflate, which builds the layout
 * and passes its root to bind, or by calling bind on a view that is already inflated. bind checks
 * that each required child is present before the private constructor stores it. The fields are
 * final and set once, so one instance stays tied to one view tree.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.widget.ScaleVideoView;
import com.mobile.user.R;

public final class UserFragmentLoginHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the layout's root class
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Button lineLoginBtn;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView userBtnLoginGoogle;

  @NonNull
  public final Button userBtnLoginPhone;

  @NonNull
  public final LinearLayout userLoginPhoneLin;

  @NonNull
  public final TextView userTvLoginFb;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ScaleVideoView videoView;

  /**
   * Private, so bind is the only way in. Because bind calls this only after every lookup has
   * returned non-null, none of these fields is ever null.
   */
  private UserFragmentLoginHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull Button lineLoginBtn, @NonNull TextView tvAgree, @NonNull TextView userBtnLoginGoogle,
      @NonNull Button userBtnLoginPhone, @NonNull LinearLayout userLoginPhoneLin,
      @NonNull TextView userTvLoginFb, @NonNull ImageView videoCover,
      @NonNull ScaleVideoView videoView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.lineLoginBtn = lineLoginBtn;
    this.tvAgree = tvAgree;
    this.userBtnLoginGoogle = userBtnLoginGoogle;
    this.userBtnLoginPhone = userBtnLoginPhone;
    this.userLoginPhoneLin = userLoginPhoneLin;
    this.userTvLoginFb = userTvLoginFb;
    this.videoCover = videoCover;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent and false, the root gets no layout params from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root itself rather than the parent. A
    // given parent still supplies layout params, and attachment happens separately below. Passing
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.user_fragment_login_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentLoginHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // findChildViewById searches the root's descendants, not the root itself. id is set before
      // each lookup, so a break leaves it holding the id that failed.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line_login_btn;
      Button lineLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.user_btn_login_google;
      TextView userBtnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.user_btn_login_phone;
      Button userBtnLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (userBtnLoginPhone == null) {
        break missingId;
      }

      id = R.id.userLoginPhoneLin;
      LinearLayout userLoginPhoneLin = ViewBindings.findChildViewById(rootView, id);
      if (userLoginPhoneLin == null) {
        break missingId;
      }

      id = R.id.user_tv_login_fb;
      TextView userTvLoginFb = ViewBindings.findChildViewById(rootView, id);
      if (userTvLoginFb == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoView;
      ScaleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of any other class throws
      // ClassCastException here.
      return new UserFragmentLoginHomeBinding((FrameLayout) rootView, ivLogo, lineLoginBtn, tvAgree,
          userBtnLoginGoogle, userBtnLoginPhone, userLoginPhoneLin, userTvLoginFb, videoCover,
          videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message. For example, if tvAgree and videoView are both
    // missing, only tvAgree is reported, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
