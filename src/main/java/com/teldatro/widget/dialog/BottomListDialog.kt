/*
 * Shows a bottom sheet with a list of strings. setData turns an array into SimpleTxtBean entries,
 * marks one as selected and refreshes the BottomListAdapter. Tapping a row passes its position and
 * name to the listener and dismisses the sheet; the close icon dismisses the sheet and then calls
 * onClose. activity must be non-null at construction, because initDialog dereferences it with !!.
 * initDialog runs before addEvent because addEvent uses closeIv.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.widget.dialog.adapters.BottomListAdapter

class BottomListDialog(var activity: Activity?, var listener: OnClickListener?) {
    /**
     * The same list is handed to the adapter through refreshList, and the adapter's click
     * positions index into it.
     */
    private val orderList: MutableList<SimpleTxtBean> = arrayListOf()

    private lateinit var closeIv: ImageView
    private lateinit var mRecycleView: RecyclerView
    private lateinit var bsdl: BottomSheetDialog
    private var titleTv: TextView? = null
    private lateinit var mAdapter: BottomListAdapter
    private var selectIndex = 0
    private var orderArray: Array<String>? = null


    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        val view = View.inflate(activity, R.layout.dialog_simple_list, null)
        closeIv = view.findViewById(R.id.close_iv)
        titleTv = view.findViewById(R.id.title_tv)
        mRecycleView = view.findViewById(R.id.recycler_view)
        bsdl = BottomSheetDialog(activity!!, R.style.Translucent_NoTitle)
        bsdl.setContentView(view)
        bsdl.setCanceledOnTouchOutside(true)
        // The adapter reports a row position; the listener gets the name at that index, and then
        // the sheet closes.
        mAdapter = BottomListAdapter(activity!!) { position ->
            listener?.onClick(position, orderList[position].name)
            dismissDialog()
        }
        mRecycleView.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mRecycleView.adapter = mAdapter
        mAdapter.refreshList(orderList)
    }

    fun setSubTitle(title: String?) {
        // A null or empty title leaves the layout's existing title text in place.
        if (title != null && title.isNotEmpty()) {
            titleTv?.text = title
        }
    }


    fun addEvent() {
        closeIv.setOnClickListener {
            dismissDialog()
            listener?.onClose()
        }
    }


    /**
     * The default selectIndex of 3 marks the fourth entry; an out-of-range index such as -1 marks
     * none. Unless isClear is true, new entries are appended, so two calls with a 3-item array
     * give 6 rows with indices 0..2 repeated. A null array is ignored.
     */
    fun setData(orderArray: Array<String>?,selectIndex:Int = 3, isClear: Boolean? = false) {
        if (orderArray != null) {
            this.orderArray = orderArray
            if (isClear == true) {
                orderList.clear()
            }
            for (i in orderArray.toList().indices) {
                if (i == selectIndex) {
                    orderList.add(SimpleTxtBean(orderArray.toList()[i], i, true))
                } else {
                    orderList.add(SimpleTxtBean(orderArray.toList()[i], i))
                }
            }
            mAdapter.refreshList(orderList)
        }


    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing()) {
            bsdl.dismiss()
        }
    }

    interface OnClickListener {
        fun onClick(position: Int, txt: String?)
        /**
         * The empty default body lets implementers override only onClick.
         */
        fun onClose(){

        }
    }
}
