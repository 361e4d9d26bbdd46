/*
 * Shows a bottom-sheet list of sort options taken from a string array and keeps the chosen index
 * per cached user id in EasyDataStore. showDialog reads the stored index and rebuilds the option
 * list with only that entry selected. Tapping an item sends its position through the adapter
 * callback to showState, which records it and re-flags the list. Confirm saves the recorded index,
 * tells the listener and dismisses. Cancel only dismisses, so the next showDialog call restores
 * the saved index.
 */
package com.teldatro.lib_open_shop.widget

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.WorkBenchOrderAdapter
import com.teldatro.lib_open_shop.bean.OrderBean
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils

/**
 * 排序弹窗
 */
class WorkBenchOrderDialog(
    var mActivity: Activity,
    private val onDialogClickListener: OnDialogClickListener?
) {

    private lateinit var orderArray: Array<String>
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mAdapter: WorkBenchOrderAdapter

    /**
     * Kotlin runs this block before the orderList and clickPosition initializers below, so
     * initDialog and addEvent must not read those fields directly; the click lambdas only read
     * clickPosition later, when a click happens.
     */
    init {
        initDialog()
        addEvent()
    }

    private val orderList = ArrayList<OrderBean>()

    private var clickPosition = 0


    private fun initDialog() {
        val dialogView: View = View.inflate(mActivity, R.layout.dialog_workbench_order, null)
        tvCancel = dialogView.findViewById(R.id.tv_cancel)
        mRecycleView = dialogView.findViewById(R.id.recycle)
        tvConfirm = dialogView.findViewById(R.id.tv_confirm)
        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(dialogView)
        bsdl.setCanceledOnTouchOutside(true)

        mAdapter = WorkBenchOrderAdapter(mActivity) {
            showState(it)
        }
        mRecycleView.layoutManager = LinearLayoutManager(mActivity)
        mRecycleView.adapter = mAdapter
    }


    private fun addEvent() {
        tvCancel.setOnClickListener { dismissDialog() }
        tvConfirm.setOnClickListener {
            // The index is stored under the user id as key; if nothing was tapped, clickPosition
            // still holds the index loaded in showDialog.
            EasyDataStore.putData(mActivity, LoginUtils.getCachedUserId(), clickPosition)
            onDialogClickListener?.onConfirmClick(clickPosition)
            dismissDialog()
        }
    }

    /**
     * Tapping position 2 in a four-item list sets isSelect true only at index 2 and false at 0, 1
     * and 3.
     */
    private fun showState(position: Int) {
        clickPosition = position
        val size = mAdapter.mList.size
        for (i in 0 until size) {
            mAdapter.mList[i].isSelect = position == i
        }
        mAdapter.notifyDataSetChanged()
    }

    fun showDialog() {
        // Calling this while the sheet is already showing does nothing, so an unconfirmed tap is
        // not reset.
        if (!bsdl.isShowing) {
            //获取之前的存储数据
            val position = EasyDataStore.getData(mActivity, LoginUtils.getCachedUserId(), 0) as Int
            clickPosition = position
            orderArray = mActivity.resources.getStringArray(R.array.open_shop_order)
            orderList.clear()
            val size = orderArray.size
            for (i in 0 until size) {
                orderList.add(OrderBean(orderArray[i], i == position))
            }
            mAdapter.refreshList(orderList)
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }


    /**
     * The position is an index into the open_shop_order string array.
     */
    interface OnDialogClickListener {
        fun onConfirmClick(position: Int)
    }
}
