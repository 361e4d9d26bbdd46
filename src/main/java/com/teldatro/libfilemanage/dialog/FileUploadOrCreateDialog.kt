/*
 * A dialog with upload, create and close buttons, sized to the full display width and height when
 * it is constructed. Upload and create first notify the callback and then dismiss the dialog.
 * Close only dismisses. With a null callback, every button still closes the dialog.
 */
package com.teldatro.libfilemanage.dialog

import android.app.Activity
import android.app.Dialog
import android.util.DisplayMetrics
import android.view.LayoutInflater

import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.DialogFileUploadOrCreateBinding

class FileUploadOrCreateDialog(private val activity: Activity, private val callback: Callback?) {

    private val dialog: Dialog = Dialog(activity, R.style.Full_AppTheme)

    init {
        initView()
    }

    private fun initView() {
        val binding = DialogFileUploadOrCreateBinding.inflate(LayoutInflater.from(activity))

        dialog.setContentView(binding.root)

        //初始化屏幕宽高
        val windowManager = activity.windowManager
        val dm = DisplayMetrics()
        // The display size is read once, here, so the dialog keeps the size it had at
        // construction.
        windowManager.defaultDisplay.getMetrics(dm)
        val widthPixels = dm.widthPixels
        val heightPixels = dm.heightPixels
        val dialogWindow = dialog.window!!
        val layoutParams = dialogWindow.attributes
        layoutParams.width = widthPixels
        layoutParams.height = heightPixels
        // Assigning the attributes back to the window is what applies the new width and height.
        dialog.window!!.attributes = layoutParams

        binding.ivFilemanageUpload.setOnClickListener {
            // The callback runs before dismiss, so it sees the dialog still showing.
            callback?.onFileUploadClick()
            dialog.dismiss()
        }
        binding.ivFilemanageCreate.setOnClickListener {
            callback?.onFileCreateClick()
            dialog.dismiss()
        }
        binding.ivFilemanageClose.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun isShow() : Boolean {
        return dialog.isShowing
    }

    fun showDialog() {
        // There is no isShowing guard here, unlike the options sheet; callers can check isShow
        // first.
        dialog.show()
    }

    interface Callback {
        fun onFileUploadClick()

        fun onFileCreateClick()

    }
}
