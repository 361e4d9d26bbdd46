/*
 * Callback reporting the picked item count and whether items are checkable.
 */
package com.dallalix.teldatro.listener;

/**
 * The Interface OnItemNumShowCallback.
 */
public interface OnItemNumShowCallback {
    void showNum(int item_nums);

    void onEdit(boolean isCheckable);
}
