package com.teldatro.widget.recyclerview;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** The items of one side's menu of a SwipeMenuLayout, laid out HORIZONTAL (default) or VERTICAL. */
public class SwipeMenu {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final SwipeMenuLayout layout;
    private int orientation = HORIZONTAL;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public SwipeMenuLayout getLayout() {
        return layout;
    }
}
