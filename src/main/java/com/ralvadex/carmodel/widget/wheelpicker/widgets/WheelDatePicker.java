/*
 * Three NumberPicker wheels side by side pick a date: years from 1990 to next year, months 1 to
 * 12, and a day wheel whose maximum follows the chosen month. One shared change listener runs
 * after any wheel turns; it recomputes the day range from the year and month wheels, then reports
 * getCurrentDate to the listener. The day wheel keeps its own copy of the year and the 0-based
 * month, and getCurrentDate reads that copy, so updateDays must run whenever the year or month
 * wheel changes.
 */
package com.ralvadex.carmodel.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Three wheels, year, month and day; the day wheel holds as many days as the chosen month has.
 * Months are given to setMonth from 1 to 12. Each turn of a wheel reports the date shown.
 */
public class WheelDatePicker extends LinearLayout {
    private static final int FIRST_YEAR = 1990;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final WheelDayPicker dayWheel;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The upper bound is next year, computed once when the view is built.
        yearWheel = wheel(FIRST_YEAR, thisYear + 1);
        monthWheel = wheel(1, 12);
        dayWheel = new WheelDayPicker(context);
        // Zero base width with weight 1 gives each of the three wheels an equal share of the
        // width.
        addView(dayWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // This also runs when only the day wheel turned, and the range then stays the
                // same. NumberPicker pulls its value down to a lower maximum, so day 31 becomes 30
                // when the month changes to 4.
                dayWheel.updateDays(yearWheel.getValue(), monthWheel.getValue());
                if (listener != null) {
                    listener.onDateSelected(WheelDatePicker.this, getCurrentDate());
                }
            }
        };
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
        dayWheel.setOnValueChangedListener(onChange);
        // updateDays must run before the day is set, so that the day wheel's range already fits
        // today's month and today's day is not clamped to an older range.
        Calendar today = Calendar.getInstance();
        yearWheel.setValue(today.get(Calendar.YEAR));
        monthWheel.setValue(today.get(Calendar.MONTH) + 1);
        dayWheel.updateDays(yearWheel.getValue(), monthWheel.getValue());
        dayWheel.setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Blocking descendant focus keeps the picker's text field from taking focus, so values change
     * only by turning the wheel.
     */
    private NumberPicker wheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * NumberPicker.setValue does not fire the change listener, so the listener is not called; the
     * day range is refreshed here directly, and a day 29 in month 2 drops to 28 when the new year
     * is not a leap year.
     */
    public void setYear(int year) {
        yearWheel.setValue(year);
        dayWheel.updateDays(yearWheel.getValue(), monthWheel.getValue());
    }

    /**
     * month: 1 to 12.
     */
    public void setMonth(int month) {
        monthWheel.setValue(month);
        dayWheel.updateDays(yearWheel.getValue(), monthWheel.getValue());
    }

    /**
     * A day past the month's end selects its last day.
     */
    public void setSelectedDay(int day) {
        // A day below 1 is clamped to 1 by NumberPicker, whose minimum is 1.
        dayWheel.setValue(Math.min(day, dayWheel.getMaxValue()));
    }

    /**
     * The wheels always show three rows here, the chosen one in the middle.
     */
    public void setVisibleItemCount(int count) {
    }

    public WheelDayPicker getWheelDayPicker() {
        return dayWheel;
    }

    /**
     * Calendar.clear() resets every field, so the Date falls at midnight, in the default time
     * zone, at the start of the chosen day. The year and month come from the day wheel's stored
     * copy.
     */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(dayWheel.getYear(), dayWheel.getMonth(), dayWheel.getCurrentDay());
        return calendar.getTime();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    /**
     * The day wheel; it knows the year and month it counts the days of. getMonth is 0-based, as
     * Calendar's months are.
     */
    public static class WheelDayPicker extends NumberPicker {
        /**
         * Both fields are as of the last updateDays; month is 0-based.
         */
        private int year;
        private int month;

        public WheelDayPicker(Context context) {
            super(context);
            setMinValue(1);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        }

        /**
         * Takes a month from 1 to 12 and converts it to Calendar's 0-based month. It then asks
         * Calendar how many days that month has, counted from its first day, so leap years are
         * covered: month 2 of a leap year gives a maximum of 29.
         */
        void updateDays(int year, int month) {
            this.year = year;
            this.month = month - 1;
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, this.month, 1);
            setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        public int getCurrentDay() {
            return getValue();
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }
    }
}
