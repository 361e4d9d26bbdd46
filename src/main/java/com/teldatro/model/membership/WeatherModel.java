package com.teldatro.model.membership;

/** A store-visit count by weather of a member (key the weather, value the number of visits). */
public class WeatherModel {

    private String key;
    private double value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
