/*
 * Gives every RecyclerView item 20 px of space on each side through the position-based
 * getItemOffsets, which RecyclerView's default offset method calls. The state-aware onDrawOver
 * falls through to the two-argument version, which only reads the child count, and onDraw draws
 * nothing. drawHead holds the steps to inflate, measure, lay out and paint a header layout onto
 * the canvas at the list's top-left padding corner.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;

public class StickHeadVideoDecoration extends RecyclerView.ItemDecoration {

    private LayoutInflater mInflater;
    /**
     * Holds the last position passed to getItemOffsets; it is overwritten for each item, and no
     * drawing method here reads it.
     */
    private int mPosition = 0;

    public StickHeadVideoDecoration(Context context){
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The base implementation forwards to the two-argument onDrawOver below.
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        parent.getChildCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // These are raw pixels, not dp, so the gap changes with screen density; two adjacent rows
        // end up 40 px apart.
        outRect.set(20,20,20,20);
        mPosition = position;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    /**
     * Inflates the header again on every call, then builds measure specs from its layout params.
     * For width, MATCH_PARENT gets the list's inner width exactly, WRAP_CONTENT gets it as a
     * maximum, and a fixed width is used exactly. Height applies the same MATCH_PARENT and
     * WRAP_CONTENT rules to the list's inner height.
     */
    private void drawHead(Canvas c,RecyclerView parent){
        View itemView = mInflater.inflate(R.layout.item_video_stickhead,parent,false);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Falls back to full width and wrapped height when the inflated root has no layout params.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
        }
        int widthSpec;
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // For example, a list 1080 px wide with 16 px padding on each side gives an exact
            // width of 1048 px.
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }
        int heightSpec;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
        } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }
        //对itemView设置宽高
        itemView.measure(widthSpec, heightSpec);
        //对itemView进行布局
        itemView.layout(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getPaddingLeft() + itemView.getMeasuredWidth(),
                parent.getPaddingTop() + itemView.getMeasuredHeight());

        // The header is never added to the view tree; it is only painted onto c at the position
        // set by layout above.
        itemView.draw(c);
    }
}
