/*
 * Shows a small popup with three upload choices, gallery, photo and video, and reports the tapped
 * one to the callback as index 0, 1 or 2. The constructor builds and measures the content once.
 * showUp then uses those stored sizes to center the popup above an anchor view. A tap does not
 * close the popup, so dismissal is left to the callback or to an outside touch.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.teldatro.train.R
import com.teldatro.utils.DensityUtils

class ChooseUploadFuncWindow(
    val activity: Activity,
    val callback: OnMineFuncMenuClickCallBack?
) : PopupWindow(activity) {

    private var popupHeight = 0
    private var popupWidth = 0
    private lateinit var tvGallery: TextView
    private lateinit var tvTakePhoto: TextView
    private lateinit var tvTakeVideo: TextView

    init {

        initView()
    }

    private fun initView() {

        // The non-null background set below is what lets outside touches dismiss the window.
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.AnimUp
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        LayoutInflater.from(activity).apply {
            contentView = inflate(R.layout.pop_choose_upload_method_window, null, false)
        }

        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT

        // UNSPECIFIED specs let the content report its natural size before any layout pass, which
        // showUp needs for positioning.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popupHeight = contentView.measuredHeight
        popupWidth = contentView.measuredWidth

        tvGallery = contentView.findViewById(R.id.tv_gallery)
        tvTakePhoto = contentView.findViewById(R.id.tv_take_photo)
        tvTakeVideo = contentView.findViewById(R.id.tv_take_video)


        tvGallery.setOnClickListener {

            callback?.menuClick(0)
        }

        tvTakePhoto.setOnClickListener {

            callback?.menuClick(1)
        }

        tvTakeVideo.setOnClickListener {

            callback?.menuClick(2)
        }
    }

    fun showUp(v: View) {

        val location = IntArray(2)
        v.getLocationOnScreen(location)

        // Example: anchor at x=100, y=500, width 200, popup 120x80 and 8dp=16px gives
        // x=100+100-60=140 and y=500-80-16=404.
        showAtLocation(
            v, Gravity.NO_GRAVITY, location[0] + v.width / 2 - popupWidth / 2,
            location[1] - popupHeight - DensityUtils.dip2px(activity, 8f)
        )
    }

    interface OnMineFuncMenuClickCallBack {
        fun menuClick(position: Int)
    }
}
