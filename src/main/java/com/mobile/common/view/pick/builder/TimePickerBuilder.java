/*
 * Builds a single-date TimePickerView from the same settings and defaults as the period builder.
 * It has no change-listener setter, so the view is built with none and never reports wheel
 * movement while the wheels turn.
 */
package com.mobile.common.view.pick.builder;

import android.content.Context;

import com.mobile.common.view.pick.listener.OnTimeSelectListener;
import com.mobile.common.view.pick.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView: labels of the year/month/day wheels, dialog mode, fading wheels,
 * the first date shown and the allowed range (default: 100 years back to today).
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private String[] labels;
    private boolean isDialog;
    private boolean alphaGradient;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        // A missing end is the current moment, time of day included. A missing start is that end
        // cloned and moved back 100 years, so the default range covers a century ending now.
        Calendar end = endDate != null ? endDate : Calendar.getInstance();
        Calendar start = startDate;
        if (start == null) {
            start = (Calendar) end.clone();
            start.add(Calendar.YEAR, -100);
        }
        // The first shown date defaults to end and is clamped to the range by full timestamp: one
        // earlier than start becomes start, and one later than end becomes end.
        Calendar current = date != null ? date : end;
        if (current.before(start)) {
            current = start;
        } else if (current.after(end)) {
            current = end;
        }
        return new TimePickerView(context, listener, null, labels, isDialog, alphaGradient, current, start, end);
    }
}
