/*
 * Plugs into RecyclerView as an item decoration that adds no spacing: getItemOffsets leaves
 * outRect as it is, and both draw callbacks pass straight to the base class.
 */
package com.teldatro.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HotFgItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDraw( Canvas c, RecyclerView parent,  RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver( Canvas c, RecyclerView parent,  RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

}
