/*
 * Shows a bottom-sheet picker of order options and remembers the chosen index for the cached user.
 * Construction inflates the layout and builds the sheet, then wires the buttons; initDialog must
 * run first because addEvent uses the views it assigns. showDialog rebuilds the options from a
 * string-array resource and preselects the stored index. Item taps go through the adapter callback
 * into showState, and Confirm saves clickPosition, passes it to the listener and closes the sheet.
 */
package com.teldatro.lib_new_product.widget

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductWorkBenchOrderAdapter
import com.teldatro.lib_new_product.bean.OrderBean
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils

class WorkBenchOrderDialog(var mActivity: Activity, private val onDialogClickListener: OnDialogClickListener?) {

    private val orderList = mutableListOf<OrderBean>()
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mAdapter: NewProductWorkBenchOrderAdapter
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var orderArray: Array<String>
    /**
     * Index of the highlighted option; it starts at 0 and is reset to the stored value each time
     * the sheet is shown.
     */
    private var clickPosition = 0

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        val view: View = View.inflate(mActivity, R.layout.dialog_workbench_order_new_product, null)
        tvCancel = view.findViewById(R.id.tv_cancel)
        mRecycleView = view.findViewById(R.id.recycle)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(view)
        bsdl.setCanceledOnTouchOutside(true)
        mAdapter = NewProductWorkBenchOrderAdapter(mActivity) {
            showState(it)
        }
        mRecycleView.layoutManager = LinearLayoutManager(mActivity)
        mRecycleView.adapter = mAdapter
    }

    private fun addEvent() {
        tvCancel.setOnClickListener {
            dismissDialog()
        }

        tvConfirm.setOnClickListener {
            // The chosen order is stored per user id
            EasyDataStore.putData(mActivity, LoginUtils.getCachedUserId(), clickPosition)
            onDialogClickListener?.onConfirmClick(clickPosition)
            dismissDialog()
        }
    }

    private fun showState(i: Int) {
        clickPosition = i
        // Marks exactly one entry as selected by editing the adapter's list in place. For example,
        // i = 2 over four entries leaves entries 0, 1 and 3 unselected before the full redraw.
        for (position in 0 until mAdapter.mList.size) {
            mAdapter.mList[position].isSelect = i == position
        }
        mAdapter.notifyDataSetChanged()
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            val position = EasyDataStore.getData(mActivity, LoginUtils.getCachedUserId(), 0) as Int
            // Syncing here means that confirming without a tap saves the stored index again.
            clickPosition = position
            orderArray = mActivity.resources.getStringArray(R.array.open_shop_order)
            // Clearing stops each later show from appending another copy of the options.
            orderList.clear()
            for ((index, orderText) in orderArray.toList().withIndex()) {
                orderList.add(OrderBean(orderText, index == position))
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

    interface OnDialogClickListener {
        fun onConfirmClick(position: Int)
    }
}
