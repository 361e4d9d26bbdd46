/*
 * Shows an image from a URL in a centered dialog with a close button. The init block sets the
 * content view, binds the two image views and sizes the window. setData can be called any time
 * after construction, since the views are already bound.
 */
package com.teldatro.lib_display_comparison.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions

class ImageViewDialog(var activity: Activity) : Dialog(activity, R.style.dialog) {
    private var callback: ItemCallback? = null
    private lateinit var mImageView: ImageView
    private lateinit var mDisMissButton: ImageView

    init {
        initView();
    }

    private fun initView() {
        setContentView(R.layout.dialog_image)
        // Lookup has to follow setContentView, because before that there is no layout to search.
        findViewById()
        window?.setGravity(Gravity.CENTER)
        // The window spans the full screen width and takes only the height its content needs.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        // The close button only dismisses the dialog.
        mDisMissButton.setOnClickListener {
            this@ImageViewDialog.dismiss()
        }
    }


    fun setOnItemClick(callback: ItemCallback) {
        this.callback = callback
    }

    private fun findViewById() {
        mImageView = findViewById(R.id.iv_standard_image)
        mDisMissButton = findViewById(R.id.iv_dismiss)
    }

    fun setData(url :String){
        // The image is fitted inside the view without cropping, and all four corners are rounded
        // by 6dp converted to pixels.
        ImageLoader.load(activity,url,mImageView,ImageOptions.Builder().fitCenter().round(DensityUtil.dip2px(activity, 6f), ImageOptions.CornerType.ALL).build())
    }


    interface ItemCallback {
        fun disMiss()
    }

}
