/*
 * Closes the activity with its animation when the image view is tapped; the tap coordinates are
 * ignored.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View
import com.teldatro.framework.photoview.PhotoViewAttacher

/**
 * 点击ImageView, 退出
 */
class ViewTapExitListener(private val activity: ImageDetailViewActivity) : PhotoViewAttacher.OnViewTapListener {

    override fun onViewTap(view: View, x: Float, y: Float) {
        activity.finishWithAnim()
    }

}
