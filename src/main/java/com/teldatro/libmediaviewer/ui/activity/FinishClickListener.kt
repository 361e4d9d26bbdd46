/*
 * Closes the activity with its exit animation when the view is clicked.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

/**
 * 返回监听器
 */
class FinishClickListener(private val activity: ImageDetailViewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finishWithAnim()
    }

}
