/*
 * Shows a contract's approval history and, only when the contract detail reports isExamine, the
 * agree, refuse and add-sign buttons. initViews requests the contract detail and the approval
 * records, and their callbacks toggle the button row and fill the list. Agree and refuse open an
 * ApproveDialog filled from the cached user list, while add-sign first fetches CRM contacts and
 * opens the dialog when they arrive. Each dialog confirm calls contractApprove with processId, and
 * a successful result sets RESULT_OK and reloads both the detail and the history.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmApproveInfoAdapter
import com.teldatro.crm.cache.CrmCache
import com.teldatro.crm.iview.ICrmApprovalProcessView
import com.teldatro.crm.presenter.CrmApprovalProcessPresenter
import com.teldatro.crm.widgets.ApproveDialog
import com.teldatro.model.crm.CrmApproveInfoBean
import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.BaseMvpActivity

class CrmApprovalProcessActivity : BaseMvpActivity<ICrmApprovalProcessView, CrmApprovalProcessPresenter>(), ICrmApprovalProcessView {
    /**
     * Read from the "process_id" extra; if it is missing, null is passed unchanged to every
     * approve and history request.
     */
    internal var processId: String? = null
    private var contractId: String? = null
    private lateinit var approveLayout: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private var crmApproveInfoAdapter: CrmApproveInfoAdapter? = null
    private lateinit var agreeBtn: Button
    private lateinit var refuseBtn: Button
    private lateinit var addSignBtn: Button
    /**
     * Holds whichever dialog was opened last; each press replaces it, and every confirm callback
     * dismisses it through this field.
     */
    internal var workCircleApproveDialog: ApproveDialog? = null


    override fun createPresenter(): CrmApprovalProcessPresenter? {
        return CrmApprovalProcessPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        contractId = bundle.getString("contract_id")
        processId=bundle.getString("process_id")

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_approve_process
    }

    override fun addEvents() {
        recyclerView = findViewById(R.id.recycleview)
        approveLayout = findViewById(R.id.ll_approve_layout)
        agreeBtn = findViewById(R.id.btn_contract_agree)
        refuseBtn = findViewById(R.id.btn_contract_refuse)
        addSignBtn = findViewById(R.id.btn_contract_addsign)
        agreeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                workCircleApproveDialog = ApproveDialog(this@CrmApprovalProcessActivity, 2, CrmCache.getInstance()?.usersList, object : ApproveDialog.WorkCircleApproveCallback {
                    override fun onConfirm(position: Int, result: String?, ccids: String?) {
                        workCircleApproveDialog?.dismissDialog()
                        // Agree sends approval flag "1" with an empty cc list, and the dialog's
                        // result text.
                        presenter?.contractApprove(this@CrmApprovalProcessActivity, this@CrmApprovalProcessActivity, processId, "1", "", result);
                    }
                })
                workCircleApproveDialog?.showDialog()
            }
        })
        refuseBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                workCircleApproveDialog = ApproveDialog(this@CrmApprovalProcessActivity, 1, CrmCache.getInstance()?.usersList, object : ApproveDialog.WorkCircleApproveCallback {
                    override fun onConfirm(position: Int, result: String?, ccids: String?) {
                        workCircleApproveDialog?.dismissDialog()
                        // Refuse sends flag "0" with an empty cc list, and the dialog's result
                        // text.
                        presenter?.contractApprove(this@CrmApprovalProcessActivity, this@CrmApprovalProcessActivity, processId, "0", "", result);
                    }
                })
                workCircleApproveDialog?.showDialog()
            }
        })

        addSignBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only fetches contacts here; the dialog opens later in getCrmContactResult.
                presenter?.getCrmContact(this@CrmApprovalProcessActivity,this@CrmApprovalProcessActivity, "1", "1000", "1,2,4");
            }
        })

    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {
        setTitle(getString(R.string.crm_approval_history))
        presenter?.initialize()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = OrientationHelper.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        crmApproveInfoAdapter = CrmApproveInfoAdapter(this)
        recyclerView.adapter = crmApproveInfoAdapter
        presenter?.initialize()
        // Both requests are issued together and each result updates its own view, so their order
        // of arrival does not matter.
        presenter?.getContractDetail(this, this, contractId)
        presenter?.getApproveInfo(this, this, processId)
    }

    override fun getContractDetailResults(beans: CrmContractDetailBean?, stat: Stat?) {
        // A null bean throws NullPointerException here; otherwise isExamine alone decides whether
        // the approve buttons are shown.
        if (beans!!.isExamine) {
            approveLayout.visibility = View.VISIBLE
        } else {
            approveLayout.visibility = View.GONE
        }
    }

    override fun getApproveInfoResult(tempList: List<CrmApproveInfoBean>?) {
        // Clearing first makes each result replace the earlier rows instead of adding to them.
        crmApproveInfoAdapter?.clearList()
        crmApproveInfoAdapter?.setList(tempList)
        crmApproveInfoAdapter?.notifyDataSetChanged()
    }

    override fun contractApproveResults(stat: Stat?) {
        // The screen stays open after a decision; the reload may hide the buttons if the refreshed
        // detail no longer reports isExamine.
        setResult(Activity.RESULT_OK)
        presenter?.getContractDetail(this, this, contractId)
        presenter?.getApproveInfo(this, this, processId)
    }

    override fun getCrmContactResult(data: CrmContactsBean?) {
        // Unlike agree and refuse, this dialog lists the fetched contacts rather than the cached
        // users; a null response gives it a null list.
        workCircleApproveDialog = ApproveDialog(this@CrmApprovalProcessActivity, 0, data?.list, object : ApproveDialog.WorkCircleApproveCallback {
            override fun onConfirm(position: Int, result: String?, ccids: String?) {
                workCircleApproveDialog?.dismissDialog()
                // Add-sign sends flag "0" like refuse, but passes the ids chosen in the dialog as
                // the cc list.
                presenter?.contractApprove(this@CrmApprovalProcessActivity, this@CrmApprovalProcessActivity, processId, "0", ccids, result);
            }
        })
        workCircleApproveDialog?.showDialog()
    }


}
