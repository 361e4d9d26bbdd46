/*
 * Turns RecyclerView scroll callbacks into page-selection events by asking a SnapHelper which item
 * is snapped and comparing its adapter position with the last one reported. onScrolled forwards
 * the raw scroll and records whether the snapped position differs from the stored one.
 * onScrollStateChanged fires onPageSelected when the position or that flag changed, stores the new
 * position, and forwards the state change. Page and state events are suppressed entirely while the
 * expand flag is set, though raw scrolls are still forwarded.
 */
package com.haibin.calendarview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

final class RecyclerViewPageChangeListener extends RecyclerView.OnScrollListener {
    private final OnPageChangeListener mPageChangeListener;
    private final SnapHelper mSnapHelper;
    private boolean mIsExpand;
    /**
     * -1 means no page has been reported yet, so the first state change fires onPageSelected for
     * whatever is snapped; setCurrentPosition seeds it so a scroll that settles on that page fires
     * nothing.
     */
    private int mOldPosition = -1;
    //在滚动过程中判断布局是否已经发生变化
    private boolean hasChange = false;

    RecyclerViewPageChangeListener(SnapHelper snapHelper, OnPageChangeListener pageChangeListener) {
        this.mSnapHelper = snapHelper;
        this.mPageChangeListener = pageChangeListener;
    }

    void setCurrentPosition(int oldPosition) {
        mOldPosition = oldPosition;
    }

    void setIsExpand(boolean isExpand) {
        this.mIsExpand = isExpand;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (mPageChangeListener == null)
            return;
        mPageChangeListener.onScrolled(recyclerView, dx, dy);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
            return;
        View view = mSnapHelper.findSnapView(layoutManager);
        // With no snap view the position falls back to 0, so an empty list is treated as page 0.
        int position = view != null ? layoutManager.getPosition(view) : 0;
        hasChange = (position != mOldPosition);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (mPageChangeListener == null || mIsExpand)
            return;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
            return;
        View view = mSnapHelper.findSnapView(layoutManager);
        int position = view != null ? layoutManager.getPosition(view) : 0;
        // hasChange lets a change seen during scrolling fire once even when the state callback
        // computes the stored position; example: stored 2, snapped 3 fires onPageSelected(3) and
        // stores 3.
        if (mOldPosition != position || hasChange) {
            hasChange = false;
            mOldPosition = position;
            mPageChangeListener.onPageSelected(position);
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //如果position没有发生变化的时候，已经滚动过程中hasChange改变状态的时候，下一次滚动就会取消掉事件
            hasChange = false;
        }
        mPageChangeListener.onScrollStateChanged(recyclerView, newState);
    }

    interface OnPageChangeListener {

        void onPageSelected(int position);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
