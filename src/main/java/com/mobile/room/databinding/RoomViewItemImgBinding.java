/*
 * Binds the room_view_item_img layout, whose root is a LinearLayout, to two child references: an
 * ImageView and a RoomRotatePanOnOffView. inflate creates the layout and passes its root to bind.
 * bind looks up both ids and throws if either is absent, so a binding is built only when both
 * children were found.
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
import com.mobile.room.rotatepan.view.RoomRotatePanOnOffView;

public final class RoomViewItemImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RoomRotatePanOnOffView rotePan;

    /**
     * Called only from bind, after img and rotePan were both found under the root.
     */
    private RoomViewItemImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
            @NonNull RoomRotatePanOnOffView rotePan) {
        this.rootView = rootView;
        this.img = img;
        this.rotePan = rotePan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomViewItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomViewItemImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_view_item_img, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomViewItemImgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // img is looked up first, so if both ids are missing the exception names img and not
            // rotePan.
            id = R.ViewIds.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.ViewIds.rotePan;
            RoomRotatePanOnOffView rotePan = ViewBindings.findChildViewById(rootView, id);
            if (rotePan == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new RoomViewItemImgBinding((LinearLayout) rootView, img, rotePan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
