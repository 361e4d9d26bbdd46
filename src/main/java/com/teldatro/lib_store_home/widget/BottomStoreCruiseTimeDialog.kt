/*
 * Bottom-sheet picker that lists option names, either those passed in or the store_cruise_time
 * string array, with the first one preselected. Tapping an item marks only that row selected,
 * closes the sheet and reports the tapped index through OnDialogClickListener. Construction builds
 * everything: init requires a non-null activity and listener, then calls initDialog before
 * addEvent, because addEvent uses the cancel view that initDialog looks up. Callers then use
 * showDialog and dismissDialog.
 */
package com.teldatro.lib_store_home.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreCruiseTimeAdapter
import com.teldatro.model.problem.ProblemOrderBean

class BottomStoreCruiseTimeDialog(var activity: Activity?, onDialogClickListener: OnDialogClickListener?, private val optionNames: Array<String> ?= null) {
    private var bsdl: BottomSheetDialog? = null

    private var tvCancel: TextView? = null
    private var mRecycleView: RecyclerView? = null
    private var orderList: MutableList<ProblemOrderBean> = mutableListOf()

    private lateinit var mAdapter: StoreCruiseTimeAdapter
    private lateinit var orderArray: Array<String>

    /**
     * Index of the last tapped option; it stays 0 until a tap happens.
     */
    private var clickPostion = 0
    private val mListener: OnDialogClickListener
    private val mActivity: Activity


    init {
        mActivity = this.activity!!
        mListener = onDialogClickListener!!
        initDialog()
        addEvent()
    }

    fun initDialog() {
        val view: View = View.inflate(mActivity, R.layout.dialog_bottom_order, null)
        tvCancel = view.findViewById(R.id.tv_cancel)
        mRecycleView = view.findViewById(R.id.recycle)
        // Supplied option names take precedence over the resource array.
        val mArray: Array<String> = optionNames ?: activity!!.resources.getStringArray(R.array.store_cruise_time)
        orderArray = mArray
        var i = 0
        val j: Int = orderArray.toList().size
        while (i < j) {
            // Only the first row starts selected.
            if (i == 0) {
                orderList.add(ProblemOrderBean(orderArray.toList()[i], true))
            } else {
                orderList.add(ProblemOrderBean(orderArray.toList()[i]))
            }
            i++
        }
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(view)
        bsdl!!.setCanceledOnTouchOutside(true)

        // The tap handler runs showState first so clickPostion holds the tapped index before the
        // listener receives it.
        mAdapter = StoreCruiseTimeAdapter(activity) {
            showState(it)
            dismissDialog()
            mListener.onConfirmClick(clickPostion)
        }
        // Vertical scrolling is disabled, so every option must fit in the visible sheet.
        mRecycleView!!.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mRecycleView!!.adapter = mAdapter
        mAdapter.refreshList(orderList)
    }

    fun addEvent() {
        // Cancel only closes the sheet and never calls the listener.
        tvCancel!!.setOnClickListener { dismissDialog() }
    }

    /**
     * Marks exactly row i selected and clears every other row; an index outside the list leaves
     * all rows unselected. The whole list is then redrawn.
     */
    fun showState(i: Int) {
        clickPostion = i
        var j = 0
        val k: Int = mAdapter.mList.size
        while (j < k) {
            if (i == j) {
                mAdapter.mList[j].isSelect = true
            } else {
                mAdapter.mList[j].isSelect = false
            }
            j++
        }
        mAdapter.notifyDataSetChanged()
    }

    fun showDialog() {
        // The isShowing checks make repeated show or dismiss calls harmless.
        if (!bsdl!!.isShowing) bsdl!!.show()
    }

    fun dismissDialog() {
        if (bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }

    /**
     * 对话框点击事件回调
     */
    interface OnDialogClickListener {
        /**
         * Receives the zero-based index of the tapped option.
         */
        fun onConfirmClick(postion: Int)
    }

}
