/*
 * Three results arrive in one call, all of the same type T.
 */
package com.meldera.halghevasl.Repository;

/**
 * Callback for the calendar marks: shamsi holidays, ghamari holidays and note days.
 */
public interface CalendarAsync<T> {
    void run(T shamsi, T ghamari, T note);
}
