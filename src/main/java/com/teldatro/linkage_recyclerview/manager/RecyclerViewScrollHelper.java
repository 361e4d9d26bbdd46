/*
 * Starts a smooth scroll to an adapter position and chooses where the target item comes to rest:
 * aligned to the list's start, aligned to its end, or moved only as far as needed to bring it into
 * view. The static method picks a scroller by direction and hands it to the layout manager. The
 * two nested scrollers differ only in their snap preference.
 */
package com.teldatro.linkage_recyclerview.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollHelper {
    /***
     * 智能线性平滑滚动
     * @param recyclerView 当前list
     * @param position 定位 的 position
     * @param direction 方向
     */
    public static void smoothScrollToPosition(RecyclerView recyclerView, int direction, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager also passes because it extends LinearLayoutManager; any other layout
        // manager, or none, makes the call do nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            LinearSmoothScroller mLinearSmoothScroller;
            // For example, direction -1 aligns the target with the top (or left), 1 with the
            // bottom (or right), and 0 or any other value uses the plain scroller.
            if (direction == -1) {
                // 向上平滑，即可见页面的item向后平滑
                mLinearSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
            } else if (direction == 1) {
                //向下平滑，即可见页面的item向前平滑
                mLinearSmoothScroller = new BottomSmoothScroller(recyclerView.getContext());
            } else {
                mLinearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext());
            }
            //设置滑动位置
            mLinearSmoothScroller.setTargetPosition(position);
            // Starting this scroller stops any smooth scroll already running on the same layout
            // manager.
            linearLayoutManager.startSmoothScroll(mLinearSmoothScroller);
        }
    }

    /***
     * 平滑滚动，目标条目对齐开头
     *
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_START on both axes aligns the target's leading edge with the list's, whatever
         * the orientation.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /***
     * 平滑滚动，目标条目对齐末尾
     *
     */
    public static class BottomSmoothScroller extends LinearSmoothScroller {
        BottomSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_END on both axes aligns the target's trailing edge with the list's trailing
         * edge.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_END;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_END;
        }
    }
}
