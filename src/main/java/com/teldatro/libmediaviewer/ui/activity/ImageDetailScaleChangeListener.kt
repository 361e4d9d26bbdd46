/*
 * Shows the page's bottom card while the reported scale factor is at most 1.0, hides it above
 * that, and logs each factor.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

import com.teldatro.framework.photoview.PhotoViewAttacher
import com.teldatro.libmediaviewer.ui.activity.ImageProblemActivity.ImageViewHolder
import com.socks.library.KLog

/**
 * 缩放比例变化时, 放大状态下隐藏底部卡片
 */
class ImageDetailScaleChangeListener internal constructor(private val viewHolder: ImageViewHolder) : PhotoViewAttacher.OnScaleChangeListener {
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        KLog.d("yaoao", "输出缩放比例：$scaleFactor")
        // E.g. 1.2 hides the card and 1.0 shows it; a missing card is skipped.
        if (viewHolder.mCvBottom != null) viewHolder.mCvBottom!!.visibility = if (scaleFactor <= 1.0f) View.VISIBLE else View.GONE
    }
}
