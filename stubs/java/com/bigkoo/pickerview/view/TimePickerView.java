package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stands in for Android-PickerView's time picker: wheels for year, month, day, hour, minute and
 * second (those the type shows), kept inside the date range; submit reports the date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheel = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();
    private Calendar start, end;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end) {
        super(context, null, null);
        this.listener = listener;
        this.start = start;
        this.end = end;
        for (int i = 0; i < FIELDS.length; i++) {
            wheel[i] = addWheel();
            final int f = FIELDS[i];
            wheel[i].setOnValueChangedListener((p, o, n) -> {
                current.set(f, f == Calendar.MONTH ? n - 1 : n);
                refresh();
            });
            if (type != null && i < type.length && !type[i]) wheel[i].setVisibility(View.GONE);
        }
        refresh();
    }

    /** Clamps the time into the range and sets every wheel's bounds and value from it. */
    private void refresh() {
        if (start != null && current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (end != null && current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = start != null, atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i];
            // With no range, the year wheel spans 100 years either side of the current year, while
            // Android-PickerView defaults to 1900 through 2100.
            int min = f == Calendar.YEAR ? current.get(f) - 100 : current.getActualMinimum(f);
            int max = f == Calendar.YEAR ? current.get(f) + 100 : current.getActualMaximum(f);
            if (atStart) min = Math.max(min, start.get(f));
            if (atEnd) max = Math.min(max, end.get(f));
            atStart = atStart && current.get(f) == start.get(f);
            atEnd = atEnd && current.get(f) == end.get(f);
            int shift = f == Calendar.MONTH ? 1 : 0;
            wheel[i].setMinValue(Math.min(wheel[i].getMinValue(), min + shift));
            wheel[i].setMaxValue(max + shift);
            wheel[i].setMinValue(min + shift);
            wheel[i].setValue(current.get(f) + shift);
        }
    }

    @Override
    protected void returnData(View submitView) {
        listener.onTimeSelect(current.getTime(), submitView);
    }
}
