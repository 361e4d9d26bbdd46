/*
 * Shows the worker records that might match one member and lets the user merge the member into a
 * chosen record. initViews needs mVipBo to be read from the bundle already; if it is null the
 * screen closes before the dialog, adapter or request are built. Otherwise it builds a confirm
 * dialog and list adapter, shows a loading dialog and asks the presenter for the list, which
 * answers through getWorkerListByVipId or its error method. Tapping a row opens the dialog. Its
 * submit asks the presenter to combine, and success returns the target id to the caller and closes
 * the screen.
 */
package com.teldatro.reception.list.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipMergeEmployeeView
import com.teldatro.reception.list.presenter.MemberShipMergeEmployeePresenter
import com.teldatro.reception.list.widget.MemberShipMergeDialog
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils

class MemberShipMergeEmployeeActivity : BaseMvpActivity<IMemberShipMergeEmployeeView, MemberShipMergeEmployeePresenter>(), IMemberShipMergeEmployeeView {

    private var mVipBo: VipBo? = null
    private var mAdapter: KingRecyclerViewAdapter<MemberMergeModel>? = null
    /**
     * Set only after the null check in initViews, so it stays uninitialized when the screen closes
     * early.
     */
    private lateinit var mDialog: MemberShipMergeDialog

    lateinit var mListRv: RecyclerView

    lateinit var mNoEmployeeTv: TextView

    override fun provideContentViewId(): Int {
        return  R.layout.activity_member_ship_merge_employee
    }

    override fun createPresenter(): MemberShipMergeEmployeePresenter {
        return MemberShipMergeEmployeePresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The safe cast gives null when the key is missing or holds another type, and initViews
        // then finishes the screen.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIP_MODEL") as? VipBo
    }

    override fun initViews() {
        mListRv = findViewById(R.id.ay_member_ship_merge_employee_list_rv)
        mNoEmployeeTv = findViewById(R.id.ay_member_ship_merge_employee_no_employee_tv)
        setTitle(R.string.member_ship_merge_employee_title)

        if (mVipBo == null) {
            finish()
            // Returning here keeps the mVipBo!! calls below from throwing and stops the request
            // from being sent for a missing member.
            return
        }

        mDialog = MemberShipMergeDialog(mContext, mVipBo!!)
        mDialog.setListener(object : MemberShipMergeDialog.SubmitListener {
            override fun submit(bean: MemberMergeModel?) {
                // Source is the member this screen was opened for, target is the record picked in
                // the dialog.
                presenter!!.combine(this@MemberShipMergeEmployeeActivity, mVipBo!!.vipId, bean!!.vipId)
            }
        })

        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_ship_reception_merge_employee
            , object : SingleItem<MemberMergeModel> {
                override fun bindData(holder: BaseRecyclerViewHolder, model: MemberMergeModel, position: Int) {
                    holder.setText(R.id.item_member_ship_merge_employee_name_tv, model.name)
                    holder.setImage(R.id.item_member_ship_merge_employee_heard_iv, model.faceUrl)
                    // The row's threshold is formatted with 2 as the digit argument and placed in
                    // the percentile string.
                    holder.setText(R.id.item_member_ship_merge_employee_last_arrive_time_tv, getString(R.string.member_ship_merge_percentile, StringUtils.formatENotationString(model.threshold, 2)))


                    holder.conVerView.setOnClickListener {
                        // Opens the confirm dialog for this row's record, and its submit leads to
                        // combine above.
                        mDialog.show(model, 2)
                    }

                    val view = holder.getView<ImageView>(R.id.item_member_ship_merge_employee_heard_iv)
                    view.setOnClickListener {
                        // The avatar has its own click listener, so tapping it opens the face
                        // image instead of the merge dialog.
                        IntentUtils.goToViewImage(this@MemberShipMergeEmployeeActivity, view,  model.faceUrl, false)
                    }
                }

            })

        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

        if (mVipBo != null) {
            // This loading dialog is closed by both the success and the error callback.
            startDialog(getString(R.string.waitinging))
            presenter!!.getWorkerListByVipId(this, mVipBo!!.vipId)
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getWorkerListByVipId(memberMergeModels: List<MemberMergeModel>) {
        closeDialog()

        // On an empty list only the empty label is shown, and the adapter keeps its current rows.
        if (!ListUtils.isEmpty(memberMergeModels)) {
            mNoEmployeeTv.visibility = View.GONE
            mAdapter!!.updata(memberMergeModels as List<MemberMergeModel>)
        } else {
            mNoEmployeeTv.visibility = View.VISIBLE
        }
    }

    override fun getWorkerListByVipIdError(errorMessage: String) {
        closeDialog()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun combine(targetId: Int) {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.commit))

        val intent = Intent()
        intent.putExtra("MEMBER_SHIP_VIP_ID", targetId)
        // The caller receives result code 1 with the merged target id under MEMBER_SHIP_VIP_ID.
        setResult(1, intent)
        finish()
    }

    override fun combineError(errorMessage: String) {
        closeDialog()
        // The screen stays open after a failed merge, so the user can choose a record again.
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}
