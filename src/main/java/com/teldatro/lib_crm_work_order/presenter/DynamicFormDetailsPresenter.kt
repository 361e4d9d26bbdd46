/*
 * Sends each dynamic-form and approval-flow operation through the CrmWorkOrderApi singleton, with
 * request parameters built by CrmWorkOrderParamSet or BaseHttpParamsSet, and hands each result to
 * the attached IDynamicFormDetailsView. Every public method returns at once, and its outcome
 * arrives later in an anonymous OnResponseCallback created for that call. The presenter keeps no
 * state of its own; the only shared thing is the view inherited from BaseMvpPresenter, which each
 * callback checks for null before using. Endpoints typed with a bean hand over parsed objects,
 * while endpoints typed as String are parsed here with fastjson or org.json, and an isError flag
 * in the body picks between the success call and onError. Server-flagged and transport failures
 * arrive in onSuccessError and onFailure, which mostly end in view.onError.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.view.IDynamicFormDetailsView
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.model.crmworkorder.CrmCorporationInfo
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.CrmReimbursementDetailInfo
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicDictAllListData
import com.teldatro.model.crmworkorder.DynamicDictInfo
import com.teldatro.model.crmworkorder.DynamicDictNetBean
import com.teldatro.model.crmworkorder.DynamicFormActionInfo
import com.teldatro.model.crmworkorder.DynamicFormFlowDetailInfo
import com.teldatro.model.crmworkorder.DynamicFormNodePrivilegeInfo
import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo
import com.teldatro.model.crmworkorder.DynamicFormPreApplyInfo
import com.teldatro.model.crmworkorder.DynamicFormResultData
import com.teldatro.model.crmworkorder.DynamicSelectUserBean
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONException

/**
 * The BaseMvpPresenter type argument binds the inherited view to IDynamicFormDetailsView, so every
 * callback below can call that interface directly. Requests are independent: nothing here queues
 * them or cancels one when another starts, and each reports to the view only when its own callback
 * fires.
 */
class DynamicFormDetailsPresenter : BaseMvpPresenter<IDynamicFormDetailsView>() {
    //获取动态表单控件信息
    fun getWorkFormControls(context: HttpCycleContext, formId: Int, version: String) {
        // Loads the control definitions of form formId at the given version. A non-null
        // DynamicFormResultData goes to onGetWorkFormControls, and a null body becomes onError
        // with the literal text "error", so a successful call with no data still reaches the view.
        CrmWorkOrderApi.getInstance().getWorkFormControls(
            CrmWorkOrderParamSet.getWorkFormControls(context, formId, version),
            object : OnResponseCallback<DynamicFormResultData?>() {
                override fun onSuccess(response: DynamicFormResultData?) {
                    // Every override in this class calls the base implementation first and only
                    // then touches the view.
                    super.onSuccess(response)
                    if (response != null) {
                        // If the presenter holds no view when the response arrives, the result is
                        // simply dropped. This guard appears before every view call in the class.
                        if (view != null) {
                            view.onGetWorkFormControls(response)
                        }
                    } else {
                        if (view != null) {
                            view.onError("error")
                        }
                    }
                }

                // A response the server marked as failed ends in onError with its message, or an
                // empty string when the message is null. The try block keeps an exception thrown
                // inside the view's handler from leaving this callback; it is printed instead.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Transport failures carry an integer errorCode, but only the message text is
                // forwarded, so the view cannot tell failures apart by code. A null msg becomes an
                // empty string.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //获取流程节点的表单字段权限
    fun getFlowFormFieldsPrivilege(
        context: HttpCycleContext,
        formId: Int,
        nodeId: String
    ) {
        // Fetches the field privilege list for form formId at flow node nodeId. Like
        // getWorkFormControls, a null body is reported as onError("error") instead of being
        // ignored.
        CrmWorkOrderApi.getInstance().getFlowFormFieldsPrivilege(CrmWorkOrderParamSet.getFlowFormFieldsPrivilege(
                context,
                formId,
                nodeId
            ),
            object : OnResponseCallback<List<DynamicFormNodePrivilegeInfo>?>() {
                override fun onSuccess(response: List<DynamicFormNodePrivilegeInfo>?) {
                    super.onSuccess(response)
                    if (response!=null) {
                        if (view != null) {
                            // toMutableList builds a new list, so the view may add to or remove
                            // from it without changing the list that the callback received.
                            view.onGetFlowFormFieldsPrivilege(response.toMutableList())
                        }
                    } else {
                        if (view != null) {
                            view.onError("error")
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //预申请
    fun postPreApply(
        context: HttpCycleContext,
        flowId: Int,
        deptId: Int,
        mapValue: HashMap<String, Any?>
    ) {
        // Sends the current form values as a pre-application for flow flowId in department deptId.
        // Only a non-null result reaches postPreApplySuccess. Unlike getWorkFormControls, a null
        // body produces no view call at all.
        CrmWorkOrderApi.getInstance().postPreApply(CrmWorkOrderParamSet.postPreApply(context, flowId, deptId, mapValue),
            object : OnResponseCallback<DynamicFormPreApplyInfo?>() {
                override fun onSuccess(response: DynamicFormPreApplyInfo?) {
                    super.onSuccess(response)
                    if (response != null) {
                        if (view != null) {
                            view.postPreApplySuccess(response)
                        }
                    }
                }

                // A pre-apply that the server rejects ends here through onError, never through
                // postPreApplySuccess.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 预申请 审核
     * @param context
     * @param flowId
     * @param mapValue
     */
    fun firstPreApplyCheck(
        context: HttpCycleContext,
        flowId: Int,
        mapValue: HashMap<String, Any?>,
        groupIdMap: HashMap<String, Any?>,
        deptId: Int
    ) {
        // Runs the same pre-apply endpoint as postPreApply but as a check. groupIdMap, not
        // mapValue, is what gets sent. mapValue is only captured by the callback and handed back
        // unchanged to postPreApplyCheck, so the view receives the form values it started with
        // together with the check result.
        CrmWorkOrderApi.getInstance().postPreApply(
            CrmWorkOrderParamSet.postPreApply(context, flowId, deptId, groupIdMap),
            object : OnResponseCallback<DynamicFormPreApplyInfo?>() {
                override fun onSuccess(response: DynamicFormPreApplyInfo?) {
                    super.onSuccess(response)
                    if (view != null) {
                        // On success the flag is true and the message is empty. response may be
                        // null and is passed on as is, so postPreApplyCheck must accept a null
                        // result even when the flag is true.
                        view.postPreApplyCheck(true, "", response, mapValue)
                    }
                }

                // Here a server-side rejection is not treated as a generic error. It is reported
                // through postPreApplyCheck with false, the server message and no result, together
                // with the original mapValue.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.postPreApplyCheck(false, errorMessage ?: "", null, mapValue)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Transport failures skip postPreApplyCheck. Handlers for the check outcome
                // therefore never see them; they reach onError only.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Cancels the record identified by id. The body arrives as a raw string and is parsed here
     * with fastjson. Its boolean isError field decides what is passed to cancelSuccessOrFail.
     */
    fun postCancel(httpCycleContext: HttpCycleContext, id: Int) {
        CrmWorkOrderApi.getInstance().postCancel(CrmWorkOrderParamSet.postCancel(httpCycleContext, id),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    if (response != null) {
                        // Example: {"isError":true,"message":"not allowed"} gives
                        // cancelSuccessOrFail(false, "not allowed"), and {"isError":false} gives
                        // true with the crm_cancel_success text. A null body skips the view
                        // entirely.
                        val object1: JSONObject = JSONObject.parseObject(response)
                        if (object1.getBoolean("isError")) {
                            if (view != null) {
                                view.cancelSuccessOrFail(false, object1.getString("message"))
                            }
                        } else {
                            if (view != null) {
                                // The success text comes from a string resource and not from the
                                // response, so the server's message is shown only on failure.
                                view.cancelSuccessOrFail(
                                    true,
                                    context.getString(R.string.crm_cancel_success)
                                )
                            }
                        }
                    }
                }

                // Cancellation can thus end two ways for the view. A body with isError true
                // reaches cancelSuccessOrFail(false, ...), while a failure flagged at this level
                // reaches onError.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //保存表单记录
    fun postSaveRecord(
        context: HttpCycleContext, formId: Int, mapValue: HashMap<String, Any?>,
        groupId: String?, groupName: String?
    ) {
        // Saves the form values as a record of form formId under the given groupId and groupName.
        // The view receives the new record's id, read from data._id of the raw response.
        CrmWorkOrderApi.getInstance().postSaveRecord(CrmWorkOrderParamSet.postSaveRecord(
                context,
                formId,
                mapValue,
                groupId,
                groupName
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    // Example: {"isError":false,"data":{"_id":"a1"}} calls
                    // saveRecordSuccess("a1"). When isError is true, the text shown comes from the
                    // result field, whereas most other string-body handlers here read message.
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        if (view != null) {
                            // The data object is read only when a view is attached, so without a
                            // view nothing beyond isError is parsed.
                            val data = responseObj.getJSONObject("data")
                            val applicationID = data.getString("_id")
                            view.saveRecordSuccess(applicationID)
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("result"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //提交申请
    fun postApply(
        context: HttpCycleContext, title: String,
        flowId: Int,
        formId: Int,
        bussinessKey: String,
        actions: List<DynamicFormPreApplyActionInfo>
    ) {
        // Submits the application with its title, flowId, formId, bussinessKey and the list of
        // pre-apply actions. postApplySuccess takes no arguments, so the view learns only that the
        // server accepted the submission.
        CrmWorkOrderApi.getInstance().postApply(
            CrmWorkOrderParamSet.postApply(context, title, flowId, formId, bussinessKey, actions),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    // The parsed isError boolean chooses the branch. On error, the message field
                    // is shown through onError.
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        if (view != null) {
                            view.postApplySuccess()
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun postReApply(
        context: HttpCycleContext,
        id: Int,
        actions: List<DynamicFormPreApplyActionInfo>
    ) {
        // Resubmits an existing instance by id with a new action list. It reports through the same
        // postApplySuccess as postApply, so from the callback alone the view cannot tell which of
        // the two finished.
        CrmWorkOrderApi.getInstance().postReApply(CrmWorkOrderParamSet.postReApply(context, id, actions),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        if (view != null) {
                            view.postApplySuccess()
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //通过被申请ID获取详情
    fun getDynamicFormDataByDataId(context: HttpCycleContext, formId: Int, id: String) {
        // Loads the saved values of record id in form formId. Unlike the other string handlers,
        // the success branch is wrapped so that any exception while reading data, or thrown inside
        // getFormDetail, becomes getFormDetailError instead of onError.
        CrmWorkOrderApi.getInstance().getDynamicFormDataByDataId(
            CrmWorkOrderParamSet.getDynamicFormDataByDataId(context, formId, id),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        try {
                            val data = responseObj.getJSONObject("data")
                            if (view != null) {
                                // data!! throws when the body has no data object. That exception
                                // is caught just below and reported as getFormDetailError, so a
                                // missing payload and a failing one look the same to the view.
                                view.getFormDetail(data!!)
                            }
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            if (view != null) {
                                //接口异常
                                view.getFormDetailError()
                            }
                        }
                    } else {
                        // A body flagged as an error still goes through onError with its message
                        // field. This is separate from the getFormDetailError path.
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 获取流程详情
     *
     * @param context
     * @param id
     */
    fun getFlowInstanceDetail(context: HttpCycleContext, id: Int) {
        // Loads the detail of flow instance id as a DynamicFormFlowDetailInfo bean.
        CrmWorkOrderApi.getInstance().getFlowInstanceDetail(CrmWorkOrderParamSet.getFlowInstanceDetail(context, id),
            object : OnResponseCallback<DynamicFormFlowDetailInfo?>() {
                override fun onSuccess(response: DynamicFormFlowDetailInfo?) {
                    super.onSuccess(response)
                    // The response is forwarded even when it is null, so getFlowDetail must accept
                    // a null detail.
                    if (view != null) {
                        view.getFlowDetail(response)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //保存信息
    fun postSaveInfo(
        context: HttpCycleContext, formId: Int, dataId: String,
        mapValue: HashMap<String, Any?>, commentFileList: List<OrderAttachmentBean>
    ) {
        // Saves edited field values of record dataId in form formId. commentFileList is not part
        // of this request. The callback captures it and passes it back unchanged to
        // postSaveInfoSuccess once the save succeeds.
        CrmWorkOrderApi.getInstance().postSaveInfo(CrmWorkOrderParamSet.postSaveInfo(context, formId, dataId, mapValue),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    // Example: {"isError":false} calls postSaveInfoSuccess(commentFileList), and
                    // {"isError":true,"message":"m"} calls onError("m").
                    if (!isError) {
                        if (view != null) {
                            view.postSaveInfoSuccess(commentFileList)
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //操作流程
    fun postFlowInstanceSubmit(
        context: HttpCycleContext,
        id: Int,
        comment: String,
        commentFileList: List<OrderAttachmentBean>,
        copyUsers: MutableList<DynamicSelectUserBean>,
        mapValue: HashMap<String, Any?>
    ) {
        // Submits the current flow step of instance id with a comment, attachments, users to copy
        // and the form values. Success is reported through examineSuccess, the same callback used
        // by the approval, add-sign, back and forward requests, so the view handles all five
        // outcomes in one place.
        CrmWorkOrderApi.getInstance().postFlowInstanceSubmit(
            CrmWorkOrderParamSet.postFlowInstanceSubmit(
                context,
                id,
                comment,
                commentFileList,
                copyUsers,
                mapValue
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        if (view != null) {
                            view.examineSuccess()
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //操作流程审批
    fun postFlowInstanceApproval(
        context: HttpCycleContext, id: Int,
        approvalStatus: Int, comment: String, commentFileList: List<OrderAttachmentBean>,
        copyUsers: MutableList<DynamicSelectUserBean>, formAction: DynamicFormActionInfo,
        formActions: List<DynamicFormActionInfo>, mapValue: HashMap<String, Any?>,
        deptId: Int
    ) {
        // Decides instance id with approvalStatus. The chosen formAction, the full formActions
        // list, the form values and deptId all go to the parameter builder. The raw body is then
        // handled the same way as in postFlowInstanceSubmit.
        CrmWorkOrderApi.getInstance().postFlowInstanceApproval(
            CrmWorkOrderParamSet.postFlowInstanceApproval(
                context,
                id,
                approvalStatus,
                comment,
                commentFileList,
                copyUsers,
                formAction,
                formActions,
                mapValue,
                deptId
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    // A false isError ends in examineSuccess, and a true one ends in onError with
                    // the message field.
                    if (!isError) {
                        if (view != null) {
                            view.examineSuccess()
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getDictListByParentId(context: HttpCycleContext, systemId: Int, parentId: Int, tag: String) {
        // Loads child dictionary entries under parentId for systemId. tag is not sent; it is
        // passed back to getDictByParentId, which lets one view route the results of several
        // lookups made with different tags.
        CrmWorkOrderApi.getInstance()
            .getDictListByParentId(CrmWorkOrderParamSet.getDictListByParentId(context, systemId, parentId),
                object : OnResponseCallback<List<DynamicDictInfo>?>() {
                    override fun onSuccess(response: List<DynamicDictInfo>?) {
                        super.onSuccess(response)
                        // A null list produces no callback, so the view hears nothing for that
                        // tag.
                        if (response != null) {
                            if (view != null) {
                                view.getDictByParentId(response, tag)
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            if (view != null) {
                                view.onError(errorMessage ?: "")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            if (view != null) {
                                view.onError(msg ?: "")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * 查询全部字典数据
     * @param context
     * @param systemId
     * @param rootId
     * @param tag
     */
    fun getDictListAll(context: HttpCycleContext, systemId: Int, rootId: Int, tag: String) {
        // Loads all dictionary data under rootId for systemId in a single request. As in
        // getDictListByParentId, tag is only passed back with the result and never reaches the
        // server.
        CrmWorkOrderApi.getInstance()
            .getDictListAll(CrmWorkOrderParamSet.getDictListAll(context, systemId, rootId),
                object : OnResponseCallback<DynamicDictAllListData?>() {
                    override fun onSuccess(response: DynamicDictAllListData?) {
                        super.onSuccess(response)
                        // A null DynamicDictAllListData is dropped without a view call.
                        if (response != null) {
                            if (view != null) {
                                view.getDictAll(response, tag)
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            if (view != null) {
                                view.onError(errorMessage ?: "")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            if (view != null) {
                                view.onError(msg ?: "")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    fun getDeptByUserId(
        context: HttpCycleContext,
        tag: String
    ) {
        // Loads the departments of the current user, with tag passed back to getDeptListSuccess.
        // The second argument to the parameter builder is a fixed empty string.
        CrmWorkOrderApi.getInstance().getDeptByUserId(CrmWorkOrderParamSet.getDeptByUserId(
                context,
                ""
            ),
            object : OnResponseCallback<List<DynamicDeptInfo>?>() {
                override fun onSuccess(response: List<DynamicDeptInfo>?) {
                    super.onSuccess(response)
                    if (response != null) {
                        if (view != null) {
                            view.getDeptListSuccess(response, tag)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Both this method and getDeptByUserId report through getDeptListSuccess, so the tag is the
     * only thing that tells the view which request a list answers.
     */
    fun getDeptByGroupId(
        context: HttpCycleContext, tag: String,
        groupId: Int
    ) {
        // Departments are looked up here by groupId. The trailing parameter builder argument is
        // the same fixed empty string as in getDeptByUserId.
        CrmWorkOrderApi.getInstance().getDeptByGroupId(
            CrmWorkOrderParamSet.getDeptByGroupId(context, groupId, ""),
            object : OnResponseCallback<List<DynamicDeptInfo>?>() {
                override fun onSuccess(response: List<DynamicDeptInfo>?) {
                    super.onSuccess(response)
                    if (response != null) {
                        if (view != null) {
                            view.getDeptListSuccess(response, tag)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 加签
     * @param context
     * @param id
     * @param addSignType
     * @param comment
     * @param commentFileList
     * @param copyUsers
     * @param mapValue
     */
    fun postFlowInstanceAddSign(
        context: HttpCycleContext,
        id: Int,
        addSignType: Int,
        comment: String,
        commentFileList: List<OrderAttachmentBean>,
        copyUsers: MutableList<DynamicSelectUserBean>,
        mapValue: HashMap<String, Any?>
    ) {
        // Adds a signer to instance id. addSignType is passed straight to the parameter builder
        // without being read here. The result is handled like the other flow actions and ends in
        // examineSuccess or onError.
        CrmWorkOrderApi.getInstance().postFlowInstanceAddSign(
            CrmWorkOrderParamSet.postFlowInstanceAddSign(
                context,
                id,
                addSignType,
                comment,
                commentFileList,
                copyUsers,
                mapValue
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        if (view != null) {
                            view.examineSuccess()
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 驳回
     * @param context
     * @param id
     * @param backNodeId
     * @param comment
     * @param commentFileList
     * @param copyUsers
     */
    fun postFlowInstanceBack(
        context: HttpCycleContext, id: Int, backNodeId: String, comment: String,
        commentFileList: List<OrderAttachmentBean>, copyUsers: MutableList<DynamicSelectUserBean>
    ) {
        // Sends instance id back to node backNodeId with a comment, attachments and users to copy.
        // Unlike the submit, approval, add-sign and forward requests, no form values are sent.
        CrmWorkOrderApi.getInstance().postFlowInstanceBack(CrmWorkOrderParamSet.postFlowInstanceBack(
                context,
                id,
                backNodeId,
                comment,
                commentFileList,
                copyUsers
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        if (view != null) {
                            view.examineSuccess()
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 转审
     * @param context
     * @param id
     * @param forwardNodeId
     * @param comment
     * @param commentFileList
     * @param copyUsers
     * @param mapValue
     */
    fun postFlowInstanceForward(
        context: HttpCycleContext, id: Int, forwardNodeId: String, comment: String,
        commentFileList: List<OrderAttachmentBean>, copyUsers: MutableList<DynamicSelectUserBean>,
        mapValue: HashMap<String, Any?>
    ) {
        // Forwards instance id to forwardNodeId with the comment, attachments, users to copy and
        // form values, then reports through examineSuccess or onError like the other flow actions.
        CrmWorkOrderApi.getInstance().postFlowInstanceForward(CrmWorkOrderParamSet.postFlowInstanceForward(
                context,
                id,
                forwardNodeId,
                comment,
                commentFileList,
                copyUsers,
                mapValue
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        if (view != null) {
                            view.examineSuccess()
                        }
                    } else {
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 获取用户列表
     * @param context
     * @param flowNodeId
     */
    fun getUserListByNodeId(
        context: HttpCycleContext,
        flowNodeId: String
    ) {
        // Loads the selectable users for flowNodeId. A null list skips the view, so
        // getUserListByNodeId fires only with a list in hand.
        CrmWorkOrderApi.getInstance().getUserListByNodeId(
            CrmWorkOrderParamSet.getUserListByNodeId(
                context,
                flowNodeId
            ),
            object : OnResponseCallback<List<DynamicSelectUserBean>?>() {
                override fun onSuccess(response: List<DynamicSelectUserBean>?) {
                    super.onSuccess(response)
                    if (response != null) {
                        if (view != null) {
                            view.getUserListByNodeId(response)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 获取企业列表
     * @param context
     * @param type
     * @param name
     * @param pageNumber
     * @param pageSize
     */
    fun getEnterpriseList(
        context: HttpCycleContext,
        type: Int,
        name: String,
        pageNumber: Int,
        pageSize: Int
    ) {
        // Searches enterprises by type and name, one page at a time given by pageNumber and
        // pageSize.
        CrmWorkOrderApi.getInstance().getEnterpriseList(
            CrmWorkOrderParamSet.getEnterpriseList(
                context,
                type,
                name,
                pageNumber,
                pageSize
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    try {
                        // This handler uses org.json for the envelope and fastjson only for the
                        // list, and it parses the response again for each field it reads. For
                        // {"isError":false,"data":{"data":[{...}]}}, the outer data is read as a
                        // string, parsed again, and its inner data array is mapped to
                        // EnterpriseBean.
                        val isError = org.json.JSONObject(response).optBoolean("isError")
                        if (!isError) {
                            val data = org.json.JSONObject(response).optString("data")
                            val et_companyList: List<EnterpriseBean>? =
                                JSON.parseArray(
                                    org.json.JSONObject(data).optString("data"),
                                    EnterpriseBean::class.java
                                )
                            if (view != null) {
                                if (view != null) {
                                    view.getEnterprise(et_companyList!!)
                                }
                            }
                        } else {
                            // A flagged error takes its text from the result field, as in
                            // postSaveRecord, not from message.
                            val msg = org.json.JSONObject(response).optString("result")
                            if (view != null) {
                                view.onError(msg)
                            }
                        }
                    } catch (e2: JSONException) {
                        // Only org.json parse errors are caught here. They are printed, and the
                        // view is not told anything about them.
                        e2.printStackTrace()
                    }
                }

                // Failures flagged by the server before the body is read take the shared onError
                // route, like every other request here.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getUserInfo(
        context: HttpCycleContext
    ) {
        // Fetches the current user's info using only the base parameters built from context. The
        // possibly null CrmCustomerInfo is forwarded as is to getUserInfo.
        CrmWorkOrderApi.getInstance().getUserInfo(
             BaseHttpParamsSet.getBaseParams(context),
            object : OnResponseCallback<CrmCustomerInfo?>() {
                override fun onSuccess(response: CrmCustomerInfo?) {
                    super.onSuccess(response)
                    try {
                        if (view != null) {
                            view.getUserInfo(response)
                        }
                    } catch (e2: JSONException) {
                        e2.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getUserLoanMoney(oldUserid: Int) {
    // Asks for the loan amount of user oldUserid. This request takes no HttpCycleContext, and the
    // parameters are built from the user id alone.
    CrmWorkOrderApi.getInstance().getUserLoanMoney(CrmWorkOrderParamSet.getLoanMoneyByUserId(oldUserid),
        object : OnResponseCallback<String?>() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try {
                    val responseObj =
                        JSON.parseObject(response)
                    // A present data key is read as a float, and a body without that key reports
                    // 0f. Example: {"data":1250.5} gives 1250.5f, and {} gives 0f.
                    if (responseObj.containsKey("data")) {
                        val money = responseObj.getFloat("data")
                        if (view != null) {
                            view.getUserLoanMoney(money)
                        }
                    } else {
                        if (view != null) {
                            view.getUserLoanMoney(0f)
                        }
                    }
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    if (view != null) {
                        view.onError(errorMessage ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (view != null) {
                        view.onError(msg ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun postCountParameter(
        context: HttpCycleContext, workId: Int, version: String,
        mapValue: HashMap<String, Any?>, targetView: FormInputSingleView
    ) {
        // Asks the server to compute a value from the form values for form workId at version, on
        // behalf of the single widget targetView. The result is looked up in data under the
        // widget's title, so the server's key must match that title exactly.
        CrmWorkOrderApi.getInstance().postCountParameter(
            CrmWorkOrderParamSet.postCountParameter(
                context,
                workId,
                version,
                mapValue
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val responseObj =
                        JSON.parseObject(response)
                    val isError = responseObj.getBoolean("isError")
                    if (!isError) {
                        // Example: with the title "Amount" and data {"Amount":"30"}, the view gets
                        // postCalculateSuccess("30", targetView). If data has no Amount key, the
                        // widget gets "--" instead.
                        if (responseObj.getJSONObject("data").containsKey(targetView.title)) {
                            if (view != null) {
                                val outData = responseObj.getJSONObject("data")
                                val `val` = outData.getString(targetView.title)
                                // targetView travels with the request, so when several
                                // calculations are in flight, each result is written to the widget
                                // that asked for it.
                                view.postCalculateSuccess(`val`, targetView)
                            }
                        } else {
                            if (view != null) {
                                view.postCalculateSuccess("--", targetView)
                            }
                        }
                    } else {
                        // A flagged error shows the message field through onError and leaves the
                        // widget's value untouched.
                        if (view != null) {
                            view.onError(responseObj.getString("message"))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getDeptTypes(context: HttpCycleContext) {
        // Loads the department type list with base parameters. The list is forwarded to
        // getDeptTypesList even when it is null.
        CrmWorkOrderApi.getInstance().getDeptTypes(
            BaseHttpParamsSet.getBaseParams(context),
            object : OnResponseCallback<List<DynamicDictNetBean>?>() {
                override fun onSuccess(response: List<DynamicDictNetBean>?) {
                    super.onSuccess(response)
                    try {
                        if (view != null) {
                            view.getDeptTypesList(response)
                        }
                    } catch (e2: JSONException) {
                        e2.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getReimBursementList(dataId: String) {
        // Loads the reimbursement detail rows of record dataId, with parameters built from dataId
        // alone. As in getDeptTypes, the list may reach the view as null.
        CrmWorkOrderApi.getInstance().getReimbursementList(CrmWorkOrderParamSet.getReimbursementList(dataId),
            object : OnResponseCallback<List<CrmReimbursementDetailInfo>?>() {
                override fun onSuccess(response: List<CrmReimbursementDetailInfo>?) {
                    super.onSuccess(response)
                    try {
                        if (view != null) {
                            view.getReimbursementList(response)
                        }
                    } catch (e2: JSONException) {
                        e2.printStackTrace()
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getReimbursementCorporationList() {
        // Loads the corporation list for reimbursement. The base parameters are built here without
        // a context argument, and the possibly null list goes straight to
        // getReimbursementCorporationList.
        CrmWorkOrderApi.getInstance().getReimbursementCorporationList(
            BaseHttpParamsSet.getBaseParams(),
            object : OnResponseCallback<List<CrmCorporationInfo>?>() {
                override fun onSuccess(response: List<CrmCorporationInfo>?) {
                    super.onSuccess(response)
                    try {
                        if (view != null) {
                            view.getReimbursementCorporationList(response)
                        }
                    } catch (e2: JSONException) {
                        e2.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Nothing to set up: the presenter keeps no fields, and every request starts from one of the
     * public methods above.
     */
    override fun initialize() {}
}
