/*
 * Single-date picker: a WheelTime over the year, month and day wheels of the inflated layout,
 * opened at the given date. Finish hands the wheels' date as yyyy-MM-dd to the listener and
 * closes, while cancel only closes.
 */
package com.mobile.common.view.pick.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.mobile.common.databinding.CommonViewPickDateBinding;
import com.mobile.common.view.pick.listener.OnTimeSelectChangeListener;
import com.mobile.common.view.pick.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date picker (common_view_pick_date): finish reports the date, cancel closes.
 */
public class TimePickerView extends BasePickerView {

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          String[] labels, boolean isDialog, boolean alphaGradient,
                          Calendar date, Calendar start, Calendar end) {
        this(context, CommonViewPickDateBinding.inflate(LayoutInflater.from(context)), listener, changeListener,
                labels, isDialog, alphaGradient, date, start, end);
    }

    private TimePickerView(Context context, CommonViewPickDateBinding binding, OnTimeSelectListener listener,
                           OnTimeSelectChangeListener changeListener, String[] labels, boolean isDialog,
                           boolean alphaGradient, Calendar date, Calendar start, Calendar end) {
        super(context, binding.getRoot(), isDialog);
        WheelTime wheelTime = new WheelTime(binding.year, binding.month, binding.day, start, end, labels, alphaGradient);
        wheelTime.setDate(date);
        // The change callback is installed only when there is a listener. Otherwise WheelTime's
        // onChanged stays null and wheel moves notify nobody.
        if (changeListener != null) {
            wheelTime.setOnChanged(() -> changeListener.onTimeSelectChanged(wheelTime.getDate().getTime()));
        }
        binding.userTvAgeCancel.setOnClickListener(v -> dismiss());
        binding.userTvAgeFinish.setOnClickListener(v -> {
            if (listener != null) {
                // The date is read from the wheels at the moment of the tap, so it is built only
                // from entries the wheels offer within the range.
                listener.onTimeSelect(wheelTime.getDateString(), v);
            }
            dismiss();
        });
    }
}
