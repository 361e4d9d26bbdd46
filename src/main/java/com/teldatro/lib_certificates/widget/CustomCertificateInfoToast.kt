/*
 * Shows a long custom toast near the top of the screen with the given text. Each call first
 * cancels the toast this instance showed last, so repeated calls replace each other rather than
 * stacking.
 */
package com.teldatro.lib_certificates.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.teldatro.lib_certificates.databinding.LayoutCustomCertificateInfoToastBinding
import com.teldatro.utils.DensityUtils

/**
 * Toast
 */
class CustomCertificateInfoToast {
    private lateinit var binding: LayoutCustomCertificateInfoToastBinding
    private var toast: Toast? = null

    /**
     * 显示
     */
    fun showMessage(context: Context, successInfo: String?) {
        if (toast != null) {
            toast!!.cancel()
        }
        binding = LayoutCustomCertificateInfoToastBinding.inflate(LayoutInflater.from(context))
        binding.toastTextSuccess.text = successInfo
        toast = Toast(context)
        toast!!.duration = Toast.LENGTH_LONG
        // The 80 dp offset is converted to pixels for the current screen density.
        toast!!.setGravity(Gravity.TOP, 0, DensityUtils.dip2px(context, 80F))
        toast!!.view = binding.root
        toast!!.show()
    }
}
