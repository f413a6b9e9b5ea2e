/*
 * Binds the user_dialog_fragment_bank layout, which exposes no child views, so the holder keeps
 * only its root. bind checks only that the root is non-null and, through the cast, that it is a
 * ConstraintLayout.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.user.R;

public final class UserDialogFragmentBankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private UserDialogFragmentBankBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogFragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogFragmentBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so that bind receives the layout's root rather than the
        // parent.
        View root = inflater.inflate(R.layout.user_dialog_fragment_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogFragmentBankBinding bind(@NonNull View rootView) {
        // The explicit check fails right away on a null argument, because the @NonNull annotation
        // is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new UserDialogFragmentBankBinding((ConstraintLayout) rootView);
    }
}
