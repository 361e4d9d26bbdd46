/*
 * Handles the response of a request for an image's size. The response is a JSON string whose
 * ImageHeight and ImageWidth objects each hold a string "value". Both values are parsed to ints
 * and stored on picBo. The image is then loaded through activity.loadImageWithSize with those
 * dimensions. path is a Ref.ObjectRef, so the path read here is the one held at callback time. On
 * failure, a load-failed toast is shown and the holder's origin and download views are hidden.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.libmediaviewer.R
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.CommonUtils
import com.socks.library.KLog
import kotlin.jvm.internal.Ref
import com.teldatro.libmediaviewer.ui.activity.ImageProblemActivity.ImageViewHolder

/**
 * 获取图片宽高信息之后的Callback
 * */
@Suppress("LocalVariableName")
class LoadImageCallback(private val picBo: PicBo, private val path: Ref.ObjectRef<String>, private val activity: ImageDetailViewActivity, private val viewHolder: ImageDetailViewActivity.ImageViewHolder?) : OnResponseStringCallback() {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        // Example: {"ImageHeight":{"value":"1080"},"ImageWidth":{"value":"1920"}} yields height
        // 1080 and width 1920.
        val responseBody: JSONObject = JSON.parseObject(data)
        val ImageHeight = responseBody.getJSONObject("ImageHeight").getString("value")
        // parseInt needs a plain decimal integer string.
        val height: Int = Integer.parseInt(ImageHeight)
        val ImageWidth = responseBody.getJSONObject("ImageWidth").getString("value")
        val width: Int = Integer.parseInt(ImageWidth)
        picBo.height = height
        picBo.width = width
        KLog.i(ImageDetailViewActivity.TAG, "image path: " + path.element + "  width: " + picBo.width + "  height:" + picBo.height)
        // Width is passed before height, the reverse of the order parsed above.
        activity.loadImageWithSize(path.element, width, height, viewHolder)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        CommonUtils.showToast(activity, activity.getString(R.string.load_failed))
        // The holder may be null, in which case nothing is hidden.
        viewHolder?.mOrigin?.visibility = View.GONE
        viewHolder?.mDownload?.visibility = View.GONE
    }
}
