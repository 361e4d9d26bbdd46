/*
 * Collects one CRM contact in a form dialog, checks the required fields and hands the result to
 * the host through IAddContactCallBack.save, leaving dismissal to the host. Province and city are
 * picked through two lazily created CrmAddressSelectDialog instances whose callbacks update the
 * shared fields mProvinceBean, mCityBean and mArea. The address is stored as one comma-joined
 * string of province, city, area and street. setOldInfo parses that string back into the form for
 * editing. All views are bound in init, so setContactType and setOldInfo may be called any time
 * after construction.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.crm.R
import com.teldatro.crm.dialog.CrmAddressSelectDialog
import com.teldatro.model.crm.CrmAreaCityInfo
import com.teldatro.model.crm.CrmAreaProvinceInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class CrmAddCustomerContactDialog(context: Context, private var callback: IAddContactCallBack) : Dialog(context, R.style.dialog) {
    /**
     * Must be an Activity: both picker dialogs cast it on first click and would throw
     * ClassCastException otherwise.
     */
    private var mContext: Context = context
    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var llContact: LinearLayout
    private lateinit var tvContactType: TextView
    private lateinit var etContactName: EditText
    private lateinit var etJob: EditText
    private lateinit var etMobilePhone: EditText
    private lateinit var etTelPhone: EditText
    private lateinit var etEmail: EditText
    private lateinit var etOtherAddress: EditText
    private lateinit var llProvince: LinearLayout
    private lateinit var tvProvince: TextView
    private lateinit var llCity: LinearLayout
    private lateinit var tvCity: TextView
    private lateinit var etAddress: EditText

    // 选择相关
    var mProvinceBean: CrmAreaProvinceInfo? = null
    var mCityBean: CrmAreaCityInfo? = null
    /**
     * Holds the area of the latest pick (province, then overwritten by city) or the third address
     * part restored by setOldInfo, and goes into the saved address.
     */
    var mArea: String? = null

    /**
     * Each picker is built on first use and then reused, so its list state survives between
     * clicks.
     */
    private var crmProvinceSelectDialog: CrmAddressSelectDialog? = null
    private var crmCitySelectDialog: CrmAddressSelectDialog? = null

    // 老数据
    private var oldId = 0
    private var mAddress: String? = null

    /**
     * Views are bound here rather than lazily, so the public setters never touch an uninitialised
     * lateinit view.
     */
    init {
        setContentView(R.layout.dialog_add_customer_contract)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        llContact = findViewById(R.id.ll_contact)
        tvContactType = findViewById(R.id.tv_contact_type)
        etContactName = findViewById(R.id.et_contact_name)
        etJob = findViewById(R.id.et_job)
        etMobilePhone = findViewById(R.id.et_mobile_phone)
        etTelPhone = findViewById(R.id.et_tel_phone)
        etEmail = findViewById(R.id.et_email)
        etOtherAddress = findViewById(R.id.et_other_address)
        llProvince = findViewById(R.id.ll_province)
        tvProvince = findViewById(R.id.tv_province)
        llCity = findViewById(R.id.ll_city)
        tvCity = findViewById(R.id.tv_city)
        etAddress = findViewById(R.id.et_address)

        etContactName.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.home_contact_tab))
        etJob.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.personal_setting_job))
        etMobilePhone.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.phone_num))
        etTelPhone.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.telephone))
        etEmail.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.personal_mail_hint))
        etOtherAddress.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.crm_other_contact))
        etAddress.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.shop_detail_address))

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvSave = findViewById<TextView>(R.id.tv_save)

        ivClose.setOnClickListener { dismiss() }
        tvCancel.setOnClickListener { dismiss() }
        // The dialog does not choose the type itself; the host is asked, and the only way to fill
        // the private type field from outside is setContactType.
        llContact.setOnClickListener { callback.selectContactType() }
        llProvince.setOnClickListener {
            // 省份
            if (crmProvinceSelectDialog == null) {
                // Mode 0 with an empty parent name builds the province list; only the province
                // callback is passed.
                crmProvinceSelectDialog = CrmAddressSelectDialog(mContext as Activity, 0, "", object : CrmAddressSelectDialog.CrmAdapterProvinceCallBack {
                    override fun onItemClick(crmProvinceBeanProvince: CrmAreaProvinceInfo?) {
                        mProvinceBean = crmProvinceBeanProvince
                        tvProvince.text = mProvinceBean?.shortName
                        // A new province invalidates any earlier city, so both the text and
                        // mCityBean are cleared and the area falls back to the province's.
                        tvCity.text = ""
                        mCityBean = null
                        mArea = mProvinceBean!!.area
                    }
                }, null)
            }
            crmProvinceSelectDialog?.showDialog()
        }

        llCity.setOnClickListener {
            // Blocks only when nothing has been picked and no city is shown; after setOldInfo the
            // restored city text lets this pass even though mProvinceBean is still null.
            if (mProvinceBean == null && StringUtils.isEmpty(tvCity.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_province_select_first))
                return@setOnClickListener
            }

            if (crmCitySelectDialog == null) {
                // Mode 1 lists cities of the given province, using the picked province or, when
                // editing old data, the restored province text.
                crmCitySelectDialog = CrmAddressSelectDialog(mContext as Activity, 1, mProvinceBean?.shortName ?: tvProvince.text.toString(), null, object : CrmAddressSelectDialog.CrmAdapterCityCallBack {
                    override fun onItemClick(crmProvinceBean: CrmAreaCityInfo?) {
                        mCityBean = crmProvinceBean
                        tvCity.text = mCityBean?.shortName
                        mArea = mCityBean?.area
                    }
                })
                // The first open shows directly, since the province was just passed to the
                // constructor.
                crmCitySelectDialog!!.showDialog()
                return@setOnClickListener
            }
            // Later opens pass the current province again so the list follows a changed province
            // pick.
            crmCitySelectDialog!!.setProvinceAndShow(mProvinceBean?.shortName ?: tvProvince.text.toString())
        }

        tvSave.setOnClickListener {
            // Checks run in this order and stop at the first failure: type, name, job, mobile,
            // then city only when a province is shown; telephone, email, other contact and street
            // stay optional.
            if (StringUtils.isEmpty(tvContactType.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_select, mContext.getString(R.string.str_clue_contact_type)))
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(etContactName.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.home_contact_tab)))
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(etJob.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.personal_setting_job)))
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(etMobilePhone.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.phone_num)))
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(tvCity.text) && !StringUtils.isEmpty(tvProvince.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_select, mContext.getString(R.string.str_clue_city)))
                return@setOnClickListener
            }

            val contactBean = CrmLinkManInfo().apply {
                // Zero for a new contact; setOldInfo keeps the edited contact's id so the host can
                // tell an update from an insert.
                id = oldId
                contactName = etContactName.text.toString()
                contactNameType = tvContactType.text.toString()
                job = etJob.text.toString()
                phone = etMobilePhone.text.toString()
                telephone = etTelPhone.text.toString()
                email = etEmail.text.toString()
                otherLink = etOtherAddress.text.toString()
                if (!StringUtils.isEmpty(tvProvince.text) && !StringUtils.isEmpty(tvCity.text)) {
                    // For example province P, city C, area A and street "Rm 1, B2" give "P,C,A,Rm
                    // 1, B2"; commas inside the street survive because setOldInfo splits with a
                    // limit of 4.
                    val tempText = tvProvince.text.toString() + "," + tvCity.text + "," + mArea + "," + etAddress.text
                    address = tempText
                }else {
                    // The placeholder keeps the four-part layout, so setOldInfo can still find the
                    // street as the fourth part and skip the empty parts.
                    address = "undefined,undefined,undefined," + etAddress.text
                }
            }
            // Validation passed, but the dialog stays open; closing it after a save is left to the
            // host.
            callback.save(contactBean)
        }
    }

    /**
     * 设置联系人类型
     */
    fun setContactType(contactType: String) {
        tvContactType.text = contactType
    }

    /**
     * 设置老数据
     */
    fun setOldInfo(oldInfo: CrmLinkManInfo) {
        // Switches the title to the edit wording; the rest of the form is filled from oldInfo.
        tvTitle.text = mContext.getString(R.string.crm_modify_contact)
        oldId = oldInfo.id
        tvContactType.text = oldInfo.contactNameType
        etContactName.setText(oldInfo.contactName)
        etJob.setText(oldInfo.job)
        etMobilePhone.setText(oldInfo.phone)
        etTelPhone.setText(oldInfo.telephone)
        etEmail.setText(oldInfo.email)
        etOtherAddress.setText(oldInfo.otherLink)
        // "P,C,A,Rm 1, B2" splits into P, C, A and "Rm 1, B2"; each "undefined" part is skipped,
        // leaving that field unchanged.
        val split = oldInfo.address.split(",", limit = 4)
        if (split.size >= 3){
            if (split[0] != "undefined") tvProvince.text  = split[0]
            if (split[1] != "undefined") tvCity.text = split[1]
            if (split[2] != "undefined") mArea = split[2]
            if (split.size >=4){etAddress.setText(split[3])}
        }else{
            etAddress.setText(oldInfo.address)
        }
    }

    /**
     * The host supplies this callback; save receives the built contact after the checks pass.
     */
    interface IAddContactCallBack {
        fun selectContactType()
        fun selectProvince()
        fun save(data: CrmLinkManInfo)
    }
}
