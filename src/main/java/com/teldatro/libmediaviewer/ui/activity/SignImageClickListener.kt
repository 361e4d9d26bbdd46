package com.teldatro.libmediaviewer.ui.activity

import android.view.View

/**
 * Starts image signing on the host activity when the view is clicked.
 */
class SignImageClickListener(private val activity: ImageDetailViewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.signImage()
    }
}
