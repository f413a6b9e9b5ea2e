/*
 * Binds the user_fragment_vip_details layout, a LinearLayout root holding one ImageView and one
 * TextView, to typed fields. Both inflate overloads end in bind. bind looks up the two children in
 * order and throws, naming the first missing one, before any binding is created.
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

import com.mobile.user.R;

public final class UserFragmentVipDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView text;

    private UserFragmentVipDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
                                          @NonNull TextView text) {
        this.rootView = rootView;
        this.img = img;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFragmentVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentVipDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attaching is left to the step below, so bind always receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.user_fragment_vip_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFragmentVipDetailsBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup so a missing view can be reported by name.
        int id;
        // id is assigned inside each lookup call, so after a null result and break it names that
        // view. If img is found but text is not, id equals R.ViewIdConstants.text.
        missingId: {
            ImageView img = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.img);
            if (img == null) {
                break missingId;
            }

            TextView text = ViewBindings.findChildViewById(rootView, id = R.ViewIdConstants.text);
            if (text == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
            return new UserFragmentVipDetailsBinding((LinearLayout) rootView, img, text);
        }
        // This line is reached only through a break, because the block returns once both views are
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
