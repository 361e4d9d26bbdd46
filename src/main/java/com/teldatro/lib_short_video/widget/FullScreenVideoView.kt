/*
 * VideoView that sizes itself to a width-to-height ratio stored in a companion field, so all
 * instances share one ratio. setRatio derives the ratio from the video's dimensions. onMeasure
 * then computes a height from the available width, or, when that height would exceed the screen, a
 * width from the available height.
 */
package com.teldatro.lib_short_video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView
import com.socks.library.KLog

class FullScreenVideoView : VideoView {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun setRatio(width: Int, height: Int) {
        KLog.i(TAG, "setRatio width:$width height:$height screen size: w:" + resources.displayMetrics.widthPixels + ",h:" + resources.displayMetrics.heightPixels)
        // A zero or negative dimension leaves the previous ratio in place. For example, 1080 by
        // 1920 gives 0.5625.
        if (width > 0 && height > 0) {
            val screenR = resources.displayMetrics.widthPixels * 1f / resources.displayMetrics.heightPixels
            val newR = width * 1f / height
            KLog.i(TAG, "new Ratio: $newR , screenRatio is $screenR")
            mRatio = if (newR == screenR) screenR else newR
            // invalidate only triggers a redraw; the new ratio affects size on the next measure
            // pass.
            invalidate()
        }
    }

    /**
     * Example with mRatio 0.4, width 1080, height 2000 and a 2340 px screen: newHeight is 2700,
     * which exceeds 2340, and newWidth is 800, which is below 1080, so the view measures 800 by
     * 2000. With mRatio 0.5625 the height is 1920, so it measures 1080 by 1920.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(0, widthMeasureSpec)
        val height = getDefaultSize(0, heightMeasureSpec)
        KLog.i(TAG, "current ratio $mRatio")
        val newWidth = height * mRatio
        val newHeight = width / mRatio
        KLog.i(TAG,"onMeasure default width:" + width + " , height:" + height +" ,newWidth:"+newWidth+",newHeight:"+newHeight)
        val width0: Int = View.MeasureSpec.makeMeasureSpec(newHeight.toInt(), View.MeasureSpec.EXACTLY)
        val height0: Int = View.MeasureSpec.makeMeasureSpec(newWidth.toInt(), View.MeasureSpec.EXACTLY)
        if (newHeight > resources.displayMetrics.heightPixels) {
            KLog.i(TAG, "onMeasure default width:$width , height:$height")
            if (newWidth < width) {
                setMeasuredDimension(newWidth.toInt(), height)
            } else {
                setMeasuredDimension(width, height)
            }
            return
        }
        KLog.i(TAG, "onMeasure default width:$width , height:$newHeight")
        setMeasuredDimension(width, newHeight.toInt())
    }

    companion object {
        const val TAG = "FullScreenVideoView"
         /**
          * Starts at 0.46154 until some instance calls setRatio, and the value is shared by every
          * instance.
          */
         var mRatio = 0.46154f
    }
}
