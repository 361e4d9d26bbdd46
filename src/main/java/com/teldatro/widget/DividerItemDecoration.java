package com.teldatro.widget;

import android.content.Context;

/**
 * The platform list divider (androidx DividerItemDecoration with the theme's listDivider) for a
 * LinearLayoutManager list of the given orientation (1 / RecyclerView.VERTICAL for rows).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
