package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ActivityDynamicFormDetailsBinding
import com.teldatro.lib_crm_work_order.event.DynamicRefreshFormListEvent
import com.teldatro.lib_crm_work_order.presenter.DynamicFormDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IDynamicFormDetailsView
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.model.crmworkorder.CrmCorporationInfo
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.CrmReimbursementDetailInfo
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicDictAllListData
import com.teldatro.model.crmworkorder.DynamicDictInfo
import com.teldatro.model.crmworkorder.DynamicDictNetBean
import com.teldatro.model.crmworkorder.DynamicFormFlowDetailInfo
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.model.crmworkorder.DynamicFormNodePrivilegeInfo
import com.teldatro.model.crmworkorder.DynamicFormPreApplyInfo
import com.teldatro.model.crmworkorder.DynamicFormResultData
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.model.crmworkorder.DynamicRecordInfo
import com.teldatro.model.crmworkorder.DynamicSelectUserBean
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * A dynamic form (CRM cloud form / work order). Opened with "INTENT_FORM_TYPE_INFO_DATA" (a new
 * record of that form type: its controls are loaded and filled in, "INTENT_DYNAMIC_FORM_CLUE_INFO_DATA"
 * may carry values to start with) or with "INTENT_DYNAMIC_FORM_INFO_DATA" (an existing record: its
 * values and, where it runs in a flow, the flow are loaded and shown).
 */
class DynamicFormDetailsActivity :
    BaseMvpBindingActivity<IDynamicFormDetailsView, DynamicFormDetailsPresenter, ActivityDynamicFormDetailsBinding>(),
    IDynamicFormDetailsView {

    private var pageType = 0
    private var applicationId = -1
    private var purview = 0
    private var orderStatus: String? = null
    private var formTypeInfo: DynamicFormTypeInfo? = null
    private var recordInfo: DynamicRecordInfo? = null
    private var clueInfo: JSONObject? = null
    private var formId = 0
    private var flowId = 0
    var groupId: String? = null
    var groupName: String? = null
    private val formItems: MutableList<DynamicFormItemInfo> = ArrayList()
    private val inputViews: MutableMap<String, FormInputSingleView> = LinkedHashMap()

    override fun createPresenter(): DynamicFormDetailsPresenter {
        return DynamicFormDetailsPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_dynamic_form_details
    }

    override fun getIntentData(bundle: Bundle) {
        pageType = bundle.getInt("type", 0)
        applicationId = bundle.getInt("INTENT_DYNAMIC_FORM_APPLICATION_ID", -1)
        purview = bundle.getInt("INTENT_DYNAMIC_FORM_PURVIEW", 0)
        orderStatus = bundle.getString("INTENT_KEY_STRING_TAB_CRM_ORDER_STATUS")
        formTypeInfo = bundle.getSerializable("INTENT_FORM_TYPE_INFO_DATA") as? DynamicFormTypeInfo
        recordInfo = bundle.getSerializable("INTENT_DYNAMIC_FORM_INFO_DATA") as? DynamicRecordInfo
        val clue = bundle.getString("INTENT_DYNAMIC_FORM_CLUE_INFO_DATA")
        if (!TextUtils.isEmpty(clue)) {
            clueInfo = JSON.parseObject(clue)
        }
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun initViews() {
        binding.btnSave.text = getString(R.string.save)
        binding.btnSubmit.text = getString(R.string.submit)
        binding.btnSubmitAgain.visibility = View.GONE
        binding.tvDelete.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
        val typeInfo = formTypeInfo
        val record = recordInfo
        if (typeInfo != null) {
            formId = typeInfo.id
            binding.tvTitle.text = typeInfo.name ?: ""
            startDialogCantDismiss(getString(R.string.waitting_tips))
            presenter?.getWorkFormControls(this, typeInfo.id, typeInfo.version)
        } else if (record != null) {
            formId = record.formId.toIntOrNull() ?: 0
            binding.tvTitle.text = record.orderName
            binding.btnSubmit.visibility = View.GONE
            startDialogCantDismiss(getString(R.string.waitting_tips))
            presenter?.getDynamicFormDataByDataId(this, formId, record.dataId)
            val flowInstanceId = record.flowInstanceId.toIntOrNull()
            if (flowInstanceId != null) {
                presenter?.getFlowInstanceDetail(this, flowInstanceId)
            }
        }
    }

    override fun dealClickAction(v: View) {
        when (v) {
            binding.ivBack -> finish()
            binding.btnSave, binding.btnSubmit -> saveOrModifyOrder()
        }
    }

    /**
     * Checks the required fields (an empty one shows the app's prompt) and sends the values typed,
     * keyed by control id: a new record is saved, an existing one updated.
     */
    fun saveOrModifyOrder() {
        val mapValue = HashMap<String, Any?>()
        for ((controlId, view) in inputViews) {
            val text = view.getEditText().text.toString().trim()
            if (view.require && TextUtils.isEmpty(text)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_input, view.title))
                return
            }
            mapValue[controlId] = text
        }
        startDialogCantDismiss(getString(R.string.waitting_tips))
        val record = recordInfo
        if (record != null) {
            presenter?.postSaveInfo(this, formId, record.dataId, mapValue, ArrayList())
        } else {
            presenter?.postSaveRecord(this, formId, mapValue, groupId, groupName)
        }
    }

    private fun showItems(values: JSONObject?, onlyShow: Boolean) {
        binding.llBaseInfo.removeAllViews()
        inputViews.clear()
        for (item in formItems) {
            val value = values?.getString(item.controlId) ?: item.value
            val view = FormInputSingleView.Builder(this)
                .setContext(this)
                .setTag(item.controlId)
                .setItemInfo(item)
                .setTitle(item.controlName)
                .setHint(item.hint)
                .setRequire(item.require && !onlyShow)
                .setDefaultValue(value)
                .setOnlyShow(onlyShow)
                .build()
            inputViews[item.controlId] = view
            binding.llBaseInfo.addView(view)
        }
    }

    override fun onGetWorkFormControls(data: DynamicFormResultData) {
        closeDialog()
        flowId = data.flowId
        formItems.clear()
        formItems.addAll(data.data)
        showItems(clueInfo, false)
    }

    override fun getFormDetail(jsonData: JSONObject?) {
        closeDialog()
        val data = jsonData ?: return
        formItems.clear()
        for (key in data.keys) {
            if (key.startsWith("_")) {
                continue
            }
            val item = DynamicFormItemInfo()
            item.controlId = key
            // The list row carries the names of the record's controls; a field it does not name
            // is shown under its id.
            item.controlName = recordInfo?.dynamicControlsValueList?.firstOrNull { it.controlId == key }?.controlName ?: key
            item.require = false
            formItems.add(item)
        }
        // An existing record is edited in place: its fields keep their values and can be changed.
        showItems(data, false)
    }

    override fun getFormDetailError() {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.no_data))
    }

    override fun getFlowDetail(flowDetail: DynamicFormFlowDetailInfo?) {
        binding.linearCustomerApprovalFlow.visibility = if (flowDetail == null) View.GONE else View.VISIBLE
    }

    override fun onError(msg: String) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    override fun saveRecordSuccess(bussinessKey: String) {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.save_success))
        EventBus.getDefault().post(DynamicRefreshFormListEvent())
        finish()
    }

    override fun postSaveInfoSuccess(commentFileList: List<OrderAttachmentBean>) {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.save_success))
        EventBus.getDefault().post(DynamicRefreshFormListEvent())
        finish()
    }

    override fun cancelSuccessOrFail(isSuccess: Boolean, message: String?) {
        closeDialog()
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(this, message)
        }
        if (isSuccess) {
            EventBus.getDefault().post(DynamicRefreshFormListEvent())
            finish()
        }
    }

    override fun examineSuccess() {
        closeDialog()
        EventBus.getDefault().post(DynamicRefreshFormListEvent())
        finish()
    }

    override fun postApplySuccess() {
        closeDialog()
        EventBus.getDefault().post(DynamicRefreshFormListEvent())
        finish()
    }

    override fun postCalculateSuccess(result: String, targetView: FormInputSingleView) {
        targetView.setContentStr(result)
    }

    override fun getDictAll(dictListData: DynamicDictAllListData?, tag: String?) {}

    override fun getUserLoanMoney(loanMoney: Float?) {}

    override fun postPreApplySuccess(preApplyInfo: DynamicFormPreApplyInfo) {}

    override fun getReimbursementList(data: List<CrmReimbursementDetailInfo>?) {}

    override fun getUserInfo(userInfo: CrmCustomerInfo?) {}

    override fun getDeptTypesList(data: List<DynamicDictNetBean>?) {}

    override fun getReimbursementCorporationList(data: List<CrmCorporationInfo>?) {}

    override fun getUserListByNodeId(data: List<DynamicSelectUserBean>) {}

    override fun getEnterprise(enterpriseBeans: List<EnterpriseBean>) {}

    override fun onGetFlowFormFieldsPrivilege(privilegeList: MutableList<DynamicFormNodePrivilegeInfo>) {}

    override fun getDictByParentId(data: List<DynamicDictInfo>, tag: String?) {}

    override fun getDeptListSuccess(data: List<DynamicDeptInfo>, tag: String?) {}

    override fun postPreApplyCheck(
        success: Boolean,
        errorMsg: String?,
        preApplyInfo: DynamicFormPreApplyInfo?,
        mapValue: HashMap<String, Any?>
    ) {
    }
}
