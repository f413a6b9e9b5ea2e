/*
 * Binds the user_item_contact layout, a FrameLayout row with ten children of text, image, avatar,
 * level, noble and info view types. inflate creates the row and hands its root to bind. bind
 * resolves the children one by one in field order and stops at the first absent one, reporting it
 * by resource name. A binding is returned only when every child exists, so callers can read any
 * field without a null check.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.InfoView;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.common.view.level.LevelView;
import com.mobile.common.view.noble.NobleView;
import com.mobile.user.R;

/**
 * Instances come only from bind because the constructor is private. The constructor takes its view
 * arguments in the same order that bind looks them up.
 */
public final class UserItemContactBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView intimateHeart;

    @NonNull
    public final LevelView level;

    @NonNull
    public final NobleView noble;

    @NonNull
    public final ImageView userIvContactAuth;

    @NonNull
    public final AvatarView userIvContactAvatar;

    @NonNull
    public final ImageView userIvContactOnline;

    @NonNull
    public final ImageView userIvContactVip;

    @NonNull
    public final TextView userTvContactNick;

    @NonNull
    public final TextView userTvContactSign;

    @NonNull
    public final InfoView userViewContactInfo;

    private UserItemContactBinding(@NonNull FrameLayout rootView, @NonNull TextView intimateHeart,
                                   @NonNull LevelView level, @NonNull NobleView noble,
                                   @NonNull ImageView userIvContactAuth, @NonNull AvatarView userIvContactAvatar,
                                   @NonNull ImageView userIvContactOnline, @NonNull ImageView userIvContactVip,
                                   @NonNull TextView userTvContactNick, @NonNull TextView userTvContactSign,
                                   @NonNull InfoView userViewContactInfo) {
        this.rootView = rootView;
        this.intimateHeart = intimateHeart;
        this.level = level;
        this.noble = noble;
        this.userIvContactAuth = userIvContactAuth;
        this.userIvContactAvatar = userIvContactAvatar;
        this.userIvContactOnline = userIvContactOnline;
        this.userIvContactVip = userIvContactVip;
        this.userTvContactNick = userTvContactNick;
        this.userTvContactSign = userTvContactSign;
        this.userViewContactInfo = userViewContactInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload leaves the row unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false whatever the flag says, so the result is the row's root and can be
        // passed to bind.
        View root = inflater.inflate(R.layout.user_item_contact, parent, false);
        // If the flag is true but the parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemContactBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup so a missing view can be reported by name.
        int id;
        // Each lookup assigns id before its null check, so a break leaves the failing id behind.
        // If the first seven views are present but user_tv_contact_sign is not, id is
        // R.ViewIdConstants.user_tv_contact_sign. The message names that view even if
        // user_view_contact_info is also absent, because later lookups never run.
        missingId: {
            TextView intimateHeart = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.intimateHeart);
            if (intimateHeart == null) {
                break missingId;
            }

            LevelView level = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.level);
            if (level == null) {
                break missingId;
            }

            NobleView noble = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.noble);
            if (noble == null) {
                break missingId;
            }

            // These ids use underscored names while the fields use camel case. Each id still maps
            // to exactly one field, in the same position.
            ImageView userIvContactAuth = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_iv_contact_auth);
            if (userIvContactAuth == null) {
                break missingId;
            }

            AvatarView userIvContactAvatar = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_iv_contact_avatar);
            if (userIvContactAvatar == null) {
                break missingId;
            }

            ImageView userIvContactOnline = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_iv_contact_online);
            if (userIvContactOnline == null) {
                break missingId;
            }

            ImageView userIvContactVip = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_iv_contact_vip);
            if (userIvContactVip == null) {
                break missingId;
            }

            TextView userTvContactNick = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_tv_contact_nick);
            if (userTvContactNick == null) {
                break missingId;
            }

            TextView userTvContactSign = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_tv_contact_sign);
            if (userTvContactSign == null) {
                break missingId;
            }

            InfoView userViewContactInfo = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_view_contact_info);
            if (userViewContactInfo == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast throws ClassCastException if
            // the root view is not a FrameLayout.
            return new UserItemContactBinding((FrameLayout) rootView, intimateHeart, level, noble,
                    userIvContactAuth, userIvContactAvatar, userIvContactOnline, userIvContactVip, userTvContactNick,
                    userTvContactSign, userViewContactInfo);
        }
        // On success the block returns before reaching this line. Any failed lookup lands here
        // with id still set to the view it missed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
