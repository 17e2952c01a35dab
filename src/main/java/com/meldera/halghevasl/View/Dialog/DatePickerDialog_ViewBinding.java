/*
 * Attaches a DatePickerDialog to its calendar view. The constructor finds the view with id
 * calender as a PersianCalendarView and stores it in the dialog, and unbind() clears it once.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

import ir.mirrajabi.persiancalendar.PersianCalendarView;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target) {
    // Starts from the window's decor view, so the dialog's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PersianCalendarView.
    target.persianCalendarView = Utils.findRequiredViewAsType(source, R.id.calender, "field 'persianCalendarView'", PersianCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerDialog target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.persianCalendarView = null;
  }
}
