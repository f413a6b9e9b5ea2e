/*
 * Two-button dialog with an image. Constructor and setter values are applied once by initView
 * during onCreate, so they must be set before the dialog is first shown. Each button calls the
 * listener, if any, and then dismisses. Back press closes it, outside touches do not, and the
 * window background is made transparent so only the layout's own shapes show.
 */
package com.mobile.common.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.mobile.common.R;

public class BaseImageDialog extends AppCompatDialog {

    private String mContent;
    private OnDialogClickListener mListener;
    private String mConfigText;
    private String mCancelText;
    /**
     * Default 0 keeps the layout's own image, since only positive ids are applied.
     */
    private int mResId;

    public BaseImageDialog(Context context, String content) {
        super(context);
        this.mContent = content;
    }

    public BaseImageDialog(Context context, String content, OnDialogClickListener listener) {
        super(context);
        this.mContent = content;
        this.mListener = listener;
    }

    private void initView() {
        final TextView tvContent = findViewById(R.id.common_tv_dialog_content);
        final TextView tvCancel = findViewById(R.id.common_tv_dialog_cancel);
        final TextView tvOk = findViewById(R.id.common_tv_dialog_ok);
        ImageView ivImage = findViewById(R.id.common_iv_image);
        if (!TextUtils.isEmpty(mContent) && tvContent != null) {
            tvContent.setText(mContent);
        }
        // Each view is null-checked, so a layout missing a button or text view still shows without
        // failing.
        if (!TextUtils.isEmpty(mCancelText) && tvCancel != null) {
            tvCancel.setText(mCancelText);
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            });
        }

        if (!TextUtils.isEmpty(mConfigText) && tvOk != null) {
            tvOk.setText(mConfigText);
        }
        if (tvOk != null) {
            // The ok path mirrors cancel: listener first, then dismiss.
            tvOk.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onOk();
                }
                dismiss();
            });
        }
        // Example: setResId(0) or a never-called setter leaves the image untouched.
        if (ivImage != null && mResId > 0) {
            ivImage.setImageResource(mResId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_base_image);
        setCancelable(true);
        // Back press still cancels because setCancelable is true; only outside taps are ignored.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            int color = ContextCompat.getColor(getContext(), android.R.color.transparent);
            getWindow().setBackgroundDrawable(new ColorDrawable(color));
        }
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the listener is dropped, so a re-shown dialog's buttons only dismiss until
        // setListener is called again.
        if (mListener != null) {
            mListener = null;
        }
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

    public void setConfigText(String configText) {
        mConfigText = configText;
    }

    public interface OnDialogClickListener {

        void onCancel();

        void onOk();
    }

    /**
     * Read only in onCreate, so it has to be set before the first show.
     */
    public void setResId(int resId) {
        mResId = resId;
    }
}
