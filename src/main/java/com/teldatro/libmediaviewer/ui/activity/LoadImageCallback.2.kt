package com.teldatro.libmediaviewer.ui.activity

import android.view.View

import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.ui.activity.ImageProblemActivity.ImageViewHolder
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.CommonUtils
import com.socks.library.KLog

import kotlin.jvm.internal.Ref

/**
 * 远程加载图片尺寸回调处理
 */
class LoadImageCallback internal constructor(private val picBo: PicBo,
                                             private val path: Ref.ObjectRef<String>,
                                             private val activity: ImageProblemActivity,
                                             private val viewHolder: ImageViewHolder?) : OnResponseStringCallback() {
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        // Expects ImageHeight.value and ImageWidth.value as numeric strings; a missing key or a
        // non-number throws and no image loads.
        val imageProperty = JSON.parseObject(data)
        val expHeight = imageProperty.getJSONObject("ImageHeight").getString("value").toInt()
        val expWidth = imageProperty.getJSONObject("ImageWidth").getString("value").toInt()
        // The parsed size is written back onto picBo.
        this.picBo.height = expHeight
        this.picBo.width = expWidth
        KLog.i(ImageProblemActivity.TAG, "image path: " + path.element + "  width: " + this.picBo.width + "  height:" + this.picBo.height)
        // path is a Ref, so its element is read when the response arrives.
        activity.loadImageWithSize(path.element, expWidth, expHeight, viewHolder)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        CommonUtils.showToast(activity, activity.getString(R.string.load_failed))
        // The original-image button is hidden on failure as well.
        viewHolder?.mOrigin?.visibility = View.GONE
    }

}
