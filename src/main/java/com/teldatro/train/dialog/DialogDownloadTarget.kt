/*
 * A bottom sheet lets the user choose where a material download goes, either the system photo
 * album or the download queue, and reports the choice with the material details. The caller should
 * call setExtraInfo before show, because the click handlers read these fields when tapped. Each
 * call to show builds a new dialog and binding, and dismiss closes whichever dialog was built
 * last.
 */
package com.teldatro.train.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.teldatro.train.databinding.DialogDownloadTargetSelectBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class DialogDownloadTarget(private var callback: OnConfirmClickListener?) {

    private lateinit var binding: DialogDownloadTargetSelectBinding
    private var dialog: Dialog? = null
    
    /**
     * These hold empty strings and 0 until setExtraInfo runs, and those defaults are passed to
     * onConfirm if it never does.
     */
    private var materialName: String = ""
    private var materialPath: String = ""
    private var haveWatermark = 0
    
    fun setExtraInfo(materialName: String, materialPath: String, haveWatermark: Int) {
        this.materialName = materialName
        this.materialPath = materialPath
        this.haveWatermark = haveWatermark
    }

    fun show(context: Context) {
        dialog = FixHeightBottomSheetDialog(context).apply {
            setCanceledOnTouchOutside(true)
        }
        // binding is lateinit and set only here, so setupViews must run after this line.
        binding = DialogDownloadTargetSelectBinding.inflate(LayoutInflater.from(context))
        dialog?.setContentView(binding.root)
        setupViews()
        dialog?.show()
    }

    private fun setupViews() {
        binding.tvTargetSystemPhoto.setOnClickListener {
            // TARGET_PHOTO and TARGET_QUEUE are the two target values that onConfirm receives.
            callback?.onConfirm(TARGET_PHOTO, materialName, materialPath, haveWatermark)
            dismiss()
        }
        
        binding.tvTargetQueue.setOnClickListener {
            callback?.onConfirm(TARGET_QUEUE, materialName, materialPath, haveWatermark)
            dismiss()
        }
        
        binding.tvBatchDeleteCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Does nothing before the first show, because dialog is still null then.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    interface OnConfirmClickListener {
        fun onConfirm(target: String, extraMaterialName: String, extraMaterialPath: String, haveWatermark: Int)
    }
    
    companion object {
        const val TARGET_PHOTO = "TARGET_PHOTO"
        const val TARGET_QUEUE = "TARGET_QUEUE"
    }
}
