/*
 * Wraps NestedScrollView with switches that stop it from taking touch events and from joining
 * nested scrolls started by a RecyclerView. The enabled flag is kept in a field and pushed onto
 * the target RecyclerView by both setters, so setNestedScrollingEnabledForChild and
 * setTargetRecyclerView can be called in either order. While the flag is off,
 * onInterceptTouchEvent lets every event pass to children. In that state onStartNestedScroll and
 * onNestedPreScroll also refuse nested scrolls whose target is a RecyclerView, and other targets
 * keep the default behaviour.
 */
package com.teldatro.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.socks.library.KLog

/**
 * 自定义的 NestedScrollView，添加了屏蔽事件能力~
 */
class ControlledNestedScrollView @JvmOverloads constructor(context: Context,
                                                           set: AttributeSet? = null ,
                                                           defStyleAttr:Int = 0
) : NestedScrollView(context , set , defStyleAttr)  {

    private val TAG : String = "ControlledNestedScrollView"

    /**
     * 是否启用嵌套滚动 - 设置给目标 RecyclerView
     */
    private var isNestedScrollingEnabledForChild = true

    /**
     * 是否拦截事件~
     */
    private var interceptTouchForChild = false

    /**
     * RecyclerView.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 设置是否启用嵌套滚动 - 设置给目标 RecyclerView
     */
    fun setNestedScrollingEnabledForChild(enabled: Boolean) {
        KLog.i(TAG , "setNestedScrollingEnabledForChild(enable:$enabled)~")
        // Stored so that a RecyclerView set later through setTargetRecyclerView receives the same
        // value.
        this.isNestedScrollingEnabledForChild = enabled
        // With no target set yet, only the flag changes, and it is applied once a target arrives.
        this.recyclerView?.isNestedScrollingEnabled = enabled
    }

    /**
     * 设置目标的 RecyclerView
     */
    fun setTargetRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        // Applies the stored flag, so the new target matches whatever was chosen before it was
        // set.
        this.recyclerView?.isNestedScrollingEnabled = this.isNestedScrollingEnabledForChild
    }

    /**
     * 设置拦截事件~
     */
    fun setInterceptTouchForChild(intercept: Boolean){
        this.interceptTouchForChild = intercept
    }

    /**
     * 重写事件分发
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        KLog.i(TAG , "onInterceptTouchEvent()~${ev.action} ~isNestedScrollingEnabledForChild:${isNestedScrollingEnabledForChild}")
        KLog.i(TAG , "interceptTouchForChild:${interceptTouchForChild}")
        // Returning false means this view never takes over the gesture, so every event reaches the
        // children even after a drag starts.
        if (!isNestedScrollingEnabledForChild) {
            KLog.i(TAG , "return false ,不阻拦event传递. ")
            return false
        } else {
            KLog.i(TAG , "interceptTouchForChild:${interceptTouchForChild}")

            // When true, interception is skipped as well and children keep the whole gesture. Only
            // when both checks pass does NestedScrollView decide whether to take a drag.
            if(interceptTouchForChild){
                return false
            }else{
                return super.onInterceptTouchEvent(ev)
            }
        }
    }

    /**
     * 重写嵌套滚动前 - 使用子视图中滚动的距离
     */
    override fun onNestedPreScroll(target: View,
                                   dx: Int,
                                   dy: Int,
                                   consumed: IntArray,
                                   type: Int) {
        // Returning without calling super leaves consumed untouched, so the RecyclerView keeps all
        // of dx and dy for its own scrolling.
        if (!isNestedScrollingEnabledForChild && target is RecyclerView) {
            KLog.i(TAG, "onNestedPreScroll~如果禁用了嵌套滚动，则不消费滚动事件!return!")
            return
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }

    /**
     * 重写嵌套滚动- 询问本父容器是否接受 子容器传递过来的 NestedScroll事件.
     *
     * 其中，区分是 RecyclerView 才能拦截的事件， 如果不是 RecyclerView 则继续正常逻辑.
     */
    override fun onStartNestedScroll(child: View,
                                     target: View,
                                     axes: Int,
                                     type: Int ): Boolean {
        // Returning false means this view does not accept the nested scroll, so it takes no part
        // in that gesture's nested scrolling.
        if (!isNestedScrollingEnabledForChild && target is RecyclerView) {
            KLog.i(TAG, "onStartNestedScroll~如果禁用了嵌套滚动，则不接受嵌套滚动!return false!")
            return false
        }
        return super.onStartNestedScroll(child, target, axes, type)
    }

}
