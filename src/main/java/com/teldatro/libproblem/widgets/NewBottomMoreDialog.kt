/*
 * Builds a bottom sheet that lists the actions a problem's config allows and reports which one the
 * user picked. The constructor inflates the layout and wires the adapter and the Cancel button,
 * and the sheet stays hidden until updateData is called. updateData rebuilds the list, pushes it
 * to the adapter and shows the sheet. Tapping a row dismisses the sheet, then passes that row's
 * label text to the listener.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemOrderAdapter
import com.teldatro.libproblem.databinding.DialogBottomOrderBinding
import com.teldatro.model.problem.ProblemDetailBean
import com.teldatro.model.problem.ProblemOrderBean

/**
 * The listener is force-unwrapped when its field is set, so passing null throws during
 * construction.
 */
class NewBottomMoreDialog(var activity: Activity ,onDialogClickListener: OnDialogClickListener?) {


    interface OnDialogClickListener {
        fun onItemClick(name:String)
    }


    private lateinit var mAdapter: ProblemOrderAdapter
    private var orderList: ArrayList<ProblemOrderBean> = ArrayList<ProblemOrderBean>()
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    private lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var binding: DialogBottomOrderBinding

    /**
     * initDialog must run before addEvent, because addEvent reads the lateinit binding that
     * initDialog assigns.
     */
    init {
        initDialog()
        addEvent()
    }



    /**
     * Clears and refills the list on every call in a fixed order, so rows always appear in the
     * order of the checks below. For example, with only allowExtend and allowDelete true, the
     * sheet shows the delay row and then the delete row. A null argument makes every check false,
     * and the sheet still opens with no rows.
     */
    fun updateData(mProblemOperateData: ProblemDetailBean?) {
        orderList.clear()
        if (mProblemOperateData?.cfg?.allowModify == true) {
            orderList?.add(ProblemOrderBean(activity.getString(R.string.str_reception_desk_modify_history_change)))
        }
        // The reclaim row needs claimEnable, plus either a status other than -5 or
        // claimReformConfig set. With status -5 and claimReformConfig false, the row is left out.
        if (mProblemOperateData?.cfg?.claimEnable == true &&
            (mProblemOperateData?.status != -5 || mProblemOperateData?.cfg?.claimReformConfig == true)){
            orderList.add(ProblemOrderBean(activity.getString(R.string.problem_reclaim_commit)))
        }
        if (mProblemOperateData?.cfg?.allowExtend == true) {
            orderList?.add(ProblemOrderBean(activity.getString(R.string.delay_apply)))
        }
        if (mProblemOperateData?.cfg?.allowStop == true) {
            orderList?.add(ProblemOrderBean(activity.getString(R.string.problem_terminate)))
        }
        if (mProblemOperateData?.cfg?.allowForward == true) {
            orderList?.add(ProblemOrderBean(activity.getString(R.string.problem_operate_forwarding)))
        }
        if (mProblemOperateData?.cfg?.allowChangeReformer == true) {
            orderList?.add(ProblemOrderBean(activity.getString(R.string.handler_to_change)))
        }
        if (mProblemOperateData?.cfg?.allowDelete == true) {
            orderList?.add(ProblemOrderBean(activity.getString(R.string.filemanage_delete)))
        }
        mAdapter.refreshList(orderList)
        showDialog()
    }




    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * The isShowing checks make repeated show or dismiss calls harmless no-ops.
     */
    fun showDialog() {
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }


    fun initDialog() {
        binding = DialogBottomOrderBinding.inflate(LayoutInflater.from(activity))
        bottomSheetDialog = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        // The adapter passes the tapped position as an Any, cast to Int here. The sheet is
        // dismissed before the listener runs.
        mAdapter = ProblemOrderAdapter(activity) {
            dismissDialog()
            mListener.onItemClick(mAdapter.mList.get(it as Int).orderName)
        }

        // The list is shown in full inside the bottom sheet, so it must not scroll on its own
        binding.recycle.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recycle.setAdapter(mAdapter)
    }
}
