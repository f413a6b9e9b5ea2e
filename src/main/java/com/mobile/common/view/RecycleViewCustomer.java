/*
 * RecyclerView that turns off the left and bottom fading edges by reporting a strength of 0, while
 * top and right keep the superclass strengths.
 */
package com.mobile.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewCustomer extends RecyclerView {
    public RecycleViewCustomer(@NonNull Context context) {
        super(context);
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        // A strength of 0 means no fade is drawn on this side, even when fading edges are enabled.
        return 0;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        // Returns the superclass strength unchanged, so the right edge fades as normal.
        return super.getRightFadingEdgeStrength();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // Bottom edge, like the left, always reports 0 and never fades.
        return 0;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Top edge keeps the superclass strength.
        return super.getTopFadingEdgeStrength();
    }

    public RecycleViewCustomer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument form for a default style attribute, passed straight to RecyclerView.
     */
    public RecycleViewCustomer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
