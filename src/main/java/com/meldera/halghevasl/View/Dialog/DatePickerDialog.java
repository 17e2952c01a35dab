/*
 * Shows a title-less dialog whose content is dialog_date_picker, with persianCalendarView bound to
 * its calender view. The calendar is not set up here: makeView must be called on it before a month
 * appears.
 */
package com.meldera.halghevasl.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldera.halghevasl.R;

import ir.mirrajabi.persiancalendar.PersianCalendarView;

/**
 * A dialog holding a month calendar view.
 */
public class DatePickerDialog extends Dialog {
    @BindView(R.id.calender)
    PersianCalendarView persianCalendarView;

    public DatePickerDialog(Context context) {
        super(context);
        // Must precede setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_picker);
        ButterKnife.bind(this);
    }
}
