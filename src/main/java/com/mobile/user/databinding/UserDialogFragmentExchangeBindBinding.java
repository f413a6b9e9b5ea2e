/*
 * Holds typed references to the user_dialog_fragment_exchange_bind layout, whose root is a
 * FrameLayout: two buttons and two frame containers. inflate creates the layout and passes its
 * root to bind. bind finds all four children by id, in the order the fields are declared. On the
 * first child that is missing, bind throws with that child's resource name, so an instance always
 * has every field set.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserDialogFragmentExchangeBindBinding implements ViewBinding {
    /**
     * The layout's root element must be a FrameLayout, since bind casts the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under user_btn_bind_auth. userBtnBindPhone below is found under user_btn_bind_phone.
     */
    @NonNull
    public final Button userBtnBindAuth;

    @NonNull
    public final Button userBtnBindPhone;

    @NonNull
    public final FrameLayout userFlAuth;

    @NonNull
    public final FrameLayout userFlBindPhone;

    private UserDialogFragmentExchangeBindBinding(@NonNull FrameLayout rootView,
            @NonNull Button userBtnBindAuth, @NonNull Button userBtnBindPhone,
            @NonNull FrameLayout userFlAuth, @NonNull FrameLayout userFlBindPhone) {
        this.rootView = rootView;
        this.userBtnBindAuth = userBtnBindAuth;
        this.userBtnBindPhone = userBtnBindPhone;
        this.userFlAuth = userFlAuth;
        this.userFlBindPhone = userFlBindPhone;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogFragmentExchangeBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogFragmentExchangeBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated layout rather than the parent.
        // Any attaching is done next, by hand.
        View root = inflater.inflate(R.layout.user_dialog_fragment_exchange_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogFragmentExchangeBindBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, leave the block with its id.
        int id;
        // Each step records its id before searching, so the code after the block can name exactly
        // the child that was not found.
        missingId: {
            id = R.ViewIdConstants.user_btn_bind_auth;
            Button userBtnBindAuth = ViewBindings.findChildViewById(rootView, id);
            if (userBtnBindAuth == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_btn_bind_phone;
            Button userBtnBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (userBtnBindPhone == null) {
                break missingId;
            }

            // The two frame containers use camelCase id constants that match their field names,
            // unlike the two buttons above.
            id = R.ViewIdConstants.userFlAuth;
            FrameLayout userFlAuth = ViewBindings.findChildViewById(rootView, id);
            if (userFlAuth == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userFlBindPhone;
            FrameLayout userFlBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (userFlBindPhone == null) {
                break missingId;
            }

            // All four children were found. Here rootView is cast and stored as the holder's root.
            return new UserDialogFragmentExchangeBindBinding((FrameLayout) rootView, userBtnBindAuth,
                    userBtnBindPhone, userFlAuth, userFlBindPhone);
        }
        // For example, if only userFlBindPhone is absent, the first three lookups pass, and the
        // message names that id's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
