/*
 * Does the same job as LoadImageWithSizeCallback but takes a non-null holder. On success, it hides
 * the origin view and reveals the download button only for non-local "http" paths while downloads
 * are not hidden. On error, it shows a load-failed toast and hides both views.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.graphics.drawable.Drawable
import android.view.View
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.libmediaviewer.R
import com.teldatro.utils.CommonUtils

class LoadImageWithSizeSuccessCallback(private val viewHolder: ImageDetailViewActivity.ImageViewHolder, private val activity: ImageDetailViewActivity, private val path: String) : ImageDrawableCallback {
    override fun onSuccess(resource: Drawable?) {
        viewHolder.mOrigin.visibility = View.GONE
        if (!activity.isHideDownLoad && !activity.localImage && path.startsWith("http")) {
            viewHolder.mDownload?.visibility = View.VISIBLE
        }
    }

    override fun onError() {
        CommonUtils.showToast(activity, activity.getString(R.string.load_failed))
        viewHolder.mOrigin.visibility = View.GONE
        viewHolder.mDownload.visibility = View.GONE
    }
}
