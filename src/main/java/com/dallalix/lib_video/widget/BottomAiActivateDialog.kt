/*
 * Offers a single AI algorithm for activation in a bottom sheet and reports the user's choice to a
 * listener. showDialog stores the algorithm and shows its name as the title. The activate button
 * hands the stored algorithm to the listener and closes the sheet, and cancel closes it with no
 * callback. onActivateStateChanged closes the sheet from any thread when the algorithm it shows
 * has been activated elsewhere.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomNvrActivateBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.model.ai.event.AiTaskAlgo

class BottomAiActivateDialog(var activity: Activity, private val mListener: OnDialogClickListener) {

    private lateinit var bsdl: BottomSheetDialog
    /**
     * Holds the last algorithm passed to showDialog; it is not cleared on dismiss, and
     * dismissDialog's isShowing check turns later matching calls into no-ops.
     */
    var aiTaskAlgo: AiTaskAlgo? = null
    lateinit var binding: DialogBottomNvrActivateBinding
    /**
     * Exposed so callers can adjust the sheet's drag and expand behaviour.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout?>

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomNvrActivateBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.getBehavior()
        bsdl.setOnCancelListener(DialogInterface.OnCancelListener { dismissDialog() })
        // If the keyboard appears to be open when the sheet closes, toggleSoftInput flips its
        // state.
        bsdl.setOnDismissListener(DialogInterface.OnDismissListener {
            if (isSoftShowing) {
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                val imm = systemService as InputMethodManager
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        })
    }
    fun addEvent(){
        binding.btvCancel.setOnClickListener {dismissDialog() }
        // The listener runs before the sheet closes and may get null if showDialog was never
        // called.
        binding.btvActivate.setOnClickListener {
            mListener.onSubmitClick(aiTaskAlgo)
            dismissDialog()
        }
    }

    fun showDialog(bean : AiTaskAlgo) {
        aiTaskAlgo = bean
        binding.tvTitle.text = bean.algoName
        // Calling again while open only replaces the algorithm and title.
        if (!bsdl.isShowing) bsdl.show()
    }

    /**
     * The algorithm algoCode finished activating: a sheet still offering it closes. Callable from
     * any thread.
     */
    fun onActivateStateChanged(algoCode: String) {
        activity.runOnUiThread {
            if (aiTaskAlgo?.algoCode == algoCode) dismissDialog()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    private val isSoftShowing: Boolean
        get() {
            val screenHeight = activity.window.decorView.height
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return (screenHeight * 2 / 3 > rect.bottom)
        }

    interface OnDialogClickListener {
        fun onSubmitClick(aiTaskAlgo: AiTaskAlgo?)
    }

}
