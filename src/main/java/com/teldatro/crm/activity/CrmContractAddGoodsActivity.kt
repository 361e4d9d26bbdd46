/*
 * Lets the user choose goods for one contract delivery address from three groups (device, service
 * and construction), then save the choice and optionally apply for delivery. initViews asks the
 * presenter for the contract's checkable goods. onGetDeliverCheckGoodsList sorts them into the
 * three lists and then asks for the goods already saved on the address. onGetDeliverGoodsList
 * marks saved goods as selected, drops rows with nothing left to add, puts a title row at the top
 * of each list and records reset snapshots. Confirm validates quantities before saving, and the
 * save, apply and error callbacks each close the waiting dialog or finish the activity.
 */
package com.teldatro.crm.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractDeliverGoodsAdapter
import com.teldatro.crm.databinding.ActivityCrmContractAddGoodsBinding
import com.teldatro.crm.event.ContractSaveDeliverAddressSuccessEvent
import com.teldatro.crm.iview.ICrmContractAddGoodsView
import com.teldatro.crm.presenter.CrmContractAddGoodsPresenter
import com.teldatro.crm.widgets.CrmBottomTipsDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmDeliverGoodsInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class CrmContractAddGoodsActivity :
        BaseMvpBindingActivity<ICrmContractAddGoodsView, CrmContractAddGoodsPresenter, ActivityCrmContractAddGoodsBinding>(),
        ICrmContractAddGoodsView {

    /**
     * Every presenter call after the first load uses addressId. contractId is used only for the
     * first load, canDeliver decides whether a save asks about applying for delivery, and payType
     * picks the success message.
     */
    var addressId: Int = 0
    var contractId: Int = 0
    var payType: String = ""
    var canDeliver = false

    lateinit var mDeviceAdapter: ContractDeliverGoodsAdapter
    lateinit var mServiceAdapter: ContractDeliverGoodsAdapter
    lateinit var mConstructionAdapter: ContractDeliverGoodsAdapter

    /**
     * After loading, each list holds a title row at index 0 followed by its goods rows, and the
     * adapters are refreshed with these same list instances.
     */
    val mDeviceList by lazy { mutableListOf<CrmDeliverGoodsInfo>() }
    val mServiceList by lazy { mutableListOf<CrmDeliverGoodsInfo>() }
    val mConstructionList by lazy { mutableListOf<CrmDeliverGoodsInfo>() }

    // Unselected snapshots of the lists, used by the reset button
    val mDeviceListSource by lazy { mutableListOf<CrmDeliverGoodsInfo>() }
    val mServiceListSource by lazy { mutableListOf<CrmDeliverGoodsInfo>() }
    val mConstructionListSource by lazy { mutableListOf<CrmDeliverGoodsInfo>() }

    override fun createPresenter(): CrmContractAddGoodsPresenter = CrmContractAddGoodsPresenter()

    override fun getIntentData(intentBundle: Bundle?) {
        // Each value falls back to 0, false or an empty string when the bundle is null or the key
        // is absent.
        addressId = intentBundle?.getInt("INTENT_KEY_INT_CRM_ADDRESS_ID", 0) ?: 0
        contractId = intentBundle?.getInt("INTENT_KEY_INT_CRM_CONTRACT_ID", 0) ?: 0
        canDeliver = intentBundle?.getBoolean("INTENT_KEY_BOOLEAN_CAN_DELIVER", false) ?: false
        payType = intentBundle?.getString("INTENT_KEY_STRING_CRM_CONTRACT_PAY_TYPE") ?: ""
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAddOnce.setOnClickListener {
            // Nothing from the three lists is sent here; only the address id goes to the
            // presenter.
            presenter?.addOnceContractDeliverProduct(this@CrmContractAddGoodsActivity, addressId)
        }

        binding.tvReset.setOnClickListener {
            // Restore deep copies of the snapshots so later edits don't touch them
            mDeviceList.clear()
            // The snapshots include the title rows, so a reset also restores each header with
            // selectAll false. The JSON round trip gives every restored row its own object, so
            // editing a row leaves its snapshot unchanged.
            mDeviceListSource.forEach {
                val copyBean = JsonUtil.jsonToBean(JsonUtil.objectToJson(it), CrmDeliverGoodsInfo::class.java)
                mDeviceList.add(copyBean as CrmDeliverGoodsInfo)
            }
            mServiceList.clear()
            mServiceListSource.forEach {
                val copyBean = JsonUtil.jsonToBean(JsonUtil.objectToJson(it), CrmDeliverGoodsInfo::class.java)
                mServiceList.add(copyBean as CrmDeliverGoodsInfo)
            }
            mConstructionList.clear()
            mConstructionListSource.forEach {
                val copyBean = JsonUtil.jsonToBean(JsonUtil.objectToJson(it), CrmDeliverGoodsInfo::class.java)
                mConstructionList.add(copyBean as CrmDeliverGoodsInfo)
            }
            mDeviceAdapter.refreshList(mDeviceList)
            mServiceAdapter.refreshList(mServiceList)
            mConstructionAdapter.refreshList(mConstructionList)
        }

        binding.tvConfirm.setOnClickListener {
            // The && chain stops at the first group that fails, so at most one toast appears. The
            // device group is checked first, then service, then construction.
            if (checkNumSuccess(mDeviceList, getString(com.teldatro.crm.R.string.crm_contract_device_price) + getString(com.teldatro.crm.R.string.crm_num))
                    && checkNumSuccess(mServiceList, getString(com.teldatro.crm.R.string.crm_contract_service_price) + getString(com.teldatro.crm.R.string.crm_num))
                    && checkNumSuccess(mConstructionList, getString(com.teldatro.crm.R.string.crm_contract_build_price) + getString(com.teldatro.crm.R.string.crm_num))
            ) {
                // Only selected non-title rows from all three groups are sent, combined into one
                // list.
                presenter?.saveContractDeliverProduct(this@CrmContractAddGoodsActivity, addressId, 1, 0, getSelectGoodsList())
            }
        }
    }

    private fun checkNumSuccess(checkList: MutableList<CrmDeliverGoodsInfo>, msg: String): Boolean {
        checkList.forEach {
            // Title rows and unselected rows are not checked. A selected row with nums of 0 or
            // less fails, and the method returns at the first such row.
            if (it.select && !it.isTitle && it.nums <= 0) {
                ToastUtil.showToast(this@CrmContractAddGoodsActivity, getString(com.teldatro.crm.R.string.crm_pls_input, msg))
                return false
            }
        }
        return true
    }

    /**
     * The rows returned are the live objects from the lists, not copies, in device, service and
     * construction order.
     */
    private fun getSelectGoodsList(): MutableList<CrmDeliverGoodsInfo> {
        val selectList = mutableListOf<CrmDeliverGoodsInfo>()
        mDeviceList.forEach {
            if (it.select && !it.isTitle) {
                selectList.add(it)
            }
        }
        mServiceList.forEach {
            if (it.select && !it.isTitle) {
                selectList.add(it)
            }
        }
        mConstructionList.forEach {
            if (it.select && !it.isTitle) {
                selectList.add(it)
            }
        }
        return selectList
    }

    override fun initViews() {
        mDeviceAdapter = ContractDeliverGoodsAdapter(this, null)
        mServiceAdapter = ContractDeliverGoodsAdapter(this, null)
        mConstructionAdapter = ContractDeliverGoodsAdapter(this, null)

        binding.rcyDeviceList.layoutManager = LinearLayoutManager(this@CrmContractAddGoodsActivity)
        binding.rcyDeviceList.adapter = mDeviceAdapter
        mDeviceAdapter.setList(mDeviceList)

        binding.rcyServiceList.layoutManager = LinearLayoutManager(this@CrmContractAddGoodsActivity)
        binding.rcyServiceList.adapter = mServiceAdapter
        mServiceAdapter.setList(mServiceList)

        binding.rcyConstructionList.layoutManager = LinearLayoutManager(this@CrmContractAddGoodsActivity)
        binding.rcyConstructionList.adapter = mConstructionAdapter
        mConstructionAdapter.setList(mConstructionList)

        // The waiting dialog stays open until a callback closes it: an empty check list, the
        // saved-goods result, an apply success or an error.
        startDialog(getString(com.teldatro.crm.R.string.waitting_tips))
        presenter?.getContractCheckDeliverProduct(this@CrmContractAddGoodsActivity, contractId)
    }

    override fun dealClickAction(v: View) {}

    override fun onGetDeliverGoodsList(goodsList: List<CrmDeliverGoodsInfo>?, isAddOnce: Boolean) {
        // In add-once mode the fetched goods go straight to applyContractDeliver, and the lists
        // are left unchanged. A null list is sent as an empty one, and the dialog stays open until
        // the apply result or an error arrives.
        if (isAddOnce) {
            presenter?.applyContractDeliver(this@CrmContractAddGoodsActivity, addressId, 0, goodsList ?: mutableListOf())
            return
        }
        closeDialog()
        if (!ListUtils.isEmpty(goodsList)) {
            goodsList!!.forEach {
                // This uses the same topType mapping as onGetDeliverCheckGoodsList: 4 is device, 1
                // is service and anything else is construction.
                if (it.topType == 4) {
                    modifyListData(mDeviceList, it)
                } else if (it.topType == 1) {
                    modifyListData(mServiceList, it)
                } else {
                    modifyListData(mConstructionList, it)
                }
            }
            // A row with canAdd of 0 or less stays only if the address already has it saved.
            filterData(mDeviceList, goodsList.toMutableList())
            filterData(mServiceList, goodsList.toMutableList())
            filterData(mConstructionList, goodsList.toMutableList())
        } else {
            // With no saved goods, every row that has no remaining quantity is dropped.
            removeCannotAddData(mDeviceList)
            removeCannotAddData(mServiceList)
            removeCannotAddData(mConstructionList)
        }
        // The also block runs before the title row is inserted, so selectAll is worked out over
        // goods rows only. For example, with two rows of which one is selected, selectAll is
        // false. On an empty list, selectAll keeps its default.
        mDeviceList.add(0, CrmDeliverGoodsInfo().also {
            it.isTitle = true
            it.titleName = getString(com.teldatro.crm.R.string.crm_contract_device_price)
            if (mDeviceList.size > 0) {
                var selectAll = true
                mDeviceList.forEach { device ->
                    if (!device.select) {
                        selectAll = false
                    }
                }
                it.selectAll = selectAll
            }
        })
        mServiceList.add(0, CrmDeliverGoodsInfo().also {
            it.isTitle = true
            it.titleName = getString(com.teldatro.crm.R.string.crm_contract_service_price)
            if (mServiceList.size > 0) {
                var selectAll = true
                mServiceList.forEach { service ->
                    if (!service.select) {
                        selectAll = false
                    }
                }
                it.selectAll = selectAll
            }
        })
        mConstructionList.add(0, CrmDeliverGoodsInfo().also {
            it.isTitle = true
            it.titleName = getString(com.teldatro.crm.R.string.crm_contract_build_price)
            if (mConstructionList.size > 0) {
                var selectAll = true
                mConstructionList.forEach { construction ->
                    if (!construction.select) {
                        selectAll = false
                    }
                }
                it.selectAll = selectAll
            }
        })
        // Keep unselected copies with full quantities for reset
        mDeviceList.forEach {
            val copy = JsonUtil.jsonToBean(JsonUtil.objectToJson(it), CrmDeliverGoodsInfo::class.java) as CrmDeliverGoodsInfo
            copy.select = false
            copy.selectAll = false
            copy.nums = copy.canAdd
            mDeviceListSource.add(copy)
        }
        mServiceList.forEach {
            val copy = JsonUtil.jsonToBean(JsonUtil.objectToJson(it), CrmDeliverGoodsInfo::class.java) as CrmDeliverGoodsInfo
            copy.select = false
            copy.selectAll = false
            copy.nums = copy.canAdd
            mServiceListSource.add(copy)
        }
        mConstructionList.forEach {
            val copy = JsonUtil.jsonToBean(JsonUtil.objectToJson(it), CrmDeliverGoodsInfo::class.java) as CrmDeliverGoodsInfo
            copy.select = false
            copy.selectAll = false
            copy.nums = copy.canAdd
            mConstructionListSource.add(copy)
        }
        mDeviceAdapter.refreshList(mDeviceList)
        mServiceAdapter.refreshList(mServiceList)
        mConstructionAdapter.refreshList(mConstructionList)
    }

    /**
     * Only the first row with a matching productId is updated; if none matches, nothing changes.
     * The saved quantity is added back to canAdd so the row can still hold it. For example, canAdd
     * 3 with 2 saved becomes 5 and nums becomes 2.
     */
    private fun modifyListData(sourceList: MutableList<CrmDeliverGoodsInfo>, goods: CrmDeliverGoodsInfo) {
        sourceList.forEach {
            if (it.productId == goods.productId) {
                it.nums = goods.nums
                it.select = true
                it.canAdd += it.nums
                return
            }
        }
    }

    /**
     * Because modifyListData has already raised canAdd for saved rows, the productId check here
     * mainly keeps saved rows whose canAdd is still 0 or less, such as a row saved with nums 0.
     */
    private fun filterData(sourceList: MutableList<CrmDeliverGoodsInfo>, compareList: MutableList<CrmDeliverGoodsInfo>) {
        val itr = sourceList.iterator()
        while (itr.hasNext()) {
            val data = itr.next()
            if (data.canAdd <= 0) {
                var canRemove = true
                compareList.forEach {
                    if (it.productId == data.productId) {
                        canRemove = false
                    }
                }
                if (canRemove) {
                    itr.remove()
                }
            }
        }
    }

    /**
     * Rows are removed through the iterator, so the list is not changed inside a for-each loop,
     * which would throw ConcurrentModificationException.
     */
    private fun removeCannotAddData(sourceList: MutableList<CrmDeliverGoodsInfo>) {
        val itr = sourceList.iterator()
        while (itr.hasNext()) {
            val data = itr.next()
            if (data.canAdd <= 0) {
                itr.remove()
            }
        }
    }

    /**
     * The received objects are added to the lists directly. If the list is empty, the dialog is
     * closed and the lists stay empty with no title rows and no snapshots.
     */
    override fun onGetDeliverCheckGoodsList(goodsList: List<CrmDeliverGoodsInfo>?) {
        if (!ListUtils.isEmpty(goodsList)) {
            goodsList!!.forEach {
                if (it.topType == 4) {
                    mDeviceList.add(it)
                } else if (it.topType == 1) {
                    mServiceList.add(it)
                } else {
                    mConstructionList.add(it)
                }
            }
            // false marks this as the normal load, so onGetDeliverGoodsList merges the saved goods
            // instead of applying for delivery.
            presenter?.getContractDeliverProduct(this@CrmContractAddGoodsActivity, addressId, false)
        } else {
            closeDialog()
        }
    }

    /**
     * When canDeliver or isAddOnce is true, the user is asked whether to apply for delivery now;
     * otherwise a toast is shown and the activity closes.
     */
    override fun onSaveGoodsSuccess(isAddOnce: Boolean) {
        if (canDeliver || isAddOnce) {
            AlertDialog.Builder(this@CrmContractAddGoodsActivity)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.crm_deliver_confirm)
                    .setPositiveButton(R.string.commit) { dialog, which ->
                        startDialog(getString(com.teldatro.crm.R.string.waitting_tips))
                        if (isAddOnce) {
                            // This fetches the address's goods again in add-once mode, and
                            // onGetDeliverGoodsList then forwards them to applyContractDeliver.
                            presenter?.getContractDeliverProduct(this@CrmContractAddGoodsActivity, addressId, true)
                        } else {
                            // This applies for delivery using the rows currently selected on
                            // screen.
                            presenter?.applyContractDeliver(this@CrmContractAddGoodsActivity, addressId, 0, getSelectGoodsList())
                        }
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                        // When the user declines, the same event is posted and the activity
                        // finishes without applying.
                        EventBus.getDefault().post(ContractSaveDeliverAddressSuccessEvent())
                        finish()
                    }
                    .show()
        } else {
            ToastUtil.showToast(this@CrmContractAddGoodsActivity, getString(R.string.successful_operation))
            // On every path that finishes after a successful save or apply,
            // ContractSaveDeliverAddressSuccessEvent is posted just before finish.
            EventBus.getDefault().post(ContractSaveDeliverAddressSuccessEvent())
            finish()
        }
    }

    override fun onApplyDeliversSuccess() {
        closeDialog()
        // When payType is "2" or "4", a generic "apply deliver" plus "success" text is shown;
        // every other value gets the dedicated tips string.
        if (payType == "2" || payType == "4") {
            showTipsDialog(getString(com.teldatro.crm.R.string.crm_apply_deliver) + getString(com.teldatro.crm.R.string.success))
        } else {
            val msg = getString(com.teldatro.crm.R.string.crm_apply_deliver_success_tips)
            showTipsDialog(msg)
        }
    }

    /**
     * The activity stays open after an error, and the lists keep whatever they held.
     */
    override fun onError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this@CrmContractAddGoodsActivity, msg)
    }

    /**
     * The dialog cannot be cancelled, so confirming is the only way to leave it, which posts the
     * success event and closes the activity.
     */
    private fun showTipsDialog(title: String) {
        CrmBottomTipsDialog(title, object : CrmBottomTipsDialog.ICallBack {
            override fun onConfirm() {
                EventBus.getDefault().post(ContractSaveDeliverAddressSuccessEvent())
                finish()
            }
        }).also {
            it.isCancelable = false
        }.show(supportFragmentManager, "tips_dialog")
    }
}
