/*
 * Receives window user-interface events from an LCObservable through update and turns each
 * recognised event type into a call to a matching open hook, passing along that event's fields.
 * Every hook's default body only logs its arguments at level 4 under TAG, so subclasses override
 * the hooks they care about. Update ignores a null argument and any object that is not one of the
 * listed event types. The hooks for long press, double-click release and the last and next page
 * slides are not among those that update calls.
 */
package com.lc.media.components.live.observer

import com.lc.media.components.base.event.ui_event.DeleteWindowEvent
import com.lc.media.components.base.event.ui_event.DoubleClickEvent
import com.lc.media.components.base.event.ui_event.EZoomChangedEvent
import com.lc.media.components.base.event.ui_event.PTZZoomEndEvent
import com.lc.media.components.base.event.ui_event.PageChangedEvent
import com.lc.media.components.base.event.ui_event.SlideDownPageEvent
import com.lc.media.components.base.event.ui_event.SlideUpPageEvent
import com.lc.media.components.base.event.ui_event.SwapCellWindowEvent
import com.lc.media.components.base.event.ui_event.WindowEmptyEvent
import com.lc.media.components.base.event.ui_event.WindowModeChangedEvent
import com.lc.media.components.base.event.ui_event.WindowSelectedEvent
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.utils.LCObservable
import com.lc.media.components.utils.LCObserver

/**
 * <p>
 * 视频窗口事件通知接口
 * </p>
 */
open class LCMulPlayWindowObserver : LCObserver {

    override fun update(o: LCObservable, arg: Any?) {
        // A null argument returns at once, before any type check.
        if (arg == null) return
        // The checks run in order and at most one hook is called; an argument matching no type
        // falls through and nothing happens.
        if (arg is WindowSelectedEvent) {
            onWindowSelected(arg.winId)
        } else if (arg is WindowModeChangedEvent) {
            onWindowModeChanged(arg.winId, arg.oMode, arg.nMode)
        } else if (arg is WindowEmptyEvent) {
            onWindowEmpty(arg.winId)
        } else if (arg is SlideDownPageEvent) {
            onSlideDownPage(arg.winId)
        } else if (arg is SlideUpPageEvent) {
            onSlideUpPage(arg.winId)
        } else if (arg is DeleteWindowEvent) {
            onDeleteWindow(arg.winId)
        } else if (arg is PageChangedEvent) {
            // Passes both the current page index and the page count from the event.
            onPageChanged(arg.curPageIndex, arg.pageSizes)
        } else if (arg is SwapCellWindowEvent) {
            // Source and destination window ids go through in that order.
            onSwapCellWindow(arg.srcWinId, arg.desWinId)
        } else if (arg is PTZZoomEndEvent) {
            // The zoom focus type is passed through unchanged as a string.
            onPTZZoomEndEvent(arg.winId, arg.zoomFocusType)
        } else if (arg is EZoomChangedEvent) {
            onEZoomChanged(arg.winId, arg.scale)
        } else if (arg is DoubleClickEvent) {
            onDoubleClick(arg.winId)
        }
    }

    /**
     * srcWinId 源window_id
     * desWinId 目标window_id
     */
    open fun onSwapCellWindow(srcWinId: Int, desWinId: Int) {
        // An override replaces this log line unless it also calls super.
        LCMediaLogger.log(4, TAG, "onSwapCellWindow srcWinId:$srcWinId desWinId:$desWinId")
    }

    //winId 当前窗口id
    open fun onDoubleClick(winId: Int) {
        LCMediaLogger.log(4, TAG, "onDoubleClick winId:$winId")
    }

    //winId 当前窗口id
    open fun onLongClick(winId: Int) {
        LCMediaLogger.log(4, TAG, "onLongClick winId:$winId")
    }

    //winId 当前窗口id
    open fun onLongUpClick(winId: Int) {
        LCMediaLogger.log(4, TAG, "onLongUpClick winId:$winId")
    }

    //winId 当前窗口id
    open fun onDoubleUpClick(winId: Int) {
        LCMediaLogger.log(4, TAG, "onDoubleUpClick winId:$winId")
    }

    //winId 当前窗口id
    open fun onEZoomChanged(winId: Int, scale: Float) {
        LCMediaLogger.log(4, TAG, "onEZoomChanged winId:$winId  scale:$scale")
    }

    //winId 当前窗口id
    open fun onDeleteWindow(winId: Int) {
        LCMediaLogger.log(4, TAG, "onDeleteWindow winId:$winId")
    }

    //winId 当前窗口id zoomFocusType
    open fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
        LCMediaLogger.log(4, TAG, "onPTZZoomEndEvent winId:$winId zoomFocusType:$zoomFocusType")
    }

    //winId 当前窗口id
    open fun onWindowEmpty(winId: Int) {
        LCMediaLogger.log(4, TAG, "onWindowEmpty winId:$winId")
    }

    //curPageIndex 当前页码
    open fun onPageChanged(curPageIndex: Int, pageSizes: Int) {
        // Both values are logged, so the log shows the page count along with the current page.
        LCMediaLogger.log(4, TAG, "onPageChanged curPageIndex:$curPageIndex pageSizes:$pageSizes")
    }

    /**
     * 上下滑动事件 开始
     *
     * @param winId
     */
    open fun onSlideDownPage(winId: Int) {
        // Fired for SlideDownPageEvent; SlideUpPageEvent goes to onSlideUpPage instead.
        LCMediaLogger.log(4, TAG, "onSlideDownPage winId:$winId")
    }

    open fun onSlideLastPage(winId: Int) {
        LCMediaLogger.log(4, TAG, "onSlideLastPage winId:$winId")
    }

    open fun onSlideNextPage(winId: Int) {
        LCMediaLogger.log(4, TAG, "onSlideNextPage winId:$winId")
    }

    open fun onSlideUpPage(winId: Int) {
        LCMediaLogger.log(4, TAG, "onSlideUpPage winId:$winId")
    }

    /**
     * 单击选择window
     *
     * @param winId
     */
    open fun onWindowSelected(winId: Int) {
        // Fired for WindowSelectedEvent with the id of the selected window.
        LCMediaLogger.log(4, TAG, "onWindowSelected winId:$winId")
    }

    open fun onWindowModeChanged(winId: Int, oMode: Int, nMode: Int) {
        // Logs the window id together with both the old and the new mode values.
        LCMediaLogger.log(4, TAG, "onWindowModeChanged winId:$winId  oMode:$oMode nMode:$nMode")
    }

    companion object {
        /**
         * Log tag shared by every hook's default log line.
         */
        const val TAG = "LCMulPlayWindowObserver"
    }
}
