/*
 * Binds the user_fragment_wallet_detail layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. inflate produces the root and passes it to bind. bind resolves the one child it
 * has to search for, or throws with that child's resource name.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserFragmentWalletDetailBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView userRvWalletDetail;

    /**
     * Refers to the same object as rootView, because the refresh layout is the root itself rather
     * than a child.
     */
    @NonNull
    public final SmartRefreshLayout userSrlWallet;

    private UserFragmentWalletDetailBinding(@NonNull SmartRefreshLayout rootView,
                                            @NonNull RecyclerView userRvWalletDetail,
                                            @NonNull SmartRefreshLayout userSrlWallet) {
        this.rootView = rootView;
        this.userRvWalletDetail = userRvWalletDetail;
        this.userSrlWallet = userSrlWallet;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_fragment_wallet_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFragmentWalletDetailBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup so a missing view can be reported by name.
        int id;
        missingId: {
            // The RecyclerView is the only view looked up. ViewBindings.findChildViewById searches
            // below the root's children, so it could not return the root itself.
            RecyclerView userRvWalletDetail = ViewBindings.findChildViewById(rootView,
                    id = R.ViewIdConstants.userRvWalletDetail);
            if (userRvWalletDetail == null) {
                break missingId;
            }

            // The refresh layout's id belongs to the root, so the root is reused by cast instead
            // of searched for. A root of another type throws ClassCastException here.
            SmartRefreshLayout userSrlWallet = (SmartRefreshLayout) rootView;

            return new UserFragmentWalletDetailBinding((SmartRefreshLayout) rootView, userRvWalletDetail,
                    userSrlWallet);
        }
        // At this point id can only be the RecyclerView's id, since that is the only lookup that
        // can break out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
