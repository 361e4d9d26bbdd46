/*
 * Shows a bottom sheet with a warning text and reports back only when the user confirms.
 * setWarnInfo must be called before the sheet is shown, because initContentView copies the stored
 * text onto the view. The processed button passes the stored id to the callback and then
 * dismisses; the close and handle-after buttons only dismiss.
 */
package com.teldatro.lib_graffiti.utils

import android.view.View

import com.teldatro.lib_graffiti.databinding.BottomDialogWarnInfoBinding
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

class WarnInfoBottomDialog(val callback: WarnInfoCallback) : TeldatroBottomSheetNoTitleDialogFragment() {

    private var binding: BottomDialogWarnInfoBinding? = null
    private var warnInfo: String = ""
    private var id: String = ""

    override fun initContentView() {
        binding?.tvWarnInfo?.text = warnInfo
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        binding?.tvProcessed?.setOnClickListener {
            // The callback runs before dismiss, with the id given to setWarnInfo, or an empty
            // string if that was never called.
            callback.onConfirm(id)
            dismiss()
        }
        binding?.tvHandleAfter?.setOnClickListener {
            dismiss()
        }
    }

    override fun getViewBindingView(): View {
        binding = BottomDialogWarnInfoBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * These values are read only in initContentView, so later calls do not change text already on
     * screen.
     */
    fun setWarnInfo(warnInfo: String, id: String) {
        this.warnInfo = warnInfo
        this.id = id
    }


    interface WarnInfoCallback{
        fun onConfirm(id: String)
    }
}
