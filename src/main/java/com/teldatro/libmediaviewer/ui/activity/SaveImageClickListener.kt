/*
 * Saves the image on the pager's current page when the view is clicked.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View

class SaveImageClickListener(private val activity: ImageDetailViewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.saveImage(activity.mPager.currentItem)
    }

}
