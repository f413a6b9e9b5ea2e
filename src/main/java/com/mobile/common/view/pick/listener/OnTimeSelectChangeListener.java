package com.mobile.common.view.pick.listener;

import java.util.Date;

/** Called while the wheels move. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
