/*
 * Shows one contract's delivery addresses in a pull-to-refresh list and handles the actions on
 * each row: add, edit and delete an address, add goods, and apply for or cancel delivery. The list
 * is loaded through the presenter, which reports back in onGetDeliverAddressList. Apply and cancel
 * take two steps: getContractDeliverProduct first fetches the address's goods, then
 * onGetDeliverGoodsList passes them to applyContractDeliver. The waiting dialog opened before that
 * chain is closed on an empty goods list, on success or on error. Deleting calls the server
 * directly, and a successful delete, a finished apply or cancel, or a saved-address event all
 * reload the list through autoRefresh.
 */
package com.teldatro.crm.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmContractAddGoodsActivity
import com.teldatro.crm.activity.CrmContractAddNewAddressActivity
import com.teldatro.crm.activity.CrmContractSelectAddressActivity
import com.teldatro.crm.adapter.ContractDeliverAddressListAdapter
import com.teldatro.crm.databinding.FragmentContractDeliverListBinding
import com.teldatro.crm.event.ContractSaveDeliverAddressSuccessEvent
import com.teldatro.crm.iview.ICrmContractDeliverAddressView
import com.teldatro.crm.presenter.CrmContractDeliverAddressPresenter
import com.teldatro.crm.widgets.CrmBottomTipsDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmDeliverAddressInfo
import com.teldatro.model.crm.CrmDeliverAddressRecordData
import com.teldatro.model.crm.CrmDeliverGoodsInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists the delivery addresses of one contract. The Int constructor keeps contractId in the
 * arguments, so the fragment Android recreates through the no-argument one reads the same contract.
 */
class CrmContractDeliverAddressFragment() : BaseMvpBindingFragment<ICrmContractDeliverAddressView, CrmContractDeliverAddressPresenter, FragmentContractDeliverListBinding>(), ICrmContractDeliverAddressView {

    /**
     * Built once in initialize and null before that, so the ?. calls on it do nothing until then.
     */
    var mAdatper: ContractDeliverAddressListAdapter? = null
    var total = 0
    /**
     * pageNo stays 1 and pageSize stays 999, so every load asks for one page of up to 999
     * addresses.
     */
    var pageNo: Int = 1
    var pageSize: Int = 999
    /**
     * Stays "1" here. It goes to the adapter and the goods screen, and in
     * onApplyOrCancelDeliversSuccess it picks the longer tips text, because only "2" or "4" pick
     * the short success text.
     */
    var payType: String = "1"
    /**
     * Read from the arguments on every access; a missing Bundle or key gives 0.
     */
    private val contractId: Int
        get() = arguments?.getInt("contractId") ?: 0

    constructor(contractId:Int) : this() {
        arguments = Bundle().apply { putInt("contractId", contractId) }
    }

    override fun initialize() {
        // Paired with the unregister in onDestroy, so saved-address events reach this fragment
        // while it exists.
        EventBus.getDefault().register(this)
        binding?.let {
            it.llAddAddress.setOnClickListener { v: View? ->
                startActivity(
                    Intent(mActivity, CrmContractSelectAddressActivity::class.java)
                        .putExtra("INTENT_KEY_INT_CRM_CONTRACT_ID", contractId)
                )
            }

            // Each callback gets the row's address id, or for onEdit the whole address.
            mAdatper = ContractDeliverAddressListAdapter(mActivity,payType,object : ContractDeliverAddressListAdapter.IClickListener{
                override fun onItemClick(addressId: Int) {

                }

                // Asks for confirmation first; only the positive button starts the request chain,
                // with apply flag 0.
                override fun onApplyDeliver(addressId: Int) {
                    AlertDialog.Builder(mActivity)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.crm_deliver_confirm)
                        .setPositiveButton(R.string.commit) { dialog, which ->
                            startDialog(getString(R.string.waitting_tips))
                            // The 0 comes back as apply in onGetDeliverGoodsList and goes on to
                            // applyContractDeliver; cancel passes 1.
                            presenter?.getContractDeliverProduct(this@CrmContractDeliverAddressFragment,addressId,0)
                        }
                        .setNegativeButton(R.string.cancel) { dialog, which ->
                            dialog.dismiss()
                        }
                        .show()
                }

                override fun onPreDeliver(addressId: Int) {
                    WebViewIntentUtils.startWebView(mActivity, 206,-1,this@CrmContractDeliverAddressFragment.contractId)
                }

                override fun onCancelDeliver(addressId: Int) {
                    // Unlike apply, cancel has no confirmation dialog; the waiting dialog opened
                    // here is closed by closeDialog in a later callback.
                    startDialog(getString(R.string.waitting_tips))
                    presenter?.getContractDeliverProduct(this@CrmContractDeliverAddressFragment,addressId,1)
                }

                override fun onAddGoods(addressId: Int,canDeliver:Boolean) {
                    startActivity(
                        Intent(mActivity, CrmContractAddGoodsActivity::class.java)
                            .putExtra("INTENT_KEY_INT_CRM_CONTRACT_ID", this@CrmContractDeliverAddressFragment.contractId)
                            .putExtra("INTENT_KEY_INT_CRM_ADDRESS_ID", addressId)
                            .putExtra("INTENT_KEY_BOOLEAN_CAN_DELIVER", canDeliver)
                            .putExtra("INTENT_KEY_STRING_CRM_CONTRACT_PAY_TYPE", payType)
                    )
                }

                override fun onDelete(addressId:Int) {
                    val dialog = AlertDialog.Builder(mActivity)
                        .setMessage(getString(R.string.crm_delete_deliver_address_confirm))
                        .setCancelable(true)
                        .setNegativeButton(getString(R.string.handover_delete_cancel)) { dialog, which ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(getString(R.string.handover_delete_ok)) { dialog, which ->
                            val params = OkHttpRequestParams(this@CrmContractDeliverAddressFragment)
                            params.addBodyParameter("id", addressId)

                            // This request bypasses the presenter, so its result never reaches
                            // onError; its own callbacks show the toasts.
                            OkHttpApiManager.Builder()
                                .setOkHttpMethod(OkHttpMethod.DELETE)
                                .setParams(params)
                                .setUrl(DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/contractReceiver/v1/deleteDeliverAddress")
                                .setCallback(object : OnResponseCallback<String>() {
                                    override fun onSuccess(data: String?) {
                                        super.onSuccess(data)
                                        // The body is JSON with an isError flag; false means the
                                        // address was deleted, and autoRefresh then reloads the
                                        // list.
                                        val baseResponse = JSONObject.parseObject(data)
                                        val isError = baseResponse.getBoolean("isError")
                                        if (!isError) {
                                            ToastUtil.showToast(mActivity, getString(R.string.delete_success))
                                            binding?.smartRefreshLayout?.autoRefresh()
                                        } else {
                                            ToastUtil.showToast(mActivity, getString(R.string.delete_failed))
                                        }
                                    }

                                    override fun onFailure(errorCode: Int, msg: String?) {
                                        super.onFailure(errorCode, msg)
                                        ToastUtil.showToast(mActivity, getString(R.string.delete_failed))
                                    }
                                })
                                .build()
                                .start()
                            // Closes the confirmation as soon as the request starts; the response
                            // arrives later through the callback above.
                            dialog.dismiss()
                        }
                        .create()
                    dialog.show()
                }

                // The edit screen gets the contract id as a String under a STRING key, e.g. 42
                // becomes "42", while the other screens get an Int.
                override fun onEdit(address:CrmDeliverAddressInfo) {
                    startActivity(
                        Intent(mActivity, CrmContractAddNewAddressActivity::class.java)
                            .putExtra("INTENT_KEY_STRING_CRM_CONTRACT_ID", "" + this@CrmContractDeliverAddressFragment.contractId)
                            .putExtra("INTENT_KEY_BOOLEAN_IS_EDIT", true)
                            .putExtra("INTENT_KEY_DELIVER_ADDRESS_INFO", address as Serializable)
                    )
                }

            })
            it.recycleview.adapter = mAdatper
            it.recycleview.layoutManager = LinearLayoutManager(mActivity)

            // A pull reloads with the same pageNo and pageSize and isRefresh true, as the first
            // load does.
            it.smartRefreshLayout.setOnRefreshListener {
                presenter?.getContractDeliverAddressList(
                    this@CrmContractDeliverAddressFragment, contractId,
                    pageNo, pageSize, true
                )
            }

            presenter?.getContractDeliverAddressList(
                this@CrmContractDeliverAddressFragment, contractId,
                pageNo, pageSize, true
            )
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun fetchData() {
    }


    /**
     * finishRefresh runs first so the spinner stops on every result, even null. Null data leaves
     * the list and state view unchanged. Empty records show the empty state and clear the adapter,
     * so removing the last address empties the list. Otherwise isRefresh chooses refreshList or
     * setList; every call from this file passes true.
     */
    override fun onGetDeliverAddressList(followRecordData: CrmDeliverAddressRecordData?,isRefresh:Boolean) {
        binding?.smartRefreshLayout?.finishRefresh()
        followRecordData?.let {
            if(ListUtils.isEmpty(it.records)) {
                binding?.stateview?.showEmpty()
                mAdatper?.refreshList(ArrayList<CrmDeliverAddressInfo>())
            }else{
                binding?.stateview?.showContent()
                if(isRefresh) {
                    mAdatper?.refreshList(it.records)
                }else{
                    mAdatper?.setList(it.records)
                }
            }
        }
    }

    override fun createPresenter(): CrmContractDeliverAddressPresenter {
        return CrmContractDeliverAddressPresenter()
    }

    /**
     * Non-empty goods go on to the apply or cancel request. Otherwise the chain ends here with a
     * toast and closes the waiting dialog opened in onApplyDeliver or onCancelDeliver.
     */
    override fun onGetDeliverGoodsList(goodsList: List<CrmDeliverGoodsInfo>?,addressId:Int,apply:Int) {
        if(!ListUtils.isEmpty(goodsList)) {
            presenter?.applyContractDeliver(this@CrmContractDeliverAddressFragment,addressId,apply,goodsList!!)
        }else{
            ToastUtil.showToast(mActivity, getString(R.string.operate_fail))
            closeDialog()
        }
    }

    override fun forceFetchData(): Boolean = false

    /**
     * Both outcomes close the waiting dialog and reload the list; only an apply (isCancel false)
     * shows a tip.
     */
    override fun onApplyOrCancelDeliversSuccess(isCancel: Boolean) {
        closeDialog()
        binding?.smartRefreshLayout?.autoRefresh()
        if (!isCancel) {
            if (payType == "2"
                || payType == "4") {
                showTipsDialog(getString(R.string.crm_apply_deliver) + getString(R.string.success))
            }else{
                showTipsDialog(getString(R.string.crm_apply_deliver_success_tips))
            }
        }
    }

    private fun showTipsDialog(title:String) {
        CrmBottomTipsDialog(title,null).show(childFragmentManager, "tips_dialog")
    }

    /**
     * Shared failure path for list loads and the deliver chain: closes any waiting dialog and
     * stops the refresh spinner.
     */
    override fun onError(msg: String?) {
        closeDialog()
        binding?.smartRefreshLayout?.finishRefresh()
        ToastUtil.showToast(mActivity, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it touches the refresh layout; each saved-address event
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ContractSaveDeliverAddressSuccessEvent) {
        binding?.smartRefreshLayout?.autoRefresh()
    }
}
