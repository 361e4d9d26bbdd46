/*
 * Shows a bottom sheet with three mutually exclusive mode options. The modeType property holds the
 * current choice. Tapping an option only updates modeType and repaints the options. Confirm closes
 * the sheet and passes modeType to the callback. Cancel closes it without calling back. A tapped
 * mode stays in modeType after cancel, so it is still shown the next time the sheet opens. The
 * initial modeType from the constructor is painted once in initDialog, through changeType.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogProblemSwitchBinding
import com.teldatro.model.problem.ProblemFilterResult

class BottomSwitchDialog(
    private val mActivity: Activity,
    var modeType: Int,
    private val callback: (Int) -> Unit
) {

    /**
     * Nullable, but assigned during init, so the null checks in showDialog and dismissDialog pass
     * once construction has finished.
     */
    private var bsdl: BottomSheetDialog? = null

    var selectList: List<ProblemFilterResult> = ArrayList()

    private lateinit var binding: DialogProblemSwitchBinding

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogProblemSwitchBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)
        // Paints the starting mode. This works because binding was assigned on the first line of
        // this method.
        changeType()
    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }

        // The sheet is closed before the callback runs, so the callback sees it already dismissed.
        binding.tvConfirm.setOnClickListener {
            dismissDialog()
            callback(modeType)
        }

        // 1 = list, 2 = store, 3 = task
        binding.btvList.setOnClickListener {
            modeType = 1
            changeType()
        }

        binding.btvStore.setOnClickListener {
            modeType = 2
            changeType()
        }

        binding.btvTask.setOnClickListener {
            modeType = 3
            changeType()
        }
    }

    /**
     * Paints the chosen option in the yellow text colour with the choice icon in the end (right)
     * compound drawable slot. The other two get the 333333 colour and no drawables. Any modeType
     * other than 1, 2 or 3 matches no branch and leaves the current styling untouched.
     */
    fun changeType() {
        when (modeType) {
            1 -> {
                binding.btvList.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                binding.btvList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_choice, 0)

                binding.btvStore.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvStore.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                binding.btvTask.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvTask.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            2 -> {
                binding.btvList.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvList.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                binding.btvStore.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                binding.btvStore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_choice, 0)

                binding.btvTask.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvTask.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            3 -> {
                binding.btvList.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvList.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                binding.btvStore.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvStore.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                binding.btvTask.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                binding.btvTask.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_choice, 0)
            }
        }
    }

    fun showDialog() {
        // The isShowing check means a sheet that is already open is not shown again.
        if (bsdl != null) {
            if (!bsdl!!.isShowing) {
                bsdl!!.show()
            }
        }
    }

    fun dismissDialog() {
        if (bsdl != null) {
            if (bsdl!!.isShowing) {
                bsdl!!.dismiss()
            }
        }
    }

}
