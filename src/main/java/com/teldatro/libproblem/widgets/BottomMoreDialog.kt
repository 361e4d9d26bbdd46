/*
 * Shows a bottom sheet listing action names read from a string array resource and passes the
 * tapped name to the listener. The constructor builds the stored list once. In data-manage mode it
 * keeps the first three array entries and may add a batch-forward entry by privilege. Otherwise it
 * keeps every entry, drops the last one without the deferred-review privilege, and drops the
 * fourth when both company config checks are off. Each showDialog call displays a copy of that
 * list minus one entry chosen by modeType; Cancel and item taps both dismiss the sheet.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemOrderAdapter
import com.teldatro.model.problem.ProblemOrderBean
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils

class BottomMoreDialog(
    var activity: Activity?,
    var isFromDataManage: Boolean, onDialogClickListener: OnDialogClickListener?
) {
    private lateinit var mRecycleView: RecyclerView
    private lateinit var tvCancel: TextView

    private var orderList = mutableListOf<ProblemOrderBean>()
    /**
     * The `!!` makes construction throw NullPointerException when the activity or listener
     * argument is null.
     */
    private val mActivity: Activity = activity!!
    private val mListener: OnDialogClickListener = onDialogClickListener!!
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var mAdapter: ProblemOrderAdapter
    private lateinit var orderArray: Array<String>

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        val view = View.inflate(mActivity, R.layout.dialog_bottom_order, null)
        tvCancel = view.findViewById(R.id.tv_cancel)
        mRecycleView = view.findViewById(R.id.recycle)

        orderArray = activity!!.resources.getStringArray(R.array.problem_more)
        if (isFromDataManage) {
            // Only indices 0, 1 and 2 pass the check, so at most three array entries are kept.
            orderArray.forEachIndexed { index, _ ->
                if (index <= 2) {
                    orderList.add(ProblemOrderBean(orderArray.toList()[index]))
                }
            }
            if (LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE_BATCH_TRANS")) {
                orderList.add(ProblemOrderBean(mActivity.getString(R.string.batch_forward)))
            }
        } else {
            orderArray.forEachIndexed { index, _ ->
                orderList.add(ProblemOrderBean(orderArray.toList()[index]))
            }
            if (!LoginUtils.isPrivileges("PROBLEM_DEFERRED_REVIEW")){
                // This runs before the removeAt(3) below, so index 3 refers to the list after the
                // last entry may already have been removed.
                orderList.removeAt(orderList.size - 1)
            }
            if (!CompanyConfigUtils.getProblemBatchCheck(mActivity) && !CompanyConfigUtils.getProblemRectifyReform(mActivity)) {
                orderList.removeAt(3)
            }
        }
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl.setContentView(view)
        bsdl.setCanceledOnTouchOutside(true)

        // The tapped position indexes mAdapter.mList, which holds the filtered copy after
        // showDialog, so the reported name matches the row that was shown.
        mAdapter = ProblemOrderAdapter(activity) {
            dismissDialog()
            mListener.onConfirmClick(mAdapter.mList[it].orderName)
        }
        mRecycleView.layoutManager =
            object : LinearLayoutManager(activity) {
                // With vertical scrolling off, every row must fit in the sheet's height.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        mRecycleView.adapter = mAdapter
        mAdapter.refreshList(orderList)
    }

    fun addEvent() {
        tvCancel.setOnClickListener {
            dismissDialog()
        }
    }

    fun showDialog(modeType: Int) {
        val orderListCopy = ListUtils.deepCopy(orderList)
        // modeType is 1-based: modeType 2 hides orderList[1]. Because a copy is trimmed, the next
        // call starts again from the full list.
        orderListCopy.removeAt(modeType - 1)
        mAdapter.refreshList(orderListCopy)
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onConfirmClick(name: String)
    }
}
