/*
 * Binds the view_game_mode_head layout with no child references, only its LinearLayout root.
 * inflate creates the layout and passes its root to bind, which checks it for null and casts it.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.room.R;

public final class ViewGameModeHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds only the root; the layout declares no views for this binding to resolve.
     */
    private ViewGameModeHeadBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameModeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameModeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params. A true attachToParent needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.view_game_mode_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameModeHeadBinding bind(@NonNull View rootView) {
        // With no child lookups this is the only check bind makes; a null root throws a
        // NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ViewGameModeHeadBinding((LinearLayout) rootView);
    }
}
