package com.teldatro.model.storehome;

import java.io.Serializable;

/**
 * The store home header's greeting: the greetings text and today's date and week(day).
 */
public class GreetModel implements Serializable {
    private String greetings;
    private String date;
    private String week;

    public String getGreetings() {
        return greetings;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
