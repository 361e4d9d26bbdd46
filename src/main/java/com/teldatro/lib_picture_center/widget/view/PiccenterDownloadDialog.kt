/*
 * Displays a centered dialog with a status text and a progress bar, both updated through repeated
 * setContent calls.
 */
package com.teldatro.lib_picture_center.widget.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teldatro.lib_picture_center.databinding.DialogPicCenterLoadimgBinding
import com.teldatro.utils.DensityUtils

class PiccenterDownloadDialog(context: Context) : Dialog(context) {

    private lateinit var binding: DialogPicCenterLoadimgBinding

    init {
        initViews()
    }

    private fun initViews() {
        binding = DialogPicCenterLoadimgBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Setting the content again on the window applies a width of 60% of the display, so 1080
        // px gives 648 px, with the height wrapping the content.
        this.window?.setContentView(binding.root, ViewGroup.LayoutParams((DensityUtils.getDisplayWidth(context) * 0.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT));
        this.window?.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false)
    }

    fun setContent(text: String?, progress: Int) {
        binding.tvLoadInfo.text = text
        // The progress value is read against the bar's own maximum.
        binding.npProgressBar.progress = progress
    }

    fun onDestory() {

    }
}
