/*
 * Shows one advertisement image in a centered, wrap-content dialog and passes taps on its close
 * button and image to an outside listener. The caller sets the listener and calls updateData. The
 * image click reads adBean when the tap happens, so it reports the link and id from the latest
 * updateData, or nulls if it was never called. The shown code never dismisses the dialog, so
 * closing is left to whoever implements onCloseClick.
 */
package com.dallalix.teldatro.module.goldcoin.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogAdExtensionBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.Advertisements

class AdExtensionDialog constructor(context: Context) :
    Dialog(context, R.style.transparentBackgroundDiaolg) {

    /**
     * This is a property initializer, so it runs before the init block, and the binding already
     * exists when setContentView uses it.
     */
    private val binding = DialogAdExtensionBinding.inflate(layoutInflater)
    var listener: OnAdExtensionClickListener? = null
    var adBean: Advertisements? = null

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }


    private fun initView() {
        binding.btnClose.setOnClickListener {
            listener?.onCloseClick()
        }
        binding.ivAd.setOnClickListener {
            listener?.onImgClick(adBean?.linkUrl, adBean?.id)
        }
    }

    fun setOnAdExtensionClickListener(listener: OnAdExtensionClickListener) {
        this.listener = listener
    }

    fun updateData(bean: Advertisements?) {
        this.adBean = bean
        // The bean is stored before the image loads, so a tap during loading already reports the
        // new ad's link and id; 16 is the corner radius argument passed to the loader.
        ImageLoader.loadRound(context, bean?.showUrl, binding.ivAd, 16)
    }

    interface OnAdExtensionClickListener {
        fun onCloseClick()

        fun onImgClick(linkUrl: String?, adId: Int?)
    }

    private fun goActivity() {
        val bundle = Bundle()
        bundle.putInt("APPLICATION_STATE", -777)
        OvoRouter.build("/lib_sign/MyApplicationsActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .with(bundle).navigation()
    }
}
