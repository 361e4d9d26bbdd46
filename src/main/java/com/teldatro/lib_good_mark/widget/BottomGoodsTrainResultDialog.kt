/*
 * Wraps a full-screen, non-draggable bottom-sheet dialog that shows either a waiting panel or a
 * success panel. The constructor inflates the layout, builds and sizes the sheet, then wires the
 * clicks. showDialog picks the panel and shows the sheet. The close icon, cancel and dismissDialog
 * all end in the same isShowing-guarded dismiss, while button taps go to the listener's
 * onSaveClick.
 */
package com.teldatro.lib_good_mark.widget

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.DialogTrainResultBinding
import com.teldatro.lib_utils.ScreenUtils

class BottomGoodsTrainResultDialog {
    lateinit var binding: DialogTrainResultBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bsdl: BottomSheetDialog
    var type: Int = 0
    var activity: Activity
    private val mListener: OnDialogClickListener

    constructor(activity: Activity, onDialogClickListener: OnDialogClickListener?) {
        this.activity = activity
        // A null listener throws here, so callers must always pass one; each button click later
        // forwards to it.
        mListener = onDialogClickListener!!
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogTrainResultBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        // Touching outside does not close the sheet; only the close icon, a cancel or
        // dismissDialog do.
        bsdl.setCanceledOnTouchOutside(false)
        bottomSheetBehavior = bsdl.behavior
        bottomSheetBehavior.isDraggable = false
        val screenHeight = ScreenUtils.getScreenHeight(activity)
        // A peek height equal to the screen height, together with the expanded state and disabled
        // dragging, keeps the sheet open at full height so the user cannot collapse it.
        bottomSheetBehavior.peekHeight = screenHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Stretch the sheet container to the full screen height
        val parent = binding.root.parent as View
        val params = parent.layoutParams
        params.height = screenHeight
        parent.layoutParams = params
        // A cancel, such as a back press, also goes through dismissDialog, so the same guard
        // applies.
        bsdl.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                dismissDialog()
            }
        })
    }

    fun addEvent() {
        binding.ivClose.setOnClickListener { dismissDialog() }
        binding.btvSave.setOnClickListener {
            mListener.onSaveClick()
        }
        binding.btvAbilitySet.setOnClickListener {
            mListener.onSaveClick()
        }
    }

    /**
     * True shows the waiting panel and false the success panel; calling again while the sheet is
     * visible only swaps panels without showing it twice.
     */
    fun showDialog(isTrain : Boolean) {
        if (isTrain) {
            binding.cslWait.visibility = View.VISIBLE
            binding.cslSuccess.visibility = View.GONE
        } else {
            binding.cslWait.visibility = View.GONE
            binding.cslSuccess.visibility = View.VISIBLE
        }
        if (!bsdl.isShowing()) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        // The guard makes repeated calls harmless once the sheet is already hidden.
        if (bsdl.isShowing()) {
            bsdl.dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onSaveClick()
    }
}
