/*
 * Binds the user_item_feedback_photo layout, a FrameLayout with two ImageViews and one
 * RoundedImageView. Both inflate overloads lead into bind, and an existing root can be bound
 * directly. bind looks up the children in the order add, delete, photo and fails on the first one
 * absent, so any binding it returns has every field set.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.user.R;

/**
 * The constructor is private and every field is final, so the view references are fixed once bind
 * returns.
 */
public final class UserItemFeedbackPhotoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView userIvFeedbackAdd;

    @NonNull
    public final ImageView userIvFeedbackDelete;

    @NonNull
    public final RoundedImageView userIvFeedbackPhoto;

    private UserItemFeedbackPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView userIvFeedbackAdd,
                                         @NonNull ImageView userIvFeedbackDelete,
                                         @NonNull RoundedImageView userIvFeedbackPhoto) {
        this.rootView = rootView;
        this.userIvFeedbackAdd = userIvFeedbackAdd;
        this.userIvFeedbackDelete = userIvFeedbackDelete;
        this.userIvFeedbackPhoto = userIvFeedbackPhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the row stays detached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false here so the inflated root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.user_item_feedback_photo, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemFeedbackPhotoBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup so a missing view can be reported by name.
        int id;
        // id is set inside each lookup, so a null result followed by a break leaves it naming that
        // view. If user_iv_feedback_add resolves but user_iv_feedback_delete does not, id holds
        // the delete id and the photo lookup is skipped.
        missingId: {
            ImageView userIvFeedbackAdd = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_iv_feedback_add);
            if (userIvFeedbackAdd == null) {
                break missingId;
            }

            ImageView userIvFeedbackDelete = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_iv_feedback_delete);
            if (userIvFeedbackDelete == null) {
                break missingId;
            }

            RoundedImageView userIvFeedbackPhoto = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.user_iv_feedback_photo);
            if (userIvFeedbackPhoto == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a FrameLayout.
            return new UserItemFeedbackPhotoBinding((FrameLayout) rootView, userIvFeedbackAdd, userIvFeedbackDelete,
                    userIvFeedbackPhoto);
        }
        // The message is the fixed prefix joined by concat to the full resource name that
        // getResourceName returns for id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
