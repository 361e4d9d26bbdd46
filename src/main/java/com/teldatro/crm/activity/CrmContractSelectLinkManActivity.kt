/*
 * Lists the contacts of one CRM customer, lets the user pick one, and returns it as the
 * "linkManInfo" extra with RESULT_OK. The customer id is read from the intent bundle, and the
 * whole list is fetched in one request, with no paging or search. The "add new" button opens a
 * CrmAddContactDialog. Its contact-type field is filled by a picker started with request code 600
 * and read back in onActivityResult. Saving posts the new contact through the presenter, and
 * onAddContactSuccess closes the dialog and reloads the list.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractLinkManSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectLinkManView
import com.teldatro.crm.presenter.CrmContractSelectLinkManPresenter
import com.teldatro.crm.widgets.CrmAddContactDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmContractSelectLinkManActivity : BaseMvpBindingActivity<ICrmContractSelectLinkManView, CrmContractSelectLinkManPresenter, ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectLinkManView {

    private val viewBinding get() = binding

    private lateinit var addContactDialog: CrmAddContactDialog
    /**
     * Set to 0 when the bundle or key is absent; every list load and every save uses this id.
     */
    var customerId: Int = 0
    private lateinit var mAdatper: ContractLinkManSelectAdapter

    override fun initViews() {
        viewBinding.tvTitle.text = getString(R.string.title_choose_group_members)
        viewBinding.crmSearchEdittext.visibility = View.GONE
        viewBinding.tvAddNew.setOnClickListener {
            // A new dialog is built on each click and stored in the field, so later callbacks
            // (type result, save success) act on the most recent one.
            addContactDialog = CrmAddContactDialog(this, object : CrmAddContactDialog.IAddContactCallBack{
                override fun save(data: CrmLinkManInfo) {
                    startDialog(getString(R.string.waitting_tips))
                    presenter?.saveCustomerLinkMan(this@CrmContractSelectLinkManActivity,data,customerId)
                }

                override fun selectContactType() {
                    val bundle = Bundle()
                    // The picker's answer comes back to onActivityResult under request code 600,
                    // which is matched there.
                    bundle.putInt("type",6)
                    bundle.putBoolean("mode",true)
                    readyGoForResult(ClueDictSelectActivity::class.java,600,bundle)
                }

            })

            addContactDialog.show()
        }
        mAdatper = ContractLinkManSelectAdapter(this,object : ContractLinkManSelectAdapter.IClickListener{
            override fun onItemSelect() {
                setConfirmBtn()
            }

            override fun onItemClick(addressId: Int) {

            }
        })
        viewBinding.recycleview.adapter = mAdatper
        viewBinding.recycleview.layoutManager = LinearLayoutManager(this)

        startDialog(getString(R.string.edit_video_waiting))
        // Fetches every contact of customerId in one call; the reply arrives in onGetLinkManList
        // or onError.
        presenter?.getLinkManList(this,customerId)
    }

    override fun getIntentData(bundle: Bundle?) {
        customerId = bundle?.getInt("INTENT_CRM_INT_CUSTOMER_ID") ?: 0
    }

    override fun addEvents() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.tvConfirm.setOnClickListener {
            val list = mutableListOf<CrmLinkManInfo>()
            for (customerInfo in mAdatper.list) {
                if (customerInfo.selected) {
                    list.add(customerInfo)
                }
            }
            val intent = Intent()
            // Only the first selected contact is returned to the caller, under the "linkManInfo"
            // key.
            intent.putExtra("linkManInfo", list[0])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        viewBinding.smartRefreshLayout.setOnRefreshListener {
            presenter?.getLinkManList(this,customerId)
        }

        // The list is loaded whole, so the load-more footer is switched off and onLoadMore is left
        // empty.
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)

        viewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object  : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter?.getLinkManList(this@CrmContractSelectLinkManActivity,customerId)
            }
        })

    }

    /**
     * Confirm is enabled with the solid background only while some contact is selected; otherwise
     * it is disabled with the light background.
     */
    private fun setConfirmBtn() {
        var flag = false
        for (customerInfo in mAdatper.list) {
            if (customerInfo.selected) {
                flag = true;
                break
            }
        }
        if (flag) {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
            viewBinding.tvConfirm.isEnabled = true
        } else {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
            viewBinding.tvConfirm.isEnabled = false
        }
    }

    override fun createPresenter(): CrmContractSelectLinkManPresenter {
        return CrmContractSelectLinkManPresenter()
    }

    /**
     * Each reply replaces the adapter's contents, because the list is never paged.
     */
    override fun onGetLinkManList(liskManList: List<CrmLinkManInfo>) {
        closeDialog()
        setRefresh(false)
        // An empty result clears the adapter's earlier items and shows the empty state.
        if (ListUtils.isEmpty(liskManList)) {
            mAdatper.refreshList(liskManList)
            viewBinding.stateview.showEmpty()
        } else {
            viewBinding.stateview.showContent()
            mAdatper.refreshList(liskManList)
        }

        // Recomputed because the new items carry their own selection flags.
        setConfirmBtn()
    }

    /**
     * Reloads the list so that the saved contact appears; addContactDialog was set by the click
     * that opened the dialog.
     */
    override fun onAddContactSuccess() {
        addContactDialog.dismiss()
        presenter?.getLinkManList(this,customerId)
    }

    /**
     * The add-contact dialog is not dismissed here, so after a failed save it stays open with its
     * input.
     */
    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this,msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 600 is handled: the returned "names" string becomes the
        // dialog's contact type, and a missing extra leaves the type unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == 600) {
                    data?.let {
                        val names = it.getStringExtra("names")
                        names?.let { name ->
                            addContactDialog.setContactType(name)
                        }

                    }
                }
            }
            else -> {

            }
        }
    }

    override fun dealClickAction(v: View?) {

    }
}
