/*
 * Captures the image for non-local content and opens the menu dialog when the view is
 * long-pressed.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

/**
 * 图片的长按菜单监听器
 */
class RemoteMenuLongClickListener(private val activity: ImageDetailViewActivity,
                                  private val viewHolder: ImageDetailViewActivity.ImageViewHolder) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // A long press is consumed without action while the activity is closing; otherwise it
        // returns false.
        return if (activity.isFinishing || activity.isDestroyed) true else {
            if (!activity.localImage) {
                // The drawing cache is stored before the dialog opens so the menu actions can use
                // this bitmap.
                activity.mCurrentBitmap = viewHolder.mImg.drawingCache
            }
            activity.mListNoTitleDialog?.showAtLocation()
            false
        }
    }

}
