/*
 * Shows an image field of a property dictionary model and lets the owner supply the image. A click
 * on the image is passed to the AddOrChangeListener together with this view, so the owner can
 * obtain an image and call updateUrl. updateUrl records the URL and loads it with Glide, and
 * getData then writes that URL into the model's value.
 */
package com.teldatro.librealproperty.wigets.custom.show

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.glide.GlideUtils

class CustomImageShowView(ctx: Activity?, private val mInfo: RealPropertyDictionaryModel) : BaseCustomView<ViewBinding>(ctx), RealPropertyCustom {
    lateinit var mValueIv: ImageView
    private var mAddOrChangeListener: AddOrChangeListener? = null
    private var mImageUrl: String? = null
    init {
        initialize()
    }

    fun setAddOrChangeListener(addOrChangeListener: AddOrChangeListener?) {
        this.mAddOrChangeListener = addOrChangeListener
    }

    interface AddOrChangeListener {
        fun click(view: CustomImageShowView)
    }

    override fun conformityRule(): Bundle {
        // STATE_CODE is always 0, whatever image is set.
        val bundle = Bundle()
        bundle.putInt("STATE_CODE", 0)
        return bundle
    }

    override fun getData(): RealPropertyDictionaryModel {
        // The value is replaced by mImageUrl once one is set. Until then, the model keeps its value.
        if (mImageUrl != null) {
            mInfo.value = mImageUrl
        }
        return mInfo
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_custom_image
    }

    override fun initialize() {
        mValueIv = root.findViewById(R.id.view_img_value_iv)
        mValueIv.setOnClickListener {
            // When no listener is set, clicks on the image are ignored.
            if (mAddOrChangeListener != null) {
                mAddOrChangeListener!!.click(this@CustomImageShowView)
            }
        }

    }
    fun updateUrl(url: String?) {
        // The URL is stored inside the posted block, so a getData call made before the block runs
        // on the UI thread still returns the previous value.
        mValueIv.post {
            mImageUrl = url
            GlideUtils.create(mActivity, mImageUrl, mValueIv)
        }
    }

    override fun onDestory() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }
}
