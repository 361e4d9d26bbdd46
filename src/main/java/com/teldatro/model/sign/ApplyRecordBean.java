package com.teldatro.model.sign;

import java.io.Serializable;

/**
 * An application (leave, overtime, ...) shown on an attendance day: id, applyType (e.g. 67),
 * state (-2 not accepted, ...), whether it goes through an approval flow (isFlow 1), its period
 * (startTime/afterTime) and the short forms the list shows.
 */
public class ApplyRecordBean implements Serializable {

    private int id;
    private int applyType;
    private int state;
    private int isFlow;
    private String startTime;
    private String afterTime;
    private String startWork4Show;
    private String afterWork4Show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(int isFlow) {
        this.isFlow = isFlow;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAfterTime() {
        return afterTime;
    }

    public void setAfterTime(String afterTime) {
        this.afterTime = afterTime;
    }

    public String getStartWork4Show() {
        return startWork4Show;
    }

    public void setStartWork4Show(String startWork4Show) {
        this.startWork4Show = startWork4Show;
    }

    public String getAfterWork4Show() {
        return afterWork4Show;
    }

    public void setAfterWork4Show(String afterWork4Show) {
        this.afterWork4Show = afterWork4Show;
    }
}
