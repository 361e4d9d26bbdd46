/*
 * Shows a non-cancelable bottom sheet with a download time and two tick-box rows, and reports the
 * choice to a required listener. Construction builds and wires everything, so showDialog can be
 * called at once and again later with a new time. The two toggle flags are the only state. Confirm
 * does nothing until row one is ticked; after that it may store a preference, calls the listener
 * and closes the sheet.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomVideoDownWarningBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.utils.EasyDataStore

/**
 * 视频下载须知弹窗
 */
class BottomVideoDownWarningDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {
    /**
     * The listener is required: passing null throws at construction, before the sheet is built.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!
    lateinit var binding: DialogBottomVideoDownWarningBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bsdl: BottomSheetDialog
    var itemOneState = false
    var itemTwoState = false

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomVideoDownWarningBinding.inflate(LayoutInflater.from(activity))
        // onStart runs on each show, so every time the sheet opens it is forced fully expanded and
        // cannot be dragged or swiped away; the behavior field is reassigned to the sheet found
        // here.
        bsdl = object : BottomSheetDialog(activity, R.style.Translucent_NoTitle) {
            override fun onStart() {
                super.onStart()
                val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.apply {
                        isDraggable = false
                        isHideable = false
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(false)
        bsdl.setCancelable(false)
        bottomSheetBehavior = bsdl.behavior
        bsdl.setOnCancelListener {
            dismissDialog()
        }
        bsdl.setOnDismissListener {
            // Runs for every dismissal path and closes the keyboard with the focused view's window
            // token, or the decor view's when nothing has focus.
            if (isSoftShowing()) {
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val windowToken = (activity.currentFocus?.windowToken ?: activity.window.decorView.windowToken)
                inputManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    fun addEvent() {
        updateButtonState()
        binding.llItemOne.setOnClickListener {
            itemOneState = !itemOneState
            binding.ivItemOne.setImageResource(if (itemOneState) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
            updateButtonState()
        }
        binding.llItemTwo.setOnClickListener {
            itemTwoState = !itemTwoState
            binding.ivItemTwo.setImageResource(if (itemTwoState) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
            updateButtonState()
        }
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        binding.btvConfirm.setOnClickListener {
            // Taps while row one is unticked are ignored. With both rows ticked, VIDEO_DOWN_WARN
            // is stored as false and the listener gets false. With only row one ticked, nothing is
            // stored and the listener gets true.
            if(itemOneState){
                if(itemTwoState){
                    EasyDataStore.putData(activity,"VIDEO_DOWN_WARN",false)
                }
                mListener.onSubmitClick(!itemTwoState)
                dismissDialog()
            }
        }
    }

    private fun updateButtonState() {
        // Only row one decides the button colour and whether the rule tip is shown.
        if(itemOneState){
            binding.tvRuleTip.visibility = View.GONE
            binding.btvConfirm.setContentColor(ContextCompat.getColor(activity, R.color.pop_cruise_select_yes))
        }else{
            binding.tvRuleTip.visibility = View.VISIBLE
            binding.btvConfirm.setContentColor(ContextCompat.getColor(activity, R.color.color_33FF9900))
        }
    }

    /**
     * 显示弹框
     */
    fun showDialog(timeStr:String) {
        binding.tvDownTime.text = timeStr
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    /**
     * 关闭弹框
     */
    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    private fun isSoftShowing(): Boolean {
        val screenHeight = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // height: a height of 2400 gives a bound of 1600, so a frame bottom of 1500 returns true.
        return screenHeight * 2 / 3 > rect.bottom
    }

    interface OnDialogClickListener {
        /**
         * 确定
         */
        fun onSubmitClick(state: Boolean)
    }
}
