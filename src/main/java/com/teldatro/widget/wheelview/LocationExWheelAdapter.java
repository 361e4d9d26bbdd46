package com.teldatro.widget.wheelview;

import com.teldatro.widget.picker.LocationEx;

import java.util.ArrayList;
import java.util.List;

/** Locations of one level (province, city or area), each shown by its short name. */
public class LocationExWheelAdapter<T extends LocationEx> implements WheelAdapter {

    private final List<T> items = new ArrayList<>();

    public LocationExWheelAdapter(List<T> items) {
        refreshList(items);
    }

    /** Shows [list] in place of the current locations. */
    public void refreshList(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index).getShortName() : null;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (T item : items) {
            max = Math.max(max, item.getShortName() == null ? 0 : item.getShortName().length());
        }
        return max;
    }
}
