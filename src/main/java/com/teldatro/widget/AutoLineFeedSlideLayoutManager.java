/*
 * Arranges RecyclerView items left to right and wraps to a new row when the next item would pass
 * the view's width, with vertical scrolling only. Every layout pass detaches all views and then
 * places each adapter item, so all items stay attached. Scrolling shifts these attached children
 * and is stopped at the first child's top and the last child's bottom. scrollToPosition relies on
 * the same attached views.
 */
package com.teldatro.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AutoLineFeedSlideLayoutManager extends RecyclerView.LayoutManager {

    public AutoLineFeedSlideLayoutManager() {
        // Lets RecyclerView measure itself from this layout's result, as needed for wrap_content
        // sizes.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        //当前view在X轴的累加长度
        int xCursor = 0;
        //当前行的行高
        int line1Height = 0;
        int totalHeight = 0;
        // Each item from 0 to getItemCount() - 1 is fetched and laid out, with no check of how
        // much fits on screen.
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            addView(view);
            measureChildWithMargins(view, 0, 0);

            int childWidth = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;

            // xCursor becomes the row's right edge including this child; example: width 300 and
            // items 120 wide give 120 and 240, then 360, which wraps.
            xCursor += childWidth;


            // A first item wider than the view still lands on row 0, because the row height added
            // by the wrap branch is still 0.
            if (xCursor <= getWidth()) {

                layoutDecorated(view, lp.leftMargin + xCursor - childWidth, totalHeight + lp.topMargin, xCursor - lp.rightMargin, totalHeight + childHeight - lp.bottomMargin);
                //收集当前行最高值
                line1Height = Math.max(line1Height, childHeight);
            } else {

                // Wrapping moves down by the tallest item of the finished row, and the wrapped
                // item starts the new row's height and x position.
                totalHeight += line1Height;
                line1Height = childHeight;
                xCursor = childWidth;

                layoutDecorated(view, lp.leftMargin, totalHeight + lp.topMargin, childWidth - lp.rightMargin, totalHeight + childHeight - lp.bottomMargin);

            }
        }
    }


    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Returning 0 tells RecyclerView that nothing moved.
        if (getChildCount() == 0 || dy == 0) return 0;

        int consumed = 0;


        // dy < 0 scrolls toward the top. The first child is the topmost because views are added in
        // adapter order.
        if (dy < 0) {
            while (consumed > dy) {
                View firstView = getChildAt(0);
                if (firstView == null) {
                    break;
                }

                // How far the first child's top sits above the view's top; example: top at -30
                // with dy -50 moves 30 and returns -30.
                int hangItemCount = Math.max(-getDecoratedTop(firstView), 0);
                int scrollConsume = Math.min(consumed - dy, hangItemCount);

                consumed -= scrollConsume;
                offsetChildrenVertical(scrollConsume);

                // Zero means the content already touches the top edge, so the loop ends and the
                // partly consumed dy is returned as the edge.
                if (hangItemCount == 0) {
                    //ItemView已经移动到最顶上啦，
                    break;
                }
            }


        } else {
            while (consumed < dy) {

                View lastView = getChildAt(getChildCount() - 1);
                if (lastView == null) {
                    break;
                }


                // How far the last child's bottom reaches below the view's height, which is the
                // most the content can still scroll down.
                int hangItemCount = Math.max(getDecoratedBottom(lastView) - getHeight(), 0);
                int scrollConsume = Math.min(dy - consumed, hangItemCount);
                consumed += scrollConsume;
                offsetChildrenVertical(-scrollConsume);
                if (hangItemCount == 0) {
                    break;
                }
            }

        }

        return consumed;
    }

    @Override
    public void scrollToPosition(int targetPosition) {

        if (targetPosition < 0 || targetPosition >= getItemCount()) {
            return;

        }

        // This is non-null whenever the item has been laid out, since every item stays attached
        // after onLayoutChildren.
        View targetView = findViewByPosition(targetPosition);
        if (targetView != null) {
            int top = getDecoratedTop(targetView);
            int bottom = getDecoratedBottom(targetView);

            int height = getHeight();

            // The content is shifted just enough to make the item fully visible; if it is above
            // the top, its top edge is aligned and the bottom check is skipped.
            if (top < 0) {
                offsetChildrenVertical(-top);
            } else if (bottom > height) {
                offsetChildrenVertical(height - bottom);
            }

        }
    }
}
