package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stands in for Android-PickerView's options picker: up to three linked wheels (the second and
 * third list depend on the choice above); submit reports the three positions.
 */
public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int selectOption1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, Integer textColor, Integer textSize, int selectOption1) {
        super(context, textColor, textSize);
        this.listener = listener;
        this.selectOption1 = selectOption1;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, o, n) -> fill2());
        wheel2.setOnValueChangedListener((p, o, n) -> fill3());
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(wheel1, items1);
        if (wheel1.getMaxValue() >= selectOption1) wheel1.setValue(selectOption1);
        fill2();
    }

    private void fill2() {
        int i = wheel1.getValue();
        fill(wheel2, items2 == null || i >= items2.size() ? null : items2.get(i));
        fill3();
    }

    private void fill3() {
        int i = wheel1.getValue(), j = wheel2.getValue();
        List<List<T>> level = items3 == null || i >= items3.size() ? null : items3.get(i);
        fill(wheel3, level == null || j >= level.size() ? null : level.get(j));
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int k = 0; k < texts.length; k++) texts[k] = String.valueOf(items.get(k));
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Refilling a wheel always resets it to the first item, so a change above sends the lower
        // wheels to 0, while Android-PickerView by default keeps their position, limited to the
        // new list's end.
        wheel.setValue(0);
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void returnData(View submitView) {
        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submitView);
    }
}
