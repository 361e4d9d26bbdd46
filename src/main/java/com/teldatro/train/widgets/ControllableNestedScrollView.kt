/*
 * Keeps a NestedScrollView from scrolling past a computed limit while limiting is on. The limit is
 * the first child's height minus this view's height plus a caller-set extra offset, floored at
 * zero. Setters, size changes and layout recompute the limit, and every scroll event clamps the
 * position back to it. The scroll-to-bottom helpers aim at the limit when limiting is on, or at
 * the real content bottom otherwise.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class ControllableNestedScrollView : NestedScrollView {
    private var isScrollLimited = false
    /**
     * Only meaningful while isScrollLimited is true; it is recomputed each time limiting is
     * switched on, the extra offset changes, or the view is resized or laid out.
     */
    private var maxScrollOffset = 0
    /**
     * May be negative, which shrinks the limit; the result is still floored at zero.
     */
    private var extraOffset = 0 // 额外的偏移量

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Clamping after the superclass call means the scroll has already happened and is pulled
        // back. The scrollTo call fires this callback again with t equal to the limit, so it does
        // not repeat.
        if (isScrollLimited && t > maxScrollOffset) {
            // 如果滚动超过限制，强制滚动回限制位置
            scrollTo(l, maxScrollOffset)
        }
    }

    /**
     * 设置是否限制滚动
     * @param limited 是否限制滚动
     */
    fun setScrollLimited(limited: Boolean) {
        isScrollLimited = limited
        // Turning limiting off leaves maxScrollOffset as it was and does not move the current
        // position.
        if (limited) {
            // 计算最大滚动偏移量
            calculateMaxScrollOffset()

            // 如果当前滚动位置超过限制，立即调整
            if (scrollY > maxScrollOffset) {
                scrollTo(scrollX, maxScrollOffset)
            }
        }
    }

    /**
     * 获取当前是否限制滚动
     */
    fun isScrollLimited(): Boolean {
        return isScrollLimited
    }

    /**
     * 计算最大滚动偏移量
     */
    private fun calculateMaxScrollOffset() {
        // Only the first child is measured, as NestedScrollView hosts one child. Example: child
        // 2000 px, view 800 px, extra 100 gives a limit of 1300; a child shorter than the view
        // gives zero.
        val child = if (childCount > 0) getChildAt(0) else null
        if (child == null) {
            maxScrollOffset = 0
            return
        }

        // 计算最大可滚动的偏移量 = 子视图高度 - ScrollView高度 + 额外偏移量
        maxScrollOffset = (child.height - height + extraOffset).coerceAtLeast(0)
    }

    /**
     * 设置额外的偏移量，可以允许滚动更多
     */
    fun setExtraOffset(offset: Int) {
        this.extraOffset = offset
        // While limiting is off, the new offset is only stored and takes effect on the next
        // setScrollLimited(true).
        if (isScrollLimited) {
            calculateMaxScrollOffset()
            // 如果当前滚动位置超过限制，立即调整
            if (scrollY > maxScrollOffset) {
                scrollTo(scrollX, maxScrollOffset)
            }
        }
    }

    /**
     * 获取当前允许的最大滚动偏移量
     */
    fun getMaxScrollOffset(): Int {
        return maxScrollOffset
    }

    /**
     * 获取ScrollView内容的真实高度，不受滚动限制影响
     */
    fun getContentHeight(): Int {
        return if (childCount > 0) {
            getChildAt(0).height
        } else {
            0
        }
    }

    /**
     * 滚动到内容底部
     */
    fun smoothScrollToBottom() {
        if (isScrollLimited) {
            // 如果限制了滚动，我们滚动到maxScrollOffset
            smoothScrollTo(0, maxScrollOffset)
        } else {
            // 否则滚动到实际底部
            val actualMaxScroll = (getContentHeight() - height).coerceAtLeast(0)
            smoothScrollTo(0, actualMaxScroll)
        }
    }

    /**
     * 瞬间滚动到内容底部
     */
    fun scrollToBottom() {
        if (isScrollLimited) {
            // 如果限制了滚动，我们滚动到maxScrollOffset
            scrollTo(0, maxScrollOffset)
        } else {
            // 否则滚动到实际底部
            val actualMaxScroll = (getContentHeight() - height).coerceAtLeast(0)
            scrollTo(0, actualMaxScroll)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 大小改变时，重新计算最大滚动偏移量
        if (isScrollLimited) {
            calculateMaxScrollOffset()
        }
    }

    /**
     * Child heights are only final after layout, so a limit computed before the first layout is
     * refreshed here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 布局改变时，重新计算最大滚动偏移量
        if (isScrollLimited) {
            calculateMaxScrollOffset()
        }
    }
}
