/*
 * Shows a bottom-sheet list of time options loaded from the data_time string array and reports the
 * tapped index to a listener. Building the object creates the option list, adapter and dialog, and
 * wires the cancel view. After that, showDialog and dismissDialog only change visibility. Tapping
 * a row marks only that row as selected, closes the sheet and passes the stored position to
 * onConfirmClick.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemOrderAdapter
import com.teldatro.model.problem.ProblemOrderBean

class BottomDataTimeDialog(
    var activity: Activity?,
    var isFromCustomTime: Boolean,
    onDialogClickListener: OnDialogClickListener?
) {

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var orderArray: Array<String>
    private var orderList: MutableList<ProblemOrderBean> = mutableListOf()
    private lateinit var tvCancel: TextView
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mAdapter: ProblemOrderAdapter
    /**
     * Holds the last tapped row index. It stays 0 until showState runs.
     */
    private var clickPostion=0
    /**
     * The activity and the listener are both forced non-null during construction, so passing
     * either as null throws NullPointerException before init runs.
     */
    private val mActivity: Activity = activity!!
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }


    fun initDialog() {
        val dialogBottomOrder = View.inflate(mActivity, R.layout.dialog_bottom_order, null)
        tvCancel = dialogBottomOrder.findViewById(R.id.tv_cancel)
        mRecycleView = dialogBottomOrder.findViewById(R.id.recycle)
        orderArray = activity!!.resources.getStringArray(R.array.data_time)
        for (i in orderArray.toList().indices) {
            // Only the third item from the end gets an explicit flag, which is selected unless the
            // dialog comes from the custom-time path. With five strings, index 2 gets that flag
            // and indices 0, 1, 3 and 4 use the one-argument constructor.
            if (i == orderArray.size-3) {
                if(isFromCustomTime){
                    orderList.add(ProblemOrderBean(orderArray.toList()[i], false))
                }else{
                    orderList.add(ProblemOrderBean(orderArray.toList()[i], true))
                }

            } else {
                orderList.add(ProblemOrderBean(orderArray.toList()[i]))
            }
        }
        bottomSheetDialog = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bottomSheetDialog.setContentView(dialogBottomOrder)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        // The row is recorded and highlighted before the sheet is dismissed, so clickPostion
        // already holds the tapped index when the listener fires.
        mAdapter = ProblemOrderAdapter(activity) {
            showState(it)
            dismissDialog()
            mListener.onConfirmClick(clickPostion)
        }
        // Vertical scrolling is disabled, so rows that fall outside the laid-out sheet cannot be
        // scrolled into view.
        mRecycleView.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mRecycleView.adapter = mAdapter
        mAdapter.refreshList(orderList)
    }


    fun addEvent() {
        tvCancel.setOnClickListener { v -> dismissDialog() }
    }

    fun showState(i: Int) {
        clickPostion=i
        // Every other row's flag is cleared, so only the entry at i ends up selected. If i is
        // outside the list, all flags end up false.
        for (j in 0 until mAdapter.mList.size) {
            if (i == j) {
                mAdapter.mList[j].isSelect = true
            } else {
                mAdapter.mList[j].isSelect = false
            }

        }
        mAdapter.notifyDataSetChanged()
    }

    fun showDialog() {
        // The check makes repeated calls harmless while the sheet is already visible.
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }


    interface OnDialogClickListener {
        fun onConfirmClick(postion: Int) // 完成
    }
}
