/*
 * Computes a day's prayer times in three stages. calculate fixes the local Julian day, the zone
 * offset and the horizon for the place. angleTime solves the hour angle of each required sun
 * angle, iterating on sun for declination and equation of time. clock then wraps the hours,
 * shifted to zone time, into an hour and minute.
 */
package com.meldera.halghevasl.Utils.praytimes;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Prayer times from the sun's position on the given day (declination and equation of time from
 * the Astronomical Almanac's low-precision solar formulas, good to about a minute), in the default
 * time zone with its offset on that day. Times are rounded to the nearest minute.
 */
public class PrayTimesCalculator {

    public static PrayTimes calculate(CalculationMethod method, Date date, Coordinate coordinate) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // The zone offset is read at local noon of that day, so daylight saving is included.
        day.set(Calendar.HOUR_OF_DAY, 12);
        // getOffset returns milliseconds, so an offset of 12600000 gives 3.5 hours.
        double zone = TimeZone.getDefault().getOffset(day.getTimeInMillis()) / 3600000.0;
        // Julian day at 0h local mean time of the place; the times below are local mean hours.
        double jd = julianDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
                - coordinate.longitude / 360;
        // jd above counts from the place's local midnight: a longitude of 90 moves it a quarter
        // day earlier than 0h UT.
        double lat = coordinate.latitude;
        // 0.833 covers refraction and the sun's radius; elevation adds more, e.g. 100 m gives 1.18
        // degrees.
        double horizon = 0.833 + 0.0347 * Math.sqrt(coordinate.elevation);

        // The last two arguments are the starting guess in hours and the side of noon, e.g. 5 and
        // -1 for a morning time.
        double fajr = angleTime(jd, lat, method.fajrAngle, false, 5, -1);
        double sunset = angleTime(jd, lat, horizon, false, 18, 1);
        // Adding 24 keeps tomorrow's Fajr on the same hour scale as tonight's sunset, e.g. 29.1
        // for 05:06 the next day.
        double nextFajr = 24 + angleTime(jd + 1, lat, method.fajrAngle, false, 5, -1);
        // Converts local mean time to zone time: zone 3.5 at longitude 45 gives 3.5 - 3 = 0.5
        // hour.
        double shift = zone - coordinate.longitude / 15;
        return new PrayTimes(
                clock(fajr + shift),
                clock(angleTime(jd, lat, horizon, false, 6, -1) + shift),
                clock(angleTime(jd, lat, 0, false, 12, 0) + shift),
                clock(angleTime(jd, lat, 0, true, 13, 1) + shift),
                clock(sunset + shift),
                clock(angleTime(jd, lat, method.maghribAngle, false, 18, 1) + shift),
                clock(angleTime(jd, lat, method.ishaAngle, false, 18, 1) + shift),
                // Halfway from sunset to the next day's Fajr.
                clock((sunset + nextFajr) / 2 + shift));
    }

    /**
     * Local mean time in hours at which the sun is angle degrees below the horizon: before noon
     * for direction -1, after it for 1, noon itself for 0. For Asr the angle is the altitude at
     * which a shadow equals the object's length plus its noon shadow. Starting from the guess t,
     * each pass recomputes the sun at the previous estimate.
     */
    private static double angleTime(double jd, double lat, double angle, boolean asr, double t, int direction) {
        // Two passes: the first uses the sun at the guess t, the second the sun at the first
        // result.
        for (int i = 0; i < 2; i++) {
            double[] sun = sun(jd + t / 24);
            double decl = sun[0];
            if (asr)
                angle = -Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
            double cosH = (-sin(angle) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat));
            // Noon is 12 minus the equation of time; the hour angle, at 15 degrees per hour, is
            // subtracted before noon and added after it.
            t = 12 - sun[1] + direction * Math.toDegrees(Math.acos(cosH)) / 15;
        }
        return t;
    }

    /** The sun's declination in degrees and the equation of time in hours, at Julian day jd. */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = 357.529 + 0.98560028 * d;
        double q = 280.459 + 0.98564736 * d;
        double l = q + 1.915 * sin(g) + 0.020 * sin(2 * g);
        double e = 23.439 - 0.00000036 * d;
        double ra = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15;
        double eqt = q / 15 - ra;
        // Wraps the equation of time into -12 to 12 hours, e.g. 23.9 becomes -0.1.
        eqt -= 24 * Math.round(eqt / 24);
        return new double[]{Math.toDegrees(Math.asin(sin(e) * sin(l))), eqt};
    }

    /** Julian day at 0h UT of a Gregorian date. */
    private static double julianDay(int year, int month, int day) {
        if (month <= 2) {
            year--;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        // Worked example: 2000-01-01 gives year 1999, month 13, b = -13, and 2451544.5.
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    private static Clock clock(double hours) {
        int minutes = (int) Math.round(hours * 60);
        // Wraps into one day before splitting: -0.5 hours gives 1410 minutes, which is 23:30, and
        // 24.25 hours gives 15 minutes, which is 00:15.
        minutes = ((minutes % 1440) + 1440) % 1440;
        return new Clock(minutes / 60, minutes % 60);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }
}
