/*
 * Shows a bottom sheet with one tappable row per FileOptionsModel, plus a cancel button. All rows
 * are built once, in the constructor, and each row has a thin divider above it. A tap on a row
 * passes the tapped view to the callback, and the model's tag rides on that view so the callback
 * can tell the options apart. Row taps leave the sheet open, so closing it after a choice is up to
 * the caller through dismssDialog; cancel only dismisses.
 */
package com.teldatro.libfilemanage.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.DialogFileSelectOptionsBinding
import com.teldatro.model.filemanage.FileOptionsModel
import com.teldatro.utils.DensityUtils

class FileSelectOptionsDialog(
    private val activity: Activity,
    private val list: List<FileOptionsModel>,
    private val callback: Callback?
) {

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var binding:DialogFileSelectOptionsBinding

    /**
     * Both lateinit fields are set here, so showDialog and dismssDialog are usable straight after
     * construction.
     */
    init {
        initView()

    }

    private fun initView() {
        bottomSheetDialog = BottomSheetDialog(activity)
        binding = DialogFileSelectOptionsBinding.inflate(LayoutInflater.from(activity))
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // Clears the container so only the generated rows appear in it.
        binding.llFilemanageOptions.removeAllViews()
        val size = list.size
        for(i in 0 until size) {
            val line = View(activity)
            // -1 is MATCH_PARENT, so the divider spans the full width at 2 pixels high.
            line.layoutParams = ViewGroup.LayoutParams(-1,2)
            line.background = ContextCompat.getDrawable(activity,R.drawable.bg_round_gray_f7f7f7)
            val tvItem = TextView(activity)
            tvItem.text = list[i].name
            tvItem.gravity = Gravity.CENTER
            tvItem.background = ContextCompat.getDrawable(activity,R.drawable.main_btn)
            tvItem.setTextColor(ContextCompat.getColor(activity,list[i].colorId))
            tvItem.textSize = 15f
            // Full width, with the height converted from 50dp to pixels for this screen.
            tvItem.layoutParams = ViewGroup.LayoutParams(-1,DensityUtils.dp2px(activity,50))
            // The callback identifies the choice by this tag; the name is display text only.
            tvItem.tag = list[i].tag
            tvItem.setOnClickListener {
                // The sheet is not dismissed here, and a null callback makes the tap do nothing.
                callback?.onItemClick(it)
            }
            binding.llFilemanageOptions.addView(line)
            binding.llFilemanageOptions.addView(tvItem)
        }
        binding.tvFilemanageCancelOptions.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    fun showDialog() {
        // Skips show when the sheet is already on screen.
        if(! bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismssDialog() {
        bottomSheetDialog.dismiss()
    }

    interface Callback {
        fun onItemClick(view: View)
    }

}
