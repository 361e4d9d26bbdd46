package com.teldatro.libshopreportmarket.utils

import android.widget.ImageView
import com.teldatro.libshopreportmarket.R

/**
 * Icons of a shop report's read / share events: the event type is a string code, "0" a read and
 * "1" a forward (as ShopReportHelperAdapter reads it). Other codes clear the icon.
 */
class ImgUtils private constructor() {

    fun setImage(imageView: ImageView, type: String?) {
        when (type) {
            "0" -> imageView.setImageResource(R.drawable.ico_report_read)
            "1" -> imageView.setImageResource(R.drawable.ico_report_share)
            else -> imageView.setImageDrawable(null)
        }
    }

    companion object {
        private val instance = ImgUtils()

        @JvmStatic
        fun getInstance(): ImgUtils = instance
    }
}
