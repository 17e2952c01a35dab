/*
 * No-argument callback; the one CalendarFragment sets makes every month page reload its days.
 */
package ir.mirrajabi.persiancalendar.core.interfaces;

public interface OnEventUpdateListener {
    void update();
}
