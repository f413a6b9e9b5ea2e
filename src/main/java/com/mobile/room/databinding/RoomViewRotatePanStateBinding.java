/*
 * Binds the room_view_rotate_pan_state layout, whose root is a RelativeLayout, to an ImageView, an
 * SVGAImageView and a RoundedImageView found by id, plus the root itself exposed a second time as
 * rotatePanStateItem. inflate creates the layout and passes its root to bind. bind resolves the
 * three child ids in order, and the first one not found makes it throw a NullPointerException with
 * that id's resource name. rotatePanStateItem is never looked up, so it cannot fail there, and it
 * is the same object that getRoot returns.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 转盘
 */

public final class RoomViewRotatePanStateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView rotatePanStateImg;

    @NonNull
    public final RelativeLayout rotatePanStateItem;

    @NonNull
    public final SVGAImageView rotatePanStateSvga;

    @NonNull
    public final RoundedImageView rotatePanStateSvgaImage;

    /**
     * rootView and rotatePanStateItem are passed the same RelativeLayout by bind, so changing
     * either field's view changes the other.
     */
    private RoomViewRotatePanStateBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView rotatePanStateImg, @NonNull RelativeLayout rotatePanStateItem,
            @NonNull SVGAImageView rotatePanStateSvga,
            @NonNull RoundedImageView rotatePanStateSvgaImage) {
        this.rootView = rootView;
        this.rotatePanStateImg = rotatePanStateImg;
        this.rotatePanStateItem = rotatePanStateItem;
        this.rotatePanStateSvga = rotatePanStateSvga;
        this.rotatePanStateSvgaImage = rotatePanStateSvgaImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomViewRotatePanStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomViewRotatePanStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. A true attachToParent adds the root to it by
        // hand and needs the parent to be non-null.
        View root = inflater.inflate(R.layout.room_view_rotate_pan_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomViewRotatePanStateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Checked before the other lookups, so if several ids are missing the message names
            // rotatePanStateImg.
            id = R.ViewIds.rotatePanStateImg;
            ImageView rotatePanStateImg = ViewBindings.findChildViewById(rootView, id);
            if (rotatePanStateImg == null) {
                break missingId;
            }

            // The item view is the root itself rather than a child. Lookups search only below the
            // root, so this value is taken by casting instead, and it throws ClassCastException if
            // rootView is not a RelativeLayout.
            RelativeLayout rotatePanStateItem = (RelativeLayout) rootView;

            id = R.ViewIds.rotatePanStateSvga;
            SVGAImageView rotatePanStateSvga = ViewBindings.findChildViewById(rootView, id);
            if (rotatePanStateSvga == null) {
                break missingId;
            }

            id = R.ViewIds.rotatePanStateSvgaImage;
            RoundedImageView rotatePanStateSvgaImage = ViewBindings.findChildViewById(rootView, id);
            if (rotatePanStateSvgaImage == null) {
                break missingId;
            }

            // The root is cast again here, so rootView and rotatePanStateItem refer to one object.
            return new RoomViewRotatePanStateBinding((RelativeLayout) rootView, rotatePanStateImg,
                    rotatePanStateItem, rotatePanStateSvga, rotatePanStateSvgaImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
