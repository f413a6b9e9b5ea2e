/*
 * Holds typed references to the views of the party_view_chair_pk_recyclerview layout, so callers
 * can reach them without repeated id searches. The static inflate methods create the view tree and
 * hand its root to bind. bind looks up each of the 22 child views by id, in field order, and
 * builds the object only once every one is found. Any miss ends in a NullPointerException naming
 * the first absent id. The instance keeps no other state: its fields are final and are assigned
 * once in the private constructor.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;
import com.mobile.room.party.chair.PartyRoomChairItemView;

/**
 * Callers can get an instance only through inflate or bind, because the constructor is private;
 * every public field is a descendant of the ConstraintLayout returned by getRoot.
 */
public final class PartyViewChairPkRecyclerviewBinding implements ViewBinding {

    /**
     * bind casts the given view to ConstraintLayout only after all 22 lookups succeed, so a layout
     * whose top element is another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView blueBoom;

    /**
     * Guideline views draw nothing, yet they are bound like the others, so a layout without this
     * id still makes bind fail.
     */
    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivSupport;

    /**
     * Both TableLayout fields are required: bind rejects a layout that lacks either one, even if
     * every other view is present.
     */
    @NonNull
    public final TableLayout mTableBlueChairs;

    @NonNull
    public final TableLayout mTableRedChairs;

    @NonNull
    public final PartyRoomChairItemView partyBlueRoomChairItemView;

    @NonNull
    public final PartyRoomChairItemView partyRedRoomChairItemView;

    @NonNull
    public final ImageView redBoom;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView tvBlueRoomName;

    @NonNull
    public final TextView tvBlueScore;

    @NonNull
    public final TextView tvCTime;

    @NonNull
    public final TextView tvFlagRed;

    @NonNull
    public final TextView tvLeave;

    @NonNull
    public final TextView tvPKDetail;

    @NonNull
    public final TextView tvRedName;

    @NonNull
    public final TextView tvRedScore;

    @NonNull
    public final TextView tvRight;

    private PartyViewChairPkRecyclerviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView blueBoom, @NonNull Guideline guideline5,
            @NonNull Guideline guideline6, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView ivSupport,
            @NonNull TableLayout mTableBlueChairs, @NonNull TableLayout mTableRedChairs,
            @NonNull PartyRoomChairItemView partyBlueRoomChairItemView,
            @NonNull PartyRoomChairItemView partyRedRoomChairItemView, @NonNull ImageView redBoom,
            @NonNull SeekBar seekbar, @NonNull TextView textView9, @NonNull TextView tvBlueRoomName,
            @NonNull TextView tvBlueScore, @NonNull TextView tvCTime, @NonNull TextView tvFlagRed,
            @NonNull TextView tvLeave, @NonNull TextView tvPKDetail, @NonNull TextView tvRedName,
            @NonNull TextView tvRedScore, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.blueBoom = blueBoom;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.ivSupport = ivSupport;
        this.mTableBlueChairs = mTableBlueChairs;
        this.mTableRedChairs = mTableRedChairs;
        this.partyBlueRoomChairItemView = partyBlueRoomChairItemView;
        this.partyRedRoomChairItemView = partyRedRoomChairItemView;
        this.redBoom = redBoom;
        this.seekbar = seekbar;
        this.textView9 = textView9;
        this.tvBlueRoomName = tvBlueRoomName;
        this.tvBlueScore = tvBlueScore;
        this.tvCTime = tvCTime;
        this.tvFlagRed = tvFlagRed;
        this.tvLeave = tvLeave;
        this.tvPKDetail = tvPKDetail;
        this.tvRedName = tvRedName;
        this.tvRedScore = tvRedScore;
        this.tvRight = tvRight;
    }

    /**
     * Returns the root stored at bind time, the same object on every call, never a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater ignores the layout_ attributes of the root element, so the
     * root has no LayoutParams until the caller adds it to a container.
     */
    @NonNull
    public static PartyViewChairPkRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartyViewChairPkRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater would return parent instead
        // of the layout root, and bind would search the wrong view. Passing parent still lets the
        // root get LayoutParams built for that parent's type.
        View root = inflater.inflate(R.layout.party_view_chair_pk_recyclerview, parent, false);
        // When attachToParent is true, parent must be non-null; for example, inflate(inflater,
        // container, true) adds the new root as container's last child and then binds it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so getRoot on the result is the same view now held by
        // parent.
        return bind(root);
    }

    /**
     * Also accepts a tree inflated elsewhere from this layout. ViewBindings.findChildViewById
     * searches the children of rootView and their descendants, not rootView itself, and gives null
     * when rootView is not a ViewGroup, so such a view fails on the first lookup.
     */
    @NonNull
    public static PartyViewChairPkRecyclerviewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below names the view that was not found.
        int id;
        // Each failed lookup leaves this labeled block through break. The return at the end of the
        // block runs only when all lookups succeed, so the code after the block runs only on a
        // miss.
        missingId: {
            id = R.ViewIds.blueBoom;
            // The result is generic and is cast on assignment, so a view with this id but another
            // class raises ClassCastException here instead of the missing-view error.
            ImageView blueBoom = ViewBindings.findChildViewById(rootView, id);
            if (blueBoom == null) {
                break missingId;
            }

            id = R.ViewIds.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.ViewIds.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.ViewIds.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.ViewIds.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.ViewIds.ivSupport;
            ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
            if (ivSupport == null) {
                break missingId;
            }

            id = R.ViewIds.mTableBlueChairs;
            TableLayout mTableBlueChairs = ViewBindings.findChildViewById(rootView, id);
            if (mTableBlueChairs == null) {
                break missingId;
            }

            id = R.ViewIds.mTableRedChairs;
            TableLayout mTableRedChairs = ViewBindings.findChildViewById(rootView, id);
            if (mTableRedChairs == null) {
                break missingId;
            }

            id = R.ViewIds.partyBlueRoomChairItemView;
            PartyRoomChairItemView partyBlueRoomChairItemView = ViewBindings.findChildViewById(rootView, id);
            if (partyBlueRoomChairItemView == null) {
                break missingId;
            }

            id = R.ViewIds.partyRedRoomChairItemView;
            PartyRoomChairItemView partyRedRoomChairItemView = ViewBindings.findChildViewById(rootView, id);
            if (partyRedRoomChairItemView == null) {
                break missingId;
            }

            id = R.ViewIds.redBoom;
            ImageView redBoom = ViewBindings.findChildViewById(rootView, id);
            if (redBoom == null) {
                break missingId;
            }

            // Lookups stop at the first miss: if only the seekbar id were absent, the eleven views
            // above would be found, this check would break out with id still holding the seekbar
            // id, and the ten later lookups would never run.
            id = R.ViewIds.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.ViewIds.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.ViewIds.tvBlueRoomName;
            TextView tvBlueRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvBlueRoomName == null) {
                break missingId;
            }

            id = R.ViewIds.tvBlueScore;
            TextView tvBlueScore = ViewBindings.findChildViewById(rootView, id);
            if (tvBlueScore == null) {
                break missingId;
            }

            id = R.ViewIds.tvCTime;
            TextView tvCTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCTime == null) {
                break missingId;
            }

            id = R.ViewIds.tvFlagRed;
            TextView tvFlagRed = ViewBindings.findChildViewById(rootView, id);
            if (tvFlagRed == null) {
                break missingId;
            }

            id = R.ViewIds.tvLeave;
            TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
            if (tvLeave == null) {
                break missingId;
            }

            id = R.ViewIds.tvPKDetail;
            TextView tvPKDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPKDetail == null) {
                break missingId;
            }

            id = R.ViewIds.tvRedName;
            TextView tvRedName = ViewBindings.findChildViewById(rootView, id);
            if (tvRedName == null) {
                break missingId;
            }

            id = R.ViewIds.tvRedScore;
            TextView tvRedScore = ViewBindings.findChildViewById(rootView, id);
            if (tvRedScore == null) {
                break missingId;
            }

            id = R.ViewIds.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; several share a type, so
            // swapping two of them would still compile and bind the wrong views.
            return new PartyViewChairPkRecyclerviewBinding((ConstraintLayout) rootView, blueBoom,
                    guideline5, guideline6, imageView2, imageView3, ivSupport, mTableBlueChairs,
                    mTableRedChairs, partyBlueRoomChairItemView, partyRedRoomChairItemView, redBoom,
                    seekbar, textView9, tvBlueRoomName, tvBlueScore, tvCTime, tvFlagRed, tvLeave,
                    tvPKDetail, tvRedName, tvRedScore, tvRight);
        }
        // Turns the numeric id of the first missing view into its full resource name for the
        // message. The failure is an unchecked NullPointerException, so callers are not forced to
        // catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
