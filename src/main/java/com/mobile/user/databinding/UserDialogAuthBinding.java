/*
 * Holds typed references to the views of the user_dialog_auth layout: two text inputs, two frame
 * containers, two rounded image views and one text view. inflate builds the layout and passes its
 * root to bind. bind looks up all seven children by id in a fixed order and builds the holder only
 * when each one is found. Otherwise it throws with the missing view's resource name. The fields
 * are final and stay non-null for the holder's lifetime.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;

public final class UserDialogAuthBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText userEtIdCard;

    @NonNull
    public final EditText userEtRealName;

    @NonNull
    public final FrameLayout userFLFace;

    @NonNull
    public final FrameLayout userFLOpposite;

    @NonNull
    public final RoundedImageView userIvFace;

    @NonNull
    public final RoundedImageView userIvOpposite;

    @NonNull
    public final TextView userTvSubmit;

    /**
     * Private, so that only bind, after checking every child, can create an instance.
     */
    private UserDialogAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText userEtIdCard,
            @NonNull EditText userEtRealName, @NonNull FrameLayout userFLFace,
            @NonNull FrameLayout userFLOpposite, @NonNull RoundedImageView userIvFace,
            @NonNull RoundedImageView userIvOpposite, @NonNull TextView userTvSubmit) {
        this.rootView = rootView;
        this.userEtIdCard = userEtIdCard;
        this.userEtRealName = userEtRealName;
        this.userFLFace = userFLFace;
        this.userFLOpposite = userFLOpposite;
        this.userIvFace = userIvFace;
        this.userIvOpposite = userIvOpposite;
        this.userTvSubmit = userTvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that the returned view is the layout's own root and not
        // the parent. Passing parent only supplies layout params.
        View root = inflater.inflate(R.layout.user_dialog_auth, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogAuthBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, leave the block with its id.
        int id;
        // Each step sets id before the lookup, so a break leaves id pointing at the first child
        // that was not found.
        missingId: {
            // The id constants mix snake_case and camelCase, and the field names do not always
            // match them. For example, userEtIdCard is found under user_et_id_card, while
            // userFLFace is found under userFLFace. Keep each constant aligned with the layout's
            // own ids.
            id = R.ViewIdConstants.user_et_id_card;
            EditText userEtIdCard = ViewBindings.findChildViewById(rootView, id);
            if (userEtIdCard == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_et_real_name;
            EditText userEtRealName = ViewBindings.findChildViewById(rootView, id);
            if (userEtRealName == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userFLFace;
            FrameLayout userFLFace = ViewBindings.findChildViewById(rootView, id);
            if (userFLFace == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userFLOpposite;
            FrameLayout userFLOpposite = ViewBindings.findChildViewById(rootView, id);
            if (userFLOpposite == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_iv_face;
            RoundedImageView userIvFace = ViewBindings.findChildViewById(rootView, id);
            if (userIvFace == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_iv_opposite;
            RoundedImageView userIvOpposite = ViewBindings.findChildViewById(rootView, id);
            if (userIvOpposite == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_tv_submit;
            TextView userTvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (userTvSubmit == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The cast fails if the layout's root is
            // not a LinearLayout.
            return new UserDialogAuthBinding((LinearLayout) rootView, userEtIdCard, userEtRealName,
                    userFLFace, userFLOpposite, userIvFace, userIvOpposite, userTvSubmit);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
