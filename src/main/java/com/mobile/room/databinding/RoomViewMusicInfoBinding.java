/*
 * Binds the room_view_music_info layout, whose root is a LinearLayout, to a child LinearLayout and
 * a TextView found by id. The inflate overloads create the layout and route its root through bind.
 * bind fails with a NullPointerException naming the first absent id instead of returning a binding
 * with a gap.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class RoomViewMusicInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout musicLin;

    @NonNull
    public final TextView titleMarquee;

    /**
     * Reached only through bind, after both musicLin and titleMarquee were found below the root.
     */
    private RoomViewMusicInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout musicLin,
            @NonNull TextView titleMarquee) {
        this.rootView = rootView;
        this.musicLin = musicLin;
        this.titleMarquee = titleMarquee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomViewMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomViewMusicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.room_view_music_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomViewMusicInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // musicLin is checked before titleMarquee, so with both missing the message names
        // musicLin.
        missingId: {
            id = R.ViewIds.musicLin;
            LinearLayout musicLin = ViewBindings.findChildViewById(rootView, id);
            if (musicLin == null) {
                break missingId;
            }

            id = R.ViewIds.titleMarquee;
            TextView titleMarquee = ViewBindings.findChildViewById(rootView, id);
            if (titleMarquee == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout, otherwise a ClassCastException is
            // thrown.
            return new RoomViewMusicInfoBinding((LinearLayout) rootView, musicLin, titleMarquee);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
