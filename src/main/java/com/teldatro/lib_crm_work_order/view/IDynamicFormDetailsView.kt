/*
 * Callbacks for a dynamic form detail screen bring form JSON, flow details, dictionaries,
 * departments, users, enterprises and field privileges. Others report the outcome of calculation,
 * pre-apply, save, apply, cancel and examine steps. Several parameters are nullable, so an
 * implementation has to handle null data as well as the separate error callbacks.
 */
package com.teldatro.lib_crm_work_order.view

import com.alibaba.fastjson.JSONObject
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.model.crmworkorder.CrmCorporationInfo
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.CrmReimbursementDetailInfo
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicDictAllListData
import com.teldatro.model.crmworkorder.DynamicDictInfo
import com.teldatro.model.crmworkorder.DynamicDictNetBean
import com.teldatro.model.crmworkorder.DynamicFormFlowDetailInfo
import com.teldatro.model.crmworkorder.DynamicFormNodePrivilegeInfo
import com.teldatro.model.crmworkorder.DynamicFormPreApplyInfo
import com.teldatro.model.crmworkorder.DynamicFormResultData
import com.teldatro.model.crmworkorder.DynamicSelectUserBean
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.view.MvpView

import java.util.HashMap

interface IDynamicFormDetailsView : MvpView {

    /**
     * The tag may be null; getDictAll, getDictByParentId and getDeptListSuccess each carry such a
     * tag next to their data.
     */
    fun getDictAll(dictListData: DynamicDictAllListData ?, tag: String?)

    fun getUserLoanMoney(loanMoney: Float?)

    fun getFormDetail(jsonData: JSONObject?)

    /**
     * Takes no message, unlike onError, which receives non-null text.
     */
    fun getFormDetailError()

    fun getFlowDetail(flowDetail: DynamicFormFlowDetailInfo?)

    fun onError(msg: String)

    /**
     * The computed result is a string and arrives with the FormInputSingleView it belongs to.
     */
    fun postCalculateSuccess(result: String, targetView: FormInputSingleView)

    fun postPreApplySuccess(preApplyInfo: DynamicFormPreApplyInfo)

    fun postSaveInfoSuccess(commentFileList: List<OrderAttachmentBean>)

    fun cancelSuccessOrFail(isSuccess: Boolean, message: String?)

    fun examineSuccess()

    fun getReimbursementList(data: List<CrmReimbursementDetailInfo>?)

    fun getUserInfo(userInfo: CrmCustomerInfo?)

    fun postApplySuccess()

    fun saveRecordSuccess(bussinessKey: String)

    fun getDeptTypesList(data: List<DynamicDictNetBean>?)

    fun getReimbursementCorporationList(data: List<CrmCorporationInfo>?)

    fun getUserListByNodeId(data: List<DynamicSelectUserBean>)

    fun getEnterprise(enterpriseBeans: List<EnterpriseBean>)

    /**
     * 获取指定组字段权限
     */
    fun onGetFlowFormFieldsPrivilege(privilegeList: MutableList<DynamicFormNodePrivilegeInfo>)

    fun getDictByParentId(data: List<DynamicDictInfo>, tag: String ?)

    fun getDeptListSuccess(data: List<DynamicDeptInfo>, tag:String ?)

    fun onGetWorkFormControls(data: DynamicFormResultData)

    /**
     * Success and failure share this callback: errorMsg and preApplyInfo may be null, and mapValue
     * maps string keys to nullable values.
     */
    fun postPreApplyCheck(success: Boolean, errorMsg: String?, preApplyInfo: DynamicFormPreApplyInfo?, mapValue : HashMap<String, Any?>)
}
