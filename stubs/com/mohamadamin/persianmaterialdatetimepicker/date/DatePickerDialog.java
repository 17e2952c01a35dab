// Stand-in for com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog (Persian
// Material Date Time Picker): a dialog with year, month and day wheels and an OK button that hands
// the chosen Shamsi day to the listener.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class DatePickerDialog extends DialogFragment {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public interface OnDateSetListener {
        /** monthOfYear is zero-based: Farvardin = 0. */
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    /**
     * These fields are not saved with the instance state, so a recreated dialog has year, month
     * and day at zero and no listener, whereas the library restores the chosen date.
     */
    private int year, month, day;

    /** month is zero-based. */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NumberPicker yearPicker = picker(1300, 1500, year);
        NumberPicker monthPicker = picker(0, 11, month);
        monthPicker.setDisplayedValues(MONTHS);
        NumberPicker dayPicker = picker(1, monthLength(year, month), day);
        NumberPicker.OnValueChangeListener lengthUpdate = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(lengthUpdate);
        monthPicker.setOnValueChangedListener(lengthUpdate);

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        Button ok = new Button(getActivity());
        ok.setText("تایید");
        ok.setOnClickListener(v -> {
            if (listener != null)
                listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            dismiss();
        });
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheels);
        root.addView(ok);
        return root;
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /** Days in a Shamsi month (zero-based); Esfand has 30 in leap years of the 33-year rule. */
    private static int monthLength(int year, int month) {
        return month < 6 ? 31 : month < 11 ? 30 : (8 * year + 29) % 33 < 8 ? 30 : 29;
    }
}
