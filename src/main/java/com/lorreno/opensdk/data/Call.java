package com.lorreno.opensdk.data;

/**
 * One call of an SDK interface, named by the interface, for the interface statistics.
 */
public class Call {

    private final String name;

    public Call(String name) {
        this.name = name == null ? "" : name;
    }

    public String getName() {
        return name;
    }
}
