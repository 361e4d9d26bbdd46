/*
 * Receives photos picked in the gallery and appends them to the activity's attachment list. It
 * then switches the activity's views between the empty state and the pager state and refreshes the
 * pager.
 */
package com.teldatro.libproblem.activity

import android.view.View
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils

class AddPicGalleryCallback internal constructor(internal val listener: AddPicDialogListener) : GalleryManager.OnHandlerResultCallback {

    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
        val activity = listener.activity
        resultList.apply {

            // getPicList converts the chosen PhotoInfo items, and they are appended, so earlier
            // attachments are kept.
            activity.photoPathList.addAll(activity.getPicList(this))
        }

        // With nothing attached, only the first add button shows.
        if (ListUtils.isEmpty(activity.photoPathList)) {
            activity.binding.problemAddPic.visibility = View.VISIBLE
            activity.binding.problemAddPic2.visibility = View.GONE
        } else {
            activity.refreshDotGroup()
            activity.binding.problemViewPager.visibility = View.VISIBLE
            activity.binding.problemAddPic.visibility = View.GONE
            // The second add button hides once the list reaches picNum.
            if (activity.photoPathList.size >= activity.picNum) {
                activity.binding.problemAddPic2.visibility = View.GONE
            } else {
                activity.binding.problemAddPic2.visibility = View.VISIBLE
            }
            // The adapter must already exist here, or the !! throws.
            activity.mViewPagerAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A failed pick leaves the list and the views as they were.
     */
    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

    }
}
