/*
 * Lets the user enter or edit a delivery address for a contract: receiver name, phone, street
 * address, and a province and city chosen from two selection dialogs. Intent extras choose add
 * mode (0) or update mode (1). In update mode the presenter fetches the province list, and
 * getProvinceResult fills the form from the passed address bean. Both save buttons run the same
 * blank-field check and call the presenter's save or update method, recording in isOnlySave which
 * button was pressed. When the presenter reports back through saveDeliverAddressResult, the screen
 * either just closes with RESULT_OK or opens the product editor with the new address id, and in
 * both cases posts a contract-detail refresh event.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.teldatro.crm.R
import com.teldatro.crm.dialog.CrmAddressSelectDialog
import com.teldatro.crm.event.ContractDetailRefreshEvent
import com.teldatro.crm.iview.ICrmAddAddressView
import com.teldatro.crm.presenter.CrmAddAddressPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.crm.CrmAreaCityInfo
import com.teldatro.model.crm.CrmAreaProvinceInfo
import com.teldatro.model.crm.CrmProvinceBean
import com.teldatro.model.crm.CrmSendGoodsAddressBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

class CrmAddAddressActivity : BaseMvpActivity<ICrmAddAddressView?, CrmAddAddressPresenter?>(), ICrmAddAddressView {
    private lateinit var etName: EditText
    private lateinit var etPhoneNum: EditText
    private lateinit var etAddress: EditText
    private var contractId: String? = null
    private var mode = 0 // add 0 update 1
    private var contractStatus: String? = null
    private lateinit var selectProvinecTv: TextView
    private lateinit var selectCityTv: TextView
    /**
     * Set by whichever save button was tapped, before the request is sent, and read later in
     * saveDeliverAddressResult to choose between closing and moving on to product editing.
     */
    private var isOnlySave = false
    private lateinit var btnSaveAddressFirst: Button // 先保存地址
    private lateinit var btnSaveAndContinueAddAddress: Button // 保存并继续添加商品
    var crmProvinceSelectDialog: CrmAddressSelectDialog? = null
    var crmCitySelectDialog: CrmAddressSelectDialog? = null
    /**
     * Only shortName is filled in. A non-null value is what unlocks the city picker, and its
     * shortName is passed to the city dialog.
     */
    private var provinceBean: CrmAreaProvinceInfo? = null
    private var cityBean: CrmAreaCityInfo? = null
    private var crmSendGoodsAddressBean: CrmSendGoodsAddressBean? = null
    override fun createPresenter(): CrmAddAddressPresenter {
        return CrmAddAddressPresenter()
    }

    /**
     * Reads the mode (0, add, when absent), the contract id, the existing address bean when one
     * was passed, and the contract status that controls whether the second save button is shown.
     */
    override fun getIntentData(bundle: Bundle) {
        mode = bundle.getInt("mode", 0)
        contractId = bundle.getString("contractId")
        val serializable: Serializable? = bundle.getSerializable("goodsAddressBean")
        if (serializable != null) crmSendGoodsAddressBean = serializable as CrmSendGoodsAddressBean
        contractStatus = bundle.getString("contractStatus")
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_add_adress
    }

    fun initDialog() {}
    /**
     * Reads btnSaveAndContinueAddAddress, which is only bound in addEvents, so addEvents must have
     * run first or the lateinit access throws.
     */
    protected override fun initViews() {
        setTitle(getString(R.string.crm_contract_edit_address))

        //获取地址
        presenter!!.initialize()
        // Only update mode fetches provinces. The form is prefilled in getProvinceResult once they
        // arrive.
        if (mode == 1) {
            presenter!!.getProvince(this)
        }
        // The continue-to-products button stays visible only for status "2" or "3". For example,
        // "1" or a null status hides it.
        if ("2" != contractStatus && "3" != contractStatus) {
            btnSaveAndContinueAddAddress.visibility = View.GONE
        }
    }

    protected override fun addEvents() {
        etName = findViewById<View>(R.id.et_crm_contract_input_name) as EditText
        etPhoneNum = findViewById<View>(R.id.et_crm_contract_input_phonenum) as EditText
        etAddress = findViewById<View>(R.id.et_crm_contract_input_address) as EditText
        btnSaveAddressFirst = findViewById<View>(R.id.btn_save_address_first) as Button
        btnSaveAndContinueAddAddress = findViewById<View>(R.id.btn_save_and_continue_add_address) as Button
        selectProvinecTv = findViewById<View>(R.id.tv_crm_select_province) as TextView
        selectCityTv = findViewById<View>(R.id.tv_crm_select_city) as TextView

        // 先保存地址
        btnSaveAddressFirst.setOnClickListener {
            isOnlySave = true
            // Province and city are checked through the text shown in their TextViews, so clearing
            // the city after a province change forces a new city pick before saving.
            if (StringUtils.isBlank(etName.text.toString()) ||
                    StringUtils.isBlank(etPhoneNum.text.toString()) ||
                    StringUtils.isBlank(etAddress.text.toString()) ||
                    StringUtils.isBlank(selectProvinecTv.text.toString()) ||
                    StringUtils.isBlank(selectCityTv.text.toString())) {
                ToastUtil.showToast(this@CrmAddAddressActivity, getString(R.string.crm_not_has_info))
                return@setOnClickListener
            }
            if (mode == 0) {
                presenter?.saveDeliverAddress(this@CrmAddAddressActivity,
                        etName.text.toString(),
                        etPhoneNum.text.toString(),
                        etAddress.text.toString(),
                        contractId,
                        selectProvinecTv.text.toString(),
                        selectCityTv.text.toString())
            }
            // Update mode sends the address bean's id as a string instead of the contract id.
            if (mode == 1) {
                presenter?.updateDeliverAddress(this@CrmAddAddressActivity,
                        etName.text.toString(),
                        etPhoneNum.text.toString(),
                        etAddress.text.toString(),
                        crmSendGoodsAddressBean?.id.toString() + "",
                        selectProvinecTv.text.toString(),
                        selectCityTv.text.toString())
            }
        }

        //保存并继续添加商品
        btnSaveAndContinueAddAddress.setOnClickListener {
            // Same validation and requests as the first button. Only the isOnlySave flag differs,
            // which changes what saveDeliverAddressResult does.
            isOnlySave = false
            if (StringUtils.isBlank(etName.text.toString()) ||
                    StringUtils.isBlank(etPhoneNum.text.toString()) ||
                    StringUtils.isBlank(etAddress.text.toString()) ||
                    StringUtils.isBlank(selectProvinecTv.text.toString()) ||
                    StringUtils.isBlank(selectCityTv.text.toString())) {
                ToastUtil.showToast(this@CrmAddAddressActivity, getString(R.string.crm_not_has_info))
                return@setOnClickListener
            }
            if (mode == 0) {
                presenter?.saveDeliverAddress(this@CrmAddAddressActivity,
                        etName.text.toString(),
                        etPhoneNum.text.toString(),
                        etAddress.text.toString(),
                        contractId,
                        selectProvinecTv.text.toString(),
                        selectCityTv.text.toString())
            }
            if (mode == 1) {
                presenter?.updateDeliverAddress(this@CrmAddAddressActivity,
                        etName.text.toString(),
                        etPhoneNum.text.toString(),
                        etAddress.text.toString(),
                        crmSendGoodsAddressBean?.id.toString() + "",
                        selectProvinecTv.text.toString(),
                        selectCityTv.text.toString())
            }
        }
        selectProvinecTv.setOnClickListener {
            // The dialog is built once, with type 0 and a province callback, and is reused on
            // later taps.
            if (crmProvinceSelectDialog == null) crmProvinceSelectDialog = CrmAddressSelectDialog(this@CrmAddAddressActivity, 0, "", object : CrmAddressSelectDialog.CrmAdapterProvinceCallBack {
                override fun onItemClick(crmProvinceBeanProvince: CrmAreaProvinceInfo?) {
                    provinceBean = CrmAreaProvinceInfo().apply{
                        shortName = crmProvinceBeanProvince!!.shortName
                    }
                    selectProvinecTv.text = crmProvinceBeanProvince!!.shortName
                    //省份改变后重置 市
                    selectCityTv.text = ""
                    cityBean = null
                }
            }, null)
            crmProvinceSelectDialog?.showDialog()
        }
        selectCityTv.setOnClickListener {
            // The city dialog needs the province's short name, so it cannot open before a province
            // is picked or prefilled.
            if (provinceBean == null) {
                ToastUtil.showToast(this@CrmAddAddressActivity, resources.getString(R.string.crm_province_select_first))
                return@setOnClickListener
            }
            if (crmCitySelectDialog == null) {
                // The first open builds the dialog with the province's short name. Later opens
                // reuse it and pass the current province's short name as well.
                crmCitySelectDialog = CrmAddressSelectDialog(this@CrmAddAddressActivity, 1, provinceBean!!.shortName, null, object : CrmAddressSelectDialog.CrmAdapterCityCallBack {
                    override fun onItemClick(crmProvinceBean: CrmAreaCityInfo?) {
                        cityBean = crmProvinceBean
                        selectCityTv.setText(crmProvinceBean!!.shortName)
                    }
                })
                crmCitySelectDialog?.showDialog()
            } else if (crmCitySelectDialog != null) {
                crmCitySelectDialog!!.setProvinceAndShow(provinceBean!!.shortName)
            }
        }
    }

    protected override fun dealClickAction(v: View) {}
    override fun saveDeliverAddressResult(bean: CrmSendGoodsAddressBean?) {
        // Only-save path: hand RESULT_OK back to the caller and close.
        if (isOnlySave) {
            setResult(RESULT_OK)
            finish()
        } else {
            // Continue path: open the product editor with the saved address's id and the contract
            // id, then close this screen.
            val bundle = Bundle()
            bundle.putInt("addressId", bean!!.id)
            bundle.putString("contractId", contractId)
            val intent = Intent(this@CrmAddAddressActivity, CrmProductEditActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            setResult(RESULT_OK)
            finish()
        }
        // Runs after either branch, because finish() does not return early. It lets a contract
        // detail screen reload the changed address.
        EventBus.getDefault().post(ContractDetailRefreshEvent())
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun getProvinceResult(data: List<CrmProvinceBean?>?) {
        // An empty or null list leaves the form blank.
        if (ListUtils.isEmpty(data)) return
        for (provinceInfo in data!!) {
            // Matches by substring, so a server name such as "Zhejiang Province" matches a stored
            // province "Zhejiang". The first match fills every field and stops the loop.
            if (provinceInfo!!.name.contains(crmSendGoodsAddressBean!!.province)) {
                etName.setText(crmSendGoodsAddressBean?.receiver)
                etAddress.setText(crmSendGoodsAddressBean?.receive_address)
                etPhoneNum.setText(crmSendGoodsAddressBean?.receive_contact)
                selectProvinecTv.setText(crmSendGoodsAddressBean?.province)
                selectCityTv.setText(crmSendGoodsAddressBean?.city)
                // provinceBean takes the server's full name while the TextView shows the stored
                // province text, so the city dialog later receives the server name.
                provinceBean = CrmAreaProvinceInfo().apply{
                    shortName = provinceInfo.name
                }
                // Built from the stored address: the stored city serves as both name and
                // shortName, and the stored area is carried over.
                cityBean = CrmAreaCityInfo().apply {
                    name = crmSendGoodsAddressBean!!.city
                    area = crmSendGoodsAddressBean!!.area
                    shortName = crmSendGoodsAddressBean!!.city
                }
                break
            }
        }
    }
}
