/*
 * Bottom sheet fragment that lists the stored login log entries. initContentView finds the
 * RecyclerView in the inflated layout, loads every entry through DbService and shows them with a
 * LocalLogAdapter in a vertical list. The title and subtitle are empty, and the cancel and sure
 * hooks do nothing, so the iv_close image is the only control here that closes the sheet.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.dblib.DbService
import com.teldatro.lib_common.R
import com.teldatro.ui.adapter.LocalLogAdapter

class LocalLogBottomDialog(private val activity: Activity) : TeldaTroBottomSheetDialogFragment() {
    private var mRecyView: RecyclerView? = null
    private var mCancelBtn: ImageView? = null
    private var mAdapter: LocalLogAdapter? = null

    override fun getDialogContentResId(): Int {
        return R.layout.activity_local_log_layout
    }

    override fun onCancelClick() {
    }

    override fun onSureClick() {
    }

    override fun setTitle(): String {
        return ""
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }

    override fun initContentView(view: View) {
        mRecyView = view.findViewById(R.id.rv_local_log)
        // The query runs inline in initContentView, before the list is shown.
        val list = DbService.getInstance(activity).loadAllLoginLog()
        mAdapter = LocalLogAdapter(activity)
        // The list is set before the adapter is attached to the RecyclerView.
        mAdapter?.mList = list
        mRecyView?.layoutManager = LinearLayoutManager(activity)
        mRecyView?.adapter = mAdapter
        mCancelBtn = view.findViewById(R.id.iv_close)
        mCancelBtn?.setOnClickListener {
            dismiss()
        }
    }
}
