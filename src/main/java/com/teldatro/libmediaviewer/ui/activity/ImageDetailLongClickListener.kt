/*
 * Shows the activity's list dialog on long press, only for remote images on a screen not finishing
 * or destroyed; the press is always consumed.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

/**
 * <p>
 *    长按事件监听, 非本地图片时弹出操作菜单.
 * </p>
 *
 */
class ImageDetailLongClickListener internal constructor(private val activity: ImageProblemActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (!activity.isFinishing && !activity.isDestroyed && !activity.localImage) {
            if (activity.mListNoTitleDialog != null) {
                activity.mListNoTitleDialog!!.showAtLocation()
            }
        }
        return true
    }
}
