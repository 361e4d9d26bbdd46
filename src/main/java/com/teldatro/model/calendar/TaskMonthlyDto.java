package com.teldatro.model.calendar;

import java.io.Serializable;

/** One day of a task period's month view (monthData; nothing reads its members yet). */
public class TaskMonthlyDto implements Serializable {

    private String date;
    private int count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
