/*
 * Collects the settings of a start/end date picker through chained setters and turns them into a
 * PeriodPickerView in build(). build() fills in defaults for a missing range and keeps the first
 * shown date inside that range. Setters may be called in any order, since only build() reads the
 * fields, and each build() call creates a new view from the current values.
 */
package com.mobile.common.view.pick.builder;

import android.content.Context;

import com.mobile.common.view.pick.listener.OnPeriodSelectListener;
import com.mobile.common.view.pick.listener.OnTimeSelectChangeListener;
import com.mobile.common.view.pick.view.PeriodPickerView;

import java.util.Calendar;

/**
 * Builds a PeriodPickerView: labels of the year/month/day wheels, dialog mode, fading wheels,
 * the first date shown and the allowed range (default: 100 years back to today).
 */
public class PeriodPickerBuilder {

    private final Context context;
    private final OnPeriodSelectListener listener;
    private OnTimeSelectChangeListener changeListener;
    /**
     * Six labels are stored, but WheelTime, which builds the wheels, reads only the first three
     * (year, month, day).
     */
    private String[] labels;
    private boolean isDialog;
    private boolean alphaGradient;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public PeriodPickerBuilder(Context context, OnPeriodSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public PeriodPickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public PeriodPickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public PeriodPickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public PeriodPickerBuilder isAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    public PeriodPickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public PeriodPickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public PeriodPickerView build() {
        // Without a range the end is the moment build() runs, time of day included. With no start,
        // start is a clone of that end moved back 100 years, so a given day in year Y gives the
        // same day in Y − 100.
        Calendar end = endDate != null ? endDate : Calendar.getInstance();
        Calendar start = startDate;
        if (start == null) {
            start = (Calendar) end.clone();
            start.add(Calendar.YEAR, -100);
        }
        // A missing date opens at the end. A date outside the range is replaced by the nearer
        // bound, compared by full timestamp, so a date five years after end opens at end. The
        // caller's Calendar objects are handed on as they are, not copied.
        Calendar current = date != null ? date : end;
        if (current.before(start)) {
            current = start;
        } else if (current.after(end)) {
            current = end;
        }
        return new PeriodPickerView(context, listener, changeListener, labels, isDialog, alphaGradient, current, start, end);
    }
}
