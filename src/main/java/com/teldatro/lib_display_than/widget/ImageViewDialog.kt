/*
 * Shows one remote image in a centered, full-width dialog that uses the library's dialog style.
 * The constructor sets the layout, looks up the image and close views, and hooks the close icon to
 * dismiss. setData then loads a URL into the image, fitted to center with 6dp corners converted to
 * pixels for the activity's density.
 */
package com.teldatro.lib_display_than.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.lib_display_than.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions

class ImageViewDialog : Dialog {

    var activity:Activity
    private lateinit var mImageView: ImageView
    private lateinit var mDisMissButton: ImageView

    constructor(activity: Activity) : super(activity, R.style.dialog) {
        this.activity = activity
        initView()
    }

    private fun initView() {
        setContentView(R.layout.dialog_image)
        findViewById()
        window?.setGravity(Gravity.CENTER)
        // Width fills the screen and height follows the loaded image.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDisMissButton.setOnClickListener { dismiss() }
    }

    private lateinit var callback: ItemCallback

    fun setOnItemClick(callback: ItemCallback) {
        this.callback = callback
    }


    interface ItemCallback {
        fun disMiss()
    }

    /**
     * Only works after setContentView in initView, since the lookups search the dialog's content
     * layout.
     */
    private fun findViewById() {
        mImageView = findViewById(R.id.iv_standard_image) as ImageView
        mDisMissButton = findViewById(R.id.iv_dismiss)
    }

    fun setData(url: String?) {
        ImageLoader.load(activity, url, mImageView, ImageOptions.Builder()
                .fitCenter()
                .round(DensityUtil.dip2px(activity, 6f),
                        ImageOptions.CornerType.ALL)
                .build())
    }
}
