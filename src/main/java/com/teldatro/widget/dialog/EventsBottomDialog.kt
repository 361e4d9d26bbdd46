/*
 * Wraps a BottomSheetDialog that lists SimpleBean rows in a RecyclerView and returns them through
 * callback when the submit view is tapped. The constructor inflates the layout, clears the sheet
 * background and wires the views and adapter at once, so setCruiseData and show can be called
 * right after construction. setCruiseData rebuilds the adapter contents, show displays the sheet,
 * and onDestroy releases the dialog and buttons.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.socks.library.KLog

class EventsBottomDialog(
    private var activity: Activity, private val callback: (List<SimpleBean>?) -> Unit,
) {

    private var adapter: Adapter ?= null

    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var submitTv: TextView? = null
    private var cancelTv: TextView? = null
    private var recycle: RecyclerView? = null

    init {
        // The design_bottom_sheet container is made transparent so only the inflated layout's own
        // background shows.
        mBottomSheetDialog = BottomSheetDialog(activity).apply {
            setContentView(R.layout.dialog_events_layout)
            val designSheet = findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            designSheet?.setBackgroundResource(android.R.color.transparent)
            init(this)
        }
    }

    private fun init(dialog: BottomSheetDialog) {
        submitTv = dialog.findViewById(R.id.close_tv)
        cancelTv = dialog.findViewById(R.id.cancel_tv)
        recycle = dialog.findViewById(R.id.recycle_view)

        recycle?.layoutManager = LinearLayoutManager(activity)
        adapter = Adapter(activity)
        recycle?.adapter = adapter

        cancelTv?.setOnClickListener {
            if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                mBottomSheetDialog?.dismiss()
            }
        }

        // The sheet closes before callback runs, and callback receives whatever the adapter's
        // getList returns at that moment.
        submitTv?.setOnClickListener {
            if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                mBottomSheetDialog?.dismiss()
            }
            callback(adapter?.getList())
        }
    }


    fun setCruiseData(modelList: List<SimpleBean?>?){
        adapter?.clearList()
        modelList?.forEach {
            // Each entry is copied into a new SimpleBean; a null entry becomes one with a null
            // title and isChoose false, and a null modelList leaves the adapter just cleared.
            val simpleData = SimpleBean(it?.title, it?.isChoose ?: false)
            adapter?.setList(listOf(simpleData))
            KLog.i(TAG, "refresh cruise data : " + simpleData.title + " - " + simpleData.isChoose)
        }

        adapter?.notifyDataSetChanged()
    }

    fun show() {
        mBottomSheetDialog?.show()
    }

    /**
     * Dismisses the dialog; afterwards show() and the dismiss checks do nothing.
     */
    fun onDestroy() {
        mBottomSheetDialog?.dismiss()
        mBottomSheetDialog = null
        submitTv = null
        cancelTv = null
    }

    companion object {
        private const val TAG = "EventsBottomDialog"
    }
}
