/*
 * Closes the image screen with its animated finish when the photo view reports a tap anywhere on
 * it.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

import com.teldatro.framework.photoview.PhotoViewAttacher

/**
 * 图片单击事件
 */
class ImageDetailTapListener internal constructor(private val activity: ImageProblemActivity) : PhotoViewAttacher.OnViewTapListener {
    override fun onViewTap(view: View, x: Float, y: Float) {
        activity.finishWithAnim()
    }
}
