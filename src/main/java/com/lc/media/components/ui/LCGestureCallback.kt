/*
 * Receives window gesture callbacks and turns them into presenter calls for electronic zoom and
 * pan, or into UI event objects tagged with a window id that it publishes to observers through
 * setChanged and notifyObservers. The presenter handles a pan only when the play status is playing
 * or paused and the play scale is above 1. Otherwise the pan is published as translate events. The
 * support flags and isFreezeMode gate zoom, double click, long click and page slides.
 * onPageChanged, onPTZZoomEndEvent and onEZoomChanged are forwarded without any gating.
 */
package com.lc.media.components.ui

import android.util.Log
import android.view.MotionEvent

import com.lc.media.components.base.BasePlayListener
import com.lc.media.components.base.BasePlayPresenter
import com.lc.media.components.base.event.ui_event.DoubleClickEvent
import com.lc.media.components.base.event.ui_event.EZoomChangedEvent
import com.lc.media.components.base.event.ui_event.LongClickEvent
import com.lc.media.components.base.event.ui_event.LongClickUpEvent
import com.lc.media.components.base.event.ui_event.PTZZoomEndEvent
import com.lc.media.components.base.event.ui_event.PageChangedEvent
import com.lc.media.components.base.event.ui_event.SlideDownPageEvent
import com.lc.media.components.base.event.ui_event.SlideLastPageEvent
import com.lc.media.components.base.event.ui_event.SlideNextPageEvent
import com.lc.media.components.base.event.ui_event.SlideUpPageEvent
import com.lc.media.components.base.event.ui_event.TranslateBeginEvent
import com.lc.media.components.base.event.ui_event.TranslateEndEvent
import com.lc.media.components.base.event.ui_event.TranslateEvent
import com.lc.media.components.base.event.ui_event.WindowSelectedEvent
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.gesture.OnGestureCallback
import com.lc.media.components.utils.LCObservable

/**
 * 将窗口手势转换为对应的事件并通知观察者
 */
open class LCGestureCallback(
    winId: Int,
    private val basePlayPresenter: BasePlayPresenter<out BasePlayListener>,
    internal val listener: BasePlayListener,
) : LCObservable(), OnGestureCallback {
    /**
     * While true, onCellMoveEnd returns before any slide event is published.
     */
    var isFreezeMode: Boolean = false
    /**
     * Stamped on every event this class builds itself, and it can be changed after construction.
     */
    internal var winId: Int = winId
    /**
     * When true, both dx and dy of published translate events are negated.
     */
    internal var isRtl = false
    /**
     * Defaults to false, so page slides stay silent until a caller enables them.
     */
    var isSupportSlide: Boolean = false
    var supportZoom = true
    var supportDoubleClick = true
    var supportLongClick = true
    /**
     * zoomType is ignored, and every zoom end asks the presenter to finish electronic zoom.
     */
    override fun doZoomEnd(zoomType: Int) {
        basePlayPresenter.doEZoomEnd()
        LCMediaLogger.log(Log.INFO, TAG, "doZoomEnd")
    }

    /**
     * Starting a zoom does not zoom anything, it only marks this window as selected.
     */
    override fun doZoomBegin() {
        setChanged()
        notifyObservers(WindowSelectedEvent(winId))
        LCMediaLogger.log(Log.INFO, TAG, "doZoomBegin")
    }

    override fun doDoingZoom(dScale: Float) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "doDoingZoom:" + dScale
            +"  winId:" + winId + " supportZoom:" + supportZoom
        )
        // Zooming applies only while playing or paused with supportZoom on. The published scale is
        // read back from the presenter after the step, not taken from dScale.
        if (isPlayStateSupportEGesture() && supportZoom) {
            LCMediaLogger.log(
                Log.INFO,
                TAG, "doDoingZoom:" + dScale
                +"---- winId:" + winId
            )
            basePlayPresenter.doEZooming(dScale)
            setChanged()
            notifyObservers(EZoomChangedEvent(winId, basePlayPresenter.getScale()))
        }
    }

    override fun onWindowSelected(e: MotionEvent?) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onWindowSelected"
        )
        setChanged()
        notifyObservers(WindowSelectedEvent(winId))
    }

    /**
     * Only logs and returns false, as onCellMoving below also does.
     */
    override fun onCellMoveDown(e: MotionEvent?): Boolean {
        LCMediaLogger.log(Log.INFO, TAG, "onCellMoveDown:" + e?.action)
        return false
    }

    override fun onCellMoving(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float,
        dir: Int,
    ): Boolean {
        LCMediaLogger.log(Log.INFO, TAG, "onCellMoveDown:" + e1?.action + "  " + e2?.action + "  distanceX:" + distanceX + " distanceY:" + distanceY + " dir:" + dir)
        return false
    }

    override fun onCellMoveEnd(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
        dir: Int,
        bMustTans: Boolean,
    ): Boolean {
        LCMediaLogger.log(Log.INFO, "onCellMoveEnd","dir:$dir")
        // The three early exits return true without publishing anything. Any dir value other than
        // -1 and 0 to 7 falls through the when below and returns false with no event.
        if (isFreezeMode) {
            return true
        }
        if (dir == -1) {
            return true
        }
        if (!isSupportSlide) {
            return true
        }
        // 按滑动方向分发上下翻页及前后翻页事件
        when (dir) {
            0 -> {
                setChanged()
                notifyObservers(SlideUpPageEvent(winId))
            }
            1 -> {
                setChanged()
                notifyObservers(SlideDownPageEvent(winId))
            }
            // For example, dir 5 publishes SlideNextPageEvent and dir 7 publishes
            // SlideLastPageEvent.
            2, 4, 5 -> {
                setChanged()
                notifyObservers(SlideNextPageEvent(winId))
            }
            3, 6, 7 -> {
                setChanged()
                notifyObservers(SlideLastPageEvent(winId))
            }
        }
        return false
    }

    /**
     * Returns true only when the view is not zoomed, and onFlingEnd returns the opposite.
     */
    override fun onFlingBegin(em: Int): Boolean {
        return !isEPTZOpened()
    }

    override fun onFlinging(em: Int): Boolean {
        return false
    }

    override fun onFlingEnd(em: Int): Boolean {
        return isEPTZOpened()
    }

    override fun onTranslateBegin(): Boolean {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onTranslateBegin"
        )
        // When zoomed, the presenter's result is returned. Otherwise a TranslateBeginEvent is
        // published and true is returned.
        return if (isEPTZOpened()) {
            basePlayPresenter.doTranslateBegin()
        } else {
            setChanged()
            notifyObservers(TranslateBeginEvent(winId))
            true
        }
    }

    override fun onTranslate(dx: Float, dy: Float): Boolean {
        LCMediaLogger.log(Log.INFO, TAG, "onTranslate dx:$dx dy:$dy")
        // Outside playing or paused, and also while playing but unzoomed, the pan is published
        // with RTL mirroring and false is returned. For example, isRtl with dx 12 and dy -4
        // publishes (-12, 4). Only a zoomed, playing or paused view pans in the presenter, and the
        // values passed there are not mirrored.
        if (!isPlayStateSupportEGesture()) {
            val transformX = if(isRtl) -dx else dx
            val transformY = if(isRtl) -dy else dy
            setChanged()
            notifyObservers((TranslateEvent(winId, transformX, transformY)))
            return false
        }
        return if (isEPTZOpened()) {
            basePlayPresenter.doTranslating(dx, dy)
            true
        } else {
            val transformX = if(isRtl) -dx else dx
            val transformY = if(isRtl) -dy else dy
            setChanged()
            notifyObservers((TranslateEvent(winId, transformX, transformY)))
            false
        }
    }

    override fun onTranslateEnd(direction: Int): Boolean {
        LCMediaLogger.log(
            Log.INFO,
            TAG, "onTranslateEnd direction:$direction"
        )
        // Mirrors onTranslateBegin: the presenter's result when zoomed, else a TranslateEndEvent
        // and true.
        return if (isEPTZOpened()) {
            basePlayPresenter.doTranslateEnd()
        } else {
            setChanged()
            notifyObservers(TranslateEndEvent(winId))
            true
        }
    }


    override fun onDoubleClick() {
        if (supportDoubleClick) {
            LCMediaLogger.log(
                Log.INFO,
                TAG,
                "onDoubleClick"
            )
            setChanged()
            notifyObservers(DoubleClickEvent(winId))
        }
    }

    override fun onLongClick(): Boolean {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onLongClick"
        )
        // Returns true only when the event was published, and onLongClickUp below is gated by the
        // same flag.
        return if (supportLongClick) {
            setChanged()
            notifyObservers(LongClickEvent(winId))
            true
        } else false

    }

    override fun onLongClickUp() {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onLongClickUp"
        )
        if (supportLongClick) {
            setChanged()
            notifyObservers(LongClickUpEvent(winId))
        }
    }

    override fun onPageChanged(curPageIndex: Int, pageSizes: Int) {
        setChanged()
        notifyObservers(PageChangedEvent(curPageIndex, pageSizes))
    }

    /**
     * Uses the winId parameter, not the field, as onEZoomChanged does too.
     */
    override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
        setChanged()
        notifyObservers(PTZZoomEndEvent(winId, zoomFocusType))
    }

    override fun onEZoomChanged(winId: Int, scale: Float) {
        setChanged()
        notifyObservers(EZoomChangedEvent(winId, scale))
    }

    override fun isEPTZOpened(): Boolean {
        // The view counts as zoomed only strictly above 1. For example, a scale of 1.0 is not
        // zoomed and 1.5 is.
        return basePlayPresenter.getPlayScale() > 1
    }

    internal fun isPlayStateSupportEGesture(): Boolean {
        // True only for the playing and paused statuses. It gates zoom steps and presenter
        // panning.
        return listener.playStatus === "PLAYING"
            || listener.playStatus === "PAUSE"
    }

    companion object {
        private const val TAG: String = "LCGestureCallback"
    }
}
