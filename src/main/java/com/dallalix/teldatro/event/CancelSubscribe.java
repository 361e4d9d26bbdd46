package com.dallalix.teldatro.event;

import android.view.View;

/**
 * event to tell shop information page that there is one shop not subscribe.
 */
@SuppressWarnings("ALL")
public class CancelSubscribe {
    private int tagType;
    /**
     * the view clicked;
     */
    private View view;
    private int position;
    private int id;

    /**
     * All four values are fixed at construction. There are no setters, so subscribers can read
     * them but not change them.
     */
    public CancelSubscribe(int tagType, View view, int position,int id) {
        this.tagType = tagType;
        // This is the clicked View itself, not a copy of its state.
        this.view = view;
        this.position = position;
        this.id = id;
    }

    public int getTagType() {
        return tagType;
    }

    public View getView() {
        return view;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }
}
