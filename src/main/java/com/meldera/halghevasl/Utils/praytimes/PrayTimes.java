/*
 * Holds one day's computed times as Clock values, read through getters.
 */
package com.meldera.halghevasl.Utils.praytimes;

/**
 * The eight times of one day, as PrayTimesCalculator computes them.
 */
public class PrayTimes {
    private final Clock fajr, sunrise, dhuhr, asr, sunset, maghrib, isha, midnight;

    /**
     * Package-private, so only code in the praytimes package, such as PrayTimesCalculator, builds
     * instances; each field is set once and never changes.
     */
    PrayTimes(Clock fajr, Clock sunrise, Clock dhuhr, Clock asr, Clock sunset, Clock maghrib, Clock isha, Clock midnight) {
        this.fajr = fajr;
        this.sunrise = sunrise;
        this.dhuhr = dhuhr;
        this.asr = asr;
        this.sunset = sunset;
        this.maghrib = maghrib;
        this.isha = isha;
        this.midnight = midnight;
    }

    public Clock getFajrClock() {
        return fajr;
    }

    public Clock getSunriseClock() {
        return sunrise;
    }

    public Clock getDhuhrClock() {
        return dhuhr;
    }

    public Clock getAsrClock() {
        return asr;
    }

    public Clock getSunsetClock() {
        return sunset;
    }

    public Clock getMaghribClock() {
        return maghrib;
    }

    public Clock getIshaClock() {
        return isha;
    }

    /**
     * Midnight is halfway from sunset to the next Fajr and may fall after 00:00, on the next
     * calendar day.
     */
    public Clock getMidnightClock() {
        return midnight;
    }
}
