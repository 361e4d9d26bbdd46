/*
 * Immutable event carrying a single int type fixed at construction.
 */
package com.dallalix.teldatro.event;

/**
 * event to get problem
 */
public class GetProblemEvent {
    private int type;

    public GetProblemEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
