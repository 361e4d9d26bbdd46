/*
 * Wraps a Material bottom sheet that lists AiTaskAlgo entries in a RecyclerView and reports the
 * user's choice to an OnDialogClickListener. The constructor inflates the layout, builds the sheet
 * and adapter, and then wires the cancel and configuration buttons. updateList replaces the
 * adapter data and opens the sheet. Picking a row or tapping configuration calls the listener and
 * then closes the sheet, and cancel only closes it.
 */
package com.dallalix.lib_video.widget

import com.dallalix.lib_video.activity.DetectionConfigActivity
import android.graphics.Bitmap
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomDetectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.lib_video.adapter.DetectionHasConfigAdapter
import com.teldatro.model.ai.event.AiTaskAlgo

class BottomDetectionDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    private lateinit var bsdl: BottomSheetDialog

    /**
     * A null listener passed to the constructor throws NullPointerException here, during
     * construction.
     */
    private val mListener = onDialogClickListener!!

    lateinit var binding: DialogBottomDetectionBinding

    lateinit var mAdapter: DetectionHasConfigAdapter

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    var type = 0

    init {
        // initDialog must run first, because addEvent attaches click listeners to views in
        // binding, which initDialog creates.
        initDialog()
        addEvent()
    }

    private fun initDialog(){
        binding = DialogBottomDetectionBinding.inflate(LayoutInflater.from(activity))

        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)

        bottomSheetBehavior = bsdl.behavior

        bsdl.setOnCancelListener {
            dismissDialog()
        }
        bsdl.setOnDismissListener {
            // toggleSoftInput flips the keyboard state, so the isSoftShowing check keeps a
            // dismissal from bringing up a keyboard that was already hidden.
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        // The adapter reports a row position, which is looked up in the adapter's current list, so
        // positions refer to the data last passed to updateList.
        mAdapter = DetectionHasConfigAdapter(activity) {
            val bean = mAdapter.list[it]
            mListener.onItemClick(bean)
            dismissDialog()
        }
        binding.recycle.layoutManager = LinearLayoutManager(activity)
        binding.recycle.adapter = mAdapter
    }

    fun updateList(list: List<AiTaskAlgo>){
        mAdapter.refreshList(list)
        showDialog()
    }

    fun isShowing() = bsdl.isShowing

    fun addEvent(){
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }
        binding.btvConfiguration.setOnClickListener {
            mListener.goConfigClick()
            dismissDialog()
        }
    }

    fun showDialog() {
        // Guarded so that repeated calls, such as updateList on each refresh, don't show an
        // already visible sheet again.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    /**
     * Shows the sheet for the video frame [bitmap]: the configuration screen opened from it works on
     * that frame.
     */
    fun showDialog(bitmap: Bitmap?) {
        DetectionConfigActivity.tempBitmap = bitmap
        showDialog()
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    /**
     * Treats the keyboard as open when the visible frame's bottom lies above two thirds of the
     * decor view height. For an 1800 px decor view the cutoff is 1200, so a visible bottom of 1000
     * returns true and 1500 returns false.
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的大小
        val screenHeight = activity.window.decorView.height
        //创建一个Rect对象
        val rect = Rect()
        //将window可见大小赋值到Rect对象中
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //判断可见区域是否小于总大小的2/3
        return screenHeight * 2 / 3 > rect.bottom
    }


    /**
     * goConfigClick fires for the configuration button and onItemClick with the chosen entry, each
     * just before the sheet dismisses.
     */
    interface OnDialogClickListener {
        fun goConfigClick()
        fun onItemClick(bean: AiTaskAlgo)
    }
}
