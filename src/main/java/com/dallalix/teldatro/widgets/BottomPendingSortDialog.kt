/*
 * A bottom-sheet picker with four sort rows that reports the chosen row to a listener as an index
 * from 0 to 3. Construction inflates the view binding, builds the BottomSheetDialog around it and
 * wires the row clicks, in that order, because the click wiring reads binding. A tap on a row
 * notifies the listener, marks that row and closes the sheet. The clear icon, a cancel, or
 * dragging the sheet hidden each report onCancelClick instead. changeStateNoCallBack marks a row
 * without notifying the listener or closing anything.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogBottomPendingSortBinding

/**
 * The listener parameter is nullable, but init applies !! to it, so passing null throws a
 * NullPointerException during construction.
 */
class BottomPendingSortDialog constructor(
    var activity: Activity,
    onDialogClickListener: OnDialogClickListener?
) {
    /**
     * Created in initDialog; showDialog and dismissDialog check its isShowing state before acting.
     */
    private lateinit var bsdl: BottomSheetDialog
    private val mListener: OnDialogClickListener
    lateinit var binding: DialogBottomPendingSortBinding
    /**
     * Taken from the dialog's own behavior, so changing its state moves the sheet shown by bsdl.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    interface OnDialogClickListener {
        fun onItemClick(position: Int)
        fun onCancelClick()
    }

    init {
        // The val must be assigned in init, and the sheet callbacks and click lambdas set up next
        // read it when they fire.
        mListener = onDialogClickListener!!
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomPendingSortBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(
            activity,
            R.style.Translucent_NoTitle
        )
        bsdl.setContentView(binding.root)
        // A tap outside the sheet cancels the dialog, which runs the cancel listener set below and
        // so reports onCancelClick.
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior
        // Handles the sheet being dragged fully down; onSlide is left empty because only the final
        // state matters.
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Resetting to collapsed before dismissing means the next showDialog does not
                    // reopen a sheet that is still in the hidden state.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    bsdl.dismiss()
                    // dismiss does not run the cancel listener, so the cancel is reported here;
                    // this path calls onCancelClick once.
                    mListener.onCancelClick()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Runs on back press or an outside tap, but not on plain dismiss calls, so a row selection
        // does not also report a cancel.
        bsdl.setOnCancelListener(DialogInterface.OnCancelListener { mListener.onCancelClick() })
        bsdl.setOnDismissListener(DialogInterface.OnDismissListener {
            // Runs on every close, whether by selection, cancel or hiding, and only acts when the
            // window looks shrunk by a keyboard.
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard's visibility, so when it is judged to be
                // showing this call hides it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        })
    }

    fun addEvent() {
        // dismissDialog only dismisses and so never reaches the cancel listener, hence the
        // explicit onCancelClick.
        binding.ivClear.setOnClickListener {
            dismissDialog()
            mListener.onCancelClick()
        }
        // Row order fixes the indices: deadline positive 0, deadline inverted 1, createtime
        // positive 2, createtime inverted 3.
        binding.llDeadlinePositive.setOnClickListener { changeState(0) }
        binding.llDeadlineInverted.setOnClickListener { changeState(1) }
        binding.llCreatetimePositive.setOnClickListener { changeState(2) }
        binding.llCreatetimeInverted.setOnClickListener { changeState(3) }
    }

    /**
     * The listener is notified before the views change, and the sheet is closed last. An index
     * outside 0..3 still reaches the listener and still closes the sheet, but changes no view.
     */
    fun changeState(index: Int) {
        mListener.onItemClick(index)
        when (index) {
            0 -> {
                // In each branch the chosen row gets main_text_yellow_color and a visible icon,
                // while the other three get color_FF333333 and GONE icons, so exactly one row is
                // marked.
                binding.tvDeadlinePositive.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                binding.ivDeadlinePositive.visibility = View.VISIBLE
                binding.tvDeadlineInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlineInverted.visibility = View.GONE
                binding.tvCreatetimePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimePositive.visibility = View.GONE
                binding.tvCreatetimeInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimeInverted.visibility = View.GONE
            }
            1 -> {
                binding.tvDeadlinePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlinePositive.visibility = View.GONE
                binding.tvDeadlineInverted.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                binding.ivDeadlineInverted.visibility = View.VISIBLE
                binding.tvCreatetimePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimePositive.visibility = View.GONE
                binding.tvCreatetimeInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimeInverted.visibility = View.GONE
            }
            2 -> {
                binding.tvDeadlinePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlinePositive.visibility = View.GONE
                binding.tvDeadlineInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlineInverted.visibility = View.GONE
                binding.tvCreatetimePositive.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                binding.ivCreatetimePositive.visibility = View.VISIBLE
                binding.tvCreatetimeInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimeInverted.visibility = View.GONE
            }
            3 -> {
                binding.tvDeadlinePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlinePositive.visibility = View.GONE
                binding.tvDeadlineInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlineInverted.visibility = View.GONE
                binding.tvCreatetimePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimePositive.visibility = View.GONE
                binding.tvCreatetimeInverted.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                binding.ivCreatetimeInverted.visibility = View.VISIBLE
            }
        }
        dismissDialog()
    }

    /**
     * Repeats the marking of changeState without calling the listener or dismissing, so the marked
     * row can be set from outside without a listener call. An index outside 0..3 leaves every view
     * unchanged.
     */
    fun changeStateNoCallBack(index: Int) {
        when (index) {
            0 -> {
                binding.tvDeadlinePositive.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                binding.ivDeadlinePositive.visibility = View.VISIBLE
                binding.tvDeadlineInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlineInverted.visibility = View.GONE
                binding.tvCreatetimePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimePositive.visibility = View.GONE
                binding.tvCreatetimeInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimeInverted.visibility = View.GONE
            }
            1 -> {
                binding.tvDeadlinePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlinePositive.visibility = View.GONE
                binding.tvDeadlineInverted.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                binding.ivDeadlineInverted.visibility = View.VISIBLE
                binding.tvCreatetimePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimePositive.visibility = View.GONE
                binding.tvCreatetimeInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimeInverted.visibility = View.GONE
            }
            2 -> {
                binding.tvDeadlinePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlinePositive.visibility = View.GONE
                binding.tvDeadlineInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlineInverted.visibility = View.GONE
                binding.tvCreatetimePositive.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                binding.ivCreatetimePositive.visibility = View.VISIBLE
                binding.tvCreatetimeInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimeInverted.visibility = View.GONE
            }
            3 -> {
                binding.tvDeadlinePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlinePositive.visibility = View.GONE
                binding.tvDeadlineInverted.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivDeadlineInverted.visibility = View.GONE
                binding.tvCreatetimePositive.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                binding.ivCreatetimePositive.visibility = View.GONE
                binding.tvCreatetimeInverted.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                binding.ivCreatetimeInverted.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The isShowing guard makes repeated calls harmless while the sheet is already up.
     */
    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    /**
     * Calling dismiss here runs the dismiss listener, with its keyboard check, but not the cancel
     * listener.
     */
    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    /**
     * Judges the keyboard open when the bottom of the visible frame is above two thirds of the
     * decor view height.
     */
    private fun isSoftShowing(): Boolean {
        val screenHeight = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Example: a decor height of 1800 gives 1800 * 2 / 3 = 1200 in integer math; a visible
        // bottom of 1000 returns true, and a bottom of 1800 returns false.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
