/*
 * Shows a bottom sheet whose rows come from the string array problem_order, with the fourth row
 * marked selected at first. Tapping a row makes it the only selected row, closes the sheet and
 * passes that row's position to the listener. The cancel text only closes the sheet. The
 * constructor runs initDialog before addEvent because addEvent uses tvCancel, which initDialog
 * assigns. Both constructor arguments must be non-null, or the !! checks throw during
 * construction.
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

class BottomOrderDialog(
    var activity: Activity?,
    onDialogClickListener: OnDialogClickListener?
) {

    private lateinit var mAdapter: ProblemOrderAdapter

    private lateinit var bsdl: BottomSheetDialog
    private lateinit var tvCancel: TextView
    private lateinit var mRecycleView: RecyclerView

    private var orderList: MutableList<ProblemOrderBean> = mutableListOf()
    private lateinit var orderArray: Array<String>
    /**
     * Last position passed to showState. It stays 0 until a row is tapped, and it is the value
     * handed to onConfirmClick.
     */
    private var clickPostion = 0

    /**
     * Both properties are set with !!, so a null activity or listener throws before init runs.
     */
    private val mActivity: Activity = activity!!
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        val dialog = View.inflate(mActivity, R.layout.dialog_bottom_order, null)
        tvCancel = dialog.findViewById(R.id.tv_cancel)
        mRecycleView = dialog.findViewById(R.id.recycle)
        // Each array entry becomes one ProblemOrderBean, in array order, so row positions match
        // array indexes.
        orderArray = activity!!.resources.getStringArray(R.array.problem_order)
        // the fourth entry starts out selected
        for (i in 0 until orderArray.toList().size) {
            if (i == 3) {
                orderList.add(ProblemOrderBean(orderArray.toList()[i], true))
            } else {
                orderList.add(ProblemOrderBean(orderArray.toList()[i]))
            }
        }
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl.setContentView(dialog)
        bsdl.setCanceledOnTouchOutside(true)
        // showState runs before onConfirmClick so that clickPostion already holds the tapped
        // position. For example, tapping the second row selects index 1 and the listener receives
        // 1.
        mAdapter = ProblemOrderAdapter(activity) {
            showState(it)
            dismissDialog()
            mListener.onConfirmClick(clickPostion)
        }
        // Vertical scrolling is turned off, so all rows must fit inside the sheet to be reachable.
        mRecycleView.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mRecycleView.adapter = mAdapter
        mAdapter.refreshList(orderList)
    }

    fun addEvent() {
        tvCancel.setOnClickListener { v: View? ->
            dismissDialog()
        }
    }

    /**
     * Sets isSelect on every adapter item so that only index i is true. For example, i = 2 over
     * four items gives false, false, true, false. An i outside the list leaves every item
     * unselected, and the full refresh redraws all rows.
     */
    fun showState(i: Int){
        clickPostion = i
        for (index in 0 until mAdapter.mList.size ){
            if(i == index){
                mAdapter.mList[index].isSelect = true
            }else{
                mAdapter.mList[index].isSelect = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }


    fun showDialog() {
        // The isShowing check means repeated calls do not call show again on a sheet that is
        // already open.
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
        fun onConfirmClick(postion: Int)
    }


}
