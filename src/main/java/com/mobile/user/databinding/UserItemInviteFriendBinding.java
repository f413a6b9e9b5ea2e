/*
 * Binds the user_item_invite_friend layout, a LinearLayout row with one RoundedImageView, four
 * TextViews and two ImageViews. Callers can inflate the row through either overload or bind an
 * existing root. bind checks the seven children in field order and throws, naming the first
 * missing id, before any binding is built.
 */
package com.mobile.user.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;

/**
 * Instances come only from bind because the constructor is private, and the final fields keep each
 * view reference fixed after that.
 */
public final class UserItemInviteFriendBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView nameImg;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView textImg;

    private UserItemInviteFriendBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
                                        @NonNull TextView money, @NonNull TextView name, @NonNull ImageView nameImg,
                                        @NonNull TextView number, @NonNull TextView text, @NonNull ImageView textImg) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.money = money;
        this.name = name;
        this.nameImg = nameImg;
        this.number = number;
        this.text = text;
        this.textImg = textImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false returns the row's own root, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.user_item_invite_friend, parent, false);
        // When the flag is true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemInviteFriendBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup so a missing view can be reported by name.
        int id;
        // Each lookup stores its id in id before the null check. If avatar, money and name resolve
        // but nameImg does not, id holds R.ViewIdConstants.nameImg, and number, text and textImg
        // are never searched.
        missingId: {
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.avatar);
            if (avatar == null) {
                break missingId;
            }

            TextView money = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.money);
            if (money == null) {
                break missingId;
            }

            TextView name = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.name);
            if (name == null) {
                break missingId;
            }

            ImageView nameImg = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.nameImg);
            if (nameImg == null) {
                break missingId;
            }

            TextView number = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.number);
            if (number == null) {
                break missingId;
            }

            TextView text = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.text);
            if (text == null) {
                break missingId;
            }

            ImageView textImg = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.textImg);
            if (textImg == null) {
                break missingId;
            }

            // Reached only when all seven children are found. The root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new UserItemInviteFriendBinding((LinearLayout) rootView, avatar, money, name, nameImg,
                    number, text, textImg);
        }
        // This line runs only after a break, and id still holds the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
