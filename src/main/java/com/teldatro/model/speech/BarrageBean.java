/*
 * Holds four plain string values: a time, a simpler time form, a name and identified content. They
 * are set and read through accessors with no checks or conversion.
 */
package com.teldatro.model.speech;

public class BarrageBean {

    /**
     * All four fields start as null and stay null until their setter runs, since nothing here
     * gives them defaults.
     */
    private String time;

    private String identifyContent;

    private String name;

    private String simpleTime;



    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIdentifyContent() {
        return identifyContent;
    }

    public void setIdentifyContent(String identifyContent) {
        this.identifyContent = identifyContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSimpleTime() {
        return simpleTime;
    }

    public void setSimpleTime(String simpleTime) {
        this.simpleTime = simpleTime;
    }
}
