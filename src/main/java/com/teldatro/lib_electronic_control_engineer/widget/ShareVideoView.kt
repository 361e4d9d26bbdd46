/*
 * Custom view on the item_view layout that exposes its store-name text and three images for a
 * caller to fill in. It handles no clicks and releases nothing on destroy.
 */
package com.teldatro.lib_electronic_control_engineer.widget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.ui.base.BaseCustomView

class ShareVideoView(activity: Activity?) : BaseCustomView<ViewBinding?>(activity) {
    /**
     * Assigned in initialize from the root view. Reading any of these four before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvStoreName: TextView
    lateinit var ivQrCode: ImageView
    lateinit var ivShareVideo: ImageView
    lateinit var ivSaveImage: ImageView
    override fun provideLayoutResourceID(): Int {
        return R.layout.item_view
    }

    override fun initialize() {
        findViewById()
    }

    private fun findViewById() {
        tvStoreName = root.findViewById(R.id.tv_store_name)
        ivQrCode = root.findViewById(R.id.iv_qr_code)
        ivShareVideo = root.findViewById(R.id.iv_share_video)
        ivSaveImage = root.findViewById(R.id.iv_save_image)
    }

    override fun dealClickAction(v: View) {}
    override fun onDestory() {}
    /**
     * Returns the view itself as the child object.
     */
    override fun getThisChildObject(): Any {
        return this
    }
}
