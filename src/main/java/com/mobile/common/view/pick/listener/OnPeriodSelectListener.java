package com.mobile.common.view.pick.listener;

import android.view.View;

/** The picked start and end dates as yyyy-MM-dd. */
public interface OnPeriodSelectListener {
    void onPeriodSelect(String startDate, String endDate, View v);
}
