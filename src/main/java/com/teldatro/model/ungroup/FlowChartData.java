/*
 * Holds one chart point as a string key and a float value; key starts null and value starts at 0f.
 */
package com.teldatro.model.ungroup;

public class FlowChartData {
    private String key;
    private float value;

    public String getKey() {
        return key;
    }

    public float getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
