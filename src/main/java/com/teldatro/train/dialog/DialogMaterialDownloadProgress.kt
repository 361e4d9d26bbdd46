/*
 * A fixed-size dialog that the user cannot cancel shows a material download or file generation in
 * progress, then a completed state. showDownloading and showGenerating reset the bar, clear the
 * completed flag and show the dialog if it is hidden. updateProgress feeds byte counts into the
 * bar until completion, and showCompleted switches to the success layout. The completed flag is
 * shared by these methods and the close icon: before completion the icon asks the caller to
 * cancel, and after completion it closes the dialog.
 */
package com.teldatro.train.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogMaterialDownloadProgressBinding
import com.teldatro.train.utils.Utils
import com.teldatro.utils.DensityUtils

class DialogMaterialDownloadProgress(context: Context, private val callback: Callback) : Dialog(context) {

    interface Callback {
        fun onOpenDownload()
        fun onCancelDownload()
    }

    private val binding = DialogMaterialDownloadProgressBinding.inflate(LayoutInflater.from(context))
    /**
     * Set by showCompleted and cleared by both in-progress views. It gates updateProgress and the
     * close icon.
     */
    private var completed = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Back presses and outside taps are ignored, so closing goes through ivClose or the
        // caller.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The window is fixed at 304 by 190 dp, converted to pixels for the current screen
        // density.
        window?.setLayout(
            DensityUtils.dp2px(context, 304),
            DensityUtils.dp2px(context, 190)
        )
        binding.ivClose.setOnClickListener {
            if (completed) {
                dismiss()
            } else {
                // The dialog stays open here. Stopping the work and closing the dialog are left to
                // onCancelDownload.
                callback.onCancelDownload()
            }
        }
        binding.tvOpen.setOnClickListener {
            callback.onOpenDownload()
        }
    }

    fun showDownloading() {
        completed = false
        updateIconSize(52)
        binding.ivFileIcon.setImageResource(R.drawable.ico_downloading)
        binding.pbDownload.progress = 0
        binding.pbDownload.visibility = View.VISIBLE
        binding.llDownloadingContent.visibility = View.VISIBLE
        binding.llCompletedContent.visibility = View.GONE
        binding.tvSize.visibility = View.VISIBLE
        binding.tvDownloadingStatus.setText(R.string.train_material_downloading)
        binding.tvSize.text = ""
        if (!isShowing) {
            show()
        }
    }

    fun updateProgress(soFarBytes: Long, totalBytes: Long) {
        // Progress events that arrive after showCompleted are dropped, so they cannot bring back
        // or change the success view.
        if (completed) {
            return
        }
        if (totalBytes > 0) {
            // Multiplying before dividing keeps whole-percent precision. For example, 512000 of
            // 2048000 bytes gives 51200000 / 2048000 = 25. coerceIn caps the value at 100 if
            // soFarBytes exceeds totalBytes.
            val progress = ((soFarBytes * 100) / totalBytes).toInt().coerceIn(0, 100)
            binding.pbDownload.progress = progress
            binding.tvSize.text = Utils.formatFileSize(totalBytes)
        } else {
            // When the total is unknown (0 or less), the bar is left unchanged and the label shows
            // the bytes received so far instead.
            binding.tvSize.text = Utils.formatFileSize(soFarBytes)
        }
    }

    fun showCompleted(downloadToAlbum: Boolean) {
        completed = true
        updateIconSize(60)
        binding.ivFileIcon.setImageResource(R.drawable.ic_material_download_success)
        binding.pbDownload.visibility = View.GONE
        binding.llDownloadingContent.visibility = View.GONE
        binding.llCompletedContent.visibility = View.VISIBLE
        binding.tvSize.visibility = View.GONE
        // downloadToAlbum chooses between the album message and the file message.
        binding.tvCompletedStatus.setText(
            if (downloadToAlbum) {
                R.string.train_material_download_success_album
            } else {
                R.string.train_material_download_success_file
            }
        )
    }

    fun showGenerating() {
        completed = false
        updateIconSize(52)
        binding.ivFileIcon.setImageResource(R.drawable.ico_generating)
        binding.pbDownload.progress = 0
        binding.pbDownload.visibility = View.VISIBLE
        binding.llDownloadingContent.visibility = View.VISIBLE
        binding.llCompletedContent.visibility = View.GONE
        // Unlike showDownloading, the size label stays hidden while the file is being generated.
        binding.tvSize.visibility = View.GONE
        binding.tvDownloadingStatus.setText(R.string.train_course_file_generating)
        binding.tvSize.text = ""
        if (!isShowing) {
            show()
        }
    }

    private fun updateIconSize(sizeDp: Int) {
        val iconSize = DensityUtils.dp2px(context, sizeDp)
        // The existing params are changed and then assigned back, so the view lays out again at
        // the new size.
        binding.ivFileIcon.layoutParams = binding.ivFileIcon.layoutParams.apply {
            width = iconSize
            height = iconSize
        }
    }
}
