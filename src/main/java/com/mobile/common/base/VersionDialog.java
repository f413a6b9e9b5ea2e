/*
 * Shows the update layout in a window with a transparent background. The constructor fixes the
 * mode and the url. onCreate applies the mode to the back key and to the visibility of the next
 * button, while a touch outside never closes the dialog.
 */
package com.mobile.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.mobile.common.R;

/**
 * 版本更新弹窗: update opens the download url. With showNext false (forced update) there is no
 * "next time" button and the dialog cannot be dismissed; with showNext true both can close it.
 */
public class VersionDialog extends AppCompatDialog {

    private final boolean mShowNext;
    private final String mUrl;

    public VersionDialog(Context context, boolean showNext, String url) {
        super(context);
        mShowNext = showNext;
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_version);
        // The back key cancels only when showNext is true; in forced mode it is ignored.
        setCancelable(mShowNext);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(
                    ContextCompat.getColor(getContext(), android.R.color.transparent)));
        }
        TextView tvNext = findViewById(R.id.common_tv_version_next);
        TextView tvUpdate = findViewById(R.id.common_tv_version_update);
        tvNext.setVisibility(mShowNext ? View.VISIBLE : View.GONE);
        tvNext.setOnClickListener(v -> dismiss());
        tvUpdate.setOnClickListener(v -> {
            // A null or empty url skips the launch, but the dismiss rule below still applies.
            if (!TextUtils.isEmpty(mUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
                // NEW_TASK lets the dialog's context start the viewer even when that context is
                // not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    // Covers the case where no app can handle the url: the user sees a toast, and
                    // whether the dialog stays is decided below.
                    Toast.makeText(getContext(), "Unable to open the download link", Toast.LENGTH_SHORT).show();
                }
            }
            // In forced mode the dialog stays open after a tap, so update can be pressed again.
            if (mShowNext) {
                dismiss();
            }
        });
    }
}
