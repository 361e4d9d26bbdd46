package com.teldatro.framework.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** A row of segment buttons (RadioButtons) of which one is checked: the header's segment switch. */
public class SegmentGroup extends RadioGroup {

    public SegmentGroup(Context context) {
        this(context, null);
    }

    public SegmentGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
