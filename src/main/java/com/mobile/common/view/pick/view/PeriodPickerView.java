/*
 * Two-date picker: one WheelTime drives the year, month and day wheels, and its change callback
 * writes the wheel date into either the start or the end text, chosen by mEditEnd. Tapping a row
 * sets mEditEnd and moves the wheels to that row's date. Finish passes both strings to the
 * listener and closes.
 */
package com.mobile.common.view.pick.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.mobile.common.databinding.CommonViewPickPeriodBinding;
import com.mobile.common.view.pick.listener.OnPeriodSelectListener;
import com.mobile.common.view.pick.listener.OnTimeSelectChangeListener;

import java.util.Calendar;

/**
 * Period picker (common_view_pick_period): the wheels edit the start or the end date, whichever
 * row was tapped last; finish reports both.
 */
public class PeriodPickerView extends BasePickerView {

    /**
     * Start and end are kept as yyyy-MM-dd strings from getDateString(). They are the values
     * reported on finish and the input of parse().
     */
    private String mStart;
    private String mEnd;
    private boolean mEditEnd;

    public PeriodPickerView(Context context, OnPeriodSelectListener listener, OnTimeSelectChangeListener changeListener,
                            String[] labels, boolean isDialog, boolean alphaGradient,
                            Calendar date, Calendar start, Calendar end) {
        this(context, CommonViewPickPeriodBinding.inflate(LayoutInflater.from(context)), listener, changeListener,
                labels, isDialog, alphaGradient, date, start, end);
    }

    private PeriodPickerView(Context context, CommonViewPickPeriodBinding binding, OnPeriodSelectListener listener,
                             OnTimeSelectChangeListener changeListener, String[] labels, boolean isDialog,
                             boolean alphaGradient, Calendar date, Calendar start, Calendar end) {
        super(context, binding.getRoot(), isDialog);
        WheelTime wheelTime = new WheelTime(binding.year, binding.month, binding.day, start, end, labels, alphaGradient);
        wheelTime.setDate(date);
        // The wheels serve as a converter here: set to date to read the start text, to end to read
        // the end text, then back to date. They first show the start, matching mEditEnd being
        // false.
        mStart = wheelTime.getDateString();
        wheelTime.setDate(end);
        mEnd = wheelTime.getDateString();
        wheelTime.setDate(date);
        binding.tvTimeStart.setText(mStart);
        binding.tvTimeEnd.setText(mEnd);
        wheelTime.setOnChanged(() -> {
            if (mEditEnd) {
                mEnd = wheelTime.getDateString();
                binding.tvTimeEnd.setText(mEnd);
            } else {
                mStart = wheelTime.getDateString();
                binding.tvTimeStart.setText(mStart);
            }
            if (changeListener != null) {
                changeListener.onTimeSelectChanged(wheelTime.getDate().getTime());
            }
        });
        binding.rlTimeStart.setOnClickListener(v -> {
            mEditEnd = false;
            wheelTime.setDate(parse(mStart));
        });
        binding.rlTimeEnd.setOnClickListener(v -> {
            mEditEnd = true;
            wheelTime.setDate(parse(mEnd));
        });
        binding.userTvAgeCancel.setOnClickListener(v -> dismiss());
        binding.userTvAgeFinish.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPeriodSelect(mStart, mEnd, v);
            }
            dismiss();
        });
    }

    /**
     * Reads back a yyyy-MM-dd string made by getDateString(). clear() zeroes the time fields, and
     * the month is lowered by one because Calendar months count from 0, so a month part of 03
     * becomes Calendar month 2.
     */
    private static Calendar parse(String date) {
        String[] parts = date.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return calendar;
    }
}
