package com.teldatro.train.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The training screens' divider: the shared dashed/solid DividerView under the name their
 * layouts use.
 */
public class DividerView extends com.teldatro.widget.DividerView {

    public DividerView(Context context) {
        super(context);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
