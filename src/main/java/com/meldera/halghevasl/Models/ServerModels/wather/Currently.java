/*
 * Current conditions from the forecast answer: a time, an icon name and one temperature, in the
 * Fahrenheit scale WeatherModel states.
 */
package com.meldera.halghevasl.Models.ServerModels.wather;

public class Currently {
    private long time;
    private String icon;
    private double temperature;

    public long getTime() {
        return time;
    }

    public String getIcon() {
        return icon;
    }

    public double getTemperature() {
        return temperature;
    }
}
