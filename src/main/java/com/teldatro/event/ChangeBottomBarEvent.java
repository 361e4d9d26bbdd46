/*
 * Mutable holder for two ints, an item and a child item, which can be read and changed after
 * construction.
 */
package com.teldatro.event;

public class ChangeBottomBarEvent {

    private int item;

    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int childItem = 0;

    public ChangeBottomBarEvent(int item) {
        this.item = item;
    }

    public ChangeBottomBarEvent(int item, int childItem) {
        this.item = item;
        this.childItem = childItem;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public int getChildItem() {
        return childItem;
    }

    public void setChildItem(int childItem) {
        this.childItem = childItem;
    }
}
