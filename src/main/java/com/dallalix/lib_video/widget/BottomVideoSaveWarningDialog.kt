/*
 * Shows a bottom sheet of three tick-box rows that must all be ticked before the enter button
 * closes it and stores VIDEO_SAVE_WARN as false. Construction inflates the layout, builds the
 * sheet and wires the clicks. The three flags are the only state, and updateButtonState restyles
 * the button and rule tip after every toggle. Back or Escape also finishes the hosting activity,
 * so the user either accepts all three rows or leaves the screen.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedDispatcher
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomVideoSaveWarningBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.utils.EasyDataStore

/**
 * 视频保存须知弹窗
 */
class BottomVideoSaveWarningDialog(var activity: Activity) {
    lateinit var binding: DialogBottomVideoSaveWarningBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bsdl: BottomSheetDialog
    var itemOneState = false
    var itemTwoState = false
    var itemThreeState = false

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomVideoSaveWarningBinding.inflate(LayoutInflater.from(activity))
        bsdl = object : BottomSheetDialog(activity, R.style.Translucent_NoTitle) {
            override fun onStart() {
                super.onStart()
                val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // Rerun on every show, this forces the sheet fully expanded and fixed in place
                    // so it cannot be dragged or swiped away.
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

        // On Android 13 and later a back callback is also registered on the dialog. Like the key
        // listener below, it dismisses the sheet and finishes the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bsdl.onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                dismissDialog()
                activity.finish()
            }
        }
        // Handles Back and Escape on key up only; returning true consumes the event, and key-down
        // events fall through as unhandled.
        bsdl.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                activity.finish()
                true
            } else {
                false
            }
        }

        bsdl.setOnCancelListener {
            dismissDialog()
        }
        // Runs however the sheet closes, hiding the keyboard through the focused view's window
        // token or, with no focus, the decor view's.
        bsdl.setOnDismissListener {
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
        binding.llItemThree.setOnClickListener {
            itemThreeState = !itemThreeState
            binding.ivItemThree.setImageResource(if (itemThreeState) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
            updateButtonState()
        }
        binding.btvEnterSurveillance.setOnClickListener {
            // Taps are ignored until all three rows are ticked; there is no listener, so the
            // stored preference is the only result.
            if(itemOneState && itemTwoState && itemThreeState){
                EasyDataStore.putData(activity,"VIDEO_SAVE_WARN",false)
                dismissDialog()
            }
        }
    }

    private fun updateButtonState() {
        // Uses the same all-three rule as the button handler, so the highlighted colour and hidden
        // tip appear exactly when a tap would succeed.
        if(itemOneState && itemTwoState && itemThreeState){
            binding.tvRuleTip.visibility = View.GONE
            binding.btvEnterSurveillance.setContentColor(ContextCompat.getColor(activity, R.color.pop_cruise_select_yes))
        }else{
            binding.tvRuleTip.visibility = View.VISIBLE
            binding.btvEnterSurveillance.setContentColor(ContextCompat.getColor(activity, R.color.color_33FF9900))
        }
    }

    /**
     * 显示弹框
     */
    fun showDialog() {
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
        // Integer check that the visible frame ends above two thirds of the decor height: a height
        // of 1800 gives 1200, so a frame bottom of 1100 counts as the keyboard shown.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
