package com.teldatro.widget.wheelview;

import java.util.List;

/** The items of a list, each shown by its toString(). */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    /** Shows another list (or the same one, changed) from now on. */
    public void refreshList(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items.get(index);
        return item == null ? null : item.toString();
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            String text = getItem(i);
            if (text != null) {
                max = Math.max(max, text.length());
            }
        }
        return max;
    }
}
