/*
 * Lists the depression angles that PrayTimesCalculator reads for Fajr, Isha and Maghrib; Tehran is
 * the only constant.
 */
package com.meldera.halghevasl.Utils.praytimes;

/**
 * Sun angles below the horizon of a calculation convention, in degrees.
 */
public enum CalculationMethod {
    // Institute of Geophysics, University of Tehran.
    Tehran(17.7, 14, 4.5);

    final double fajrAngle;
    final double ishaAngle;
    /**
     * Maghrib is timed by this angle rather than by the 0.833 degree sunset horizon.
     */
    final double maghribAngle;

    CalculationMethod(double fajrAngle, double ishaAngle, double maghribAngle) {
        this.fajrAngle = fajrAngle;
        this.ishaAngle = ishaAngle;
        this.maghribAngle = maghribAngle;
    }
}
