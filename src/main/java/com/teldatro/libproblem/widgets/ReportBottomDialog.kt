/*
 * Shows a list of cruise report entries in a Material bottom sheet built on the given activity.
 * The constructor inflates the layout, clears the sheet frame's background, and wires the close
 * icon and the RecyclerView adapter. Callers then call setData, then show, and onDestroy when
 * finished. After onDestroy the dialog reference is null, so later show calls do nothing.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.CruiseReportAdapter
import com.teldatro.model.cruise.CruiseReportBean

class ReportBottomDialog(private var activity: Activity) {

    private val TAG = "ReportBottomDialog"

    private var mBottomSheetDialog: BottomSheetDialog? = null

    //报告描述
    private var mTitleTv: TextView? = null

    //recycler
    private var recycle: RecyclerView? = null

    private var adapter: CruiseReportAdapter? = null

    init {
        mBottomSheetDialog = BottomSheetDialog(activity)
        mBottomSheetDialog?.setContentView(R.layout.cruise_report_layout)
        // The sheet's own frame is made transparent so the layout's background shows instead.
        mBottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        init(mBottomSheetDialog)
    }

    private fun init(dialog: BottomSheetDialog?) {

        if (dialog != null) {

            mTitleTv = dialog.findViewById(R.id.title_tv)

            recycle = dialog.findViewById(R.id.recycle_view)

            dialog.findViewById<ImageView>(R.id.close_iv)?.setOnClickListener {
                if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                    mBottomSheetDialog?.dismiss()
                }
            }

            recycle?.layoutManager = LinearLayoutManager(activity)

            // The item click lambda is empty, so tapping a row has no effect here.
            adapter = CruiseReportAdapter(activity) {
                //点击信息
            }

            recycle?.adapter = adapter
        }
    }

    fun show() {
        mBottomSheetDialog?.show()
    }

    /**
     * Clears the adapter before refreshing it, so old rows never mix with new ones; a null list is
     * passed on to refreshList as is.
     */
    fun setData(modelList: MutableList<CruiseReportBean>?) {
        adapter?.clearList()
        recycle?.visibility = View.VISIBLE
        adapter?.refreshList(modelList)
    }

    fun onDestroy() {
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
        mBottomSheetDialog = null
        mTitleTv = null
    }

}
