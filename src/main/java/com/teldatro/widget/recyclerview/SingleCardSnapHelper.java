/*
 * Snaps a horizontal RecyclerView so that one card sits centered and each fling moves at most one
 * card. findSnapView picks the visible child whose center is nearest the container center, and
 * calculateDistanceToFinalSnap gives the horizontal offset that centers it. findTargetSnapPosition
 * steps one position from that child in the fling direction. onFling uses the RecyclerView saved
 * at attach time, ignores slow horizontal flings and smooth-scrolls to that target. findSnapView
 * and findTargetSnapPosition work only with a LinearLayoutManager.
 */
package com.teldatro.widget.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.socks.library.KLog;

/**
 * 单卡片左右滑动 SnapHelper
 * 每次只能滑动一个卡片，快滑/慢滑都只滑一个
 */
public class SingleCardSnapHelper extends SnapHelper {

    private static final String TAG = "SingleCardSnapHelper";

    /** 快速切换阈值 */
    private static final float QUICK_SWITCH_THRESHOLD = 0.33f;

    private RecyclerView attachedRecyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Saved because onFling receives only velocities. Until this runs, onFling returns false.
        this.attachedRecyclerView = recyclerView;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // 计算目标视图中心到容器中心的距离
        int childCenter = targetView.getLeft() + targetView.getWidth() / 2;
        int containerCenter = layoutManager.getWidth() / 2;
        // Positive when the child's center is right of the container's center. For example, left
        // 300 and width 400 give a center of 500, and a container width of 800 gives 400, so the
        // scroll is 100 px. The vertical distance is always 0.
        int distance = childCenter - containerCenter;

        return new int[]{distance, 0};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int firstVisible = lm.findFirstVisibleItemPosition();
        int lastVisible = lm.findLastVisibleItemPosition();

        if (firstVisible == RecyclerView.NO_POSITION) {
            return null;
        }

        // 查找最接近容器中心的视图
        View closestView = null;
        // With strict less-than below, the earlier position wins a tie.
        int minDistance = Integer.MAX_VALUE;
        int containerCenter = layoutManager.getWidth() / 2;

        for (int i = firstVisible; i <= lastVisible; i++) {
            // Positions in the visible range with no laid-out view return null and are skipped.
            View child = lm.findViewByPosition(i);
            if (child != null) {
                int childCenter = child.getLeft() + child.getWidth() / 2;
                int distance = Math.abs(childCenter - containerCenter);
                if (distance < minDistance) {
                    minDistance = distance;
                    closestView = child;
                }
            }
        }

        return closestView;

    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }

        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        // 根据滑动方向决定目标位置
        int targetPosition = currentPosition;

        // 如果有明显的滑动速度，切换到下一/上一个
        if (Math.abs(velocityX) >= 100) {
            // Reached only when the horizontal speed is at least 100. Below that the target stays
            // the current card, so a slow release snaps back to the nearest card.
            if (velocityX > 0) {
                // 正向滑动，切换到下一个
                targetPosition = currentPosition + 1;
            } else {
                // 反向滑动，切换到上一个
                targetPosition = currentPosition - 1;
            }
        }

        // 边界检查
        if (targetPosition < 0) {
            // Clamps steps past either end. A backward fling on position 0 gives -1, which becomes
            // 0. A forward fling on the last item gives itemCount, which becomes itemCount - 1.
            targetPosition = 0;
        }
        if (targetPosition >= itemCount) {
            targetPosition = itemCount - 1;
        }

        KLog.i(TAG, "findTargetSnapPosition: velocityX=" + velocityX + ", current=" + currentPosition + ", target=" + targetPosition);
        return targetPosition;

    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (attachedRecyclerView == null) {
            return false;
        }

        RecyclerView.LayoutManager layoutManager = attachedRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }

        // 横向速度不足时不处理
        if (Math.abs(velocityX) < 100) {
            return false;
        }

        // The speed is at least 100 here, so the target is one card away unless it was clamped at
        // an end.
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);

        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        // 使用 smoothScrollToPosition
        attachedRecyclerView.smoothScrollToPosition(targetPosition);
        // Returning true marks the fling as handled, so the default fling is skipped.
        return true;
    }

    /**
     * Returns the fixed value 0.33.
     */
    public float getQuickSwitchThreshold() {
        return QUICK_SWITCH_THRESHOLD;
    }
}
