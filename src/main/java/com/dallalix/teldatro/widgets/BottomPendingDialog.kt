/*
 * Shows a list of PendingFilteBean items in a Material bottom sheet, with a title picked by a type
 * code. The constructor builds the sheet and wires its events, updateList fills the title and
 * items, and showDialog or dismissDialog toggle visibility. Tapping an item passes its position
 * and the adapter's type to the listener, then closes the sheet. A swipe that hides the sheet, the
 * dialog's cancel callback and the cancel button each report onCancelClick with the stored type.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogBottomPendingBinding
import com.dallalix.teldatro.ui.adapter.PendingFilteDialogAdapter
import com.teldatro.model.pending.PendingFilteBean

class BottomPendingDialog {

    var activity: Activity
    /**
     * Type code from the last updateList(type, list) call, 0 before any such call; every cancel
     * callback reports it.
     */
    var type = 0

    lateinit var binding: DialogBottomPendingBinding
    lateinit var mAdapter: PendingFilteDialogAdapter
    private lateinit var bsdl: BottomSheetDialog
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val mListener: OnDialogClickListener

    constructor(activity: Activity, listener: OnDialogClickListener?) {
        this.activity = activity
        // A null listener throws here, so callers must always pass one.
        mListener = listener!!
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomPendingBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior
        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(p0: View, state: Int) {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    // The state is set back to collapsed before dismissing, so a later show does
                    // not start from the hidden state.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    bsdl.dismiss()
                    mListener.onCancelClick(type)
                }
            }

            override fun onSlide(view: View, v: Float) {

            }
        })

        bsdl.setOnCancelListener {
            mListener.onCancelClick(type)
        }

        // Close the soft keyboard if it is still open when the dialog goes away
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard state, so it closes the keyboard only because
                // isSoftShowing was checked first.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        // This lambda's type parameter is the adapter's argument and hides the dialog's type
        // field. For types 1 to 4 the list becomes single choice: choosing position 2 in four
        // items leaves only index 2 selected.
        mAdapter = PendingFilteDialogAdapter(activity) { position, type ->
            if (type == 1 || type == 2 || type == 3 || type == 4) {
                var size = mAdapter.mList.size
                for (i in 0 until size) {
                    mAdapter.mList[i].select = position == i
                }
                mAdapter.notifyDataSetChanged()
            }
            mListener.onItemClick(position, type)
            dismissDialog()
        }
        binding.recycle.layoutManager = LinearLayoutManager(activity)
        binding.recycle.adapter = mAdapter
    }

    fun updateList(type: Int, list: MutableList<PendingFilteBean>) {
        this.type = type
        var res = 0
        // Any code outside 1 to 4 leaves res at 0, so the title is blanked.
        when (type) {
            1 -> res = R.string.pending_type

            2 -> res = R.string.problem_attitude

            3 -> res = R.string.pending_sort

            4 -> res = R.string.pending_deadline
        }
        binding.tvTitle.text = if (res == 0) "" else{
            activity.getString(res!!)
        }
        mAdapter.refreshList(list)
    }

    /**
     * Replaces only the items and keeps the current title and type.
     */
    fun updateList(list: MutableList<PendingFilteBean>) {
        mAdapter.refreshList(list)
    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
            mListener.onCancelClick(type)
        }
    }

    fun showDialog() {
        // The isShowing check stops show from running twice on an open sheet.
        if (!bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }

    fun dismissDialog() {
        if (bsdl!!.isShowing) {
            bsdl.dismiss()
        }
    }


    // The keyboard counts as shown when the visible frame ends above two thirds of the window height
    private fun isSoftShowing(): Boolean {
        val screenHeight = activity.window.getDecorView().height
        val rect = Rect()
        activity.window.getDecorView().getWindowVisibleDisplayFrame(rect)
        // With a decor height of 1800 the limit is 1200: a visible bottom of 1000 counts as
        // keyboard shown, 1800 does not.
        return screenHeight * 2 / 3 > rect.bottom
    }

    interface OnDialogClickListener {
        fun onCancelClick(type: Int)
        fun onItemClick(position:Int,type:Int)
    }


}
