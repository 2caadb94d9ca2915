/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): a date picker with year, month and day
 * wheels, starting on today. Confirming passes the chosen day (at midnight) to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void onCreateWheels() {
        Calendar today = Calendar.getInstance();
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        // Every wheel range and start value here is fixed (years 1900 to 2100, starting on today),
        // and nothing is read from the options but the listener; the library's TimePickerView
        // takes its wheel types, date range and starting date from its PickerOptions.
        setWheelItems(mYear, numbers(START_YEAR, END_YEAR, "年"), today.get(Calendar.YEAR) - START_YEAR);
        setWheelItems(mMonth, numbers(1, 12, "月"), today.get(Calendar.MONTH));
        setWheelItems(mDay, numbers(1, daysInMonth(), "日"), today.get(Calendar.DAY_OF_MONTH) - 1);
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setWheelItems(mDay, numbers(1, daysInMonth(), "日"), mDay.getValue());
            }
        };
        mYear.setOnValueChangedListener(monthChanged);
        mMonth.setOnValueChangedListener(monthChanged);
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private Calendar chosenMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mYear.getValue(), mMonth.getValue(), 1);
        return calendar;
    }

    private int daysInMonth() {
        return chosenMonth().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = chosenMonth();
        calendar.set(Calendar.DAY_OF_MONTH, mDay.getValue() + 1);
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(calendar.getTime(), v);
        }
    }
}
