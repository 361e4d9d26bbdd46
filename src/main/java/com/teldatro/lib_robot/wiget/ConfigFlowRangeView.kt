package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teldatro.model.robot.FlowAreaInfo

/**
 * The flow-counting area over the camera's picture: the picture (FlowAreaInfo.picUrl) is shown
 * fitted and centred, and the first detect area is drawn over it as a quadrilateral whose four
 * corners can be dragged (ConfigFlowRangeWithOutPicView); the drag writes into the area object.
 */
class ConfigFlowRangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pictureView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val rangeView = ConfigFlowRangeWithOutPicView(context)

    private var flowAreaInfo: FlowAreaInfo? = null
    private var loadedUrl: String? = null
    private var pictureWidth = 0
    private var pictureHeight = 0

    init {
        addView(pictureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(rangeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: FlowAreaInfo?) {
        flowAreaInfo = data
        val url = data?.picUrl
        if (!url.isNullOrEmpty() && url != loadedUrl) {
            loadedUrl = url
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        pictureView.setImageBitmap(resource)
                        pictureWidth = resource.width
                        pictureHeight = resource.height
                        showRange()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        pictureView.setImageDrawable(placeholder)
                    }
                })
        }
        showRange()
    }

    private fun showRange() {
        rangeView.setData(flowAreaInfo?.detectAreaInfos?.firstOrNull(), pictureWidth, pictureHeight)
    }
}
