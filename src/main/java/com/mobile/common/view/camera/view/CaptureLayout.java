/*
 * Builds the camera's bottom bar in code: a 72dp round shutter and three 64dp text buttons in a
 * FrameLayout. Visibility switches between two modes, shutter plus back, or cancel plus confirm.
 * Taps go to the listeners the camera view sets. Cancel returns the bar to shutter mode before it
 * tells its listener.
 */
package com.mobile.common.view.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Bottom bar of the camera: the round shutter button and a back button; after a capture the
 * cancel and confirm buttons replace them.
 */
public class CaptureLayout extends FrameLayout {

    private final View mCaptureButton;
    private final TextView mLeftButton;
    private final TextView mCancelButton;
    private final TextView mConfirmButton;
    private CaptureListener mCaptureListener;
    private TypeListener mTypeListener;
    private OnClickListener mLeftClickListener;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shutter diameter of 72dp, centred in the bar.
        int size = dp(72);
        mCaptureButton = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        // A 6dp ring in a semi-transparent white around the solid white circle.
        circle.setStroke(dp(6), Color.parseColor("#88FFFFFF"));
        mCaptureButton.setBackground(circle);
        addView(mCaptureButton, new LayoutParams(size, size, Gravity.CENTER));
        // Back and cancel share the start slot; the two modes never make both visible at once.
        mLeftButton = button(context, "\u2190", Gravity.CENTER_VERTICAL | Gravity.START);
        mCancelButton = button(context, "\u2715", Gravity.CENTER_VERTICAL | Gravity.START);
        mConfirmButton = button(context, "\u2713", Gravity.CENTER_VERTICAL | Gravity.END);
        mCaptureButton.setOnClickListener(v -> {
            if (mCaptureListener != null) {
                mCaptureListener.takePictures();
            }
        });
        mLeftButton.setOnClickListener(v -> {
            if (mLeftClickListener != null) {
                mLeftClickListener.onClick(v);
            }
        });
        mCancelButton.setOnClickListener(v -> {
            // Resetting first means the bar is in shutter mode before the listener starts the
            // preview again.
            resetCaptureLayout();
            if (mTypeListener != null) {
                mTypeListener.cancel();
            }
        });
        mConfirmButton.setOnClickListener(v -> {
            if (mTypeListener != null) {
                mTypeListener.confirm();
            }
        });
        // Starts in shutter mode, so cancel and confirm are hidden until a capture.
        resetCaptureLayout();
    }

    private TextView button(Context context, String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        button.setGravity(Gravity.CENTER);
        // Both margins are set so one helper serves start and end gravity: each button ends up
        // 40dp in from its edge.
        LayoutParams lp = new LayoutParams(dp(64), dp(64), gravity);
        lp.leftMargin = dp(40);
        lp.rightMargin = dp(40);
        addView(button, lp);
        return button;
    }

    private int dp(float value) {
        // Casting to int truncates, so fractional pixel sizes round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** After a capture: cancel / confirm. */
    public void startTypeBtnAnimator() {
        // Swaps the two button sets instantly; GONE takes the hidden buttons out of layout and
        // touch handling.
        mCaptureButton.setVisibility(GONE);
        mLeftButton.setVisibility(GONE);
        mCancelButton.setVisibility(VISIBLE);
        mConfirmButton.setVisibility(VISIBLE);
    }

    /** Back to shutter and back button. */
    public void resetCaptureLayout() {
        mCaptureButton.setVisibility(VISIBLE);
        mLeftButton.setVisibility(VISIBLE);
        mCancelButton.setVisibility(GONE);
        mConfirmButton.setVisibility(GONE);
    }

    public void setCaptureListener(CaptureListener captureListener) {
        mCaptureListener = captureListener;
    }

    public void setTypeListener(TypeListener typeListener) {
        mTypeListener = typeListener;
    }

    public void setLeftClickListener(OnClickListener leftClickListener) {
        mLeftClickListener = leftClickListener;
    }

    public interface CaptureListener {
        void takePictures();
    }

    public interface TypeListener {
        void cancel();

        void confirm();
    }
}
