/*
 * Pairs a display name with the underlying value it stands for.
 */
package com.teldatro.model.ungroup;

public class WheelBean {
    public String showName;
    public String realValue;//真实值

    public WheelBean(String showName, String realValue) {
        this.showName = showName;
        this.realValue = realValue;
    }
}
