/*
 * Turns window UI events, delivered as observer notifications from an LCObservable, into typed
 * callbacks whose default bodies do nothing. update checks the runtime type of the notification
 * argument and passes its window id, plus any payload such as zoom focus type, zoom scale or
 * translation deltas, to the matching open method. Subclasses override only the callbacks they
 * need, and the rest stay no-ops. Each callback runs synchronously on the thread that calls
 * update, and the class keeps no state between calls.
 */
package com.lc.media.components.ui.observer

import com.lc.media.components.base.event.ui_event.DoubleClickEvent
import com.lc.media.components.base.event.ui_event.EZoomChangedEvent
import com.lc.media.components.base.event.ui_event.LongClickEvent
import com.lc.media.components.base.event.ui_event.LongClickUpEvent
import com.lc.media.components.base.event.ui_event.PTZZoomEndEvent
import com.lc.media.components.base.event.ui_event.SlideDownPageEvent
import com.lc.media.components.base.event.ui_event.SlideLastPageEvent
import com.lc.media.components.base.event.ui_event.SlideNextPageEvent
import com.lc.media.components.base.event.ui_event.SlideUpPageEvent
import com.lc.media.components.base.event.ui_event.TranslateBeginEvent
import com.lc.media.components.base.event.ui_event.TranslateEndEvent
import com.lc.media.components.base.event.ui_event.TranslateEvent
import com.lc.media.components.base.event.ui_event.WindowSelectedEvent
import com.lc.media.components.utils.LCObservable
import com.lc.media.components.utils.LCObserver

/**
 * 窗口事件观察者
 */
open class LCPlayWindowObserver : LCObserver {
    /**
     * Matches on the event's class, and each branch reads only the fields that event carries; for
     * example, a TranslateEvent passes its winId, dx and dy to onTranslate.
     */
    override fun update(o: LCObservable, arg: Any?) {
        // A null argument carries no event, so nothing is dispatched.
        if (arg == null) return
        // With no else branch, an argument of any other type is ignored silently, and since the
        // first matching branch wins, one event triggers at most one callback.
        when (arg) {
            is LongClickEvent -> this.onLongClick(arg.winId)
            is LongClickUpEvent -> this.onLongUpClick(arg.winId)
            is DoubleClickEvent -> this.onDoubleClick(arg.winId)
            is WindowSelectedEvent -> this.onWindowSelected(arg.winId)
            is SlideLastPageEvent -> this.onSlideLastPage(arg.winId)
            is SlideNextPageEvent -> this.onSlideNextPage(arg.winId)
            is SlideUpPageEvent -> this.onSlideUpPage(arg.winId)
            is SlideDownPageEvent -> this.onSlideDownPage(arg.winId)
            is PTZZoomEndEvent -> this.onPTZZoomEndEvent(arg.winId, arg.zoomFocusType)
            is EZoomChangedEvent -> this.onEZoomChanged(arg.winId, arg.scale)
            is TranslateEvent -> this.onTranslate(arg.winId, arg.dx, arg.dy)
            is TranslateBeginEvent -> this.onTranslateBegin(arg.winId)
            is TranslateEndEvent -> this.onTranslateEnd(arg.winId)
        }
    }

    /**
     * 上翻页
     */
    open fun onSlideLastPage(winId: Int) {}

    /**
     * 窗口下翻页
     */
    open fun onSlideNextPage(winId: Int) {}

    /**
     * 窗口上翻页
     */
    open fun onSlideUpPage(winId: Int) {}

    /**
     * 窗口下翻页
     */
    open fun onSlideDownPage(winId: Int) {}

    /**
     * 窗口选中
     */
    open fun onWindowSelected(winId: Int) {}

    /**
     * 长按
     */
    open fun onLongClick(winId: Int) {}

    /**
     * 长安抬起
     */
    open fun onLongUpClick(winId: Int) {}

    /**
     * 双击
     */
    open fun onDoubleClick(winId: Int) {}

    /**
     * ptz 放大缩小结束
     */
    open fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {}

    /**
     * 电子放大变化
     */
    open fun onEZoomChanged(winId: Int, scale: Float) {}

    /**
     * 开始平移
     */
    open fun onTranslateBegin(winId: Int) {}

    /**
     * 平移中
     */
    open fun onTranslate(winId: Int, dx: Float, dy: Float) {}
    /**
     * 结束平移
     */
    open fun onTranslateEnd(winId: Int) {}
}
