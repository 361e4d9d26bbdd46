/*
 * Shows a bottom sheet listing EnterpriseListData entries, with checkItem marking the current one
 * and an optional manage button. The caller's ItemCheckInterface goes straight to
 * SingleEnterpriseCheckAdapter, so row choices reach the caller through the adapter and not
 * through this class. Neither the sure action nor the cancel action does anything here. The close
 * icon and the manage button both dismiss the sheet, and the manage button then calls
 * onManageClick.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.R
import com.teldatro.model.EnterpriseListData
import com.teldatro.ui.adapter.SingleEnterpriseCheckAdapter

class SingleCheckEnterpriseBottomDialog(val activity: Activity,var allList:List<EnterpriseListData>?,var checkItem:String?,var back:ItemCheckInterface,var manageVisible:Boolean):TeldaTroBottomSheetDialogFragment(){
    private var mAdapter: SingleEnterpriseCheckAdapter? = null
    private var mRecyView: RecyclerView? = null
    private var mCancelBtn: ImageView? = null
    private var mManager:TextView? = null
    override fun getDialogContentResId(): Int {
        return R.layout.activity_single_check_layout
    }

    override fun setTitle(): String {
        return ""
    }

    override fun setSubTitle(): String {
        return ""
    }

    /**
     * Empty, so this action sends no callback.
     */
    override fun onCancelClick() {

    }

    override fun onSureClick() {

    }

    override fun initContentView(view: View) {
        mRecyView = view.findViewById(R.id.rv_local_log) as RecyclerView?
        mAdapter = SingleEnterpriseCheckAdapter(activity,checkItem,back)
        mAdapter!!.mList = allList
        mRecyView?.layoutManager = LinearLayoutManager(activity)
        mRecyView?.adapter = mAdapter
        mCancelBtn = view.findViewById(R.id.iv_close) as ImageView?
        mCancelBtn?.setOnClickListener {
            dismiss()
        }
        mManager = view.findViewById(R.id.btn_manager) as TextView?
        if (manageVisible){
            mManager?.visibility = View.VISIBLE
        }
        mManager?.setOnClickListener {
            // Dismissing first means the sheet is already closing when onManageClick runs.
            dismiss()
            back.onManageClick()
        }
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }

    /**
     * onItemCheck carries both the row position and the entry.
     */
    interface ItemCheckInterface{
        fun onItemCheck(position:Int,name:EnterpriseListData?)
        fun onManageClick()
    }

}
