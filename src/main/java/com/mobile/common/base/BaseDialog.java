/*
 * Confirmation dialog configured through setters before it is shown. onCreate inflates a fixed
 * layout, applies the cancelable flag and a transparent window background, then initView copies
 * every stored field onto the views and wires the buttons. Setters only store fields, so calls
 * made after the first show do not update the views. An optional countdown relabels the cancel
 * button each second and dismisses on finish, and a checked "not prompt" box makes the ok button
 * save the current time in shared preferences under the title as key.
 */
package com.mobile.common.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.mobile.common.R;
import com.pelridor.xchat_framework.util.util.DisplayUtils;
import com.pelridor.xchat_framework.util.util.SpUtils;
import com.pelridor.xchat_framework.util.util.TimeUtils;

public class BaseDialog extends AppCompatDialog {

    private String mContent;
    private String mTitle;
    private String mCancelText;
    private Boolean showCb = false;
    /**
     * -1 means the content keeps the layout's own gravity; any other value goes straight to
     * setGravity.
     */
    private int mGravity = -1;
    private OnDialogClickListener mListener;
    /**
     * False by default, so back press and outside touch do not close the dialog unless the
     * four-argument constructor passes true.
     */
    private boolean mCancelable = false;
    /**
     * Value in dp, converted to px in initView and applied to the bottom, left and right margins
     * of the button row.
     */
    private float mBottomMargin = 0;
    /**
     * 0 as a background resource removes the cancel button's background; setStyle(1) replaces it.
     */
    private int mLeftButton = 0;
    private int mRightButton = R.drawable.common_shape_ff8386_ffa3a6_25dp;
    private String mConfigText;
    /**
     * Starts empty, so initView falls back to mContent unless setBufferContent supplies non-empty
     * text.
     */
    private SpannableStringBuilder contentSpannable = new SpannableStringBuilder();
    private boolean isShowClose = false;
    /**
     * Seconds before auto-dismiss; 0 or less means no countdown is started.
     */
    private int showTime = 0;
    private OnDialogTimeOutListener timeOutListener = null;
    private int topBg = 0;

    /**
     * Stays null until startCountDown runs, which is why dismiss checks it.
     */
    private CountDownTimer countDownTimer = null;

    public BaseDialog(Context context, String content) {
        super(context);
        mContent = content;
    }

    private void initView() {
        final TextView tvContent = findViewById(R.id.common_tv_dialog_content);
        final TextView tvCancel = findViewById(R.id.common_tv_dialog_cancel);
        final TextView tvOk = findViewById(R.id.common_tv_dialog_ok);
        final TextView tvTitle = findViewById(R.id.common_tv_dialog_title);
        CheckBox cbNotPrompt = findViewById(R.id.cb_not_prompt);
        LinearLayout llBottom = findViewById(R.id.common_ll_bottom);
        ImageView ivBg = findViewById(R.id.ivBg);
        ImageView ivClose = findViewById(R.id.ivClosed);
        // The cast assumes the button row's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        layoutParams.bottomMargin = DisplayUtils.dip2px(getContext(), mBottomMargin);
        layoutParams.leftMargin = DisplayUtils.dip2px(getContext(), mBottomMargin);
        layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), mBottomMargin);
        llBottom.setLayoutParams(layoutParams);
        // With topBg left at 0 this clears the image's background instead of setting one.
        ivBg.setBackgroundResource(topBg);
        tvCancel.setBackgroundResource(mLeftButton);
        tvOk.setBackgroundResource(mRightButton);
        if (isShowClose) {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(v -> this.dismiss());
        }
        if (mGravity != -1) {
            tvContent.setGravity(mGravity);
        }
        if (showCb) {
            cbNotPrompt.setVisibility(View.VISIBLE);
        }

        // Spannable content wins over plain content; when both are empty the layout's own text
        // stays.
        if (!TextUtils.isEmpty(contentSpannable) && tvContent != null) {
            tvContent.setText(contentSpannable);
        } else if (!TextUtils.isEmpty(mContent) && tvContent != null) {
            tvContent.setText(mContent);
        }
        if (!TextUtils.isEmpty(mTitle) && tvTitle != null) {
            tvTitle.setText(mTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            tvCancel.setText(mCancelText);
        }
        tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });
        // Runs after the cancel text is applied above, so the countdown label shows the custom
        // text rather than the layout default.
        if (showTime > 0) {
            // Countdown label is built from the cancel button's current text.
            startCountDown(tvCancel, tvCancel.getText().toString());
        }
        if (!TextUtils.isEmpty(mConfigText)) {
            tvOk.setText(mConfigText);
        }
        tvOk.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onOk();
            }
            // The saved value is a formatted current time keyed by mTitle, so dialogs sharing a
            // title share one stored entry.
            if (showCb) {
                if (cbNotPrompt.isChecked()) {
                    String time = TimeUtils.getImDynamicTime(System.currentTimeMillis());
                    SpUtils.put(getContext(), mTitle, time);
                }
            }
            if (showTime > 0) {
                countDownTimer.cancel();
            }
            dismiss();
        });
    }

    private void startCountDown(TextView textView, String cancelText) {
        // showTime 5 gives 5000 ms in 1000 ms steps; integer division truncates remaining millis,
        // so 4999 ms shows as "(4s)".
        countDownTimer = new CountDownTimer(showTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                textView.setText(cancelText + "(" + time + "s)");
            }

            @Override
            public void onFinish() {
                // The time-out listener runs before the dialog closes, so it still sees the dialog
                // as showing.
                if (timeOutListener != null) {
                    timeOutListener.onTimeOut();
                }
                dismiss();
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // Cancelling here stops the timer on every path that goes through dismiss, so a closed
        // dialog stops ticking and does not run onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_base_layout);
        // The one flag controls both back press and outside touch.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
        if (getWindow() != null) {
            int color = ContextCompat.getColor(getContext(), android.R.color.transparent);
            getWindow().setBackgroundDrawable(new ColorDrawable(color));
        }
        // initView must follow setContentView because its findViewById calls need the inflated
        // layout.
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is released on detach; the button lambdas read it at click time, so after a
        // re-show clicks only dismiss unless setListener is called again.
        if (mListener != null) {
            mListener = null;
        }
    }

    public BaseDialog(Context context, String content, OnDialogClickListener listener) {
        super(context);
        mContent = content;
        mListener = listener;
    }

    public BaseDialog(Context context, String content, boolean cancelable, OnDialogClickListener listener) {
        super(context);
        mContent = content;
        mListener = listener;
        mCancelable = cancelable;
    }

    public void setListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setCancelText(String cancelText) {
        this.mCancelText = cancelText;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setContentGravity(int gravity) {
        this.mGravity = gravity;
    }

    public void setShowCb(Boolean showCb) {
        this.showCb = showCb;
    }

    public void setBottomMargin(float margin) {
        mBottomMargin = margin;
    }

    /**
     * Only style 1 is recognised; any other value leaves margin and button backgrounds as they
     * were.
     */
    public void setStyle(int style) {
        if (style == 1) {
            mBottomMargin = 16;
            mLeftButton = R.drawable.common_shape_0a000000_16dp;
            mRightButton = R.drawable.common_shape_ff6f48ff_16dp;
        }
    }

    public void setTopImage(int resId) {
        this.topBg = resId;
    }

    public void setConfigText(String configText) {
        mConfigText = configText;
    }

    public void setBufferContent(SpannableStringBuilder spannableStringBuilder) {
        this.contentSpannable = spannableStringBuilder;
    }

    public void showClose(Boolean show) {
        isShowClose = show;
    }

    /**
     * Time is in seconds; a null listener still gets the auto-dismiss, just without a callback.
     */
    public void setDismissTime(int time, OnDialogTimeOutListener listener) {
        this.showTime = time;
        this.timeOutListener = listener;
    }

    public interface OnDialogClickListener {

        void onCancel();

        void onOk();
    }

    public interface OnDialogTimeOutListener {
        void onTimeOut();
    }
}
