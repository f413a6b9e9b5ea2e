/*
 * Binds the party_radio_view_chair_recyclerview layout to five typed child fields under a
 * LinearLayout root. inflate inflates the layout without attaching it, adds the root to the parent
 * when asked, and passes it to bind. bind returns a binding only when every id is found and
 * otherwise throws, naming the first id that is missing.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;
import com.mobile.room.party.chair.PartyRoomChairItemView;

/**
 * 电台房麦位
 */
public final class PartyRadioViewChairRecyclerviewBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot. Unlike the room binding, no public field holds this
     * root a second time.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PartyRoomChairItemView chairAnchor;

    @NonNull
    public final ImageView iconExplain;

    @NonNull
    public final TableLayout mTableLayout;

    @NonNull
    public final TextView partTv;

    @NonNull
    public final RecyclerView rlKnigtht;

    private PartyRadioViewChairRecyclerviewBinding(
            @NonNull LinearLayout rootView,
            @NonNull PartyRoomChairItemView chairAnchor,
            @NonNull ImageView iconExplain,
            @NonNull TableLayout mTableLayout,
            @NonNull TextView partTv,
            @NonNull RecyclerView rlKnigtht
    ) {
        this.rootView = rootView;
        this.chairAnchor = chairAnchor;
        this.iconExplain = iconExplain;
        this.mTableLayout = mTableLayout;
        this.partTv = partTv;
        this.rlKnigtht = rlKnigtht;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartyRadioViewChairRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartyRadioViewChairRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.party_radio_view_chair_recyclerview, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartyRadioViewChairRecyclerviewBinding bind(@NonNull View rootView) {
        // id tracks the id last tried, so the final throw names the first one missing, checked in
        // the order chairAnchor, iconExplain, mTableLayout, partTv, rlKnigtht.
        int id = R.ViewIds.chairAnchor;
        PartyRoomChairItemView chairAnchor = ViewBindings.findChildViewById(rootView, id);
        if (chairAnchor != null) {
            id = R.ViewIds.iconExplain;
            ImageView iconExplain = ViewBindings.findChildViewById(rootView, id);
            if (iconExplain != null) {
                id = R.ViewIds.mTableLayout;
                TableLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
                if (mTableLayout != null) {
                    id = R.ViewIds.partTv;
                    TextView partTv = ViewBindings.findChildViewById(rootView, id);
                    if (partTv != null) {
                        id = R.ViewIds.rlKnigtht;
                        RecyclerView rlKnigtht = ViewBindings.findChildViewById(rootView, id);
                        if (rlKnigtht != null) {
                            // The cast throws ClassCastException, not the NullPointerException
                            // below, if the root is not a LinearLayout. It runs only after all
                            // five lookups have succeeded.
                            return new PartyRadioViewChairRecyclerviewBinding((LinearLayout) rootView
                                    , chairAnchor
                                    , iconExplain
                                    , mTableLayout
                                    , partTv
                                    , rlKnigtht
                            );
                        }
                    }
                }
            }
        }
        // Example: a layout with chairAnchor and iconExplain but no mTableLayout ends here with a
        // message naming mTableLayout, and partTv is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
