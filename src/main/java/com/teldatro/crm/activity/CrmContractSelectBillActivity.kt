/*
 * Loads the bills linked to a customer id from the intent and lets the user pick one to return to
 * the caller. getIntentData stores customerId; initViews shows a waiting dialog and asks the
 * presenter for bills. The presenter answers through onGetLinkManList or onError, and both close
 * the dialog and stop refreshing. Adapter selection changes call setConfirmBtn, and the confirm
 * click returns the first selected bill under "billInfo".
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractBillSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectBillView
import com.teldatro.crm.presenter.CrmContractSelectBillPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmContractRelatedBillInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class CrmContractSelectBillActivity
    : BaseMvpBindingActivity<ICrmContractSelectBillView, CrmContractSelectBillPresenter, ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectBillView {

    // Filled from the intent extra, defaulting to 0 when the extra or the bundle is absent, and
    // sent to the presenter as the bill lookup key.
    var customerId: Int = 0

    private lateinit var mAdatper: ContractBillSelectAdapter

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.crm_related_bill_number)
        binding.crmSearchEdittext.visibility = View.GONE
        binding.tvAddNew.visibility = View.INVISIBLE

        mAdatper = ContractBillSelectAdapter(this, object : ContractBillSelectAdapter.IClickListener {
            override fun onItemClick(AddressId: Int) {
            }

            override fun onItemSelect() {
                setConfirmBtn()
            }
        })

        binding.recycleview.adapter = mAdatper
        binding.recycleview.layoutManager = LinearLayoutManager(this)

        startDialog(getString(R.string.edit_video_waiting))
        // The dialog opened here stays up until onGetLinkManList or onError calls closeDialog.
        presenter?.getBillByNo(this, customerId)
    }

    // Enables the confirm button on the first selected bill it finds; with no selection or no
    // items it shows the light style and disables the button.
    private fun setConfirmBtn() {
        for (info in mAdatper.list) {
            if (info.selected) {
                binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
                binding.tvConfirm.isEnabled = true
                return
            }
        }
        binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
        binding.tvConfirm.isEnabled = false
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvConfirm.setOnClickListener {

            val list = mutableListOf<CrmContractRelatedBillInfo>()
            for (info in mAdatper.list) {
                if (info.selected) {
                    list.add(info)
                }
            }

            val intent = Intent()
            // Clicks reach this only while setConfirmBtn has enabled the button, so at least one
            // bill is selected and index 0 exists.
            intent.putExtra("billInfo", list[0])
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun createPresenter(): CrmContractSelectBillPresenter = CrmContractSelectBillPresenter()

    override fun getIntentData(bundle: Bundle?) {
        customerId = bundle?.getInt("INTENT_CRM_INT_CUSTOMER_ID", 0) ?: 0
    }


    // An empty result shows the empty view but leaves the adapter's earlier items in place. The
    // confirm state is then recomputed from whatever the adapter holds.
    override fun onGetLinkManList(liskManList: List<CrmContractRelatedBillInfo>) {
        closeDialog()
        setRefresh(false)

        if (ListUtils.isEmpty(liskManList)) {
            binding.stateview.showEmpty()
        } else {
            binding.stateview.showContent()
            mAdatper.refreshList(liskManList)
        }
        setConfirmBtn()
    }

    // The message is shown as it came from the presenter; the list and the confirm state are left
    // unchanged.
    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View?) {
    }
}
