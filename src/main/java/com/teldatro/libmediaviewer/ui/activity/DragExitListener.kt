/*
 * Closes the activity with its animation once a drag gesture reports an exit; the position
 * arguments are ignored.
 */
package com.teldatro.libmediaviewer.ui.activity

import com.teldatro.libmediaviewer.widget.DragPhotoView

class DragExitListener(private val activity: ImageDetailViewActivity) : DragPhotoView.OnExitListener {
    override fun onExit(dragPhotoView: DragPhotoView, y: Float, screenY: Float, sq: Float, mc: Float) {
        activity.finishWithAnim()
    }

}
