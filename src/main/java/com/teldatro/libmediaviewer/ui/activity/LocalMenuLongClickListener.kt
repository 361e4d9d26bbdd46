/*
 * Consumes long presses and opens the menu dialog, but only for non-local images.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

/**
 * 长按菜单监听器，仅非本地图片显示菜单
 */
class LocalMenuLongClickListener(private val activity: ImageDetailViewActivity) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // A dialog is not shown while the activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (!activity.localImage) {
                activity.mListNoTitleDialog?.showAtLocation()
            }
        }
        return true
    }

}
