/*
 * Called with the newly shown month and its clamped selected day.
 */
package ir.mirrajabi.persiancalendar.core.interfaces;

import ir.mirrajabi.persiancalendar.core.models.PersianDate;

public interface OnMonthChangedListener {
    void onChanged(PersianDate date);
}
