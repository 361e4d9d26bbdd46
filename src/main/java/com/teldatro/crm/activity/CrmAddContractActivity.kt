/*
 * Runs a five-step wizard that creates, edits or copies a CRM contract. The steps are base info,
 * the device, service and construction product pages, and attachments; they are five fragments
 * stacked in one container, and curStep picks which one is visible. Picker screens return through
 * onActivityResult into the base info fragment. Product picks arrive as EventBus events and are
 * shared out among the three goods pages. Saving or submitting commits the attachment page, and
 * its upload event starts a chain of presenter requests: product validation, building the contract
 * bean, special-discount handling, a product relation check, optional AI approval, then create or
 * update. Each step continues from an ICrmAddContractView callback, which opens or closes the
 * waiting dialog.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.api.data.DataManager
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmAddContractBinding
import com.teldatro.crm.event.ContractSelectContactContractListEvent
import com.teldatro.crm.event.ContractSelectGoodsSuccessEvent
import com.teldatro.crm.event.ContractUploadAttachSuccessEvent
import com.teldatro.crm.fragment.CrmAddContractBaseInfoFragment
import com.teldatro.crm.fragment.CrmContractSelectAttachListFragment
import com.teldatro.crm.fragment.CrmContractSelectGoodsListFragment
import com.teldatro.crm.iview.ICrmAddContractView
import com.teldatro.crm.model.CrmContractTemplateInfo
import com.teldatro.crm.presenter.CrmAddContractPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmAgentInfo
import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmContractGoodsPartsInfo
import com.teldatro.model.crm.CrmContractRelatedBillInfo
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.model.crm.CrmCustomerBrandInfo
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.model.crm.CrmGroupInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BigDecimalUtil
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FragmentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.InputBottomDialog
import com.teldatro.widget.dialog.TextTitleContentDialog
import com.socks.library.KLog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every presenter request answers through one of the ICrmAddContractView overrides below, and each
 * override decides the next link of the submit chain. The chain's state therefore lives in the
 * saveBean, curStatus and status arguments passed along, not in fields.
 */
class CrmAddContractActivity : BaseMvpBindingActivity<ICrmAddContractView, CrmAddContractPresenter, ActivityCrmAddContractBinding>(), ICrmAddContractView {

    /**
     * Wizard position from 0 to 4. It indexes fragmentList and the three stage-indicator lists in
     * the same way; 4 is the attachment page, where the next button turns into submit.
     */
    private var curStep: Int = 0
    /**
     * The five page fragments are assigned only in initFragmentData. In copy mode that runs only
     * after the copied contract and its latest prices have loaded, so nothing may touch these
     * properties before then.
     */
    private lateinit var baseInfoFragment: CrmAddContractBaseInfoFragment
    /**
     * The three goods pages are the same class. They differ only by the category string given to
     * the constructor: "4" for devices, "1,5" for services, "2,3" for construction.
     */
    private lateinit var deviceListFragment: CrmContractSelectGoodsListFragment
    private lateinit var serviceListFragment: CrmContractSelectGoodsListFragment
    private lateinit var constructionListFragment: CrmContractSelectGoodsListFragment
    private lateinit var attachListFragment: CrmContractSelectAttachListFragment


    /**
     * String code compared against the companion constants. It picks the title, which validations
     * run and whether AI approval is requested. When an existing contract is passed in,
     * getIntentData replaces it with that contract's own type.
     */
    private var contractType = CONTRACT_TYPE_ORDER_FORM//合同类型
    /**
     * Id of the customer last picked here. It stays 0 until the first pick, and picking the same
     * customer again leaves the dependent selections alone.
     */
    private var customerId: Int = 0
    /**
     * Customer from the last pick. nextStep reads its signMode; while it is null, the edited
     * contract's signMode is used instead.
     */
    private var customerInfo: CrmCustomerInfo? = null
    private var linkManInfo: CrmLinkManInfo? = null
    /**
     * Reset to 0 whenever a different customer is picked.
     */
    private var subjectId: Int = 0
    /**
     * Set only by getIntentData, when a contract object arrives in the intent. It makes the draft
     * and submit buttons commit with curStatus 1, which nextSave turns into an update request.
     */
    private var isModify: Boolean = false
    /**
     * Copy mode and the source contract id. initViews loads the source contract only when both are
     * set and copyId is positive.
     */
    private var isCopy: Boolean = false
    private var copyId: Int = 0
    /**
     * Contract being edited, or the copy source once loaded. It seeds the fragments' lists and
     * supplies the id for updates and for the type 8/9 validation.
     */
    private var mContractInfo: CrmContractDetailInfo? = null
    /**
     * Salesman code returned by the salesman picker. It is empty when the result carried none.
     */
    private var saleManCode = ""
    /**
     * Cleared together with the link man and subject whenever the customer changes.
     */
    private var contractIds = ""
    /**
     * Remark typed in the special-discount remark dialog. saveOrCommit clears it at the start of
     * every save or submit, so a value from an earlier attempt never carries over.
     */
    private var specialDiscountApplyRemark: String? = null

    /**
     * Filled in step order by initFragmentData, so position i is the page shown when curStep is i.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * These three lists hold five views each. initViews adds them in stage order so that index i
     * matches curStep i in handleStepUI.
     */
    private val stagePointTextList: MutableList<TextView> = mutableListOf()
    private val stageTextList: MutableList<TextView> = mutableListOf()
    private val stageLineList: MutableList<View> = mutableListOf()

    /**
     * Any result other than RESULT_OK is ignored. Otherwise the request code selects which
     * base-info field, or which page, receives the returned object.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_FOR_CUSTOMER -> {
                // The products are cleared only when the base page has raised its flag and the
                // customer really changed. For example, with customerId 5, picking customer 7
                // clears the goods and attachment pages; picking 5 again clears nothing.
                val info: CrmCustomerInfo? = data?.getSerializableExtra(INTENT_KEY_INT_CUSTOMER_INFO) as? CrmCustomerInfo
                if (baseInfoFragment.getIsNeedClearProductData() && info != null && customerId != info.id) {
                    //客户不同，则需要清空已选产品
                    clearSelectedContractData()
                }
                // The flag is reset even when nothing was cleared, so it never applies to a later
                // pick.
                baseInfoFragment.setIsNeedClearProductData(false)
                // customerInfo is replaced even when the result holds no customer object.
                customerInfo = info
                // A new customer id invalidates the link man, subject and related contract ids
                // chosen for the old customer. The base page is told only in this case.
                if (info != null && customerId != info.id) {
                    customerId = info.id
                    linkManInfo = null
                    subjectId = 0
                    contractIds = ""
                    baseInfoFragment.updateCustomer(info)
                }


            }
            REQUEST_CODE_FOR_SALE_MAN -> {
                // Missing extras become empty strings, so updateSaleMan always receives non-null
                // text.
                saleManCode = data?.getStringExtra(INTENT_KEY_STRING_SALE_MAN_CODE) ?: ""
                val saleManName = data?.getStringExtra(INTENT_KEY_INT_SALE_MAN_NAME) ?: ""
                baseInfoFragment.updateSaleMan(saleManName, saleManCode)
            }
            REQUEST_CODE_FOR_LINK_MAN -> {
                // Read with a safe cast, so a missing or wrong-typed extra gives null here.
                linkManInfo = data?.getSerializableExtra(INTENT_KEY_OBJECT_LINK_MAN) as? CrmLinkManInfo
                baseInfoFragment.updateLinkMan(linkManInfo!!)
            }
            REQUEST_CODE_FOR_SUBJECT -> {
                // The literal key matches INTENT_KEY_OBJECT_SUBJECT.
                val info: CrmCustomerBankInfo? = data?.getSerializableExtra("subjectInfo") as CrmCustomerBankInfo?
                baseInfoFragment.updateSubject(info!!)
                //清空合同模版
                val templateInfo = CrmContractTemplateInfo()
                // A new subject empties the chosen template by passing an empty
                // CrmContractTemplateInfo.
                baseInfoFragment.updateTemplate(templateInfo)
                // For order forms, the new subject decides whether the next button stays usable.
                updateOrderFormNextStep(info)

            }
            // Results with this request code are handed unchanged to the attachment page's own
            // onActivityResult, so no companion code may use this value.
            17 -> {
                //附件选择结果交给附件页处理
                attachListFragment.onActivityResult(requestCode, resultCode, data)
            }
            REQUEST_CODE_FOR_AGENT -> {
                val info: CrmAgentInfo? = data?.getSerializableExtra(INTENT_KEY_OBJECT_AGENT) as CrmAgentInfo?
                baseInfoFragment.updateAgent(info!!)
            }
            REQUEST_CODE_FOR_BILL -> {
                val info: CrmContractRelatedBillInfo? = data?.getSerializableExtra(INTENT_KEY_OBJECT_BILL) as CrmContractRelatedBillInfo?
                baseInfoFragment.updateBill(info!!)
            }
            REQUEST_CODE_FOR_BRAND -> {
                val info: CrmCustomerBrandInfo? = data?.getSerializableExtra(INTENT_KEY_OBJECT_BRAND) as CrmCustomerBrandInfo?
                baseInfoFragment.updateBrand(info!!)
            }
            REQUEST_CODE_FOR_GROUP -> {
                val info: CrmGroupInfo? = data?.getSerializableExtra(INTENT_KEY_OBJECT_GROUP) as CrmGroupInfo?
                baseInfoFragment.updateGroup(info!!)
            }
            REQUEST_CODE_FOR_OWNER_WDZ -> {
                val info: CrmCustomerBankInfo? = data?.getSerializableExtra(INTENT_KEY_OBJECT_OWNER_WDZ) as CrmCustomerBankInfo?
                baseInfoFragment.updateOwnerWdz(info!!)
            }
            REQUEST_CODE_FOR_TEMPLATE -> {
                // Only a non-null template reaches the base page; a missing extra keeps the
                // current template.
                val info: CrmContractTemplateInfo? = data?.getSerializableExtra(INTENT_KEY_OBJECT_TEMPLATE) as? CrmContractTemplateInfo
                info?.let {
                    baseInfoFragment.updateTemplate(it)
                }
            }
        }

    }

    /**
     * Empties the selections on all three goods pages and the attachment list; the base info page
     * is left as it is.
     */
    private fun clearSelectedContractData() {
        deviceListFragment.clearSelectedData()
        serviceListFragment.clearSelectedData()
        constructionListFragment.clearSelectedData()
        attachListFragment.clearSelectedData()
    }

    /**
     * Only order forms are affected. The subject enables the next button only when
     * suitFrameContract is "1"; otherwise the button is disabled, greyed out, and a notice
     * explains that the subject is not supported. Other contract types leave the button unchanged.
     */
    internal fun updateOrderFormNextStep(subjectInfo: CrmCustomerBankInfo) {
        if (contractType == CONTRACT_TYPE_ORDER_FORM) {
            val isHaveKa = subjectInfo.suitFrameContract == "1"
            binding.tvNextStep.isEnabled = isHaveKa
            binding.tvNextStep.setBackgroundResource(if (isHaveKa) R.drawable.circle_bg_orange_radius6 else R.drawable.bg_radius_6_gray)

            if (!isHaveKa) {
                //显示提示弹框
                val dialog = TextTitleContentDialog()
                // Not cancelable, so back presses and outside taps do not dismiss the notice.
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG_ORDER_FORM_SUBJECT")
                dialog.setTitleAndContent(getString(R.string.create_order_tip),
                    getString(R.string.crm_order_form_subject_not_supported),
                    "",
                    "",
                    getString(R.string.btn_sure),
                    true
                )
            }
        }
    }

    /**
     * Wires the toolbar buttons. Moving between steps only swaps the visible fragment; the entered
     * data stays in the fragments.
     */
    override fun addEvents() {

        binding.ivBack.setOnClickListener { finish() }

        // Draft save. It runs the same base-info and template-scope checks as submitting,
        // including for the non-standard types that skip the scope check on submit.
        binding.tvTemporary.setOnClickListener {
            if (baseInfoFragment.checkDataSuccess()) {
                if (!checkTemplateProductScope()) {
                    return@setOnClickListener
                }
                // The first argument is curStatus: 1 when editing, which nextSave turns into an
                // update, otherwise 2. The second is status: 1 here and 2 on submit, and the
                // special-discount and AI-approval steps run only for status 2.
                attachListFragment.commit(if (isModify) 1 else 2, 1)
            }
        }

        // Going back is never blocked. The previous button is hidden again when the base page is
        // reached.
        binding.tvPreviousStep.setOnClickListener {
            if (curStep > 0) {
                curStep--
                showThisFragment(curStep)
                if (curStep == 0) {
                    binding.tvPreviousStep.visibility = View.GONE
                }
                if (curStep < 4) {
                    binding.tvNextStep.text = getString(R.string.btn_next)
                }
                handleStepUI()
            }
        }

        // Below step 4 this advances one page; at step 4 it submits.
        binding.tvNextStep.setOnClickListener {
            if (curStep < 4) {
                // Only leaving the base page is validated; the goods and attachment pages can be
                // passed freely.
                if (curStep == 0 && !baseInfoFragment.checkDataSuccess()) {
                    return@setOnClickListener
                }
                // This local shadows the field and is read from the base page. Each advance
                // therefore hands the goods pages the customer currently shown there.
                val customerId = baseInfoFragment.baseCustomerId
                deviceListFragment.setCustomerId(customerId)
                serviceListFragment.setCustomerId(customerId)
                constructionListFragment.setCustomerId(customerId)
                curStep++
                showThisFragment(curStep)
                binding.tvPreviousStep.visibility = View.VISIBLE
                if (curStep == 4) {
                    binding.tvNextStep.text = getString(R.string.handover_submit_audit)
                } else {
                    binding.tvNextStep.text = getString(R.string.btn_next)
                }
                handleStepUI()

            } else {
                // Thanks to short-circuit evaluation, non-standard buy-sale and frame contracts
                // skip checkTemplateProductScope and its error dialog entirely.
                if (contractType == CONTRACT_TYPE_BUY_SALE_NON_STANDARD
                    || contractType == CONTRACT_TYPE_FRAME_NON_STANDARD
                    || checkTemplateProductScope()
                ) {
                    attachListFragment.commit(if (isModify) 1 else 2, 2)
                }
            }
        }


    }

    /**
     * Asks the base page whether the selected device, service and construction goods fit the
     * chosen template. A null or empty message means they fit; otherwise the message is shown and
     * false stops the save or submit.
     */
    private fun checkTemplateProductScope(): Boolean {
        val errorMsg = baseInfoFragment.getTemplateProductScopeErrorMessage(
            deviceListFragment.selectGoodsList,
            serviceListFragment.selectGoodsList,
            constructionListFragment.selectGoodsList
        )
        if (errorMsg.isNullOrEmpty()) {
            return true
        }

        showTemplateProductScopeDialog(errorMsg)
        return false
    }

    private fun showTemplateProductScopeDialog(errorMsg: String?) {
        // The third callback jumps back to the base info page, where the template is chosen; the
        // other two callbacks do nothing.
        val dialog = TextTitleContentDialog(
            {}, {},
            { showBaseInfoFragment() }
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG_TEMPLATE_SCOPE")
        dialog.setTitleAndContent(
            getString(R.string.create_order_tip),
            errorMsg.toString(),
            "",
            "",
            getString(R.string.btn_sure),
            true
        )
    }

    /**
     * Resets the wizard to step 0 with the same button and indicator state that going back to the
     * first page produces.
     */
    private fun showBaseInfoFragment() {
        curStep = 0
        showThisFragment(curStep)
        binding.tvPreviousStep.visibility = View.GONE
        binding.tvNextStep.text = getString(R.string.btn_next)
        handleStepUI()
    }

    private fun handleStepUI() {
        var i = 0
        for (v in stagePointTextList) {
            if (i < curStep) { //已过的
                v.background = ContextCompat.getDrawable(this, R.drawable.crm_unselected_ico)
                v.text = ""
            } else if (i == curStep) { //当前
                v.background = ContextCompat.getDrawable(this, R.drawable.circle_bg_orange_r12)
                v.setTextColor(ContextCompat.getColor(this, R.color.white))
                v.text = (i + 1).toString()
            } else { //之后的
                v.background = ContextCompat.getDrawable(this, R.drawable.circle_bg_grey_radius_12)
                v.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                v.text = (i + 1).toString()
            }
            i++
        }
        var j = 0
        for (v in stageTextList) {
            if (j <= curStep) { //当前和之前的
                v.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
            } else { //之后的
                v.setTextColor(ContextCompat.getColor(this, R.color.color_alpha_45_black))
            }
            j++
        }
        var k = 0
        for (v in stageLineList) {
            if (k <= curStep) { //当前和之前的
                v.background = ContextCompat.getDrawable(this, R.drawable.dotted_line_ff9900)
            } else { //之后的
                v.background = ContextCompat.getDrawable(this, R.drawable.dotted_line_7f7f7f)
            }

            k++
        }
    }

    /**
     * Sets the title for the known contract types; any other type keeps the layout's title. It
     * then either builds the pages at once or, for a copy, first loads the source contract.
     */
    override fun initViews() {
        when (contractType) {
            CONTRACT_TYPE_BUY_SALE -> {
                binding.tvTitle.text = if (isModify) getString(
                    R.string.crm_modify,
                    getString(R.string.crm_buy_sale_contract)
                ) else getString(R.string.crm_add_new, getString(R.string.crm_buy_sale_contract))
            }
            CONTRACT_TYPE_BUY_SALE_NON_STANDARD -> {
                binding.tvTitle.text = if (isModify) getString(
                    R.string.crm_modify,
                    getString(R.string.crm_buy_sale_contract_non_standard)
                ) else getString(
                    R.string.crm_add_new,
                    getString(R.string.crm_buy_sale_contract_non_standard)
                )
            }
            CONTRACT_TYPE_FRAME_NON_STANDARD -> {
                binding.tvTitle.text = if (isModify) getString(
                    R.string.crm_modify,
                    getString(R.string.crm_frame_contract_non_standard)
                ) else getString(
                    R.string.crm_add_new,
                    getString(R.string.crm_frame_contract_non_standard)
                )
            }
            CONTRACT_TYPE_ORDER_FORM -> {
                binding.tvTitle.text = if (isModify) getString(
                    R.string.crm_modify,
                    getString(R.string.crm_order_form)
                ) else getString(
                    R.string.crm_add_new,
                    getString(R.string.crm_order_form)
                )
            }
            CONTRACT_TYPE_FRAME -> {
                binding.tvTitle.text = if (isModify) getString(
                    R.string.crm_modify,
                    getString(R.string.crm_frame_contract)
                ) else getString(
                    R.string.crm_add_new,
                    getString(R.string.crm_frame_contract)
                )
            }
            CONTRACT_TYPE_RENEW -> {
                binding.tvTitle.text = if (isModify) getString(
                    R.string.crm_modify,
                    getString(R.string.crm_renew_contract)
                ) else getString(
                    R.string.crm_add_new,
                    getString(R.string.crm_renew_contract)
                )
            }
        }
        // In copy mode the pages are built later, in getLatestContractProductPrice, after both the
        // detail request and the price request have answered.
        if (isCopy && copyId > 0) {
            startDialog(getString(R.string.waitting_tips))
            getPresenter()?.getContractDetail(this, copyId.toString())
        } else {
            initFragmentData()
        }
        // The indicator lists are filled here. handleStepUI must not run before initViews, or it
        // would find empty lists.
        stagePointTextList.add(binding.tvStage1Point)
        stagePointTextList.add(binding.tvStage2Point)
        stagePointTextList.add(binding.tvStage3Point)
        stagePointTextList.add(binding.tvStage4Point)
        stagePointTextList.add(binding.tvStage5Point)

        stageTextList.add(binding.tvStage1Str)
        stageTextList.add(binding.tvStage2Str)
        stageTextList.add(binding.tvStage3Str)
        stageTextList.add(binding.tvStage4Str)
        stageTextList.add(binding.tvStage5Str)

        stageLineList.add(binding.vStage1)
        stageLineList.add(binding.vStage2)
        stageLineList.add(binding.vStage3)
        stageLineList.add(binding.vStage4)
        stageLineList.add(binding.vStage5)
    }

    /**
     * For edit or copy, nested package parts are rebuilt before the pages are created. Each item
     * with packageParentId above 0 is copied as a part into the first top-level item
     * (packageParentId 0) with that productId, searched across all three lists. For example, A
     * (productId 10, packageParentId 0) and B (productId 20, packageParentId 10) give A a part for
     * 20 with parentId 10; B itself stays in its list.
     */
    private fun initFragmentData() {
        if (isModify || isCopy) {
            val stagesProductList:MutableList<CrmContractGoodsInfo> = mutableListOf()
            stagesProductList.addAll(mContractInfo!!.hardwareList ?: mutableListOf())
            stagesProductList.addAll(mContractInfo!!.serviceList ?: mutableListOf())
            stagesProductList.addAll(mContractInfo!!.constructionList ?: mutableListOf())
            for (temp in stagesProductList) {
                // packageParentId is nullable, so null and 0 both mean the item is not a package
                // part.
                if (temp.packageParentId!=null && temp.packageParentId!! > 0) {
                    for (item in stagesProductList) {
                        if (item.packageParentId == 0 && item.productId == temp.packageParentId) {
                            // Parts are appended, so any accessories the item already carries are
                            // kept.
                            item.accessories.add(CrmContractGoodsPartsInfo().apply{
                                productId = temp.productId
                                productName = temp.productName
                                productStatus = temp.productStatus
                                productType = temp.productType
                                topType = temp.topType
                                secondType = temp.sencondType
                                unit = temp.unit
                                unitPrice = temp.unitPrice
                                materialCoding = temp.materialCoding
                                discount = temp.discount
                                salePrice = temp.salePrice
                                nums = temp.nums
                                select = true
                                parentId = item.productId
                                parentProductType = item.parentProductType
                                // productStatus is assigned twice in this block; this later "1" is
                                // the value that stays.
                                productStatus = "1"
                            })
                            // Stops at the first matching parent, so one part is never attached to
                            // two parents.
                            break
                        }
                    }

                }
            }
        }
        // Each page receives its list from mContractInfo, or null for a new contract.
        baseInfoFragment = CrmAddContractBaseInfoFragment(contractType, mContractInfo)
        deviceListFragment = CrmContractSelectGoodsListFragment("4", mContractInfo?.hardwareList)
        serviceListFragment = CrmContractSelectGoodsListFragment("1,5", mContractInfo?.serviceList)
        constructionListFragment =
            CrmContractSelectGoodsListFragment("2,3", mContractInfo?.constructionList)
        attachListFragment = CrmContractSelectAttachListFragment(mContractInfo?.attachmentList)
        // The insertion order here must match the step numbers used by curStep and
        // showThisFragment.
        fragmentList.add(baseInfoFragment)
        fragmentList.add(deviceListFragment)
        fragmentList.add(serviceListFragment)
        fragmentList.add(constructionListFragment)
        fragmentList.add(attachListFragment)
        // All five pages are added to the same container up front; only their visibility changes
        // later, so each keeps its state between steps.
        FragmentUtils.add(supportFragmentManager, baseInfoFragment, R.id.fl_page)
        FragmentUtils.add(supportFragmentManager, deviceListFragment, R.id.fl_page)
        FragmentUtils.add(supportFragmentManager, serviceListFragment, R.id.fl_page)
        FragmentUtils.add(supportFragmentManager, constructionListFragment, R.id.fl_page)
        FragmentUtils.add(supportFragmentManager, attachListFragment, R.id.fl_page)
        showThisFragment(0)
    }

    /**
     * Shows the fragment at index and hides all others; an index outside 0 to 4 hides every page.
     */
    private fun showThisFragment(index: Int) {
        var i = 0
        for (fragment in fragmentList) {
            if (i == index) {
                FragmentUtils.show(fragment)
            } else {
                FragmentUtils.hide(fragment)
            }
            i++
        }
    }

    override fun createPresenter(): CrmAddContractPresenter {
        return CrmAddContractPresenter()
    }

    /**
     * Reads the contract type, defaulting to order form. A serialized contract switches on edit
     * mode and its own type wins. The copy flag and id are read independently of edit mode.
     */
    override fun getIntentData(bundle: Bundle?) {
        contractType = bundle?.getString("INTENT_KEY_STRING_CRM_CONTRACT_TYPE", CONTRACT_TYPE_ORDER_FORM)
            ?: CONTRACT_TYPE_ORDER_FORM
        mContractInfo = bundle?.getSerializable("INTENT_CRM_OBJECT_CONTRACT_INFO") as? CrmContractDetailInfo
        if (mContractInfo != null) {
            isModify = true
            contractType = mContractInfo?.contractType ?: CONTRACT_TYPE_ORDER_FORM
        }
        isCopy = bundle?.getBoolean(INTENT_KEY_BOOLEAN_CRM_COPY_CONTRACT, false) ?: false
        copyId = bundle?.getInt(INTENT_KEY_INT_CONTRACT_ID, 0) ?: 0
    }

    /**
     * Called after a goods page reports a selection. The selected accessories are first flattened
     * into standalone rows grouped by topType: 1 for services, 2 for construction, 4 for hardware;
     * any other topType is dropped. Then every page is refreshed according to which page sent the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ContractSelectGoodsSuccessEvent) {
        val hardwareAccList: MutableList<CrmContractGoodsInfo> = ArrayList()
        val serviceAccList: MutableList<CrmContractGoodsInfo> = ArrayList()
        val constructionAccList: MutableList<CrmContractGoodsInfo> = ArrayList()
        if (!ListUtils.isEmpty(event.goodsList)) {
            run {
                for (goodsInfo in event.goodsList) {
                    if (!ListUtils.isEmpty(goodsInfo.accessories)) {
                        for (item in goodsInfo.accessories) {
                            // Only accessories that are ticked and have a positive quantity become
                            // rows.
                            if (item.select && item.nums > 0) {
                                val info = CrmContractGoodsInfo().apply {
                                    productId = item.productId
                                    productName = item.productName
                                    productStatus = item.productStatus
                                    productType = item.productType
                                    topType = item.topType
                                    sencondType = item.secondType
                                    unit = item.unit
                                    unitPrice = item.unitPrice
                                    firstType = item.firstType
                                    materialCoding = item.materialCoding
                                    // A discount of -1 or lower means none was set and becomes
                                    // 1.0, and a salePrice of -1 or lower falls back to unitPrice.
                                    // For example, unitPrice 50 with salePrice -1 gives salePrice
                                    // 50.
                                    discount = if (item.discount > -1) item.discount else 1.0
                                    salePrice =
                                        if (item.salePrice > -1) item.salePrice else item.unitPrice
                                    nums = item.nums
                                    select = item.select
                                    parentId = item.parentId
                                    parentProductType = item.parentProductType
                                }

                                when (item.topType) {
                                    1 -> {
                                        serviceAccList.add(info)
                                    }
                                    2 -> {
                                        constructionAccList.add(info)
                                    }
                                    4 -> {
                                        hardwareAccList.add(info)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        when (event.type) {
            "1" -> {
                // The "1" branch performs exactly the same updates as the "1,5" branch.
                val deviceList: MutableList<CrmContractGoodsInfo> = mutableListOf()
                deviceList.addAll(deviceListFragment.selectGoodsList)
                deviceList.addAll(event.goodsList)
                deviceList.addAll(constructionListFragment.selectGoodsList)

                deviceListFragment.updateList(
                    deviceList, hardwareAccList, event.goodsList
                )
                // removeRepetition changes event.goodsList in place. Because it runs between the
                // two updateList calls, the device page sees the event's list before trimming,
                // while the construction page sees it already trimmed and extended.
                serviceListFragment.refreshList(removeRepetition(event.goodsList, serviceAccList))
                constructionListFragment.updateList(
                    deviceList,
                    constructionAccList,
                    event.goodsList
                )

            }
            "4" -> {
                // Device page event: the device page gets its own goods rebuilt. The service and
                // construction pages get the combined list of event goods plus current service and
                // construction selections, together with their accessory rows.
                val serviceList: MutableList<CrmContractGoodsInfo> = mutableListOf()
                serviceList.addAll(event.goodsList)
                serviceList.addAll(serviceListFragment.selectGoodsList)
                serviceList.addAll(constructionListFragment.selectGoodsList)

                deviceListFragment.refreshList(removeRepetition(event.goodsList, hardwareAccList))
                serviceListFragment.updateList(
                    serviceList,
                    serviceAccList,
                    event.goodsList
                )
                constructionListFragment.updateList(
                    serviceList,
                    constructionAccList,
                    event.goodsList
                )

            }
            "1,5" -> {
                // Service page event: the service page is rebuilt, and the other two pages get the
                // combined device, event and construction list.
                val deviceList: MutableList<CrmContractGoodsInfo> = mutableListOf()
                deviceList.addAll(deviceListFragment.selectGoodsList)
                deviceList.addAll(event.goodsList)
                deviceList.addAll(constructionListFragment.selectGoodsList)

                deviceListFragment.updateList(
                    deviceList,
                    hardwareAccList,
                    event.goodsList
                )
                serviceListFragment.refreshList(removeRepetition(event.goodsList, serviceAccList))
                constructionListFragment.updateList(
                    deviceList,
                    constructionAccList,
                    event.goodsList
                )

            }
            "2,3" -> {
                // Construction page event: the construction page is rebuilt, and the device and
                // service pages get the device, service and event goods.
                val constructList: MutableList<CrmContractGoodsInfo> = mutableListOf()
                constructList.addAll(deviceListFragment.selectGoodsList)
                constructList.addAll(serviceListFragment.selectGoodsList)
                constructList.addAll(event.goodsList)

                deviceListFragment.updateList(
                    constructList,
                    hardwareAccList,
                    event.goodsList
                )
                serviceListFragment.updateList(
                    constructList,
                    serviceAccList,
                    event.goodsList
                )
                constructionListFragment.refreshList(
                    removeRepetition(
                        event.goodsList,
                        constructionAccList
                    )
                )
            }
        }
    }

    /**
     * Returns selectList itself after changing it. Rows whose parentId equals the productId of
     * another row in the same list are removed, then accList is appended. For example, [P(id 10),
     * C(id 20, parentId 10)] with accList [C'] becomes [P, C'], so child rows are replaced by the
     * newly built accessory rows.
     */
    private fun removeRepetition(
        selectList: MutableList<CrmContractGoodsInfo>,
        accList: MutableList<CrmContractGoodsInfo>
    ): MutableList<CrmContractGoodsInfo> {
        var it: MutableIterator<CrmContractGoodsInfo> = selectList.iterator()
        while (it.hasNext()) {
            val item: CrmContractGoodsInfo = it.next()
            // A parentId of 0 or less marks a top-level row, which is always kept.
            if (item.parentId > 0) {
                for (temp in selectList) {
                    if (item.parentId == temp.productId) {
                        // Removing through the outer iterator, and breaking out of the inner loop
                        // first, keeps the inner for loop from iterating over a list that has
                        // already changed.
                        it.remove()
                        break
                    }
                }
            }
        }
        selectList.addAll(accList)
        return selectList
    }

    /**
     * Attachment upload finished; the save or submit chain continues with the status values the
     * event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ContractUploadAttachSuccessEvent) {
        saveOrCommit(event.curStatus, event.status, event.attachList)
    }

    /**
     * Collects every selected product from the three goods pages, in device, service and
     * construction order, and hands them to nextSubmit for server validation.
     */
    private fun saveOrCommit(
        curStatus: Int,
        status: Int,
        attachList: MutableList<OrderAttachmentBean>
    ) {
        // Cleared at the start of every save or submit, so a remark from an earlier attempt never
        // reaches a new one.
        specialDiscountApplyRemark = null
        //保存校验
        val saveBeans: MutableList<CrmContractGoodsInfo> = mutableListOf()
        saveBeans.addAll(deviceListFragment.selectGoodsList)
        saveBeans.addAll(serviceListFragment.selectGoodsList)
        saveBeans.addAll(constructionListFragment.selectGoodsList)

        // The attachments are passed along unchanged and stored on the bean in nextStep.
        nextSubmit(curStatus, status, attachList, saveBeans)
    }

    /**
     * Asks whether to apply for a special discount on the listed goods. Confirming opens the
     * remark input, and the remark is what reaches onConfirm.
     */
    private fun showSpecialDiscountApplyDialog(
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        onConfirm: (String) -> Unit
    ) {
        val productNames = getLimitPriceInvalidGoods(limitPriceGoodsList)
        val template = getString(R.string.str_crm_contract_special_discount_apply_tip)
        // The bold product names are spliced in at the first "%s" by hand, because getString's
        // formatting returns a plain String and would drop the bold span. The getString path is
        // used only when the template has no "%s".
        val placeholderIndex = template.indexOf("%s")
        val message: SpannableStringBuilder = if (placeholderIndex >= 0) {
            SpannableStringBuilder()
                .append(template.substring(0, placeholderIndex))
                .append(productNames)
                .append(template.substring(placeholderIndex + 2))
        } else {
            SpannableStringBuilder(
                getString(
                    R.string.str_crm_contract_special_discount_apply_tip,
                    productNames
                )
            )
        }

        // The first callback opens the remark dialog; the other two callbacks do nothing, which
        // ends the submit chain.
        val dialog = TextTitleContentDialog(
            {
                showSpecialDiscountRemarkDialog(onConfirm)
            },
            {

            },
            {

            }
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG_SPECIAL_DISCOUNT")
        dialog.setTitleAndContent(
            getString(R.string.create_order_tip),
            message,
            getString(R.string.btn_sure),
            getString(R.string.take_cancel),
            "",
            false,
            Gravity.START
        )
        // Runs the dialog's show transaction immediately instead of on a later main-thread pass.
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Warns that some of the goods already have a special-discount application in progress. Its
     * first callback runs onConfirm directly, with no remark step.
     */
    private fun showSpecialDiscountProcessingDialog(
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        onConfirm: () -> Unit,
    ) {
        val productNames = getLimitPriceInvalidGoods(limitPriceGoodsList)
        val template = getString(R.string.str_crm_contract_special_discount_processing_tip)
        val placeholderIndex = template.indexOf("%s")
        val message: SpannableStringBuilder = if (placeholderIndex >= 0) {
            SpannableStringBuilder()
                .append(template.substring(0, placeholderIndex))
                .append(productNames)
                .append(template.substring(placeholderIndex + 2))
        } else {
            SpannableStringBuilder(
                getString(
                    R.string.str_crm_contract_special_discount_processing_tip,
                    productNames
                )
            )
        }

        val dialog = TextTitleContentDialog(
            {
                onConfirm.invoke()
            },
            {

            },
            {

            }
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG_SPECIAL_DISCOUNT_PROCESSING")
        dialog.setTitleAndContent(
            getString(R.string.create_order_tip),
            message,
            getString(R.string.btn_sure),
            getString(R.string.take_cancel),
            "",
            false,
            Gravity.START
        )
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Bottom input dialog for the application remark, set to multi-line text and at least four
     * lines tall. The content it confirms is passed to onConfirm.
     */
    private fun showSpecialDiscountRemarkDialog(onConfirm: (String) -> Unit) {
        val dialog = InputBottomDialog(
            this,
            getString(R.string.str_crm_special_discount_apply_remark),
            getString(R.string.str_crm_special_discount_apply_remark_hint),
            "",
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            object : InputBottomDialog.OnConfirmInterface {
                override fun confirmClick(content: String) {
                    onConfirm.invoke(content)
                }
            }
        )
        dialog.setMinLines(4)
        dialog.setMaxEms(500)
        dialog.show()
    }

    /**
     * Frame, type "7" and non-standard frame contracts skip server validation and go straight to
     * nextStep. Every other type asks the presenter to validate the products, which answers via
     * validateProductError or validateProductSuccess.
     */
    private fun nextSubmit(
        curStatus: Int,
        status: Int,
        attachList: MutableList<OrderAttachmentBean>,
        totalList: MutableList<CrmContractGoodsInfo>,
    ) {
        if (contractType == CONTRACT_TYPE_FRAME || contractType == "7" || contractType == CONTRACT_TYPE_FRAME_NON_STANDARD) {
            nextStep(curStatus, status, attachList)
        } else {
            //类型8、9使用当前合同id校验
            var firstId: Int? = -1
            // For the other types firstId stays -1. For these two it is the current contract's id,
            // or null when there is no contract object.
            if (contractType == "8" || contractType == "9") {
                firstId = mContractInfo?.id
            }
            getPresenter().validateProduct(
                this,
                totalList,
                curStatus,
                status,
                attachList,
                contractType,
                firstId
            )
        }
    }

    /**
     * Keeps the goods whose salePrice is below a set minimumPrice. For example, minimum 100 with
     * sale 80 is kept; a null minimum is never kept.
     */
    private fun getLimitPriceInvalidGoodsList(goodsList: List<CrmContractGoodsInfo>): List<CrmContractGoodsInfo> {
        return goodsList.filter { goods ->
            val limitPrice = goods.minimumPrice
            limitPrice != null && goods.salePrice < limitPrice
        }
    }

    /**
     * Joins the product names with line breaks, drops the trailing one and makes the whole text
     * bold. For example, ["A", "B"] gives "A\nB", while an empty list gives an empty, unstyled
     * string.
     */
    private fun getLimitPriceInvalidGoods(goodsList: List<CrmContractGoodsInfo>): SpannableString {
        var message = StringBuilder()
        goodsList.forEach {
            message.append(it.productName + "\n")
        }
        val msg = if (message.isNotEmpty()) {
            message.substring(0, message.length - 1)
        } else {
            ""
        }
        KLog.d("ToolbarActivity", "getLimitPriceInvalidGoods: $msg")
        val spannableString = SpannableString(msg)
        if (spannableString.isNotEmpty()) {
            // setSpan is skipped on empty text because there is no range to style.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Validation returned a warning. The first callback continues to nextStep despite it; the
     * other two callbacks do nothing, which leaves the user on the current page.
     */
    override fun validateProductError(
        msg: String?,
        curStatus: Int,
        status: Int,
        attachList: MutableList<OrderAttachmentBean>,
    ) {
        val alertDialog = TextTitleContentDialog(
            {
                nextStep(curStatus, status, attachList)
            },
            {

            },
            {

            }
        )
        alertDialog.isCancelable = false
        alertDialog.show(
            supportFragmentManager,
            "TEXT_TITLE_CONTENT_DIALOG_DISCOUNT"
        )
        alertDialog.setTitleAndContent(
            getString(R.string.str_black_list_remind_remind),
            msg.toString(),
            getString(R.string.btn_sure),
            getString(R.string.cancel),
            "",
            false
        )
    }

    /**
     * Validation passed, so the chain moves on to building the save bean.
     */
    override fun validateProductSuccess(
        curStatus: Int,
        status: Int,
        attachList: MutableList<OrderAttachmentBean>,
    ) {
        nextStep(curStatus, status, attachList)
    }

    /**
     * Builds the CrmContractDetailInfo to send from the base page, the three goods pages and the
     * uploaded attachments, and prices the service packages. It then either hands off to the
     * special-discount flow or goes straight to the product relation check.
     */
    private fun nextStep(
        curStatus: Int,
        status: Int,
        attachList: MutableList<OrderAttachmentBean>,
    ) {
        val saveBean = CrmContractDetailInfo()
        saveBean.status = status
        saveBean.contractType = contractType
        // The base page writes its own fields into the bean; status and contractType were set just
        // before.
        baseInfoFragment.setContractBaseInfoData(saveBean)
        //设置品类
        saveBean.hardwareList = deviceListFragment.selectGoodsList
        saveBean.priceHard = deviceListFragment.totalPrice
        saveBean.serviceList = serviceListFragment.selectGoodsList
        saveBean.pricePlatform = serviceListFragment.totalPrice
        saveBean.constructionList = constructionListFragment.selectGoodsList
        saveBean.priceConstruction = constructionListFragment.totalPrice
        // The contract total is price of hardware plus platform plus construction, summed through
        // BigDecimalUtil. These totals come from the pages' totalPrice before the package loop
        // below changes any unit or sale price.
        saveBean.price = BigDecimalUtil.add(
            BigDecimalUtil.add(
                saveBean.priceHard,
                saveBean.pricePlatform
            ).toDouble(), saveBean.priceConstruction
        ).toDouble()

        saveBean.attachmentList = attachList

        // A customer picked in this session wins; otherwise the edited or copied contract's
        // signMode is kept.
        saveBean.signMode = if (customerInfo == null) mContractInfo?.signMode else customerInfo?.signMode

        //计算服务项目
        saveBean.serviceList?.let {
            // topType 5 service rows are packages priced by discount tiers.
            for (temp in it) {
                if (temp.topType == 5) {
                    // Tiers are checked in order. The first tier whose min to max range holds
                    // includeNums, or the first tier with no max, sets the ratio; discountRate is
                    // a percentage. With no match the ratio stays 1.0. An open-ended tier placed
                    // early therefore wins even when includeNums is below its minQuantity.
                    var chargeRatio = 1.0
                    for (i in temp.discountTiersList!!.indices) {
                        if (temp.discountTiersList!![i].maxQuantity != null) {
                            if (temp.discountTiersList!![i].minQuantity <= temp.includeNums && temp.includeNums <= temp.discountTiersList!![i].maxQuantity!!) {
                                chargeRatio = temp.discountTiersList!![i].discountRate / 100
                                break
                            }
                        } else {
                            chargeRatio = temp.discountTiersList!![i].discountRate / 100
                            break
                        }
                    }

                    // The first pass saves the original unit price in packageOriginalPrice, and
                    // later passes price from it, so repeated submits do not compound. For
                    // example, unitPrice 20, includeNums 10 and a 90% tier give 10 × 0.9 × 20 =
                    // 180, stored as both unitPrice and salePrice, with packageOriginalPrice 20; a
                    // second submit again gives 180.
                    if (temp.packageOriginalPrice == null) {
                        val rawPrice = temp.includeNums * chargeRatio * temp.unitPrice
                        temp.packageOriginalPrice = temp.unitPrice
                        temp.unitPrice = rawPrice
                        temp.salePrice = rawPrice
                    } else {
                        val rawPrice = temp.includeNums * chargeRatio * temp.packageOriginalPrice!!
                        temp.unitPrice = rawPrice
                        temp.salePrice = rawPrice
                    }
                }
            }
        }

        // The waiting dialog opened here stays up while the discount or relation request runs; the
        // callbacks close it.
        startDialog(getString(R.string.waitting_tips))
        // True means the presenter now owns the flow and its callbacks continue the chain, so this
        // method must stop here.
        if (handleSpecialDiscountBeforeSubmit(saveBean, curStatus, status)) {
            return
        }
        checkProductRelationBeforeContinue(saveBean, curStatus, status)
    }

    /**
     * Closes the waiting dialog and shows the server's reason; the chain ends here.
     */
    override fun checkProductRelationError(errMsg: String?) {
        closeDialog()
        errMsg.let { ToastUtil.showToast(this, errMsg) }
    }

    /**
     * Product relations are valid, so the chain goes on to the approval step or to saving.
     */
    override fun checkProductRelationSucccess(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
    ) {
        closeDialog()
        continueSubmitAfterSpecialDiscount(saveBean, curStatus, status)
    }

    /**
     * Returns true when a special-discount request was started. That happens only on submit
     * (status 2), for standard contract types, and when at least one product is priced below its
     * minimumPrice. Otherwise it returns false and nextStep continues.
     */
    private fun handleSpecialDiscountBeforeSubmit(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int
    ): Boolean {
        if (contractType == CONTRACT_TYPE_BUY_SALE_NON_STANDARD || contractType == CONTRACT_TYPE_FRAME_NON_STANDARD) {
            return false
        }
        val allGoods = getAllContractGoods(saveBean)
        val limitPriceGoods = getLimitPriceInvalidGoodsList(allGoods)
        if (status != 2 || limitPriceGoods.isEmpty()) {
            return false
        }
        // The presenter answers with getAddDiscountPriceSuccess or getAddDiscountPriceError.
        getPresenter()?.getAddDiscountPrice(this, saveBean, curStatus, status, limitPriceGoods)
        return true
    }

    /**
     * Splits the below-limit goods by the ids the server reports as already in processing. For
     * example, limit goods 1, 2 and 3 with processing [2] give processing {2} and needApply {1,
     * 3}. If any are in processing, that notice comes first and confirming it continues with the
     * rest.
     */
    override fun getAddDiscountPriceSuccess(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        processingProductIdList: List<Int>,
    ) {
        // A set makes the two contains filters constant-time per product.
        val processingIds = processingProductIdList.toSet()
        val processingGoods = limitPriceGoodsList.filter { processingIds.contains(it.productId) }
        val needApplyGoods = limitPriceGoodsList.filter { !processingIds.contains(it.productId) }
        KLog.d(
            "ToolbarActivity",
            "specialDiscount processing=${processingGoods.map { it.productName }}, needApply=${needApplyGoods.map { it.productName }}"
        )
        closeDialog()
        if (processingGoods.isNotEmpty()) {
            showSpecialDiscountProcessingDialog(processingGoods) {
                handleSpecialDiscountApply(saveBean, curStatus, status, needApplyGoods)
            }
        } else {
            handleSpecialDiscountApply(saveBean, curStatus, status, needApplyGoods)
        }
    }

    /**
     * With nothing left to apply for, the chain goes straight to the relation check. Otherwise the
     * user must confirm the application and enter a remark before the request is sent.
     */
    private fun handleSpecialDiscountApply(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
        needApplyGoodsList: List<CrmContractGoodsInfo>,
    ) {
        if (needApplyGoodsList.isEmpty()) {
            startDialog(getString(R.string.waitting_tips))
            checkProductRelationBeforeContinue(saveBean, curStatus, status)
            return
        }
        showSpecialDiscountApplyDialog(needApplyGoodsList) { remark ->
            specialDiscountApplyRemark = remark
            requestSpecialDiscountProductList(
                saveBean,
                curStatus,
                status,
                needApplyGoodsList,
                remark
            )
        }
    }

    /**
     * Opens the waiting dialog and asks the presenter for the product list needed for the
     * application; the answer comes back in getSpecialDiscountProductListSuccess.
     */
    private fun requestSpecialDiscountProductList(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        remark: String,
    ) {
        startDialog(getString(R.string.waitting_tips))
        getPresenter()?.getSpecialDiscountProductList(
            this,
            saveBean,
            curStatus,
            status,
            limitPriceGoodsList,
            remark
        )
    }

    /**
     * An empty product list is treated like a failed request, which shows the default error toast.
     */
    override fun getSpecialDiscountProductListSuccess(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        productList: List<CrmContractGoodsInfo>,
        remark: String,
    ) {
        if (productList.isEmpty()) {
            getSpecialDiscountProductListError(null)
            return
        }
        saveSpecialDiscountContract(
            saveBean,
            curStatus,
            status,
            limitPriceGoodsList,
            productList,
            remark
        )
    }

    /**
     * The application needs an end date. Without a sign date, or when the date helper returns
     * null, the chain stops with the default error toast.
     */
    private fun saveSpecialDiscountContract(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        productList: List<CrmContractGoodsInfo>,
        remark: String,
    ) {
        val endDate = getSpecialDiscountEndDate(saveBean)
        if (endDate.isNullOrEmpty()) {
            saveSpecialDiscountContractError(null)
            return
        }
        startDialog(getString(R.string.waitting_tips))
        getPresenter()?.saveSpecialDiscountContract(
            this,
            saveBean,
            curStatus,
            status,
            limitPriceGoodsList,
            productList,
            remark,
            endDate
        )
    }

    /**
     * The application was saved, so the submit continues to the product relation check under a new
     * waiting dialog.
     */
    override fun saveSpecialDiscountContractSuccess(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
    ) {
        closeDialog()
        startDialog(getString(R.string.waitting_tips))
        checkProductRelationBeforeContinue(saveBean, curStatus, status)
    }

    /**
     * The "NOT_SUPPORT_MEDIATYPE" message does not stop the submit: it switches to the plain
     * limit-price warning in normalDialog. Any other message ends the chain with a toast, falling
     * back to a default text when the message is null.
     */
    override fun getAddDiscountPriceError(
        msg: String?,
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
    ) {
        closeDialog()
        if (msg == "NOT_SUPPORT_MEDIATYPE") {
            normalDialog(saveBean, curStatus, status)
            return
        }
        ToastUtil.showToast(this, msg ?: getString(R.string.str_crm_special_discount_contract_error))
    }

    override fun saveSpecialDiscountContractError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg ?: getString(R.string.str_crm_special_discount_contract_error))
    }

    override fun getSpecialDiscountProductListError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg ?: getString(R.string.str_crm_special_discount_contract_error))
    }

    /**
     * Fallback when the special-discount check is unsupported. If any goods are below their limit
     * price, the user must confirm a warning listing them before the relation check runs. With
     * none, the check runs at once.
     */
    private fun normalDialog(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
    ) {
        // 低于限价的产品项列表生成
        val allGoods = getAllContractGoods(saveBean)
        val limitPriceGoods = getLimitPriceInvalidGoodsList(allGoods)
        val message = getLimitPriceInvalidGoods(limitPriceGoods)
        val chargingDialog = TextTitleContentDialog(
            {
                checkProductRelationBeforeContinue(saveBean, curStatus, status)
            },
            {

            },
            {

            }
        )
        // message is empty only when no goods are below their limit, because
        // getLimitPriceInvalidGoods returns empty text only for an empty list.
        if (message.isNotEmpty()) {
            val template = getString(R.string.str_crm_contract_limit_price_validate_tip)
            // Splices the bold names in by hand for the same reason as in
            // showSpecialDiscountApplyDialog: to keep the span.
            val placeholderIndex = template.indexOf("%s")
            val noticeMessage: SpannableStringBuilder = if (placeholderIndex >= 0) {
                SpannableStringBuilder()
                    .append(template.substring(0, placeholderIndex))
                    .append(message)
                    .append(template.substring(placeholderIndex + 2))
            } else {
                SpannableStringBuilder(
                    getString(
                        R.string.str_crm_contract_limit_price_validate_tip,
                        message
                    )
                )
            }
            chargingDialog.isCancelable = false
            chargingDialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG_LIMIT_PRICE")
            chargingDialog.setTitleAndContent(
                getString(R.string.create_order_tip),
                noticeMessage,
                getString(R.string.btn_sure),
                getString(R.string.take_cancel),
                "",
                false,
                Gravity.START
            )
            supportFragmentManager.executePendingTransactions()
            return
        }
        startDialog(getString(R.string.waitting_tips))
        checkProductRelationBeforeContinue(saveBean, curStatus, status)
    }

    /**
     * Every path to saving funnels through this check. The presenter answers with
     * checkProductRelationSucccess or checkProductRelationError.
     */
    private fun checkProductRelationBeforeContinue(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
    ) {
        getPresenter()?.checkProductRelation(this, saveBean, curStatus, status)
    }

    /**
     * Concatenates the bean's three goods lists in device, service and construction order,
     * treating a null list as empty.
     */
    private fun getAllContractGoods(saveBean: CrmContractDetailInfo): List<CrmContractGoodsInfo> {
        return mutableListOf<CrmContractGoodsInfo>().apply {
            addAll(saveBean.hardwareList ?: mutableListOf())
            addAll(saveBean.serviceList ?: mutableListOf())
            addAll(saveBean.constructionList ?: mutableListOf())
        }
    }

    /**
     * The end date is signDate plus validityTime months, computed by DateChangeUtils. The time "
     * 00:00:00" is appended to the helper's result, and null is returned when either input is
     * missing.
     */
    private fun getSpecialDiscountEndDate(saveBean: CrmContractDetailInfo): String? {
        val signTime = saveBean.signDate ?: return null
        val endTime = DateChangeUtils.addMonth(signTime, saveBean.validityTime) ?: return null
        return "$endTime 00:00:00"
    }

    /**
     * AI approval is requested only on submit (status 2) for order forms and buy-sale contracts.
     * Drafts and all other types are saved directly.
     */
    private fun continueSubmitAfterSpecialDiscount(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
    ) {
        // Drafts use status 1, so they never reach approval.
        val shouldAiApproval = status == 2 &&
            (contractType == CONTRACT_TYPE_ORDER_FORM || contractType == CONTRACT_TYPE_BUY_SALE)
        if (shouldAiApproval) {
            startDialog(getString(R.string.str_crm_ai_approval_contract_loading))
            getPresenter()?.approvalContract(this, saveBean, curStatus, status)
            return
        }
        nextSave(saveBean, curStatus, status)
    }

    /**
     * A failed approval stops the chain with the server's message; nothing is saved.
     */
    override fun approvalContractError(
        errMsg: String?,
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
    ) {
        closeDialog()
        ToastUtil.showToast(this, errMsg)
    }

    /**
     * The approval outcome is stored on the bean so that it is sent along with the save or update.
     */
    override fun approvalContractSuccess(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
        isAuto: Boolean?,
        aiVerifyResult: String?,
    ) {
        closeDialog()
        saveBean.isAuto = isAuto
        saveBean.aiVerifyResult = aiVerifyResult
        nextSave(saveBean, curStatus, status)
    }

    /**
     * curStatus 1 updates the edited contract with a PUT sent from here; anything else creates it
     * through the presenter. For both frame types, a zeroed copy from getNums0Bean is sent instead
     * of the bean.
     */
    private fun nextSave(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
    ) {
        if (curStatus == 1) { //当前是编辑合同,保存或提交时的操作
            // The update needs the id of the contract being edited, taken from mContractInfo.
            saveBean.id = mContractInfo!!.id
            val param: OkHttpRequestParams = CrmParamSet.saveContract(
                this,
                if (saveBean.contractType == CONTRACT_TYPE_FRAME || saveBean.contractType == CONTRACT_TYPE_FRAME_NON_STANDARD) getNums0Bean(
                    saveBean
                ) else saveBean
            )
            OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.PUT)
                .setParams(param)
                .setUrl(DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/contract/v1/updateContract")
                .setCallback(object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        closeDialog()
                        // The response body is parsed as JSON with fastjson, and its isError flag
                        // decides between success and the error display.
                        val jsonObject = JSONObject.parseObject(data)
                        val isError = jsonObject.getBoolean("isError")!!
                        // On success the caller receives RESULT_OK with INTENT_KEY_BOOLEAN_IS_EDIT
                        // true for drafts (status 1), as in saveSuccess.
                        if (!isError) {
                            ToastUtil.showToast(
                                this@CrmAddContractActivity,
                                getString(R.string.membership_create_employee_update_success)
                            )
                            setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra(
                                    "INTENT_KEY_BOOLEAN_IS_EDIT",
                                    status == 1
                                )
                            )
                            finish()
                        } else {
                            // On error, "result" holds the message. When "data" is also present,
                            // both are shown together in an AlertDialog; otherwise only the
                            // message is toasted.
                            val result = jsonObject.getString("result")
                            val versionInfo =
                                jsonObject.getString("data")
                            if (!versionInfo.isNullOrEmpty()) {
                                val alertBuilder =
                                    AlertDialog.Builder(this@CrmAddContractActivity)
                                alertBuilder.setTitle(getString(R.string.create_order_tip))
                                alertBuilder.setMessage("$result\n$versionInfo")
                                alertBuilder.setPositiveButton(getString(R.string.btn_sure), null)
                                alertBuilder.show()
                            } else {
                                ToastUtil.showToast(this@CrmAddContractActivity, result)
                            }
                        }
                    }

                    // Transport failures show a generic update error instead of the server's
                    // message.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        closeDialog()
                        ToastUtil.showToast(
                            this@CrmAddContractActivity,
                            getString(R.string.str_update_error)
                        )
                    }
                }).build().start()
        } else {
            // Creation goes through the presenter, which answers with saveSuccess or saveFiled.
            getPresenter()?.saveContract(
                this,
                if (saveBean.contractType == CONTRACT_TYPE_FRAME || saveBean.contractType == CONTRACT_TYPE_FRAME_NON_STANDARD) getNums0Bean(
                    saveBean
                ) else saveBean,
                status
            )
        }
    }

    /**
     * Deep-copies the bean through a JSON round trip, then zeroes every quantity and every price
     * total on the copy. The bean passed in keeps its counts and prices.
     */
    private fun getNums0Bean(saveBean: CrmContractDetailInfo): CrmContractDetailInfo {
        val temp = JsonUtil.jsonToBean(
            JsonUtil.objectToJson(saveBean),
            CrmContractDetailInfo::class.java
        ) as CrmContractDetailInfo

        // Each list is zeroed separately; a null or empty list is skipped.
        setNums0List(temp.hardwareList)
        setNums0List(temp.serviceList)
        setNums0List(temp.constructionList)

        temp.priceHard = 0.0
        temp.pricePlatform = 0.0
        temp.priceConstruction = 0.0
        temp.price = 0.0

        return temp
    }

    /**
     * Sets nums to 0 on each item; a null or empty list is left as it is.
     */
    private fun setNums0List(list: MutableList<CrmContractGoodsInfo>?) {
        if (!ListUtils.isEmpty(list)) {
            for (info in list!!) {
                info.nums = 0
            }
        }
    }

    /**
     * Forwards the chosen related contracts and their ids to the base page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ContractSelectContactContractListEvent) {
        baseInfoFragment.updateContractList(event.contractList, event.ids)
    }

    override fun dealClickAction(v: View?) {}


    /**
     * Create succeeded. The caller receives the same result extra as after an update, then the
     * screen closes.
     */
    override fun saveSuccess(status: Int) {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.save_success))
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("INTENT_KEY_BOOLEAN_IS_EDIT", status == 1)
        )
        finish()
    }

    /**
     * Create failed; the screen stays open with the entered data.
     */
    override fun saveFiled(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * Copy mode, first answer. A null contract ends the copy flow with an error toast, and the
     * pages are never built.
     */
    override fun getContractDetailResults(beans: CrmContractDetailInfo?) {
        closeDialog()
        if (beans == null) {
            ToastUtil.showToast(this, getString(R.string.server_error))
            return
        }

        //过滤数量为0的品类
        beans.hardwareList = beans.hardwareList?.filter { it.nums!=0 }?.toMutableList()
        beans.serviceList = beans.serviceList?.filter { it.nums!=0 }?.toMutableList()
        beans.constructionList = beans.constructionList?.filter { it.nums!=0 }?.toMutableList()

        // The filtered contract becomes the copy source. Its products are then refreshed with
        // current prices, and getLatestContractProductPrice continues from there.
        mContractInfo = beans

        //获取最新产品价格
        getPresenter()?.getProductsForCopy(this, mContractInfo!!.id.toString())

    }

    /**
     * Replaces each copied item with the fresh product whose id matches the item's productId, in
     * the list that matches the product's topType. Items with no fresh match keep their old data.
     * The pages are built only after this.
     */
    override fun getLatestContractProductPrice(data: MutableList<CrmContractGoodsInfo>?) {
        closeDialog()

        if (!ListUtils.isEmpty(data)) {
            for (product in data!!) {
                // topType 4 is matched against hardware, 1 or 5 against services and 2 against
                // construction; other topTypes are ignored.
                if (product.topType == 4) { //设备 重置价格
                    if (!ListUtils.isEmpty(mContractInfo!!.hardwareList)) {
                        for (h in mContractInfo!!.hardwareList!!) {
                            if (product.id == h.productId) {
                                // The fresh product takes its productId from its id, so later code
                                // matching on productId still finds it.
                                product.productId = product.id
                                mContractInfo!!.hardwareList!!.remove(h)
                                mContractInfo!!.hardwareList!!.add(product)
                                // Remove plus add moves the refreshed item to the end of its list.
                                // The break right after stops the for loop before its iterator
                                // runs again over the changed list.
                                break
                            }
                        }
                    }
                } else if (product.topType == 1 || product.topType == 5) { //平台
                    if (!ListUtils.isEmpty(mContractInfo!!.serviceList)) {
                        for (d in mContractInfo!!.serviceList!!) {
                            if (product.id == d.productId) {
                                product.productId = product.id
                                // Copied service items drop their strategy id and name.
                                product.strategyId = null
                                product.strategyName = null
                                mContractInfo!!.serviceList!!.remove(d)
                                mContractInfo!!.serviceList!!.add(product)
                                break
                            }
                        }
                    }
                } else if (product.topType == 2) {
                    if (!ListUtils.isEmpty(mContractInfo!!.constructionList)) {
                        for (c in mContractInfo!!.constructionList!!) {
                            if (product.id == c.productId) {
                                product.productId = product.id
                                mContractInfo!!.constructionList!!.remove(c)
                                mContractInfo!!.constructionList!!.add(product)
                                break
                            }
                        }
                    }

                }
            }
        }

        // Now that mContractInfo holds the refreshed lists, the five pages are built from it.
        initFragmentData()
        // Checks the copied contract's user; judgeContractUserResults receives the answer.
        getPresenter()?.judgeContractUser(this, mContractInfo!!.id.toString())
    }

    /**
     * When the check returns false, the salesman on the base page is cleared, so it has to be
     * picked again.
     */
    override fun judgeContractUserResults(isPost: Boolean) {
        if (!isPost) {
            baseInfoFragment.updateSaleMan("", "")
        }
    }


    companion object {
        /**
         * Request codes that tell picker results apart in onActivityResult. They must stay
         * distinct from each other and from 17, which is forwarded to the attachment page.
         */
        const val REQUEST_CODE_FOR_CUSTOMER = 100
        const val REQUEST_CODE_FOR_SALE_MAN = 101
        const val REQUEST_CODE_FOR_LINK_MAN = 102
        const val REQUEST_CODE_FOR_SUBJECT = 103

        const val REQUEST_CODE_FOR_CONTRACT = 104
        const val REQUEST_CODE_FOR_DEVICE_GOODS_LIST = 105
        const val REQUEST_CODE_FOR_DEVICE_SERVICE_LIST = 106
        const val REQUEST_CODE_FOR_DEVICE_CONSTRUCTION_LIST = 107

        const val REQUEST_CODE_FOR_AGENT = 108
        const val REQUEST_CODE_FOR_BILL = 109
        const val REQUEST_CODE_FOR_BRAND = 110
        const val REQUEST_CODE_FOR_GROUP = 111
        const val REQUEST_CODE_FOR_OWNER_WDZ = 112
        const val REQUEST_CODE_FOR_TEMPLATE = 113



        /**
         * Extra keys the picker screens return their results under. The customer key holds a
         * serialized CrmCustomerInfo, and the salesman keys hold strings.
         */
        const val INTENT_KEY_INT_CUSTOMER_INFO = "customerInfo"
        const val INTENT_KEY_STRING_SALE_MAN_CODE = "saleManCode"
        const val INTENT_KEY_INT_SALE_MAN_NAME = "saleManName"
        const val INTENT_KEY_OBJECT_LINK_MAN = "linkManInfo"
        const val INTENT_KEY_OBJECT_SUBJECT = "subjectInfo"

        /**
         * Keys read in getIntentData for copy mode.
         */
        const val INTENT_KEY_BOOLEAN_CRM_COPY_CONTRACT = "INTENT_KEY_BOOLEAN_CRM_COPY_CONTRACT"
        const val INTENT_KEY_INT_CONTRACT_ID = "INTENT_KEY_INT_CONTRACT_ID"

        const val INTENT_KEY_OBJECT_AGENT = "agentInfo"
        const val INTENT_KEY_OBJECT_BILL = "billInfo"
        const val INTENT_KEY_OBJECT_BRAND = "brandInfo"
        const val INTENT_KEY_OBJECT_GROUP = "INTENT_KEY_OBJECT_GROUP"
        const val INTENT_KEY_OBJECT_OWNER_WDZ = "ownerWdzInfo"
        const val INTENT_KEY_OBJECT_TEMPLATE = "templateInfo"
        const val INTENT_KEY_STRING_TEMPLATE_APPLICABLE_SCOPE = "templateApplicableScope"




        /**
         * Contract type codes, compared as strings with the bundle value and with
         * CrmContractDetailInfo.contractType. The codes "7", "8" and "9" are checked as literals
         * in nextSubmit.
         */
        const val CONTRACT_TYPE_ORDER_FORM = "1"
        const val CONTRACT_TYPE_FRAME = "2"
        const val CONTRACT_TYPE_RENEW = "3"
        const val CONTRACT_TYPE_BUY_SALE = "10"
        const val CONTRACT_TYPE_BUY_SALE_NON_STANDARD = "12"
        const val CONTRACT_TYPE_FRAME_NON_STANDARD = "13"


    }
}
