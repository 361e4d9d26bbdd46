/*
 * Immutable event carrying a current position and an int operated flag, both fixed in the
 * constructor and only read back afterwards.
 */
package com.dallalix.teldatro.event;

/**
 * event to set operate next event;
 */
public class CheckOperateNextEvent {
    private int currentPosition;
    private int isOperated;

    public CheckOperateNextEvent(int currentPosition, int isOperated) {
        this.currentPosition = currentPosition;
        this.isOperated = isOperated;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getOpreated() {
        return isOperated;
    }
}
