package com.teldatro.framework.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.teldatro.framework.p2r.PullToRefreshScrollView;

/** The framework's scrolling page that can be pulled to refresh (see PullToRefreshBase). */
public class ObservableScrollView extends PullToRefreshScrollView {
    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
