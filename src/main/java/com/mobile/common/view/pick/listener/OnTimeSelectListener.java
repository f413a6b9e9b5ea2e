package com.mobile.common.view.pick.listener;

import android.view.View;

/** The picked date as yyyy-MM-dd. */
public interface OnTimeSelectListener {
    void onTimeSelect(String date, View v);
}
