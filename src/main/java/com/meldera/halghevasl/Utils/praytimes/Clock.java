/*
 * Holds an hour and minute and can place them on the current day as a Date.
 */
package com.meldera.halghevasl.Utils.praytimes;

import java.util.Calendar;
import java.util.Date;

/**
 * A time of day, hour 0-23 and minute 0-59.
 */
public class Clock {
    private final int hour;
    private final int minute;

    public Clock(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * This time of day on the current day, in the default time zone, at second 0.
     */
    public Date toDate() {
        // The date part comes from the moment of the call, so one Clock gives a different Date on
        // each day it is used.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
