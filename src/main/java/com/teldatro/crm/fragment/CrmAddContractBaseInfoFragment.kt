/*
 * Drives the base-information step of creating or editing a contract: each row opens a picker
 * activity, and the chosen customer, agent, brand, representative, signing subject, bank,
 * template, bill and related contracts come back through the public update methods. In edit mode,
 * initialize pre-fills the rows from the passed contract detail, then asks the presenter for the
 * full customer record, the customer's bank list and the template list. Those replies arrive in
 * getCustomerDataList, getCustomerBankList and onGetDefaultTemplateList. The
 * needMatchCopiedTemplateScope flag links the template reply to the pre-filled template. Before
 * saving, checkDataSuccess validates the rows and setContractBaseInfoData copies the rows and
 * selected objects into a CrmContractDetailInfo.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmAddContractActivity
import com.teldatro.crm.activity.CrmContractSelectAgentActivity
import com.teldatro.crm.activity.CrmContractSelectBillActivity
import com.teldatro.crm.activity.CrmContractSelectBrandActivity
import com.teldatro.crm.activity.CrmContractSelectCompanyActivity
import com.teldatro.crm.activity.CrmContractSelectContactContractActivity
import com.teldatro.crm.activity.CrmContractSelectCustomerActivity
import com.teldatro.crm.activity.CrmContractSelectLinkManActivity
import com.teldatro.crm.activity.CrmContractSelectOwnerWdzActivity
import com.teldatro.crm.activity.CrmContractSelectSaleManActivity
import com.teldatro.crm.activity.CrmContractSelectSubjectActivity
import com.teldatro.crm.activity.CrmContractSelectTemplateActivity
import com.teldatro.crm.databinding.FragmentCrmAddContractBaseInfoBinding
import com.teldatro.crm.iview.ICrmAddContractBaseInfoView
import com.teldatro.crm.model.CrmContractTemplateInfo
import com.teldatro.crm.presenter.CrmAddContractBaseInfoPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmAgentInfo
import com.teldatro.model.crm.CrmContractBaseInfo
import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmContractRelatedBillInfo
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.model.crm.CrmCustomerBrandInfo
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.model.crm.CrmGroupInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment
import com.teldatro.widget.dialog.TextTitleContentDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Serves as both the MVP view for its presenter and a form whose state lives partly in the
 * CrmItemView rows (what validation reads) and partly in the m*Info fields (the ids written on
 * save).
 */
class CrmAddContractBaseInfoFragment() : BaseMvpBindingFragment<ICrmAddContractBaseInfoView, CrmAddContractBaseInfoPresenter, FragmentCrmAddContractBaseInfoBinding>(),
    ICrmAddContractBaseInfoView {

    /**
     * Customer type codes compared with customerType. Both codes show the agent row and need an
     * agent before saving. Only type "2" hides the customer's own group and takes the group from
     * the chosen agent instead.
     */
    companion object {
        // 服务客户类型
        const val CUSTOMER_TYPE_AGENT = "2"

        // 代理项目客户类型
        const val CUSTOMER_TYPE_AGENT_MIDDLEMAN = "5"
    }

    /**
     * Only the first group of the customer or agent, or a group rebuilt from the contract in edit
     * mode; null hides nothing by itself but means no group is written on save.
     */
    private var mGroupInfo: CrmGroupInfo? = null
    private var mCustomerInfo: CrmCustomerInfo? = null
    private var mAgentInfo: CrmAgentInfo? = null
    private var mBrandInfo: CrmCustomerBrandInfo? = null
    private var mBankInfo: CrmCustomerBankInfo? = null
    /**
     * Holds the bank shown in the Wdz row; only its id is saved, as ownId.
     */
    private var mOwnWdzInfo: CrmCustomerBankInfo? = null
    private var mLinkManInfo: CrmLinkManInfo? = null
    private var mBillInfo: CrmContractRelatedBillInfo? = null
    private var mTemplateInfo: CrmContractTemplateInfo? = null
    /**
     * Built once in initialize, so the date row must not be clicked before initialize has run.
     */
    private lateinit var effectiveDateDialog: TeldaTroDatePickerBottomSheetDialogFragment
    /**
     * Set only in edit mode when the copied template has a name but no applicableScope. It makes
     * the next template list reply look up that same template instead of auto-selecting one.
     */
    private var needMatchCopiedTemplateScope = false

    /**
     * "3" enables the bill number switch and row, while "12" and "13" make the template optional.
     * The no-argument constructor leaves it empty, which matches none of these.
     */
    private var contractType: String = ""
    private var mContactInfo: CrmContractDetailInfo? = null
    /**
     * Passed as INTENT_CRM_INT_CUSTOMER_ID to the brand, representative, subject, bill and
     * related-contract pickers; it stays 0 until a customer is set.
     */
    var customerId = 0

    /**
     * Reports whether the user confirmed replacing an already chosen first-party customer; nothing
     * in this class sets it back to false.
     */
    fun getIsNeedClearProductData(): Boolean {
        return isNeedClearFirstPartyName
    }

    fun setIsNeedClearProductData(isNeedClear: Boolean) {
        isNeedClearFirstPartyName = isNeedClear
    }

    // 是否需要清空第一部分销售内容
    private var isNeedClearFirstPartyName = false

    // 关联合同信息
    private var mContractList: MutableList<CrmContractBaseInfo>? = null
    /**
     * User code sent as usercode on save. It starts from the edited contract or the cached login
     * user and is replaced by updateSaleMan.
     */
    private var mSaleManCode: String? = ""

    /**
     * 基本信息框
     *
     * @param contractType    合同类型
     * @param mContractInfo   合同详情，为空时按新建处理
     */
    constructor(contractType: String, mContractInfo: CrmContractDetailInfo?) : this() {
        // With a null contract detail, initialize fills new-contract defaults instead of
        // pre-filling.
        this.contractType = contractType
        this.mContactInfo = mContractInfo
    }

    /**
     * Registers every row's click handler first and pre-fills afterwards, so pre-filled values go
     * through the same update methods that picker results use.
     */
    override fun initialize() {
        //第一方公司名称
        binding.itemFirstPartyName.setOnClickListener {
            // 判断是否有录入的内容
            if (binding.itemFirstPartyName.getContentStr().isNotEmpty()) {
                // 显示提示框，防止直接覆盖第一部销售信息
                val dialog = TextTitleContentDialog({
                    // The flag is raised only on confirmation; cancelling the dialog leaves both
                    // the flag and the current customer untouched.
                    isNeedClearFirstPartyName = true
                    // Request code 100 opens the customer picker, the same as the empty-row branch
                    // below.
                    mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectCustomerActivity::class.java), 100)
                }, { }, {})
                // Not cancelable, so the dialog closes only through one of its buttons.
                dialog.isCancelable = false
                dialog.show(parentFragmentManager, "FIRST_PARTY_NAME_DIALOG")
                // Title and content are applied after show, once the dialog exists.
                dialog.setTitleAndContent(getString(R.string.str_black_list_remind_remind), getString(R.string.crm_first_party_name_change_remind), getString(R.string.btn_sure), getString(R.string.cancel), "", false)
            } else {
                mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectCustomerActivity::class.java), 100)
            }
        }
        //第一方公司名称集团名称
        binding.itemCompanyName.setOnClickListener {
            // 判断第一方销售公司名称是否选择
            if (mCustomerInfo == null) {
                ToastUtil.showToast(mActivity, getString(R.string.crm_pls_select, getString(R.string.crm_first_party_name)))
                return@setOnClickListener
            }
            // 判断代理项目或代理中间商是否选中
            if (mCustomerInfo!!.customerType == CUSTOMER_TYPE_AGENT && mAgentInfo == null) {
                // Only type "2" needs an agent before a group can be picked, because its group
                // depends on the agent.
                ToastUtil.showToast(mActivity, getString(R.string.crm_pls_select, getString(R.string.crm_agent_project_or_agent_middleman)))
                return@setOnClickListener
            }
            // Both the customer and the possibly null agent go to the company picker under request
            // code 111.
            mActivity.startActivityForResult(
                Intent(mActivity, CrmContractSelectCompanyActivity::class.java).apply {
                    putExtra("INTENT_CRM_OBJECT_CUSTOMER_INFO", mCustomerInfo)
                    putExtra("INTENT_CRM_OBJECT_AGENT_INFO", mAgentInfo)
                }, 111)
        }
        //第一方公司名称集团名称代理商
        binding.itemAgent.setOnClickListener {
            // Opens the agent picker under code 108. It has no guard, so mCustomerInfo may still
            // be null here.
            mActivity.startActivityForResult(
                Intent(mActivity, CrmContractSelectAgentActivity::class.java).apply {
                    putExtra("INTENT_CRM_OBJECT_CUSTOMER_INFO", mCustomerInfo)
                }, 108)
        }
        //第一方品牌名称
        binding.itemBrandName.setOnClickListener {
            // 判断第一方销售公司名称是否选择
            if (binding.itemFirstPartyName.getContentStr().isEmpty()) {
                // The guard reads the displayed name, not mCustomerInfo. In edit mode the name
                // appears only once the presenter's customer lookup returns, so these rows stay
                // blocked until then.
                ToastUtil.showToast(mActivity, getString(R.string.crm_pls_select, getString(R.string.crm_first_party_name)))
                return@setOnClickListener
            }
            mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectBrandActivity::class.java).apply {
                putExtra("INTENT_CRM_INT_CUSTOMER_ID", customerId)
            }, 110)
        }
        //销售人员
        binding.itemSaleMan.setOnClickListener {
            mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectSaleManActivity::class.java), 101)
        }
        //第一方代表人
        binding.itemFirstPartyRepresentative.setOnClickListener {
            // 判断第一方销售公司名称是否选择
            if (binding.itemFirstPartyName.getContentStr().isEmpty()) {
                ToastUtil.showToast(mActivity, getString(R.string.crm_pls_select, getString(R.string.crm_first_party_name)))
                return@setOnClickListener
            }
            // The representative list is scoped by customerId (code 102).
            mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectLinkManActivity::class.java).apply {
                putExtra("INTENT_CRM_INT_CUSTOMER_ID", customerId)
            }, 102)
        }
        //签约主体
        binding.itemSignedSubject.setOnClickListener {
            // 判断第一方销售公司名称是否选择
            if (binding.itemFirstPartyName.getContentStr().isEmpty()) {
                ToastUtil.showToast(mActivity, getString(R.string.crm_pls_select, getString(R.string.crm_first_party_name)))
                return@setOnClickListener
            }
            // The subject picker under code 103 is scoped by customerId; its result drives
            // template loading through updateSubject.
            mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectSubjectActivity::class.java).apply {
                putExtra("INTENT_CRM_INT_CUSTOMER_ID", customerId)
            }, 103)
        }
        //签约人所属银行
        binding.itemSignedWdz.setOnClickListener {
            // 判断第一方销售公司名称是否选择
            if (binding.itemFirstPartyName.getContentStr().isEmpty()) {
                ToastUtil.showToast(mActivity, getString(R.string.crm_pls_select, getString(R.string.crm_first_party_name)))
                return@setOnClickListener
            }
            // The customer's bankOwnList is sent to the Wdz picker as a JSON string rather than as
            // objects (code 112).
            val strBankOwnList = GsonUtils.toJson(mCustomerInfo?.bankOwnList)
            mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectOwnerWdzActivity::class.java).apply {
                putExtra("INTENT_KEY_STRING_BANKOWN_LIST", strBankOwnList)
            }, 112)
        }
        //合同模板
        binding.itemContactTemplate.setFlagShow(!isNonStandardContract())
        // The template picker requires a signing subject, because it filters by contractType and
        // the subject's billingTypeName (code 113). The flag set just above marks the row as
        // needed only for standard contracts.
        binding.itemContactTemplate.setOnClickListener {
            if (mBankInfo == null) {
                ToastUtil.showToast(mActivity, getString(R.string.crm_pls_select, getString(R.string.crm_sign_owner)))
                return@setOnClickListener
            }
            mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectTemplateActivity::class.java).apply {
                putExtra("INTENT_KEY_STRING_CRM_CONTRACT_TYPE", contractType)
                putExtra("INTENT_KEY_STRING_CRM_BILL_TYPE_NAME", mBankInfo?.billingTypeName)
            }, 113)
        }
        //已开票号码
        binding.itemRelatedBillNumber.setOnClickListener {
            // Code 109 opens the bill picker for this customer; the row is reachable only while
            // visible.
            mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectBillActivity::class.java).apply {
                putExtra("INTENT_CRM_INT_CUSTOMER_ID", customerId)
            }, 109)
        }
        //签约时间
        effectiveDateDialog = TeldaTroDatePickerBottomSheetDialogFragment(1, 1)
        // Not cancelable, so both callbacks dismiss it themselves.
        effectiveDateDialog.isCancelable = false
        effectiveDateDialog.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            // Zero-pads month and day, so month 3 and day 7 become "03" and "07" in year-MM-dd
            // form.
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                //月、日补足两位
                binding.itemEffectiveDate.setContentStr(String.format("%d-%02d-%02d", year, month, date))
                effectiveDateDialog.dismiss()
            }

            override fun cancel() {
                effectiveDateDialog.dismiss()
            }
        })
        binding.itemEffectiveDate.setOnClickListener {
            // The same dialog instance is reshown under the same tag on each tap.
            effectiveDateDialog.show(childFragmentManager, "dialog")
        }
        //关联合同
        binding.itemAssociatedContract.setOnClickListener {
            // Code 104 opens the related-contract picker for this customer.
            mActivity.startActivityForResult(Intent(mActivity, CrmContractSelectContactContractActivity::class.java).apply {
                putExtra("INTENT_CRM_INT_CUSTOMER_ID", customerId)
            }, 104)
        }
        //已开票号码开关
        binding.btnBillNo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Visibility of the bill number row follows the switch; checkDataSuccess requires
                // a bill number only when type is "3" and the switch is on.
                binding.itemRelatedBillNumber.visibility = View.VISIBLE
            } else {
                binding.itemRelatedBillNumber.visibility = View.GONE
            }
        }
        // Only type "3" exposes the bill switch and row; for other types they keep their layout
        // visibility.
        if (contractType == "3") {
            binding.llRelatedBillSwitch.visibility = View.VISIBLE
            binding.itemRelatedBillNumber.visibility = View.VISIBLE
        }
        // Edit mode: rows are pre-filled from the contract detail, and the customer, subject and
        // template are completed later by presenter callbacks.
        if (mContactInfo != null) {
            binding.itemEffectiveDate.setContentStr(mContactInfo!!.signDate)
            binding.itemSaleMan.setContentStr(mContactInfo!!.userName)
            mSaleManCode = mContactInfo!!.usercode ?: ""
            // Numbers become text here and are parsed back with toInt in setContractBaseInfoData.
            binding.itemExpirationMonth.setContentStr(mContactInfo!!.warrantyTime.toString())
            binding.itemEffectiveMonth.setContentStr(mContactInfo!!.validityTime.toString())
            binding.itemBrandName.setContentStr(mContactInfo!!.straightClient)
            binding.itemShopName.setContentStr(mContactInfo!!.customerRemark)
            binding.itemSaleRemark.setContentStr(mContactInfo!!.projectRemark)
            // A partial customer built from the contract. It is not shown directly: the presenter
            // searches by its name and getCustomerDataList shows either a record with the same
            // name or this object as a fallback.
            var customerInfoSim = CrmCustomerInfo()
            customerInfoSim.id = mContactInfo!!.customerId
            customerInfoSim.customerType = mContactInfo!!.customerType
            customerInfoSim.customerName = mContactInfo!!.customerName
            customerInfoSim.shopCount = mContactInfo!!.shopCount
            customerInfoSim.cluingSource = mContactInfo!!.contractSource ?: ""
            customerInfoSim.payType = mContactInfo!!.payType ?: ""
            presenter?.getCustomerList(this, customerInfoSim.customerName, customerInfoSim)
            //集团
            if (mContactInfo!!.groupId != null) {
                var groupInfo = CrmGroupInfo()
                // A group id that is present but cannot be converted keeps the default; a null id
                // skips the group entirely.
                groupInfo.groupId = mContactInfo!!.groupId?.toInt() ?: 0
                groupInfo.groupName = mContactInfo!!.groupName ?: ""
                binding.itemCompanyName.visibility = View.VISIBLE
                updateGroup(groupInfo)
            }
            //第一方代表人
            var linkInfo = CrmLinkManInfo()
            // signId is copied only when non-null, so otherwise the CrmLinkManInfo default id is
            // kept.
            linkInfo.contactName = mContactInfo!!.signUser ?: ""
            linkInfo.phone = mContactInfo!!.phone ?: ""
            mContactInfo!!.signId?.let { linkInfo.id = it }
            updateLinkMan(linkInfo)
            //签约主体银行
            var bankInfo = CrmCustomerBankInfo()
            // Rebuilds the Wdz bank from ownId and ownName only; it is not matched against the
            // customer's bankOwnList.
            bankInfo.id = mContactInfo!!.ownId
            bankInfo.bankName = mContactInfo!!.ownName ?: ""
            updateOwnerWdz(bankInfo)
            //合同模板
            val templateInfo = CrmContractTemplateInfo()
            // Only version id, name and scope are restored; other template fields keep their
            // defaults.
            templateInfo.availableVersionId = mContactInfo!!.templateVersionId
            templateInfo.templateName = mContactInfo!!.templateName
            templateInfo.applicableScope = mContactInfo!!.applicableScope
            updateTemplate(templateInfo)
            // For example, a copied template that shows a name but has an empty scope sets the
            // flag. A template with a scope, or with no name, leaves it false.
            needMatchCopiedTemplateScope = templateInfo.applicableScope.isEmpty() && templateInfo.displayName.isNotEmpty()
            // The subject is restored only through getCustomerBankList, which calls updateSubject
            // with refreshTemplate false. With customerBankId 0, no subject is set and the scope
            // lookup never starts from here.
            if (mContactInfo!!.customerBankId > 0) {
                presenter?.getCustomerBankList(this, mContactInfo!!.customerId)
            }
            //代理项目
            if (mContactInfo!!.agentCustomerId > 0) {
                // The agent row is shown whenever the contract has an agent id, without checking
                // the customer type.
                var agentInfo = CrmAgentInfo()
                agentInfo.id = mContactInfo!!.agentCustomerId
                agentInfo.customerName = mContactInfo!!.directProject ?: ""
                mAgentInfo = agentInfo
                binding.itemAgent.setContentStr(mAgentInfo!!.customerName)
                binding.itemAgent.visibility = View.VISIBLE
            }
            // The bill row is filled even if the switch is off; only the saved billNo depends on
            // the switch.
            if (!StringUtils.isEmpty(mContactInfo!!.billNo)) {
                var bill = CrmContractRelatedBillInfo()
                bill.billNo = mContactInfo!!.billNo
                updateBill(bill)
            }
            //关联合同
            if (!ListUtils.isEmpty(mContactInfo!!.destroyList)) {
                // Joins contract numbers with commas and drops the last comma with substring(0,
                // lastIndex): "A,B," has lastIndex 3 and gives "A,B".
                var contractNoStr = java.lang.StringBuilder()
                for (item in mContactInfo!!.destroyList!!) {
                    contractNoStr.append(item.contractNo).append(",")
                }
                updateContractList(mContactInfo!!.destroyList!!, contractNoStr.substring(0, contractNoStr.lastIndex))
            }
        } else {
            // New contract: the signing date defaults to today in the YYYY_MM_DD style, the
            // salesman to the cached login user, and both month fields to 12.
            var format = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
            binding.itemEffectiveDate.setContentStr(format.format(Date()))
            binding.itemSaleMan.setContentStr(LoginUtils.getCachedUser()!!.showName)
            mSaleManCode = LoginUtils.getCachedUser()?.userName
            binding.itemExpirationMonth.setContentStr("12")
            binding.itemEffectiveMonth.setContentStr("12")
        }
    }

    /**
     * No-ops; all loading starts from initialize and the update methods.
     */
    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(view: View?) {

    }

    override fun onError(msg: String?) {

    }

    override fun createPresenter(): CrmAddContractBaseInfoPresenter {
        return CrmAddContractBaseInfoPresenter()
    }

    //第一方公司名称
    fun updateCustomer(bean: CrmCustomerInfo) {
        // Choosing a new customer resets every selection that depends on the customer. Brand,
        // agent, representative, subject, Wdz bank, template and related contracts are cleared,
        // while salesman, dates, months and the bill stay.
        mCustomerInfo = bean
        customerId = bean.id
        binding.itemBrandName.setContentStr("")
        mBrandInfo = null

        // Sets the group row from the new customer before the agent row is reset.
        showGroupInfo(bean)

        // 判断是否是服务客户, 是：需要多展示一行
        if (bean.customerType == CUSTOMER_TYPE_AGENT || bean.customerType == CUSTOMER_TYPE_AGENT_MIDDLEMAN) {
            // Both agent types show the agent row. It is emptied below either way, so a previous
            // agent never carries over.
            binding.itemAgent.visibility = View.VISIBLE
        } else {
            binding.itemAgent.visibility = View.GONE
        }
        binding.itemAgent.setContentStr("")
        mAgentInfo = null
        binding.itemFirstPartyName.setContentStr(bean.customerName)
        //清空第一方代表人
        binding.itemFirstPartyRepresentative.setContentStr("")
        mLinkManInfo = null
        //清空签约主体
        binding.itemSignedSubject.setContentStr("")
        mBankInfo = null
        //清空签约人所属银行
        binding.itemSignedWdz.setContentStr("")
        mOwnWdzInfo = null
        //清空合同模板
        updateTemplate(CrmContractTemplateInfo())
        //店铺数量
        binding.itemShopCount.setContentStr(bean.shopCount.toString())
        //合同来源
        binding.itemContractSource.setContentStr(DictUtils.getDnameFindChild("cluing_source", bean.cluingSource))
        //付款类型
        binding.itemPayType.setContentStr(DictUtils.getDname("pay_type", bean.payType))
        //清空关联合同
        binding.itemAssociatedContract.setContentStr("")
        // Empties the list object in place. In edit mode this is the same list object as the
        // contract's destroyList passed to updateContractList.
        mContractList?.clear()
    }

    /**
     * Type "2" hides the group because it will come from the agent. Other types show the first of
     * groupModels, or hide the row when there is none.
     */
    private fun showGroupInfo(bean: CrmCustomerInfo) {
        if (bean.customerType == CUSTOMER_TYPE_AGENT) {
            // 如果是服务客户，第一部销售单位所属集团就不需要显示了
            binding.itemCompanyName.visibility = View.GONE
            mGroupInfo = null
        } else {
            if (!ListUtils.isEmpty(bean.groupModels)) {
                binding.itemCompanyName.visibility = View.VISIBLE
                binding.itemCompanyName.setContentStr(bean.groupModels[0].groupName)
                mGroupInfo = bean.groupModels[0]
            } else {
                binding.itemCompanyName.visibility = View.GONE
                mGroupInfo = null
            }
        }
    }

    /**
     * Used for the edit-mode lookup. Unlike updateCustomer it clears nothing, so the pre-filled
     * representative, subject, template, agent and group survive.
     */
    private fun updateCustomerOnly(bean: CrmCustomerInfo) {
        mCustomerInfo = bean
        customerId = bean.id
        binding.itemFirstPartyName.setContentStr(bean.customerName)
        //店铺数量
        binding.itemShopCount.setContentStr(bean.shopCount.toString())
        //合同来源
        binding.itemContractSource.setContentStr(DictUtils.getDnameFindChild("cluing_source", bean.cluingSource))
        //付款类型
        binding.itemPayType.setContentStr(DictUtils.getDname("pay_type", bean.payType))
    }

    //品牌名称
    fun updateBrand(bean: CrmCustomerBrandInfo) {
        // Only the brand name is saved, read back from the row as straightClient.
        mBrandInfo = bean
        binding.itemBrandName.setContentStr(bean.brandName)
    }

    //销售人员
    fun updateSaleMan(name: String, code: String) {
        // The name is shown and validated; the code is what gets saved.
        binding.itemSaleMan.setContentStr(name)
        mSaleManCode = code
    }

    //第一方代表人
    fun updateLinkMan(bean: CrmLinkManInfo) {
        // The name comes from the row on save, while phone and id come from this object.
        mLinkManInfo = bean
        binding.itemFirstPartyRepresentative.setContentStr(bean.contactName)
    }

    //签约主体
    fun updateSubject(bean: CrmCustomerBankInfo, refreshTemplate: Boolean = true) {
        // A subject picked by the user (refreshTemplate true) clears the template and requests the
        // default list, which auto-selects when exactly one template comes back. The edit-mode
        // restore (false) keeps the copied template and only looks up its missing scope.
        mBankInfo = bean
        binding.itemSignedSubject.setContentStr(bean.billingName)
        if (refreshTemplate) {
            needMatchCopiedTemplateScope = false
            updateTemplate(CrmContractTemplateInfo())
            fetchDefaultTemplate()
        } else {
            fetchCopiedTemplateScopeIfNeeded()
        }
    }

    //签约人所属银行
    fun updateOwnerWdz(bean: CrmCustomerBankInfo) {
        // Only the id of this bank is saved, as ownId.
        mOwnWdzInfo = bean
        binding.itemSignedWdz.setContentStr(bean.bankName)
    }

    //代理项目
    fun updateAgent(agent: CrmAgentInfo) {
        // Stores the agent and refreshes the group, because for type "2" the group belongs to the
        // agent.
        mAgentInfo = agent
        binding.itemAgent.setContentStr(agent.customerName)

        // 切换代理项目客户时,更新一下所属集团
        showAgentGroupInfo(agent)
    }

    /**
     * Acts only for customer type "2"; for other types the customer's own group stays.
     */
    private fun showAgentGroupInfo(agent: CrmAgentInfo) {
        if (mCustomerInfo?.customerType == CUSTOMER_TYPE_AGENT) {
            if (!ListUtils.isEmpty(agent.groupModels)) {
                binding.itemCompanyName.visibility = View.VISIBLE
                binding.itemCompanyName.setContentStr(agent.groupModels[0].groupName)
                mGroupInfo = agent.groupModels[0]
            } else {
                binding.itemCompanyName.visibility = View.GONE
                mGroupInfo = null
            }
        }
    }

    //已开票号码
    fun updateBill(bean: CrmContractRelatedBillInfo) {
        // Saved only for type "3" with the switch on.
        mBillInfo = bean
        binding.itemRelatedBillNumber.setContentStr(bean.billNo)
    }

    //公司集团
    fun updateGroup(bean: CrmGroupInfo) {
        // Picker or pre-fill result; it replaces whatever showGroupInfo chose.
        mGroupInfo = bean
        binding.itemCompanyName.setContentStr(bean.groupName)
    }

    //合同模板
    fun updateTemplate(bean: CrmContractTemplateInfo) {
        // Every template change goes through here. An empty CrmContractTemplateInfo is used to
        // clear, which also sets availableVersionId for save to its default.
        mTemplateInfo = bean
        binding.itemContactTemplate.setContentStr(bean.displayName)
    }

    // 按合同类型和签约主体开票类型获取模板列表
    private fun fetchDefaultTemplate() {
        // Without a subject, an empty billing type name is sent.
        presenter?.getTemplateList(this, contractType, mBankInfo?.billingTypeName ?: "")
    }

    /**
     * Requests the template list only when matching is pending, the scope is still empty, and the
     * template has a version id above 0 or a name. For example, version 0 with an empty name
     * returns without a request.
     */
    private fun fetchCopiedTemplateScopeIfNeeded() {
        val templateInfo = mTemplateInfo ?: return
        if (!needMatchCopiedTemplateScope) {
            return
        }
        if (templateInfo.applicableScope.isNotEmpty()) {
            return
        }
        if (templateInfo.availableVersionId <= 0 && templateInfo.displayName.isEmpty()) {
            return
        }
        presenter?.getTemplateList(this, contractType, mBankInfo?.billingTypeName ?: "")
    }

    //相关合同
    fun updateContractList(beans: MutableList<CrmContractBaseInfo>, numberStr: String) {
        // Keeps the caller's list object itself, which updateCustomer later clears in place.
        mContractList = beans
        binding.itemAssociatedContract.setContentStr(numberStr)
    }

    //检查数据是否填写正确
    fun checkDataSuccess(): Boolean {
        //第一方名称
        if (!checkInputSuccess(binding.itemFirstPartyName)) {
            // Checks run in form order and stop at the first empty row, so only that row's toast
            // is shown.
            return false
        }
        // 当前录入客户类型
        val customerType = mCustomerInfo!!.customerType
        // 如果当前客户类型是服务客户的时候必须录入代理项目，才可以保存
        if (customerType == CUSTOMER_TYPE_AGENT || customerType == CUSTOMER_TYPE_AGENT_MIDDLEMAN) {
            // A non-empty name row implies mCustomerInfo is set, because updateCustomer and
            // updateCustomerOnly fill both together.
            if (!checkInputSuccess(binding.itemAgent)) {
                return false
            }
        }
        //品牌名称
        if (!checkInputSuccess(binding.itemBrandName)) {
            return false
        }
        //代表人
        if (!checkInputSuccess(binding.itemFirstPartyRepresentative)) {
            return false
        }
        //合同类型为3且开关打开时需要填写已开票号码
        if (contractType == "3" && binding.btnBillNo.isChecked) {
            // The bill number is required only for type "3" with the switch on.
            if (!checkInputSuccess(binding.itemRelatedBillNumber)) {
                return false
            }
        }

        //签约主体
        if (!checkInputSuccess(binding.itemSignedSubject)) {
            return false
        }
        //签约人所属银行
        if (!checkInputSuccess(binding.itemSignedWdz)) {
            return false
        }
        //合同模板
        if (!isNonStandardContract() && !checkInputSuccess(binding.itemContactTemplate)) {
            // Contract types "12" and "13" may be saved without a template.
            return false
        }
        //服务时间
        if (!checkInputSuccess(binding.itemExpirationMonth)) {
            // Only emptiness is checked, not whether the text is a number.
            return false
        }
        //销售人员
        if (!checkInputSuccess(binding.itemSaleMan)) {
            return false
        }
        //店铺数量
        if (!checkInputSuccess(binding.itemShopCount)) {
            return false
        }
        //合同来源
        if (!checkInputSuccess(binding.itemContractSource)) {
            return false
        }
        //付款类型
        if (!checkInputSuccess(binding.itemPayType)) {
            return false
        }
        //签约日期
        if (!checkInputSuccess(binding.itemEffectiveDate)) {
            return false
        }
        //有效期
        if (!checkInputSuccess(binding.itemEffectiveMonth)) {
            return false
        }
        // All required rows are non-empty; the selected objects behind them are not checked.
        return true
    }

    /**
     * Also controls the required flag on the template row in initialize.
     */
    private fun isNonStandardContract(): Boolean {
        // 非标准合同不要求选择合同模板
        return contractType == "12" || contractType == "13"
    }

    /**
     * Returns null when there is no template or no products. A pure-software scope with any
     * hardware or construction item gives the pure-software message. A general or empty scope with
     * service items only gives the general message. Any other scope gives null.
     */
    fun getTemplateProductScopeErrorMessage(hardwareList: List<CrmContractGoodsInfo>, serviceList: List<CrmContractGoodsInfo>, constructionList: List<CrmContractGoodsInfo>): String? {
        val templateInfo = mTemplateInfo ?: return null
        if (hardwareList.isEmpty() && serviceList.isEmpty() && constructionList.isEmpty()) {
            return null
        }
        val noHardware = hardwareList.isEmpty()
        val hasService = serviceList.isNotEmpty()
        val noConstruction = constructionList.isEmpty()
        // Pure software means at least one service and no hardware or construction items.
        val pureSoftwareProducts = hasService && noHardware && noConstruction

        return when {
            templateInfo.applicableScope == getString(R.string.crm_contract_template_scope_pure_software_keyword) && !pureSoftwareProducts -> {
                getString(R.string.crm_contract_template_scope_mismatch_pure_software)
            }

            // An empty scope is treated like the general scope.
            templateInfo.applicableScope == getString(R.string.crm_contract_template_scope_general_keyword) || templateInfo.applicableScope.isEmpty() -> {
                if (pureSoftwareProducts) {
                    getString(R.string.crm_contract_template_scope_mismatch_general)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Returns 0 while no customer is selected.
     */
    val baseCustomerId: Int get() {
        return mCustomerInfo?.id ?: 0
    }

    /**
     * An empty row shows a toast naming its title and fails.
     */
    private fun checkInputSuccess(item: CrmItemView): Boolean {
        if (item.getContentStr().isEmpty()) {
            ToastUtil.showToast(mActivity, getString(R.string.crm_pls_input, item.getTitle()))
            return false
        }
        return true
    }

    /**
     * Call only after checkDataSuccess succeeds: the expiration month is parsed with toInt without
     * an empty check. Fields not covered below keep the values already in bean.
     */
    fun setContractBaseInfoData(bean: CrmContractDetailInfo): CrmContractDetailInfo {
        bean.customerName = binding.itemFirstPartyName.getContentStr()
        bean.customerId = mCustomerInfo?.id ?: 0
        bean.straightClient = binding.itemBrandName.getContentStr()
        bean.signUser = binding.itemFirstPartyRepresentative.getContentStr()
        bean.phone = mLinkManInfo?.phone
        bean.signId = mLinkManInfo?.id
        bean.customerBankId = mBankInfo?.id ?: 0
        bean.ownId = mOwnWdzInfo?.id ?: 0
        bean.warrantyTime = binding.itemExpirationMonth.getContentStr().toInt()
        bean.userName = binding.itemSaleMan.getContentStr()
        bean.usercode = mSaleManCode
        // An empty shop count or validity becomes 0, while other text is parsed as an integer.
        bean.shopCount = if (binding.itemShopCount.getContentStr() == "") 0 else binding.itemShopCount.getContentStr().toInt()
        bean.customerRemark = binding.itemShopName.getContentStr()
        // Source and pay type come from the customer object as raw codes, not from the displayed
        // dictionary names.
        bean.contractSource = mCustomerInfo?.cluingSource
        bean.payType = mCustomerInfo?.payType
        bean.signDate = binding.itemEffectiveDate.getContentStr()
        bean.validityTime = if (binding.itemEffectiveMonth.getContentStr() == "") 0 else binding.itemEffectiveMonth.getContentStr().toInt()
        bean.destroyList = mContractList
        bean.projectRemark = binding.itemSaleRemark.getContentStr()
        // Agent fields are written only for types "2" and "5" with an agent chosen; otherwise bean
        // keeps its own values.
        if (mCustomerInfo?.customerType == CUSTOMER_TYPE_AGENT || mCustomerInfo?.customerType == CUSTOMER_TYPE_AGENT_MIDDLEMAN) {
            if (mAgentInfo != null) {
                bean.agentCustomerId = mAgentInfo!!.id
                bean.directProject = mAgentInfo!!.customerName
            }
        }
        // With no group selected, bean keeps its existing group fields.
        if (mGroupInfo != null) {// 集团
            bean.groupId = mGroupInfo!!.groupId
            bean.groupName = mGroupInfo!!.groupName
        }
        // Reads the bean's own contractType, not this fragment's field. billNo is overwritten only
        // with the switch on and a bill chosen.
        if (bean.contractType == "3") {
            bean.isBill = binding.btnBillNo.isChecked
            if (mBillInfo != null && binding.btnBillNo.isChecked) {
                bean.billNo = mBillInfo?.billNo ?: ""
            }
        }
        // Saved as 0 when the template was cleared or never set.
        bean.templateVersionId = mTemplateInfo?.availableVersionId ?: 0
        return bean
    }

    /**
     * Requested only in edit mode, so mContactInfo is present. The first bank whose id matches the
     * contract's customerBankId becomes the subject without a template reset and is passed on to
     * the activity.
     */
    override fun getCustomerBankList(list: List<CrmCustomerBankInfo>?) {
        if (!ListUtils.isEmpty(list)) {
            for (item in list!!) {
                if (item.id == mContactInfo!!.customerBankId) {
                    updateSubject(item, refreshTemplate = false)
                    (mActivity as? CrmAddContractActivity)?.updateOrderFormNextStep(item)
                    break
                }
            }
        }
    }

    /**
     * An empty or missing reply falls back to the partial customer. Otherwise the first record
     * with exactly the same name wins, and the partial one is used when none matches.
     */
    override fun getCustomerDataList(data: CrmCustomerListData?, info: CrmCustomerInfo) {
        if (data == null || ListUtils.isEmpty(data.records)) {
            updateCustomerOnly(info)
            return
        }
        for (record in data.records) {
            if (record.customerName == info.customerName) {
                updateCustomerOnly(record)
                return
            }
        }
        updateCustomerOnly(info)
    }

    /**
     * Pending copied template: it looks for the same version id when above 0, otherwise the same
     * non-empty display name, and replaces the template only if found. The flag is cleared even
     * without a match, so the lookup runs once.
     */
    override fun onGetDefaultTemplateList(list: List<CrmContractTemplateInfo>) {
        if (needMatchCopiedTemplateScope) {
            val targetVersionId = mTemplateInfo?.availableVersionId ?: 0
            val targetDisplayName = mTemplateInfo?.displayName.orEmpty()
            val matchedTemplate = if (targetVersionId > 0) {
                list.firstOrNull { it.availableVersionId == targetVersionId }
            } else {
                null
            } ?: list.firstOrNull { targetDisplayName.isNotEmpty() && it.displayName == targetDisplayName }
            matchedTemplate?.let { updateTemplate(it) }
            needMatchCopiedTemplateScope = false
            return
        }
        // Otherwise a template is chosen automatically only when exactly one comes back. With zero
        // or several, the row stays empty for the user to pick.
        if (list.size == 1) {
            updateTemplate(list[0])
        }
    }
}
