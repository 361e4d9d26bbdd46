/*
 * Wraps a platform Dialog that shows a supplied bitmap and a close icon. The constructor inflates
 * the layout and wires both clicks, so binding is ready once construction finishes. Neither click
 * dismisses the dialog; the callback receives the dialog, plus the url for an image tap, and
 * decides what to do.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.LayoutInflater
import com.teldatro.lib_common.databinding.DialogAdBinding

class AdDialog(
    private val activity: Activity,//activity对象
    private val picUrl: Bitmap,//广告图片
    private val url: String,
    private val callback: Callback?
) {
    /**
     * Each AdDialog owns one Dialog, so repeated showDialog calls reuse it.
     */
    private val dialog: Dialog = Dialog(activity)
    lateinit var binding: DialogAdBinding

    init {
        initView()//初始化视图
        addEvent()//添加事件监听
    }

    private fun initView() {
        binding = DialogAdBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        // The transparent background is applied only when the activity has a window.
        if (activity.window != null) {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        try {
            binding.ivAd.setImageBitmap(picUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //显示对话框
    fun showDialog() {
        // The guard means calling showDialog while the dialog is visible does nothing.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    private fun addEvent() {
        binding.ivAd?.setOnClickListener {
            callback?.onAdClick(dialog, url)
        }

        binding.ivAdClose?.setOnClickListener {
            callback?.onCloseClick(dialog)
        }
    }

    interface Callback {
        fun onAdClick(dialog: Dialog, url: String)
        fun onCloseClick(dialog: Dialog)
    }

}
