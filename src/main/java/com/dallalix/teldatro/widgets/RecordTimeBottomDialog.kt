/*
 * Shows a bottom sheet where the user picks between full-time recording and a custom time, then
 * reports the pick as an index through the listener. The sheet is built once in init. Callers may
 * preset the choice with setFullTimeRecord before calling showDialog. Both row taps write
 * selectIndex and repaint through refreshSelectView, the one place that turns the index into
 * highlight, text color and check icon.
 */
package com.dallalix.teldatro.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogRecordTimeBottomBinding
import com.teldatro.model.ungroup.Device

class RecordTimeBottomDialog(private val context: Context, private val device: Device?, private val listener: (pos:Int) -> Unit) {
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var binding: DialogRecordTimeBottomBinding? = null
    // 0 = full-time recording, 1 = custom time
    private var selectIndex = 0

    init {
        initDialog()
    }

    /**
     * Only true gives index 0; false and null both give 1, so passing null selects custom time
     * even though the default is true.
     */
    fun setFullTimeRecord(isFullTime:Boolean? = true) {
        if (isFullTime == true) {
            selectIndex = 0
        } else {
            selectIndex = 1
        }
        refreshSelectView()
    }

    private fun initDialog() {
        mBottomSheetDialog = BottomSheetDialog(context)
        binding = DialogRecordTimeBottomBinding.inflate(LayoutInflater.from(context))
        binding?.root?.let { mBottomSheetDialog?.setContentView(it) }
        // Together with the next line, outside taps and back are ignored, so the sheet closes only
        // through cancel, save or dismissDialog.
        mBottomSheetDialog?.setCanceledOnTouchOutside(false)
        mBottomSheetDialog?.setCancelable(false)
        // Clears the sheet container's background and makes it wrap the content, so the inflated
        // layout controls the sheet's look and height.
        val view: FrameLayout? = mBottomSheetDialog?.findViewById(R.id.design_bottom_sheet)
        view?.setBackgroundResource(R.color.transparent)
        view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mBottomSheetDialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        (binding?.root?.parent as? LinearLayout)?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding?.tvAllTime?.setOnClickListener {
            selectIndex = 0
            refreshSelectView()

        }
        binding?.tvCustomTime?.setOnClickListener {
            selectIndex = 1
            refreshSelectView()
        }
        // Cancel never calls the listener, but a row tapped before cancel stays in selectIndex for
        // the next showDialog.
        binding?.cancelTv?.setOnClickListener {
            mBottomSheetDialog?.dismiss()
        }
        binding?.saveTv?.setOnClickListener {
            // The dialog closes first, then the listener gets the current index, for example 1 if
            // custom time was tapped last.
            mBottomSheetDialog?.dismiss()
            listener?.invoke(selectIndex)
        }
        refreshSelectView()
    }


    /**
     * selectIndex is only ever 0 or 1, so exactly one row gets the highlight color and check icon.
     */
    private fun refreshSelectView() {
        binding?.tvAllTime?.isSelected = selectIndex == 0
        binding?.tvCustomTime?.isSelected = selectIndex == 1
        binding?.tvAllTime?.setTextColor(if(selectIndex == 0) context.resources.getColor(R.color.color_ff9900) else context.resources.getColor(R.color.text_333333))
        binding?.tvCustomTime?.setTextColor(if(selectIndex == 1) context.resources.getColor(R.color.color_ff9900) else context.resources.getColor(R.color.text_333333))
        binding?.tvAllTime?.setCompoundDrawablesWithIntrinsicBounds(null, null,
            if(selectIndex == 0)context.resources.getDrawable(R.drawable.ico_single_check) else null, null)
        binding?.tvCustomTime?.setCompoundDrawablesWithIntrinsicBounds(null, null,
            if(selectIndex == 1)context.resources.getDrawable(R.drawable.ico_single_check) else null, null)
    }

    fun showDialog() {
        mBottomSheetDialog?.show()
    }

    fun dismissDialog() {
        mBottomSheetDialog?.dismiss()
    }
}
