/*
 * Keeps three WheelViews in step with a start/end range: the year list is fixed at construction,
 * the month list depends on the selected year, and the day list on the selected year and month.
 * Each wheel holds offsets, not values: item 0 is the first allowed year, month or day, so every
 * read adds back the start year, firstMonth() or firstDay(). Year or month selection rebuilds the
 * lower lists and then runs onChanged, while day selection only runs onChanged.
 */
package com.mobile.common.view.pick.view;

import com.mobile.common.view.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year / month / day wheels limited to a date range; months and days follow the chosen year and
 * month.
 */
public class WheelTime {

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final Calendar start;
    private final Calendar end;
    private Runnable onChanged;

    public WheelTime(WheelView year, WheelView month, WheelView day, Calendar start, Calendar end,
                     String[] labels, boolean alphaGradient) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.start = start;
        this.end = end;
        WheelView[] wheels = {year, month, day};
        for (int i = 0; i < wheels.length; i++) {
            // A null array or one shorter than the wheel count gives an empty label.
            wheels[i].setLabel(labels != null && labels.length > i ? labels[i] : "");
            wheels[i].setAlphaGradient(alphaGradient);
        }
        year.setOnItemSelectedListener(index -> refresh());
        month.setOnItemSelectedListener(index -> refresh());
        day.setOnItemSelectedListener(index -> notifyChanged());
        year.setItems(range(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
    }

    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public void setDate(Calendar date) {
        year.setCurrentItem(date.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        fillMonths();
        // Order matters: fillMonths() and firstMonth() read the year wheel, and firstDay() reads
        // the month wheel, so each wheel is set before the next list is built. Dates outside the
        // lists are clamped by setCurrentItem to the list ends.
        month.setCurrentItem(date.get(Calendar.MONTH) - firstMonth());
        fillDays();
        day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - firstDay());
    }

    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Example: with start on day 15 of March in year S, year index 0, month index 0 and day
        // index 0 give day 15 of March in S.
        calendar.set(start.get(Calendar.YEAR) + year.getCurrentItem(), firstMonth() + month.getCurrentItem(),
                firstDay() + day.getCurrentItem());
        return calendar;
    }

    public String getDateString() {
        Calendar c = getDate();
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private void refresh() {
        // setItems keeps the month and day indexes when they still fit, so a change of year keeps
        // the offset, not the month. Index 5 is August when the list starts at March, but June in
        // a full year.
        fillMonths();
        fillDays();
        notifyChanged();
    }

    private void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    private int selectedYear() {
        return start.get(Calendar.YEAR) + year.getCurrentItem();
    }

    private int firstMonth() {
        return selectedYear() == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
    }

    private int lastMonth() {
        return selectedYear() == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
    }

    private int selectedMonth() {
        return firstMonth() + month.getCurrentItem();
    }

    private int firstDay() {
        return selectedYear() == start.get(Calendar.YEAR) && selectedMonth() == start.get(Calendar.MONTH)
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        if (selectedYear() == end.get(Calendar.YEAR) && selectedMonth() == end.get(Calendar.MONTH)) {
            return end.get(Calendar.DAY_OF_MONTH);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear(), selectedMonth(), 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void fillMonths() {
        List<String> items = new ArrayList<>();
        for (int m = firstMonth(); m <= lastMonth(); m++) {
            items.add(String.format(Locale.ENGLISH, "%02d", m + 1));
        }
        month.setItems(items);
    }

    private void fillDays() {
        day.setItems(range(firstDay(), lastDay()));
    }

    private static List<String> range(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        return items;
    }
}
