/*
 * Starts image editing on the host activity when the view is clicked.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

class EditImageClickListener(private val activity: ImageDetailViewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.editImage()
    }

}
