/*
 * Turns multi-window gesture callbacks into event objects for observers and drives the delete bar
 * shown while a window is dragged. Each event method calls setChanged and then notifyObservers
 * with one event type carrying its arguments. LCMultiWindow adds the observers and forwards its
 * own notification calls here. The delete bar is shown when a drag starts and hidden when it ends,
 * and showDeleteTopBar switches its text and background between two states.
 */
package com.lc.media.components.ui.live

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lc.media.components.R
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
import com.lc.media.components.ui.gesture.OnMultiGestureCallback
import com.lc.media.components.utils.LCObservable

/**
 * deleteLayout must contain the delete_view_tv and delete_view_layout views, because every method
 * that touches the bar looks them up by id on each call.
 */
class LCMultiGestureCallback(private val deleteLayout: ViewGroup) : LCObservable(), OnMultiGestureCallback  {

    /**
     * The TextView's selected flag records which state is on screen, so the views are only updated
     * when canDeleted differs from that state, not on every callback during a drag; winId is not
     * used.
     */
    override fun showDeleteTopBar(winId: Int, canDeleted: Boolean) {
        // takeIf returns this object only when canDeleted is true, so let runs; otherwise it
        // returns null and the run branch resets the bar.
        takeIf { canDeleted }?.let {
            if (!deleteLayout.findViewById<TextView>(R.id.delete_view_tv).isSelected) {
                deleteLayout.findViewById<TextView>(R.id.delete_view_tv).setText(R.string.play_module_media_play_delete_bar_loosen)
                deleteLayout.findViewById<LinearLayout>(R.id.delete_view_layout).setBackgroundColor(deleteLayout.context.resources.getColor(R.color.c30))
                deleteLayout.findViewById<TextView>(R.id.delete_view_tv).setSelected(true)
            }
        } ?: run {
            // This branch restores the pull text and the c10 background only if the loosen state
            // is currently shown.
            if (deleteLayout.findViewById<TextView>(R.id.delete_view_tv).isSelected) {
                deleteLayout.findViewById<LinearLayout>(R.id.delete_view_layout).setBackgroundColor(deleteLayout.context.resources.getColor(R.color.c10))
                deleteLayout.findViewById<TextView>(R.id.delete_view_tv).setSelected(false)
                deleteLayout.findViewById<TextView>(R.id.delete_view_tv).setText(R.string.play_module_media_play_delete_bar_pull)
            }
        }
    }

    override fun showWindowEmpty(winId: Int) {
        // setChanged comes first, as in every event method here, marking that there is a change to
        // notify.
        setChanged()
        notifyObservers(WindowEmptyEvent(winId))
    }

    override fun onDeleteWindow(winId: Int) {
        setChanged()
        notifyObservers(DeleteWindowEvent(winId))
    }

    override fun onPageChanged(curPageIndex: Int, pageSizes: Int) {
        setChanged()
        notifyObservers(PageChangedEvent(curPageIndex, pageSizes))
    }

    override fun swapCellWindow(srcWinId: Int, desWinId: Int) {
        setChanged()
        notifyObservers(SwapCellWindowEvent(srcWinId, desWinId))
    }

    override fun onDoubleClick(winId: Int) {
        setChanged()
        notifyObservers(DoubleClickEvent(winId))
    }

    override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
        setChanged()
        notifyObservers(PTZZoomEndEvent(winId, zoomFocusType))
    }

    override fun selectedWindow(winId: Int) {
        setChanged()
        notifyObservers(WindowSelectedEvent(winId))
    }

    override fun onEZoomChanged(winId: Int, scale: Float) {
        setChanged()
        notifyObservers(EZoomChangedEvent(winId, scale))
    }

    override fun onSlideDownPage(winId: Int) {
        setChanged()
        notifyObservers(SlideDownPageEvent(winId))
    }

    override fun onSlideUpPage(winId: Int) {
        setChanged()
        notifyObservers(SlideUpPageEvent(winId))
    }

    /**
     * The delete bar is visible only for the length of a drag.
     */
    override fun onDragStart() {
        deleteLayout.visibility = View.VISIBLE
    }

    override fun onDragEnd() {
        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        deleteLayout.visibility = View.GONE
    }

    override fun onWindowModeChanged(winId: Int, oMode: Int, nMode: Int) {
        setChanged()
        notifyObservers(WindowModeChangedEvent(winId, oMode, nMode))
    }
}
