/*
 * Binds the room_view_rotate_pan_onoff layout, whose root is a LinearLayout, to a child
 * LinearLayout and its ImageView found by id. inflate creates the layout and passes its root to
 * bind. bind checks both ids in order and throws with the first missing resource name, so it
 * returns a binding only when both were found.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

/**
 * 转盘入口开关
 */

public final class RoomViewRotatePanOnoffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rotatePan;

    @NonNull
    public final ImageView rotatePanImg;

    /**
     * Used only by bind, after both children have been found.
     */
    private RoomViewRotatePanOnoffBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rotatePan,
            @NonNull ImageView rotatePanImg) {
        this.rootView = rootView;
        this.rotatePan = rotatePan;
        this.rotatePanImg = rotatePanImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomViewRotatePanOnoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomViewRotatePanOnoffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true it must be
        // non-null, because the root is added to it by hand.
        View root = inflater.inflate(R.layout.room_view_rotate_pan_onoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomViewRotatePanOnoffBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The same id name serves a RoomRotatePan in RoomViewRotatePanBinding. Here the result
            // is assigned to a LinearLayout, so this layout must declare that id on a LinearLayout
            // or a subclass, otherwise a ClassCastException results.
            id = R.ViewIds.rotatePan;
            LinearLayout rotatePan = ViewBindings.findChildViewById(rootView, id);
            if (rotatePan == null) {
                break missingId;
            }

            id = R.ViewIds.rotatePanImg;
            ImageView rotatePanImg = ViewBindings.findChildViewById(rootView, id);
            if (rotatePanImg == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a LinearLayout.
            return new RoomViewRotatePanOnoffBinding((LinearLayout) rootView, rotatePan,
                    rotatePanImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
