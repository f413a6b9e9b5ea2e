/*
 * Binds the party_view_chair_recyclerview layout, whose LinearLayout root holds one required
 * TableLayout. inflate builds the tree and passes its root to bind, which throws
 * NullPointerException naming the id when that TableLayout is absent.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyViewChairRecyclerviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout mTableLayout;

    private PartyViewChairRecyclerviewBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout mTableLayout) {
        this.rootView = rootView;
        this.mTableLayout = mTableLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartyViewChairRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartyViewChairRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent.
        // Attaching is done by addView only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.party_view_chair_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartyViewChairRecyclerviewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below names the view that was not found.
        int id;
        missingId: {
            id = R.ViewIds.mTableLayout;
            TableLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTableLayout == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException after the lookup has succeeded.
            return new PartyViewChairRecyclerviewBinding((LinearLayout) rootView, mTableLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
