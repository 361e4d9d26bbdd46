package com.teldatro.train.widgets

import android.content.Context
import android.util.AttributeSet
import com.teldatro.framework.photoview.PhotoView

/**
 * A zoomable image (pinch and double tap, as PhotoView) that reports a single tap on it.
 */
class ScaleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PhotoView(context, attrs) {

    interface OnSingleTapUpListener {
        fun onClick()
    }

    fun setOnSingleTapUpListener(listener: OnSingleTapUpListener?) {
        setOnViewTapListener { _, _, _ -> listener?.onClick() }
    }
}
