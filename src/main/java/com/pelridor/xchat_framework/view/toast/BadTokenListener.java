/*
 * Single-method callback interface; implementers receive a non-null Toast.
 */
package com.pelridor.xchat_framework.view.toast;

import android.widget.Toast;

import androidx.annotation.NonNull;

public interface BadTokenListener {

    void onBadTokenCaught(@NonNull Toast toast);
}
