/*
 * Closes the image screen through its animated finish whenever the view it is attached to is
 * clicked.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

/**
 * 点击事件监听, 用于关闭当前页面.
 */
class ImageDetailClickListener internal constructor(private val activity: ImageProblemActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finishWithAnim()
    }
}
