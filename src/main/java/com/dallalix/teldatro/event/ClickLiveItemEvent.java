/*
 * Immutable event that carries one clicked item position, fixed at construction and read back
 * unchanged.
 */
package com.dallalix.teldatro.event;

/**
 * event to click live item;
 */
public class ClickLiveItemEvent {

    private int position;

    public ClickLiveItemEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
