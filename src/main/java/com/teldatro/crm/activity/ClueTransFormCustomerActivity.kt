/*
 * Lets the user turn a CRM clue, passed in as the serialized CLUE_DETAIL extra, into a customer,
 * either by creating a new customer or by linking the clue to an existing one. initViews prefills
 * the form from the clue and starts a brand lookup. The click handlers in addEvents open picker
 * screens for result, and onActivityResult stores each returned id in a field, where -1 means
 * nothing picked yet. isNewCustomer decides which rows are visible, which checks the confirm
 * button runs and which payload it builds. Presenter callbacks (success, failure, brand and
 * customer lookups) then update the form, close the loading dialog or finish the screen.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityClueTransformCustomerBinding
import com.teldatro.crm.dialog.CrmAddressSelectDialog
import com.teldatro.crm.iview.IClueTransformCustomerView
import com.teldatro.crm.presenter.ClueTransformCustomerPresenter
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmAreaCityInfo
import com.teldatro.model.crm.CrmAreaProvinceInfo
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmClueTransFormCustomerData
import com.teldatro.model.crm.CrmCustomerInfoData
import com.teldatro.model.crm.CrmSearchBrandListData
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * Serves both as the form host and as the IClueTransformCustomerView the presenter reports back
 * to, so every presenter result lands in one of the override callbacks below.
 */
class ClueTransFormCustomerActivity :
    BaseMvpBindingActivity<IClueTransformCustomerView, ClueTransformCustomerPresenter, ActivityClueTransformCustomerBinding>(),
    IClueTransformCustomerView {

    /**
     * onActivityResult matches on these request codes to tell picker results apart, so each value
     * must stay distinct from the others.
     */
    companion object {
        private const val SELECT_COMPANY_REQUEST_CODE = 101 // 选择客户
        private const val SELECT_BRAND_REQUEST_CODE = 102  // 品牌搜索
        private const val SELECT_CUSTOMER_TYPE_REQUEST_CODE = 103 // 客户类型
        private const val SELECT_COOPERATION_STATUS_REQUEST_CODE = 104 // 合作状态
        private const val INDUSTRY_REQUEST_CODE = 100 // 行业
        private const val SELECT_ASSOCIATE_COMPANY_REQUEST_CODE = 105 // 关联已有客户/企业
        private const val SELECT_INTERNATIONALIZATION_REQUEST_CODE = 106 // 跨国代码
        private const val SELECT_AGENTS_INTERMEDIARIES_REQUEST_CODE = 107 // 代理中介
    }

    /**
     * All four ids start at -1, meaning not picked. In new-customer mode the confirm handler
     * rejects -1 for each of them, and onActivityResult also stores -1 when a picker returns no
     * nameId.
     */
    private var mIndustryId = -1
    private var customerType = -1
    private var internationalization = -1
    private var cooperationStatus = -1
    /**
     * Set only when a city is picked: the province short name, city short name and mArea joined
     * with "/", for example "P/C/A".
     */
    private var mAddress: String? = null

    // 省
    private var mProvinceBean: CrmAreaProvinceInfo? = null

    // 地区
    private var mArea: String? = null

    // 城市
    private var mCityBean: CrmAreaCityInfo? = null

    // 负责人
    val users = mutableListOf<User>()

    // 转客户类型 1新建客户 2关联已有客户
    private var isNewCustomer = 1
    /**
     * Filled only by getSearchBrandListData from the first brand record. While it is empty,
     * confirm in new-customer mode stops with a toast, so the brand lookup must succeed before
     * conversion.
     */
    private var specificIndustryName = ""
    /**
     * Takes the id of the first usable brand record. It is sent as the string "-1" when no record
     * was accepted.
     */
    private var brandId = -1

    /**
     * Each dialog is created on its first tap and kept, so later taps reuse the same instance.
     */
    private var crmProvinceSelectDialog: CrmAddressSelectDialog? = null
    private var crmCitySelectDialog: CrmAddressSelectDialog? = null

    /**
     * The clue being converted. The confirm handler dereferences it with !!, so both submit paths
     * expect the screen to be opened with a CLUE_DETAIL extra.
     */
    private var mDetailModel: CrmClueDetailInfo? = null
    /**
     * Id of the existing customer chosen in associate mode. It is sent as data.id and stays -1
     * until a pick comes back.
     */
    private var businessId = -1
    /**
     * Parent agent or intermediary id, sent as fatherCustomerId. It is reset to -1 whenever the
     * customer type changes to a different value.
     */
    private var agentsIntermediariesId = -1

    // 缓存输入框内容
    private var tempCustomerName = ""

    /**
     * Wires every row and button. No handler returns a value; each one writes into the fields
     * above or into the bound views, and the confirm handler reads them back.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.itemCustomerName.setHintStr(
            getString(R.string.crm_pls_select, getString(R.string.crm_customer_title)))
        // The mode picks the search screen and request code: a new customer uses the company
        // search with type 1, and an associate link uses the associate search. Both receive the
        // current text so the search can start from it.
        binding.itemCustomerName.setOnClickListener {
            if (isNewCustomer == 1) {
                val intent = Intent(
                    this, CrmSearchCompanyActivity::class.java
                )
                intent.putExtra(
                    "INTENT_KEY_TYPE", 1
                )
                intent.putExtra(
                    "IS_FROM_CLUE_TRANS_CUSTOMER", true
                )
                intent.putExtra(
                    "INTENT_KEY_COMPANY_NAME", binding.itemCustomerName.contentStr
                )
                startActivityForResult(
                    intent, SELECT_COMPANY_REQUEST_CODE
                )
            }else {
                val intent = Intent(
                    this, CrmSearchAssociateCompanyActivity::class.java
                )
                intent.putExtra(
                    "INTENT_KEY_COMPANY_NAME", binding.itemCustomerName.contentStr
                )
                startActivityForResult(
                    intent, SELECT_ASSOCIATE_COMPANY_REQUEST_CODE
                )
            }
        }

        // getSelectView passes these numbers unchanged as "type" to ClueDictSelectActivity. The
        // matching request code routes the returned nameId and name back to the right field.
        binding.itemCooperationState.setOnClickListener {
            getSelectView(
                13, SELECT_COOPERATION_STATUS_REQUEST_CODE
            )
        }

        binding.itemCustomerType.setOnClickListener {
            getSelectView(
                12, SELECT_CUSTOMER_TYPE_REQUEST_CODE
            )
        }

        // The search type sent depends on the current customer type: 2 when customerType is 3,
        // otherwise 4. This is why changing the type clears the chosen agent in onActivityResult.
        binding.itemAgentsIntermediaries.setOnClickListener {
            val intent = Intent(this, CrmSearchAgentsIntermediariesActivity::class.java)
            intent.putExtra(
                "INTENT_KEY_SEARCH_TYPE", if (customerType == 3) 2 else 4
            )
            startActivityForResult(
                intent, SELECT_AGENTS_INTERMEDIARIES_REQUEST_CODE
            )
        }

        binding.itemInternationalization.setOnClickListener {
            getSelectView(
                16, SELECT_INTERNATIONALIZATION_REQUEST_CODE
            )
        }

        binding.itemIndustry.setOnClickListener {
            getSelectView(
                1, INDUSTRY_REQUEST_CODE
            )
        }

        // The current users list goes in as the preselection. A non-empty result replaces the
        // whole list, but only the first user is shown here and sent on confirm. An empty or null
        // result keeps the previous choice.
        binding.itemChargePerson.setOnClickListener {
            ContactManager.openContact(
                this,
                "CONTACT_SINGLE",
                false,
                false,
                false,
                users,
                object : OnContactResultCallback {
                    override fun onResult(
                        type: String?,
                        users: List<User>?,
                        atAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        if (!ListUtils.isEmpty(users)) {
                            this@ClueTransFormCustomerActivity.users.clear()
                            this@ClueTransFormCustomerActivity.users.addAll(users!!)
                            binding.itemChargePerson.setContentStr(users[0].showName)
                        }
                    }
                })
        }

        binding.itemBrand.setHintStr(getString(R.string.crm_pls_select, getString(R.string.scancode_brand)))
        // Reuses the company search screen with type 2. The returned name triggers a new brand
        // lookup in onActivityResult.
        binding.itemBrand.setOnClickListener {
            val intent = Intent(
                this, CrmSearchCompanyActivity::class.java
            )
            intent.putExtra(
                "INTENT_KEY_TYPE", 2
            ) // 品牌
            intent.putExtra(
                "IS_FROM_CLUE_TRANS_CUSTOMER", true
            )
            intent.putExtra(
                "BRAND_NAME", binding.itemBrand.contentStr
            )
            startActivityForResult(
                intent, SELECT_BRAND_REQUEST_CODE
            )
        }

        // Picking a province clears the city text and mCityBean, because the city list depends on
        // the province. mArea is taken from the chosen province.
        binding.itemProvince.setOnClickListener {
            if (crmProvinceSelectDialog == null) {
                crmProvinceSelectDialog =
                    CrmAddressSelectDialog(
                        this,
                        0,
                        "",
                        object : CrmAddressSelectDialog.CrmAdapterProvinceCallBack {
                            override fun onItemClick(crmProvinceBeanProvince: CrmAreaProvinceInfo?) {
                                mProvinceBean = crmProvinceBeanProvince
                                binding.itemProvince.setContentStr(mProvinceBean?.shortName)

                                binding.itemCity.contentStr = ""
                                mCityBean = null
                                mArea = mProvinceBean!!.area
                            }
                        },
                        null
                    )
            }
            crmProvinceSelectDialog?.showDialog()
        }

        // A city needs a province bean. If none exists but city text is already shown, a bean is
        // rebuilt from the clue's province name. Otherwise the user gets a toast and no dialog.
        binding.itemCity.setOnClickListener {
            if (mProvinceBean == null) {
                if (!StringUtils.isEmpty(binding.itemCity.contentStr)) {
                    mProvinceBean = CrmAreaProvinceInfo()
                    mProvinceBean?.shortName = mDetailModel!!.province
                } else {
                    ToastUtil.showToast(
                        this, resources.getString(R.string.crm_province_select_first)
                    )
                    return@setOnClickListener
                }
            }
            // The first tap builds and shows the dialog for the current province. Later taps call
            // setProvinceAndShow, so the list follows a province changed in between.
            if (crmCitySelectDialog == null) {
                crmCitySelectDialog =
                    CrmAddressSelectDialog(
                        this,
                        1,
                        mProvinceBean!!.shortName,
                        null,
                        object : CrmAddressSelectDialog.CrmAdapterCityCallBack {
                            override fun onItemClick(crmProvinceBean: CrmAreaCityInfo?) {
                                mCityBean = crmProvinceBean
                                binding.itemCity.setContentStr(crmProvinceBean?.shortName)
                                // Example: province short name "P", city "C" and area "A" give
                                // mAddress "P/C/A".
                                mAddress =
                                    mProvinceBean!!.shortName + "/" + mCityBean!!.shortName + "/" + mArea
                            }
                        })
                crmCitySelectDialog?.showDialog()
            } else {
                crmCitySelectDialog?.setProvinceAndShow(mProvinceBean!!.shortName)
            }
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }

        // The checks run in a fixed order, and the first one that fails shows its toast and stops
        // the submit. For example, on an untouched new-customer form the internationalization
        // message appears first, even if the customer name is blank too.
        binding.tvConfirm.setOnClickListener {
            if (isNewCustomer == 1) {
                //验证必填项
                if (internationalization == -1) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_select, getString(R.string.str_internationalization)
                        )
                    )
                    return@setOnClickListener
                }
                if (StringUtils.isBlank(binding.itemCustomerName.contentStr)) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_select, getString(R.string.crm_customer_title)
                        )
                    )
                    return@setOnClickListener
                }
                if (cooperationStatus == -1) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_select, getString(R.string.crm_cooperation_state)
                        )
                    )
                    return@setOnClickListener
                }
                if (customerType == -1) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_select, getString(R.string.str_customer_type)
                        )
                    )
                    return@setOnClickListener
                }
                // 客户类型：3代理 5中介
                if ((customerType == 3 || customerType == 5) && agentsIntermediariesId == -1) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_select, getString(R.string.str_agents_intermediaries_type)
                        )
                    )
                    return@setOnClickListener
                }
                if (users.isEmpty()) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_select, getString(R.string.crm_charge_person)
                        )
                    )
                    return@setOnClickListener
                }
                if (StringUtils.isBlank(binding.itemBrand.contentStr)) {
                    ToastUtil.showToast(this, R.string.str_brand_can_not_be_empty)
                    return@setOnClickListener
                }
                // The count must parse as an Int. "" and "12a" are rejected, while "-3" passes and
                // is sent as -3.
                if (StringUtils.isBlank(binding.itemShopCount.contentStr) || binding.itemShopCount.contentStr.toIntOrNull() == null) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_input, getString(R.string.str_total_count)
                        )
                    )
                    return@setOnClickListener
                }
                if (mIndustryId == -1) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_select, getString(R.string.str_industry)
                        )
                    )
                    return@setOnClickListener
                }
                // Only the displayed province and city text is checked, not the selected beans, so
                // values prefilled from the clue pass without opening the dialogs.
                if (StringUtils.isBlank(binding.itemProvince.contentStr) || StringUtils.isBlank(
                        binding.itemCity.contentStr
                    )
                ) {
                    ToastUtil.showToast(this, R.string.str_province_city_can_not_be_empty)
                    return@setOnClickListener
                }
                if (specificIndustryName.isEmpty()) {
                    ToastUtil.showToast(this, R.string.str_plz_select_crm_specific_industry)
                    return@setOnClickListener
                }

                // Numeric picks are sent as strings. ascription, cluingId, cluingSource and
                // linkMans come straight from the clue, and the responsible person comes from
                // users[0].
                val data = CrmClueTransFormCustomerData()
                data.intl = this.internationalization.toString()
                data.ascription = mDetailModel!!.ascription
                data.customerName = binding.itemCustomerName.contentStr
                data.customerType = this.customerType.toString()
                // 3代理 5中介
                if (customerType == 3 || customerType == 5) {
                    data.fatherCustomerId = agentsIntermediariesId
                }
                data.cluingId = mDetailModel!!.id
                data.cooperationStatus = this.cooperationStatus.toString()
                data.brand = binding.itemBrand.contentStr
                data.brandIds = brandId.toString()
                data.customerTaxpayerAccount = binding.itemTaxpayer.contentStr
                data.cluingSource = mDetailModel!!.cluingSource
                data.industry = mIndustryId.toString()
                data.province = binding.itemProvince.contentStr
                data.city = binding.itemCity.contentStr
                // The check above rejects a blank or non-numeric count, so toInt() is safe
                // here.
                data.shopCount = binding.itemShopCount.contentStr.toInt()
                data.remark = binding.itemClueRemark.contentStr
                // "1" marks a new customer and "2" marks a link to an existing customer, matching
                // the two values of isNewCustomer.
                data.transformCustomerType = "1"
                data.linkMans = mDetailModel!!.linkMans
                data.usercode = users[0].userName
                data.username = users[0].showName
                data.specificIndustryName = specificIndustryName
                // The loading dialog is opened before the request. success or failure closes it
                // when the presenter reports back.
                startDialog(getString(R.string.waitting_tips))
                // A clue that already carries a customerId, which initViews shows as activating a
                // customer, goes through postReleaseClueTransCustomer with that id and the
                // taxpayer text as creditCode. Any other clue uses postClueTransCustomer.
                if (!StringUtils.isEmpty(mDetailModel!!.customerId)) {
                    data.customerId = mDetailModel!!.customerId.toInt()
                    data.creditCode = binding.itemTaxpayer.contentStr
                    presenter?.postReleaseClueTransCustomer(this, data)
                } else {
                    presenter?.postClueTransCustomer(this, data)
                }
            }else {
                // Associate mode checks only the customer name and brand text. Most other rows are
                // hidden in this mode, and their values are left out of the payload.
                if (StringUtils.isBlank(binding.itemCustomerName.contentStr)) {
                    ToastUtil.showToast(
                        this, getString(
                            R.string.crm_pls_select, getString(R.string.crm_customer_title)
                        )
                    )
                    return@setOnClickListener
                }
                if (StringUtils.isBlank(binding.itemBrand.contentStr)) {
                    ToastUtil.showToast(this, R.string.str_brand_can_not_be_empty)
                    return@setOnClickListener
                }

                // The minimal payload: clue identity, the chosen existing customer's businessId as
                // id, the brand fields and the contacts.
                val data = CrmClueTransFormCustomerData()
                data.cluingSource = mDetailModel!!.cluingSource
                data.cluingId = mDetailModel!!.id

                data.transformCustomerType = "2"
                data.id = businessId
                data.customerName = binding.itemCustomerName.contentStr
                data.specificIndustryName = specificIndustryName
                data.brandIds = brandId.toString()
                data.brand = binding.itemBrand.contentStr
                data.linkMans = mDetailModel!!.linkMans

                startDialog(getString(R.string.waitting_tips))
                presenter?.postClueTransCustomer(this, data)
            }
        }

        // Only the two known radio ids change the mode. Each change re-runs showTypeView so the
        // rows match the mode.
        binding.rgType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_new_customer){
                isNewCustomer = 1
                showTypeView()
            }else if (checkedId == R.id.rb_associate_existing_customer){
                isNewCustomer = 2
                showTypeView()
            }
        }
    }

    /**
     * Associate mode hides every row it does not send. The typed customer name is cached and
     * cleared so the associate search starts empty, and it comes back on return. Example: "X"
     * typed, switch to associate shows "", switch back shows "X" again.
     */
    private fun showTypeView() {
        if (isNewCustomer == 1){
            binding.itemTaxpayer.visibility = View.VISIBLE
            binding.itemCooperationState.visibility = View.VISIBLE
            binding.itemCustomerType.visibility = View.VISIBLE
            binding.itemChargePerson.visibility = View.VISIBLE
            binding.itemShopCount.visibility = View.VISIBLE
            binding.itemIndustry.visibility = View.VISIBLE
            binding.itemProvince.visibility = View.VISIBLE
            binding.itemCity.visibility = View.VISIBLE
            binding.itemClueRemark.visibility = View.VISIBLE
            // Mirrors the customer-type result handler: the agent row is visible only for types 3
            // and 5.
            binding.itemAgentsIntermediaries.visibility = if (customerType != 3 && customerType != 5) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.itemInternationalization.visibility = View.VISIBLE
            binding.itemCustomerName.contentStr = tempCustomerName
        }else {
            binding.itemTaxpayer.visibility = View.GONE
            binding.itemCooperationState.visibility = View.GONE
            binding.itemCustomerType.visibility = View.GONE
            binding.itemChargePerson.visibility = View.GONE
            binding.itemShopCount.visibility = View.GONE
            binding.itemIndustry.visibility = View.GONE
            binding.itemProvince.visibility = View.GONE
            binding.itemCity.visibility = View.GONE
            binding.itemClueRemark.visibility = View.GONE
            binding.itemAgentsIntermediaries.visibility = View.GONE
            binding.itemInternationalization.visibility = View.GONE
            tempCustomerName = binding.itemCustomerName.contentStr
            binding.itemCustomerName.contentStr = ""
        }
    }

    /**
     * Puts clueType into the bundle under "type" and opens the dictionary picker for result under
     * the given code, so the reply reaches onActivityResult.
     */
    private fun getSelectView(clueType: Int, code: Int) {
        val bundle = Bundle()
        bundle.putInt("type", clueType)
        readyGoForResult(ClueDictSelectActivity::class.java, code, bundle)
    }

    /**
     * Only RESULT_OK is handled. A cancelled picker leaves every field and row as it was. Each
     * branch reads the result intent with data!!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SELECT_COMPANY_REQUEST_CODE -> {
                    binding.itemCustomerName.contentStr =
                        data!!.getStringExtra("INTENT_KEY_RESULT_SELECT_NAME")
                    binding.itemTaxpayer.contentStr =
                        data.getStringExtra("INTENT_KEY_RESULT_TAXPAYER")
                }

                // The picker's name is shown at once, but the brand record lookup that follows may
                // replace it with the record's brandName.
                SELECT_BRAND_REQUEST_CODE -> {
                    val name = data!!.getStringExtra("INTENT_KEY_RESULT_SELECT_NAME")
                    binding.itemBrand.contentStr = name
                    // A newly picked brand name is looked up again so that brandId and
                    // specificIndustryName follow the new choice, not the one prefilled from the
                    // clue; they are cleared first, so a lookup that finds no usable record leaves
                    // none of the old brand's values.
                    brandId = -1
                    specificIndustryName = ""
                    presenter.getCrmSearchBrandListData(this, 10, 1, name.toString())
                }

                // A different type clears the chosen agent, because the agent search depends on
                // the type. Picking the same type again keeps the agent.
                SELECT_CUSTOMER_TYPE_REQUEST_CODE -> {
                    val id = data!!.getIntExtra("nameId", -1)
                    if (customerType != id) {
                        binding.itemAgentsIntermediaries.contentStr = ""
                        agentsIntermediariesId = -1
                    }
                    customerType = id
                    binding.itemCustomerType.contentStr = data.getStringExtra("name")
                    if (customerType == 3 || customerType == 5) {
                        binding.itemAgentsIntermediaries.visibility = View.VISIBLE
                    }else {
                        binding.itemAgentsIntermediaries.visibility = View.GONE
                    }
                }

                SELECT_COOPERATION_STATUS_REQUEST_CODE -> {
                    cooperationStatus = data!!.getIntExtra("nameId", -1)
                    binding.itemCooperationState.contentStr = data.getStringExtra("name")
                }

                INDUSTRY_REQUEST_CODE -> {
                    mIndustryId = data!!.getIntExtra("nameId", -1)
                    binding.itemIndustry.contentStr = data.getStringExtra("name")
                }

                // Only the name and businessId change here. The taxpayer field is not touched in
                // associate mode.
                SELECT_ASSOCIATE_COMPANY_REQUEST_CODE -> {
                    binding.itemCustomerName.contentStr =
                        data!!.getStringExtra("INTENT_KEY_RESULT_SELECT_NAME")
                    businessId = data.getIntExtra("INTENT_KEY_COMPANY_BUSINESS_ID", -1)
                }

                SELECT_INTERNATIONALIZATION_REQUEST_CODE -> {
                    internationalization = data!!.getIntExtra("nameId", -1)
                    binding.itemInternationalization.contentStr = data.getStringExtra("name")
                }

                // A missing agent id comes back as -1, which the confirm check treats as not
                // picked for types 3 and 5.
                SELECT_AGENTS_INTERMEDIARIES_REQUEST_CODE ->{
                    val customerName = data!!.getStringExtra("INTENT_KEY_RESULT_SELECT_NAME")
                    agentsIntermediariesId = data.getIntExtra("INTENT_KEY_RESULT_AGENT_ID", -1)
                    binding.itemAgentsIntermediaries.contentStr = customerName
                }
            }
        }
    }

    /**
     * Runs only when a clue was received. It copies the clue into the form and seeds the first
     * entry of userInfoDTOs as the responsible person, so confirm passes without opening the
     * contact picker. With no entry, "-" is shown and users stays empty, so confirm asks for a
     * person.
     */
    override fun initViews() {
        mDetailModel?.let {
            // 激活客户
            if (!StringUtils.isEmpty(it.customerId)) {
                binding.tvTitle.text = getString(R.string.crm_activate_customer)
                presenter?.getCustomerDetail(this, it.customerId.toInt())
            }

            //带入相关数据
            binding.itemTaxpayer.setContentStr(it.creditCode)
            binding.itemCustomerName.contentStr = it.companyName
            val chargePerson = it.userInfoDTOs?.firstOrNull()
            binding.itemChargePerson.contentStr = chargePerson?.username ?: "-"
            if (chargePerson != null) {
                val user = User()
                user.userName = chargePerson.usercode
                user.showName = chargePerson.username
                users.add(user)
            }
            binding.itemBrand.contentStr = it.brand
            binding.itemShopCount.contentStr = "${it.shopCount}"
            binding.itemIndustry.contentStr = it.industryName
            binding.itemProvince.contentStr = it.province
            binding.itemCity.contentStr = it.city
            binding.itemClueRemark.contentStr = it.remark

            //设置省
            mProvinceBean = CrmAreaProvinceInfo()
            mProvinceBean?.shortName = it.province

            // 行业
            if (!StringUtils.isEmpty(it.industry)) {
                binding.itemIndustry.contentStr = DictUtils.getDname("customer_industry", it.industry)
                mIndustryId = it.industry.toInt()
            }

            // 必须要知道特殊行业
            presenter.getCrmSearchBrandListData(this, 10, 1, it.brand)
        }

    }

    override fun createPresenter(): ClueTransformCustomerPresenter {
        return ClueTransformCustomerPresenter()
    }

    /**
     * The as? cast gives null when the extra is absent or of another type, and initViews then
     * prefills nothing.
     */
    override fun getIntentData(bundle: Bundle?) {
        mDetailModel = bundle?.getSerializable("CLUE_DETAIL") as? CrmClueDetailInfo
    }

    /**
     * Fills the customer name and taxpayer rows from the fetched customer record, over the values
     * copied from the clue. A null result changes nothing.
     */
    override fun getCustomerDetailInfo(crmCustomerInfoData: CrmCustomerInfoData?) {
        crmCustomerInfoData?.apply {
            binding.itemCustomerName.setContentStrOnlyShow(customerName)
            binding.itemTaxpayer.setContentStrOnlyShow(customerTaxpayerAccount)
        }
    }

    /**
     * Runs after a submit succeeds: the dialog is closed, a toast is shown and the screen
     * finishes.
     */
    override fun success() {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.successful_operation))
        finish()
    }

    /**
     * The screen stays open with all input kept, so the user can correct it and submit again.
     */
    override fun failure(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * A null result or empty records leaves the brand row, brandId and specificIndustryName
     * unchanged.
     */
    override fun getSearchBrandListData(data: CrmSearchBrandListData?) {
        if (data != null && !ListUtils.isEmpty(data.records)) {
            // Only the first record is read. If its tradeName or specificIndustryName is empty,
            // the brand row shows a warning and brandId and specificIndustryName stay unset (a
            // newly picked brand clears them before its lookup). Otherwise the record's brandName
            // replaces the typed brand text.
            if (data.records?.get(0)?.tradeName.isNullOrEmpty() || data.records?.get(0)?.specificIndustryName.isNullOrEmpty()) {
                binding.itemBrand.setWarningShow(true)
            }else {
                binding.itemBrand.setWarningShow(false)
                binding.itemBrand.setContentStr(data.records?.get(0)?.brandName)
                brandId = data.records?.get(0)?.id ?: -1
                if (data.records?.get(0)?.specificIndustryName!!.isNotEmpty()) {
                    specificIndustryName = data.records?.get(0)?.specificIndustryName!!
                }
            }
        }
    }

    /**
     * Only a toast is shown. brandId and specificIndustryName keep their values, which are -1 and
     * "" after a newly picked brand.
     */
    override fun getSearchBrandListDataError(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Left empty: every click on this screen is handled by the listeners set in addEvents.
     */
    override fun dealClickAction(v: View?) {
    }
}
