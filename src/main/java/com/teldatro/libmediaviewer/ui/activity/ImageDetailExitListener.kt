/*
 * Closes the image screen with its animated finish once a DragPhotoView reports a drag exit; the
 * release velocity and drag distances are ignored.
 */
package com.teldatro.libmediaviewer.ui.activity

import com.teldatro.libmediaviewer.widget.DragPhotoView

/**
 * 拖拽退出时关闭页面
 */
class ImageDetailExitListener internal constructor(private val activity: ImageProblemActivity) : DragPhotoView.OnExitListener {
    override fun onExit(dragPhotoView: DragPhotoView, vX: Float, vY: Float, distanceX: Float, distanceY: Float) {
        activity.finishWithAnim()
    }
}
