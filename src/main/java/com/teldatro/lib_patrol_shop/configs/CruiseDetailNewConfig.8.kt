package com.teldatro.lib_patrol_shop.configs

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.DensityUtils
import com.socks.library.KLog
import kotlin.math.abs

/**
 * checkType is read only when choosing which long-press statistics event to record.
 */
class CruiseDetailNewConfig(callback: CruiseDetailAdapter.ICruiseDetailActionCallback, var checkType: Int) :
    CruiseRightConfig(callback) {

    companion object

    private val TAG = ""

    private var mPressPointEvent: MotionEvent? = null

    private var cacheBinding: ItemCruiseShopSimpleBinding? = null

    private var currentPosition: Int = 0
    private var currentData: CruiseShopDBviewListObj? = null
    private var mPreviousX = 0f // 上一次滑动到的X位置

    /**
     * 分页滑动管理器
     */
    private var singleCardScrollManager: SingleCardScrollManager? = null

    /**
     * 分页滑动状态变化监听器
     */
    fun interface OnPageChangedListener {
        /**
         * 当页面变化时回调
         * @param pageIndex 当前页面索引
         */
        fun onPageChanged(pageIndex: Int)
    }

    /**
     * 获取分页滑动状态
     * @return 当前页面索引
     */
    fun getCurrentSingleCardPage(): Int = singleCardScrollManager?.getCurrentPage() ?: 0

    /**
     * 触摸事件类型枚举
     */
    enum class TouchViewType {
        POSITIVE, NEGATIVE, UNFIT
    }

    /**
     * 触摸事件状态管理器
     */
    inner class TouchEventManager {
        private var longPressHandler: Handler? = null
        private var longPressRunnable: Runnable? = null
        private var isLongPressing = false
        private var isScrolling = false
        private var touchStartX = 0f
        private var touchStartY = 0f
        private val TOUCH_SLOP = 10f // 触摸滑动阈值
        private val LONG_PRESS_TIMEOUT =
            500L // 长按超时时间
        private var lastTouchTime = 0L
        private val DOUBLE_TAP_TIMEOUT = 300L // 双击超时时间

        /**
         * 处理触摸事件
         */
        fun handleTouchEvent(event: MotionEvent, viewType: TouchViewType): Boolean {
            val action = event.action

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
                    return handleActionDown(event, viewType)
                }

                MotionEvent.ACTION_MOVE -> {
                    return handleActionMove(event, viewType)
                }

                MotionEvent.ACTION_UP -> {
                    return handleActionUp(event, viewType)
                }

                MotionEvent.ACTION_CANCEL -> {
                    return handleActionCancel(event, viewType)
                }
            }

            // Other actions, such as extra pointers, are not consumed.
            return false
        }

        /**
         * 处理ACTION_DOWN事件
         */
        private fun handleActionDown(event: MotionEvent, viewType: TouchViewType): Boolean {
            val currentTime = System.currentTimeMillis()
            touchStartX = event.x
            touchStartY = event.y
            isLongPressing = false
            isScrolling = false
            // Every gesture starts from a clean state: both flags are reset, and the start point
            // is taken from this down event.
            mPreviousX = event.x
            mPressPointEvent = event

            // 取消之前的长按检测 移除所有可能的延迟任务
            cancelLongPressDetection()

            // 通知外层容器阻止事件传递
            callback?.onChildLongPressAction(0, currentData, true)

            // 设置新的长按检测
            setupLongPressDetection(event, viewType)

            lastTouchTime = currentTime
            return true
        }

        /**
         * 设置长按检测
         */
        private fun setupLongPressDetection(event: MotionEvent, viewType: TouchViewType) {
            // The handler is created once and reused for every gesture.
            if (longPressHandler == null) {
                longPressHandler = Handler(Looper.getMainLooper())
            }
            // The flags are checked again when the timer fires, so a gesture already marked as
            // scrolling or long pressing never opens a second popup.
            longPressRunnable = Runnable {
                // 检查是否在滑动状态，如果正在滑动则忽略长按
                if (!isScrolling && !isLongPressing) {
                    KLog.i(TAG, "TouchEventManager: Long press timeout reached for " + viewType)
                    handleLongPress(event, viewType)
                }
            }
            // The runnable fires after 500 ms on the main looper unless it is removed first by a
            // threshold move, ACTION_UP, ACTION_CANCEL or the next ACTION_DOWN.
            longPressHandler?.postDelayed(longPressRunnable!!, LONG_PRESS_TIMEOUT)
        }

        /**
         * 取消长按检测
         */
        private fun cancelLongPressDetection() {
            // Calling this repeatedly is harmless; once the runnable is cleared, later calls do
            // nothing.
            if (longPressRunnable != null) {
                longPressHandler?.removeCallbacks(longPressRunnable!!)
                longPressRunnable = null
                KLog.i(TAG, "TouchEventManager: Long press detection cancelled")
            }
        }

        /**
         * 处理ACTION_MOVE事件
         */
        private fun handleActionMove(event: MotionEvent, viewType: TouchViewType): Boolean {
            // Distances are measured from the ACTION_DOWN point, not from the previous move, so
            // they are the total displacement of the gesture.
            val dx = abs((event.x - touchStartX).toDouble()).toFloat()
            val dy = abs((event.y - touchStartY).toDouble()).toFloat()

            val context = cacheBinding?.getRoot()?.getContext()
            // The vertical threshold is 30dp, or 90px when no context is available. The horizontal
            // threshold is 10dp, falling back to TOUCH_SLOP.
            val handleDistance = if (context != null) DensityUtils.dip2px(context, 30f)
                .toFloat() else 3 * 30f

            // 检查是否向上滑动超过阈值
            val isUpwardSwipe = dy > handleDistance && dy > dx

            // 检查水平滑动是否超过阈值
            val horizontalThreshold =
                if (context != null) DensityUtils.dip2px(context, 10f).toFloat() else TOUCH_SLOP
            // Ties go to the horizontal case (dx >= dy), while the vertical case needs dy strictly
            // greater than dx.
            val isHorizontalSwipe = dx > horizontalThreshold && dx >= dy

            // Once a swipe is recognised before any long press, the long-press timer is dropped
            // and false is returned so the parent can take over the gesture. After a long press
            // has fired, the same moves go to flipMove instead.
            if (isUpwardSwipe || isHorizontalSwipe) {
                if (!isLongPressing) {
                    // 标记为滑动状态，取消长按检测
                    isScrolling = true
                    cancelLongPressDetection()

                    // 通知外层容器允许事件传递，解除阻止拦截
                    callback?.onChildLongPressAction(0, currentData, false)

                    // 返回false让事件继续传递
                    return false
                } else {
                    // 长按状态下的移动处理
                    return handleLongPressMove(event, viewType)
                }
            }
            // Moves inside both thresholds are still consumed, and the pending long press keeps
            // counting down.
            return true
        }

        /**
         * 处理ACTION_UP事件
         */
        private fun handleActionUp(event: MotionEvent, viewType: TouchViewType): Boolean {
            // Both flags are captured here because they are reset before the tap or long-press-up
            // handling below reads them.
            val wasLongPressing = isLongPressing
            val wasScrolling = isScrolling

            // 取消长按检测
            cancelLongPressDetection()
            isLongPressing = false
            isScrolling = false

            // 恢复外部父布局的滑动状态，恢复子view的可点击状态
            callback?.onChildLongPressAction(0, currentData, false)

            // 如果不是长按也不是滑动，则为单击事件
            if (!wasLongPressing && !wasScrolling) {
                // A gesture that ended as a scroll produces neither a tap nor a flip.
                handleSingleTap(event, viewType)
            } else if (wasLongPressing) {
                handleLongPressUp(event, viewType)
            }

            return true
        }

        /**
         * 处理ACTION_CANCEL事件
         */
        private fun handleActionCancel(event: MotionEvent, viewType: TouchViewType): Boolean {
            cancelLongPressDetection()
            isLongPressing = false
            isScrolling = false

            // 恢复外部父布局的滑动状态，恢复子view的可点击状态
            callback?.onChildLongPressAction(0, currentData, false)

            return true
        }

        /**
         * 处理长按事件
         */
        private fun handleLongPress(event: MotionEvent, viewType: TouchViewType) {
            // 只有在没有滑动的情况下才触发长按
            if (!isScrolling) {
                // This is set before the popup is shown so that later moves are routed to
                // handleLongPressMove. The runnable has already run, so it is cleared and
                // cancelLongPressDetection has nothing left to remove.
                isLongPressing = true
                longPressRunnable = null

                KLog.i(TAG, "TouchEventManager: Long press detected for " + viewType)

                addLongPressStatistics()

                // 根据不同的ViewType执行相应的操作
                cacheBinding?.let { binding ->
                    currentData?.let { data ->
                        val button = when (viewType) {
                            TouchViewType.POSITIVE -> binding.positiveRb
                            TouchViewType.NEGATIVE -> binding.negativeRb
                            TouchViewType.UNFIT -> binding.unfitRb
                        }
                        // Maps the button to the state passed to the popup: positive 1, negative
                        // 0, unfit -1.
                        val state = when (viewType) {
                            TouchViewType.POSITIVE -> 1
                            TouchViewType.NEGATIVE -> 0
                            TouchViewType.UNFIT -> -1
                        }
                        showItemPopupWindow(button, state, data, event)
                    }
                }
            }
        }

        /**
         * 处理单击事件
         */
        private fun handleSingleTap(event: MotionEvent, viewType: TouchViewType) {
            KLog.i(TAG, "TouchEventManager: Single tap detected for " + viewType)

            // 根据不同的ViewType执行相应的操作
            cacheBinding?.let { binding ->
                currentData?.let { data ->
                    when (viewType) {
                        TouchViewType.POSITIVE -> {
                            // 正向按钮点击逻辑
                            clickOK(
                                data,
                                binding, currentPosition
                            )
                        }

                        TouchViewType.NEGATIVE -> {
                            // 负向按钮点击逻辑
                            clickError(
                                data,
                                binding, currentPosition
                            )
                        }

                        TouchViewType.UNFIT -> {
                            // 不适响应按钮点击逻辑
                            clickUnfit(
                                data,
                                binding, currentPosition
                            )
                        }
                    }
                }
            }
        }

        /**
         * 处理长按状态下的移动
         */
        private fun handleLongPressMove(event: MotionEvent, viewType: TouchViewType): Boolean {
            // 实现长按状态下的拖动逻辑
            return cacheBinding?.let { binding ->
                flipMove(event, binding)
            } ?: false
        }

        /**
         * 处理长按抬起
         */
        private fun handleLongPressUp(event: MotionEvent, viewType: TouchViewType) {
            KLog.i(TAG, "TouchEventManager: Long press up for " + viewType)

            cacheBinding?.let { binding ->
                currentData?.let { data ->
                    flipUp(currentPosition, data, binding)
                }
            }
        }

        /**
         * 添加长按统计
         */
        private fun addLongPressStatistics() {
            // Nothing is recorded when mContext is null. checkType 0 records the store tour event,
            // and any other value records the remote event.
            mContext?.let { context ->
                if (checkType == 0) {
                    // 门店巡店
                    WDZBuriedPointManager.getInstance().addPoint(
                        context,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_LONG_CLICK.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_LONG_CLICK.pageName,
                        BuriedPointEventType.Click
                    )
                } else {
                    WDZBuriedPointManager.getInstance().addPoint(
                        context,
                        EventTrackRemoteCruise.BP_REMOTE_LONG_PRESS.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_LONG_PRESS.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
    }

}
