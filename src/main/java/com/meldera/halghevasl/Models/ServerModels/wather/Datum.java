/*
 * Parsed forecast day with getters only.
 */
package com.meldera.halghevasl.Models.ServerModels.wather;

/**
 * One forecast day; time is the start of the day in seconds since the epoch.
 */
public class Datum {
    /**
     * Multiply by 1000 for Java milliseconds, e.g. 1600041600 becomes 1600041600000.
     */
    private long time;
    private String icon;
    /**
     * Fahrenheit, so 86.0 is 30 °C by (F − 32) × 5 / 9.
     */
    private double temperatureMax;
    private double temperatureMin;

    public long getTime() {
        return time;
    }

    public String getIcon() {
        return icon;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public double getTemperatureMin() {
        return temperatureMin;
    }
}
