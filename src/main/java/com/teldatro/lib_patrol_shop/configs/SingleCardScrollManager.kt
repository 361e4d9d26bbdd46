/*
 * Makes a horizontal RecyclerView move one card per page. An item touch listener takes over once
 * the finger has moved 8 px, and it scrolls by 0.6 of the finger travel, measured from the offset
 * at touch-down. On up or cancel, handleSwipeEnd picks the next, previous or same page from the
 * velocity or the drag distance. A ValueAnimator then scrolls to targetPage × cardWidth and
 * swallows every touch until it ends. An onScrolled listener also sets currentPage from the first
 * completely visible item, so onPageChanged can fire during drags and animations, not only when a
 * snap ends.
 */
package com.teldatro.lib_patrol_shop.configs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.socks.library.KLog
import kotlin.math.abs

/**
 * 模拟 ViewPager 单卡翻页效果的 RecyclerView 滚动管理器。
 *
 * 原理：
 *  1. 拦截 touch 事件，在 ACTION_UP 时根据滑动距离/速度判定目标页
 *  2. 用 ValueAnimator 平滑滚动到目标卡片位置
 *  3. 拖拽过程加入轻微阻尼，避免太"飘"
 *
 * 用法：
 * ```
 * SingleCardScrollManager(recyclerView) { page -> tabLayout.selectTab(...) }
 * ```
 */
class SingleCardScrollManager(
    private val recyclerView: RecyclerView,
    /** 页面变化回调，page index 从 0 开始 */
    private val onPageChanged: (Int) -> Unit = {}
) {
    // The velocity threshold is in px/s because handleTouch computes velocity with units of 1000.
    // With a 1080 px card, QUICK_SWITCH_THRESHOLD means a drag longer than 356.4 px switches pages
    // at any speed.
    companion object {
        /** 触发页切换的速度阈值 (px/s) */
        const val FLING_VELOCITY_THRESHOLD = 600
        /** 拖拽阻尼系数 */
        const val DAMPING_FACTOR = 0.4f
        /** 翻页动画时长 */
        const val ANIMATION_DURATION = 280L
        /** 滑动超过卡片宽度一定比例也触发翻页（无论速度多慢） */
        const val QUICK_SWITCH_THRESHOLD = 0.33f
    }

    private val TAG = "SingleCardScrollManager"

    // Written by updatePageFromScroll, by the animator's end and by the already-aligned branch of
    // smoothScrollToPage. Each of these calls onPageChanged only when the value actually changes.
    var currentPage: Int = 0
        private set

    // Refreshed from the adapter's item count at every swipe end. It falls back to 1 when there is
    // no adapter.
    private var totalPages = 0
    // True from the start of an animation until its end or cancel. While it is true, handleTouch
    // returns true, so all events are consumed.
    private var isAnimating = false
    private var velocityTracker: VelocityTracker? = null
    private var pageAnimator: ValueAnimator? = null

    private var isDragging = false
    private var downX = 0f
    private var downScrollX = 0

    init {
        setup()
    }

    private fun setup() {
        recyclerView.apply {
            // 用 onScrolled 来追踪页码
            setNestedScrollingEnabled(false)
            // Also fires for the animator's scrollBy calls, so the page follows the first fully
            // visible item during animation too.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    updatePageFromScroll()
                }
            })
            // 拦截 touch 之后自己管理滚动
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Returning true here makes RecyclerView send the rest of the gesture to
                // onTouchEvent. That path runs the same handler, and its return value is ignored
                // there.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return handleTouch(rv, e)
                }
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    handleTouch(rv, e)
                }
                override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {}
            })
        }
    }

    private fun handleTouch(rv: RecyclerView, e: MotionEvent): Boolean {
        if (isAnimating) return true // 动画中吃掉触摸

        when (e.actionMasked) {
            // Returns false so that taps still reach the children. Any leftover tracker is
            // recycled before a fresh one is obtained.
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downScrollX = rv.computeHorizontalScrollOffset()
                isDragging = false
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(e)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(e)
                val deltaX = e.x - downX
                // The 8 px slop is in raw pixels and is not scaled by screen density.
                if (!isDragging && abs(deltaX) > 8) {
                    isDragging = true
                }
                if (isDragging) {
                    // 自己接管水平滚动，加阻尼
                    val newScrollX = (downScrollX + (-deltaX * 0.6f)).toInt()
                    rv.scrollBy(newScrollX - rv.computeHorizontalScrollOffset(), 0)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    velocityTracker?.addMovement(e)
                    // vX is negative when the finger moves left, which handleSwipeEnd reads as a
                    // move to the next page.
                    velocityTracker?.computeCurrentVelocity(1000)
                    val vX = velocityTracker?.xVelocity ?: 0f
                    velocityTracker?.recycle()
                    velocityTracker = null
                    handleSwipeEnd(rv, e.x - downX, vX)
                    return true // 由我们接管 snap
                }
                // The touch was never a drag, so the tracker is dropped and false lets the tap
                // pass through.
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return false
    }

    private fun handleSwipeEnd(rv: RecyclerView, deltaX: Float, velocityX: Float) {
        val cardWidth = getCardWidth(rv)
        // With no measurable width, this falls back to smoothScrollToPage. That method also
        // returns at once when the width is 0, so nothing moves.
        if (cardWidth <= 0) {
            smoothScrollToPage(rv, currentPage)
            return
        }

        totalPages = (rv.adapter?.itemCount ?: 1)
        val isFlingFast = abs(velocityX) > FLING_VELOCITY_THRESHOLD
        val draggedEnough = abs(deltaX) > cardWidth * QUICK_SWITCH_THRESHOLD

        // The leftward branch is checked first, so a fast rightward fling combined with a long
        // leftward drag still goes to the next page. Example: currentPage 2, 5 items, velocity
        // -800 gives page 3. At page 4, the result stays clamped to 4.
        val targetPage = when {
            (isFlingFast && velocityX < 0) || (draggedEnough && deltaX < 0) -> {
                // 向左滑 → 下一页
                (currentPage + 1).coerceAtMost(totalPages - 1)
            }
            (isFlingFast && velocityX > 0) || (draggedEnough && deltaX > 0) -> {
                // 向右滑 → 上一页
                (currentPage - 1).coerceAtLeast(0)
            }
            else -> currentPage
        }

        KLog.i(TAG, "handleSwipeEnd: deltaX=$deltaX vel=$velocityX currentPage=$currentPage targetPage=$targetPage")
        smoothScrollToPage(rv, targetPage)
    }

    private fun smoothScrollToPage(rv: RecyclerView, targetPage: Int) {
        val cardWidth = getCardWidth(rv)
        if (cardWidth <= 0) return

        val currentScrollX = rv.computeHorizontalScrollOffset()
        // Assumes that every item is exactly cardWidth wide. For example, page 3 with a 1080 px
        // width gives 3240.
        val targetScrollX = targetPage * cardWidth

        if (currentScrollX == targetScrollX) {
            // 已经在目标页，直接更新 page
            if (currentPage != targetPage) {
                currentPage = targetPage
                onPageChanged(currentPage)
            }
            return
        }

        // Listeners are removed before cancel, so the old animation's end or cancel callbacks do
        // not touch isAnimating or currentPage.
        pageAnimator?.removeAllListeners()
        pageAnimator?.cancel()
        isAnimating = true
        pageAnimator = ValueAnimator.ofInt(currentScrollX, targetScrollX).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator(1.5f)
            addUpdateListener {
                val scrollX = it.animatedValue as Int
                // Scrolls by the difference from the live offset each frame, so any drift between
                // frames is corrected.
                rv.scrollBy(scrollX - rv.computeHorizontalScrollOffset(), 0)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    // The final scrollBy lands exactly on the target in case the last frame fell
                    // short.
                    rv.scrollBy(targetScrollX - rv.computeHorizontalScrollOffset(), 0) // 确保对齐
                    if (currentPage != targetPage) {
                        currentPage = targetPage
                        onPageChanged(currentPage)
                    }
                    KLog.i(TAG, "smoothScrollToPage end: page=$currentPage")
                }
                // A cancel leaves the list wherever it stopped and leaves currentPage as it was.
                override fun onAnimationCancel(animation: Animator) {
                    isAnimating = false
                }
            })
            start()
        }
    }

    private fun updatePageFromScroll() {
        // Works only with LinearLayoutManager. When no item is completely visible, the position is
        // -1 and is ignored.
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePos = lm.findFirstCompletelyVisibleItemPosition()
        if (firstVisiblePos >= 0 && firstVisiblePos != currentPage) {
            currentPage = firstVisiblePos
            onPageChanged(currentPage)
            KLog.i(TAG, "onScrolled page -> $currentPage")
        }
    }

    // Prefers the RecyclerView's own width, then the first child's width, and returns 0 when
    // neither is available.
    private fun getCardWidth(rv: RecyclerView): Int {
        if (rv.width > 0) return rv.width
        rv.getChildAt(0)?.let { return it.width }
        return 0
    }

    /** 外部滚动到指定页 */
    fun scrollToPage(page: Int) {
        // Clamps into range. For example, with 5 items, 9 becomes 4 and -2 becomes 0. With no
        // adapter, every page becomes 0.
        val targetPage = page.coerceAtMost((recyclerView.adapter?.itemCount ?: 1) - 1).coerceAtLeast(0)
        smoothScrollToPage(recyclerView, targetPage)
    }

    // Cancelling fires the still-attached onAnimationCancel, which resets isAnimating before the
    // animator is dropped.
    fun release() {
        pageAnimator?.cancel()
        pageAnimator = null
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /** 阻尼系数设置，当前不生效 */
    fun setDampingFactor(factor: Float) {
    }
}
