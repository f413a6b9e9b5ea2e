/*
 * Binds the user_dialog_fragment_country layout: a LinearLayout root that holds a RecyclerView and
 * a cancel text view. inflate builds the layout and hands the root to bind. bind looks up both
 * children by id and throws with the first missing one's resource name instead of building a
 * partial holder.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogFragmentCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under user_rv_country_code. The holder only exposes it, and setting an adapter and
     * layout manager is left to the caller.
     */
    @NonNull
    public final RecyclerView userRvCountryCode;

    @NonNull
    public final TextView userTvCountryCancel;

    private UserDialogFragmentCountryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView userRvCountryCode, @NonNull TextView userTvCountryCancel) {
        this.rootView = rootView;
        this.userRvCountryCode = userRvCountryCode;
        this.userTvCountryCancel = userTvCountryCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogFragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogFragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind searches the layout root. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.user_dialog_fragment_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogFragmentCountryBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, leave the block with its id.
        int id;
        // A break leaves id set to whichever of the two lookups returned null.
        missingId: {
            id = R.ViewIdConstants.user_rv_country_code;
            RecyclerView userRvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (userRvCountryCode == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_tv_country_cancel;
            TextView userTvCountryCancel = ViewBindings.findChildViewById(rootView, id);
            if (userTvCountryCancel == null) {
                break missingId;
            }

            // Reached only when both children exist. Casting to LinearLayout requires the layout's
            // root to be that type.
            return new UserDialogFragmentCountryBinding((LinearLayout) rootView, userRvCountryCode,
                    userTvCountryCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
