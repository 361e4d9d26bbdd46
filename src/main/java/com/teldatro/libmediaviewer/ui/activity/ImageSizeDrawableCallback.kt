/*
 * Finishes a sized image load: success and failure both hide the page's original-image button, and
 * failure also shows a load-failed toast.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.graphics.drawable.Drawable
import android.view.View

import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.ui.activity.ImageProblemActivity.ImageViewHolder
import com.teldatro.utils.CommonUtils

/**
 * 按尺寸加载图片的回调, 加载结束后隐藏原图按钮
 */
class ImageSizeDrawableCallback(private val viewHolder: ImageViewHolder?, private val activity: ImageProblemActivity) : ImageDrawableCallback {
    override fun onSuccess(resource: Drawable?) {
        // A null holder or button makes either callback skip the hide.
        viewHolder?.mOrigin?.visibility = View.GONE
    }

    override fun onError() {
        CommonUtils.showToast(activity, activity.getString(R.string.load_failed))
        viewHolder?.mOrigin?.visibility = View.GONE
    }
}
