/*
 * Binds the user_item_edit_photo layout, a FrameLayout holding a TextView, a RoundedImageView and
 * an ImageView. inflate passes the inflated root to bind. bind resolves the three children in
 * order and throws with the resource name of the first one missing, so no partial binding is ever
 * returned.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;

public final class UserItemEditPhotoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView state;

    @NonNull
    public final RoundedImageView userIvEditPhoto;

    @NonNull
    public final ImageView videoPlay;

    private UserItemEditPhotoBinding(@NonNull FrameLayout rootView, @NonNull TextView state,
                                     @NonNull RoundedImageView userIvEditPhoto, @NonNull ImageView videoPlay) {
        this.rootView = rootView;
        this.state = state;
        this.userIvEditPhoto = userIvEditPhoto;
        this.videoPlay = videoPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value at the layout's root, which
        // bind requires. A given parent only shapes the layout params.
        View root = inflater.inflate(R.layout.user_item_edit_photo, parent, false);
        // A true flag paired with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemEditPhotoBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup so a missing view can be reported by name.
        int id;
        // Assigning id inside each call keeps it pointing at the latest lookup. If state and
        // userIvEditPhoto resolve but videoPlay does not, the break leaves id equal to
        // R.ViewIdConstants.videoPlay.
        missingId: {
            TextView state = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.state);
            if (state == null) {
                break missingId;
            }

            RoundedImageView userIvEditPhoto = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.userIvEditPhoto);
            if (userIvEditPhoto == null) {
                break missingId;
            }

            ImageView videoPlay = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.videoPlay);
            if (videoPlay == null) {
                break missingId;
            }

            // Reached once all three children resolve. The cast requires the root to be a
            // FrameLayout.
            return new UserItemEditPhotoBinding((FrameLayout) rootView, state, userIvEditPhoto,
                    videoPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
