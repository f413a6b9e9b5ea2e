/*
 * Binds the room_view_rotate_pan layout, whose root is a RelativeLayout, to five child views found
 * by id: two ImageViews, a RelativeLayout, a TextView and a RoomRotatePan. Each inflate overload
 * creates the layout and passes its root to bind. bind resolves the five ids in field order and
 * builds the binding only when all are present. On the first absent id it throws a
 * NullPointerException carrying that id's resource name.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;
import com.mobile.room.rotatepan.view.RoomRotatePan;

public final class RoomViewRotatePanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView idIcon;

    @NonNull
    public final RelativeLayout join;

    @NonNull
    public final TextView money;

    @NonNull
    public final RoomRotatePan rotatePan;

    @NonNull
    public final ImageView running;

    /**
     * Private; bind supplies the root plus the five found children in this parameter order.
     */
    private RoomViewRotatePanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
            @NonNull RelativeLayout join, @NonNull TextView money,
            @NonNull RoomRotatePan rotatePan, @NonNull ImageView running) {
        this.rootView = rootView;
        this.idIcon = idIcon;
        this.join = join;
        this.money = money;
        this.rotatePan = rotatePan;
        this.running = running;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returned as RelativeLayout rather than View, so callers can use it as that layout
        // directly.
        return rootView;
    }

    @NonNull
    public static RoomViewRotatePanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomViewRotatePanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attaching off, so the inflater returns
        // the layout root itself.
        View root = inflater.inflate(R.layout.room_view_rotate_pan, parent, false);
        // addView is called on parent directly, so attachToParent true with a null parent fails
        // there.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomViewRotatePanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The field is named idIcon but the lookup uses the id_icon resource, so a missing
            // view is reported under id_icon in the message.
            id = R.ViewIds.id_icon;
            ImageView idIcon = ViewBindings.findChildViewById(rootView, id);
            if (idIcon == null) {
                break missingId;
            }

            id = R.ViewIds.join;
            RelativeLayout join = ViewBindings.findChildViewById(rootView, id);
            if (join == null) {
                break missingId;
            }

            id = R.ViewIds.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.ViewIds.rotatePan;
            // The found view is assigned to RoomRotatePan, so the layout must give this id to a
            // RoomRotatePan or a subclass; any other type gives a ClassCastException.
            RoomRotatePan rotatePan = ViewBindings.findChildViewById(rootView, id);
            if (rotatePan == null) {
                break missingId;
            }

            id = R.ViewIds.running;
            ImageView running = ViewBindings.findChildViewById(rootView, id);
            if (running == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout, otherwise a ClassCastException is thrown.
            return new RoomViewRotatePanBinding((RelativeLayout) rootView, idIcon, join, money,
                    rotatePan, running);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
