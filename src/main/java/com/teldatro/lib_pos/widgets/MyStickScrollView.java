/*
 * ScrollView that passes every scroll change to one registered listener, with the vertical offset
 * given first.
 */
package com.teldatro.lib_pos.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyStickScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public MyStickScrollView(Context context) {
        super(context);
    }

    public MyStickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStickScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // t is the new vertical offset and l the new horizontal one, matching
            // onScroll(scrollY, scrollX).
            scrollListener.onScroll(t, l);
        }
    }


    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void registerListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScroll(int scrollY, int scrollX);
    }
}
