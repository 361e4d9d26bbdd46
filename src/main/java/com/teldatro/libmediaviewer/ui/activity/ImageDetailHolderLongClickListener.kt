/*
 * On a long press while the screen is still alive, keeps the page's drawing cache as the current
 * bitmap for remote images and shows the list dialog if present.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

import com.teldatro.libmediaviewer.ui.activity.ImageProblemActivity.ImageViewHolder

/**
 * <p>
 *    长按监听, 非本地图片时缓存当前图片, 并弹出操作菜单.
 * </p>
 *
 */
class ImageDetailHolderLongClickListener internal constructor(private val activity: ImageProblemActivity,
                                                              private val viewHolder: ImageViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (!activity.localImage) {
                activity.mCurrentBitmap = viewHolder.mImg.drawingCache
            }
            if (activity.mListNoTitleDialog != null) {
                activity.mListNoTitleDialog!!.showAtLocation()
            }
            // False leaves the press unconsumed; a finishing or destroyed screen consumes it
            // instead.
            return false
        }
        return true
    }
}
