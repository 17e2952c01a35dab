/*
 * Top of the parsed forecast: currently and daily stay null when the answer lacks them, so check
 * both before reading nested values.
 */
package com.meldera.halghevasl.Models.ServerModels.wather;

/**
 * Forecast answer: the current conditions and the daily entries (temperatures in Fahrenheit).
 */
public class WeatherModel {
    private Currently currently;
    private Daily daily;

    public Currently getCurrently() {
        return currently;
    }

    public Daily getDaily() {
        return daily;
    }
}
