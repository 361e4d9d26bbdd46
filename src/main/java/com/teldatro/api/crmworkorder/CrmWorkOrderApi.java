/*
 * Wraps many CRM server endpoints behind one lazily created shared object: work orders, dynamic
 * forms, approval-flow instances, dictionaries, departments and reimbursement costs. Callers first
 * take the object from getInstance and then call one method per endpoint. Each method reads the
 * base URL from the DataManager singleton at call time and appends a fixed relative path. It then
 * hands the caller's params and callback, and sometimes a model class, to the httpRequestLoader
 * inherited from BaseApi. Results reach the caller only through that callback, and the class keeps
 * no per-request state.
 */
package com.teldatro.api.crmworkorder;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnPlatformCallback;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.data.DataManager;
import com.teldatro.model.crm.CrmAreaInfo;
import com.teldatro.model.crmworkorder.CrmCorporationInfo;
import com.teldatro.model.crmworkorder.CrmCurrentGroupUserListData;
import com.teldatro.model.crmworkorder.CrmCustomerInfo;
import com.teldatro.model.crmworkorder.CrmInvoiceInfo;
import com.teldatro.model.crmworkorder.CrmReimbursementDetailInfo;
import com.teldatro.model.crmworkorder.CrmReimbursementListData;
import com.teldatro.model.crmworkorder.CrmShareProjectListData;
import com.teldatro.model.crmworkorder.DynamicControlsInfo;
import com.teldatro.model.crmworkorder.DynamicDeptInfo;
import com.teldatro.model.crmworkorder.DynamicDictAllListData;
import com.teldatro.model.crmworkorder.DynamicDictInfo;
import com.teldatro.model.crmworkorder.DynamicDictNetBean;
import com.teldatro.model.crmworkorder.DynamicFormFlowDetailInfo;
import com.teldatro.model.crmworkorder.DynamicFormNodePrivilegeInfo;
import com.teldatro.model.crmworkorder.DynamicFormPreApplyInfo;
import com.teldatro.model.crmworkorder.DynamicFormQueryData;
import com.teldatro.model.crmworkorder.DynamicFormResultData;
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo;
import com.teldatro.model.crmworkorder.DynamicHandleListData;
import com.teldatro.model.crmworkorder.DynamicProductListData;
import com.teldatro.model.crmworkorder.DynamicRecordListData;
import com.teldatro.model.crmworkorder.DynamicSelectUserBean;
import com.teldatro.model.crmworkorder.DynamicSupplierListData;
import com.teldatro.model.crmworkorder.HrFormInfo;
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean;

import java.util.List;

/**
 * Stateless apart from the singleton field, so one shared instance can serve every screen; all
 * request plumbing comes from BaseApi's httpRequestLoader.
 */
public class CrmWorkOrderApi extends BaseApi {

    /**
     * Holds the single shared instance; volatile makes a fully constructed object visible to
     * threads that read the field after another thread assigned it.
     */
    private static volatile CrmWorkOrderApi mWorkOrderApi = null;

    /**
     * Private so that getInstance is the only way to get an object, which keeps the one-instance
     * rule.
     */
    private CrmWorkOrderApi() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CrmWorkOrderApi getInstance() {
        // The lock is taken on every call, not only the first, so two threads racing on the first
        // call cannot both see null and build two objects.
        synchronized (CrmWorkOrderApi.class) {
            // Only the first caller inside the lock finds null; later callers skip creation and
            // reuse the stored object.
            if (mWorkOrderApi == null) {
                mWorkOrderApi = new CrmWorkOrderApi();
            }
        }
        // Read after the lock is released; the field is never reset, so the returned value cannot
        // become null again.
        return mWorkOrderApi;
    }

    /**
     * 获取登录账号所在的企业列表
     * @param params
     * @param callback
     */
    public void getEnterpriseList(OkHttpRequestParams params, OnResponseCallback callback) {
        // The base URL is fetched fresh on every call, so a changed server address applies to the
        // next request; paths carry no leading slash, so the base must end with one or the URL
        // runs together.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/customer/v1/getEnterpriseByLogin", params, callback);
    }

    /**
     * 获取当前绑定ID的可用直属用户列表
     * @param params
     * @param callback
     */
    public void getCurrentGroupUserList(OkHttpRequestParams params, OnResponseCallback<CrmCurrentGroupUserListData> callback) {
        // Unlike the raw callback above, this callback is typed, so the loader's result arrives as
        // CrmCurrentGroupUserListData without a cast at the call site.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/stbCustomer/v1/getCurrentGroupUserPage", params, callback);
    }

    /**
     * 获取当前服务开通的门店列表
     * @param params
     * @param callback
     */
    public void getStoresList(OkHttpRequestParams params, OnResponseCallback callback) {
        // Same base-plus-path pattern under the api/crm/customerDept family, which getDeptByUserId
        // and getDeptByGroupId also use further down.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/customerDept/v1/getDeptList", params, callback);
    }

    /**
     * 获取相关枚举
     * @param params
     * @param callback
     */
    public void getDict(OkHttpRequestParams params, OnResponseCallback callback) {
        // Takes a raw callback, so the caller gets an untyped result and must know the payload
        // shape itself.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/dict/v1/getDict", params, callback);
    }

    /**
     * 提交中转工单
     * @param params
     * @param callback
     */
    public void submitOrder(OkHttpRequestParams params, OnResponseCallback callback) {
        // Uses the loader's post variant, the state-changing counterpart to the read calls above;
        // the params object is forwarded unchanged.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/order/v1/start", params, callback);
    }

    /**
     * 获取工单信息
     * @param params
     * @param callback
     */
    public void getOrderInfo(OkHttpRequestParams params, OnResponseCallback callback) {
        // Returns the list form of order info; getOrderDetails and getQualityTestingOrderDetails
        // read the single-order endpoint instead.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/order/v1/getOrderInfoList", params, callback);
    }

    /**
     * 获取工单详情
     * @param params
     * @param callback
     */
    public void getOrderDetails(OkHttpRequestParams params, OnPlatformCallback<String> callback) {
        // Hits the same getOrderInfoDetail path as getQualityTestingOrderDetails; this one hands
        // the payload to an OnPlatformCallback typed as String.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/order/v1/getOrderInfoDetail", params, callback);
    }

    /**
     * 获取工单详情
     * @param params
     * @param callback
     */
    public void getQualityTestingOrderDetails(OkHttpRequestParams params, DataHttpRequestCallback<OrderDetailsQualityTestingBean> callback) {
        // Same URL as getOrderDetails, but a DataHttpRequestCallback typed to
        // OrderDetailsQualityTestingBean receives the result, so the two differ only in result
        // type.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/order/v1/getOrderInfoDetail", params, callback);
    }

    /**
     * 工单状态流转接口
     * @param params
     * @param callback
     */
    public void examineInfo(OkHttpRequestParams params, OnResponseCallback callback) {
        // Posts a work-order status change; qtExamineInfo is the parallel call for the
        // quality-inspection flow, and the two differ only in path.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/order/v1/examineInfo", params, callback);
    }

    /**
     * 工单状态流转接口 巡店品控专用
     * @param params
     * @param callback
     */
    public void qtExamineInfo(OkHttpRequestParams params, OnResponseCallback callback) {
        // Kept apart from examineInfo because it targets its own qtExamineInfo path; choosing the
        // wrong one sends the change to the other endpoint.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/order/v1/qtExamineInfo", params, callback);
    }

    /**
     * 根据工单状态获取对应的中转工单类型
     * @param params
     * @param callback
     */
    public void getOrderTypeInfo(OkHttpRequestParams params, DataHttpRequestCallback<String> callback) {
        // Result is delivered as a raw String through DataHttpRequestCallback, so any parsing is
        // left to the caller.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/order/v1/getMiddleOrder", params, callback);
    }

    /**
     * 获取客户设置
     * @param params
     * @param callback
     */
    public void getCustomerSetting(OkHttpRequestParams params, DataHttpRequestCallback<String> callback) {
        // Like getOrderTypeInfo, the callback type is String, leaving the payload structure to the
        // caller.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/customer/v1/getCustomerSettingByGroup", params, callback);
    }

    /**
     * 获取用户信息
     * @param params
     * @param callback
     */
    public void getUserInfo(OkHttpRequestParams params, DataHttpRequestCallback<CrmCustomerInfo> callback) {
        // Here the DataHttpRequestCallback is typed to CrmCustomerInfo, so the result comes back
        // as a model object.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/stbCustomer/v1/getCurrentCustomer", params, callback);
    }

    /**
     * 根据用户ID获取可借款额度
     * @param params
     * @param callback
     */
    public void getUserLoanMoney(OkHttpRequestParams params, DataHttpRequestCallback<String> callback) {
        // Under the reimbursement family; the loan amount comes back as a String, so numeric
        // conversion is the caller's job.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/reimbursement/v1/getLoanAmountByUserId", params, callback);
    }

    /**
     * 获取部门类型列表
     * @param params
     * @param callback
     */
    public void getDeptTypes(OkHttpRequestParams params, OnResponseCallback<List<DynamicDictNetBean>> callback) {
        // This overload also passes DynamicDictNetBean.class, the element type of the List the
        // callback expects.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/summary/v1/getDeptTypes", params, DynamicDictNetBean.class, callback);
    }

    /**
     * 获取费用明细列表
     * @param params
     * @param callback
     */
    public void getReimbursementList(OkHttpRequestParams params, OnResponseCallback<List<CrmReimbursementDetailInfo>> callback) {
        // Passes CrmReimbursementDetailInfo.class to match the List element type;
        // postSaveRecordCost and postUpdateRecordCost write to the same recordCost family.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/recordCost/v1/getRecordCosts", params, CrmReimbursementDetailInfo.class, callback);
    }

    /**
     * 获取供应商信息列表
     * @param params
     * @param callback
     */
    public void getReimbursementCorporationList(OkHttpRequestParams params, OnResponseCallback<List<CrmCorporationInfo>> callback) {
        // The element class CrmCorporationInfo matches the List type in the callback signature.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/reimbursement/v1/getCorporationList", params, CrmCorporationInfo.class, callback);
    }

    /**
     * 获取相应模块下数据类型数据集合
     * @param params
     * @param callback
     */
    public void getAppFormInfoList(OkHttpRequestParams params, OnResponseCallback callback) {
        // Passes DynamicFormTypeInfo.class but the callback is raw, so the compiler does not tie
        // the delivered type to that class.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/workBasic/v1/getInfoList", params, DynamicFormTypeInfo.class, callback);
    }

    /**
     * 动态列表
     * @param params
     * @param callback
     */
    public void getDynamicControls(OkHttpRequestParams params, OnResponseCallback callback) {
        // As with getAppFormInfoList, a model class goes with a raw callback, so the caller must
        // know the result type.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/info/v1/getDynamicControls", params, DynamicControlsInfo.class, callback);
    }

    /**
     * 根据专题ID获取所有相关控件
     * @param params
     * @param callback
     */
    public void getWorkSheetByForm(OkHttpRequestParams params, OnResponseCallback<DynamicFormQueryData> callback) {
        // No element class is passed because the callback expects one DynamicFormQueryData object
        // rather than a list.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/info/v1/getWorksheetByForm", params, callback);
    }

    /**
     * 根据专题ID获取当前动态表单所有控件的控件及数据
     * @param params
     * @param callback
     */
    public void getWorkFormControls(OkHttpRequestParams params, OnResponseCallback<DynamicFormResultData> callback) {
        // Reads controls plus their data in one response, where getWorkSheetByForm reads by form
        // ID without the data.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/info/v1/getWorkFormControls", params, callback);
    }

    /**
     * 获取当前节点对应的字段权限
     * @param params
     * @param callback
     */
    public void getFlowFormFieldsPrivilege(OkHttpRequestParams params, OnResponseCallback<List<DynamicFormNodePrivilegeInfo>> callback) {
        // First of the crm-approval-flow paths, which sit directly under the base URL with no api
        // prefix; DynamicFormNodePrivilegeInfo.class matches the List element type.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowFrom/fieldsPrivilege", params, DynamicFormNodePrivilegeInfo.class, callback);
    }

    /**
     * 开始流程/待提交
     * @param params
     * @param callback
     */
    public void postPreApply(OkHttpRequestParams params, OnResponseCallback<DynamicFormPreApplyInfo> callback) {
        // Posts to preApply, whose result is typed as DynamicFormPreApplyInfo; apply, reApply and
        // cancel below share the flowInstance prefix.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/preApply", params, callback);
    }

    /**
     * 撤回已提交任务
     * @param params
     * @param callback
     */
    public void postCancel(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Post to flowInstance/cancel; the String callback leaves interpretation of the reply to
        // the caller.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/cancel", params, callback);
    }

    /**
     * 保存表单
     * @param params
     * @param callback
     */
    public void postSaveRecord(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Saves through the dynamic-form record path rather than the approval-flow service;
        // postApply is a separate call to flowInstance/apply.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/record/v1/saveRecord", params, callback);
    }

    /**
     * 提交流程
     * @param params
     * @param callback
     */
    public void postApply(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Sibling of postReApply on the same flowInstance prefix; only the final path segment
        // differs.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/apply", params, callback);
    }

    /**
     * 重新提交流程
     * @param params
     * @param callback
     */
    public void postReApply(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Differs from postApply only by the reApply segment, so the caller picks it for an
        // instance already submitted before.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/reApply", params, callback);
    }

    /**
     * 获取相关记录信息
     * @param params
     * @param callback
     */
    public void getDynamicManyRecord(OkHttpRequestParams params, OnResponseCallback<DynamicRecordListData> callback) {
        // Single DataListData result, so no element class is passed.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/summary/v1/getManyRecord", params, callback);
    }

    /**
     * 获取我参与的工单列表
     * @param params
     * @param callback
     */
    public void getHandleOrderList(OkHttpRequestParams params, OnResponseCallback<DynamicHandleListData> callback) {
        // Same summary family as getDynamicManyRecord; DynamicHandleListData is delivered as a
        // single object.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/summary/v1/getMyPartOrderList", params, callback);
    }

    /**
     * 批量审批
     * @param params
     * @param callback
     */
    public void postApprovalBatch(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Batch counterpart of postFlowInstanceApproval; which instances it covers depends wholly
        // on the params given.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/approvalBatch", params, callback);
    }

    /**
     * 动态审批，根据表单id和记录id获取动态表单所有数据值
     * @param params
     * @param callback
     */
    public void getDynamicFormDataByDataId(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Returns the form values as a raw String, so the caller parses them against the controls
        // fetched separately.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/record/v1/getFormDataByDataId", params, callback);
    }

    /**
     * 根据实例id获取流程详情
     * @param params
     * @param callback
     */
    public void getFlowInstanceDetail(OkHttpRequestParams params, OnResponseCallback<DynamicFormFlowDetailInfo> callback) {
        // Looks up one flow instance by the ID in params and delivers DynamicFormFlowDetailInfo.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/detail", params, callback);
    }

    /**
     * 直接保存审批信息或提交审批信息
     * @param params
     * @param callback
     */
    public void postSaveInfo(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Writes through the dynamic-form node path, separate from the crm-approval-flow submit
        // and approval calls below.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/node/v1/saveInfo", params, callback);
    }

    /**
     * 提交当前流程
     * @param params
     * @param callback
     */
    public void postFlowInstanceSubmit(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Post to flowInstance/submit; postFlowInstanceApproval, addSign, back and forward use the
        // same prefix with their own segment.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/submit", params, callback);
    }

    /**
     * 审批
     * @param params
     * @param callback
     */
    public void postFlowInstanceApproval(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Single-instance approval; postApprovalBatch covers the batch case on the same service.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/approval", params, callback);
    }

    /**
     * 根据父类id获取字典列表
     * @param params
     * @param callback
     */
    public void getDictListByParentId(OkHttpRequestParams params, OnResponseCallback<List<DynamicDictInfo>> callback) {
        // Returns one level of children; getDictListAll fetches the whole tree under a top parent
        // in one response.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/dictionary/v1/getDictListByParentId", params, DynamicDictInfo.class, callback);
    }

    /**
     * 根据顶级父类id查询所有字典列表
     * @param params
     * @param callback
     */
    public void getDictListAll(OkHttpRequestParams params, OnResponseCallback<DynamicDictAllListData> callback) {
        // No element class here because the result is one DynamicDictAllListData object rather
        // than a list.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/dictionary/v1/getDictByTopParentId", params, callback);
    }

    /**
     * 根据userid查询部门信息
     * @param params
     * @param callback
     */
    public void getDeptByUserId(OkHttpRequestParams params, OnResponseCallback<List<DynamicDeptInfo>> callback) {
        // Shares the customerDept family and DynamicDeptInfo element type with getDeptByGroupId,
        // differing in path and the ID sent.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/customerDept/v1/getDeptByUserId", params, DynamicDeptInfo.class, callback);
    }

    /**
     * 获取供应商详情
     * @param params
     * @param callback
     */
    public void getSupplierByProduct(OkHttpRequestParams params, OnResponseCallback<DynamicSupplierListData> callback) {
        // getProductBySupplier is the mirror lookup; each returns its own list-data wrapper.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/supplier/v1/getSupplierAndProduct", params, callback);
    }

    /**
     * 获取产品详情
     * @param params
     * @param callback
     */
    public void getProductBySupplier(OkHttpRequestParams params, OnResponseCallback<DynamicProductListData> callback) {
        // Mirror of getSupplierByProduct under the product path, delivering
        // DynamicProductListData.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/product/v1/getProductAndSupplier", params, callback);
    }

    /**
     * 根据组id查询部门信息
     * @param params
     * @param callback
     */
    public void getDeptByGroupId(OkHttpRequestParams params, OnResponseCallback<List<DynamicDeptInfo>> callback) {
        // Same element class and result shape as getDeptByUserId, so both can feed the same list
        // handling.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/customerDept/v1/getDeptByGroupId", params, DynamicDeptInfo.class, callback);
    }

    /**
     * 加签
     * @param params
     * @param callback
     */
    public void postFlowInstanceAddSign(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // One of three flowInstance actions (addSign, back, forward) that share the String
        // callback and differ only by path segment.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/addSign", params, callback);
    }

    /**
     * 驳回
     * @param params
     * @param callback
     */
    public void postFlowInstanceBack(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Post to flowInstance/back; the result is a String like the other action calls.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/back", params, callback);
    }

    /**
     * 转交
     * @param params
     * @param callback
     */
    public void postFlowInstanceForward(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Post to flowInstance/forward; the target user usually comes from getUserListByNodeId,
        // and the params carry that choice.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/forward", params, callback);
    }

    /**
     * 根据节点id获取用户列表
     * @param params
     * @param callback
     */
    public void getUserListByNodeId(OkHttpRequestParams params, OnResponseCallback<List<DynamicSelectUserBean>> callback) {
        // DynamicSelectUserBean.class matches the List element type so each entry arrives as a
        // user bean.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "crm-approval-flow/flowInstance/actionUsers", params, DynamicSelectUserBean.class, callback);
    }

    /**
     * 计算参数
     * @param params
     * @param callback
     */
    public void postCountParameter(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // A POST under the record family, though it only returns a computed String to the caller.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/record/v1/countParameter", params, callback);
    }

    /**
     * 获取表单数量
     * @param params
     * @param callback
     */
    public void getAppFormCount(OkHttpRequestParams params, OnResponseCallback<List<HrFormInfo>> callback) {
        // Element class HrFormInfo matches the List type, so each entry is one form with its
        // count.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/dynamic/form/application/v1/getAppFormCount", params, HrFormInfo.class, callback);
    }

    /**
     * 获取发票信息
     * @param params
     * @param callback
     */
    public void getInvoiceInfo(OkHttpRequestParams params, OnResponseCallback<List<CrmInvoiceInfo>> callback) {
        // First use of the api/common/tool family; getInvoiceType shares it.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/common/tool/v1/getInvoiceInfo", params, CrmInvoiceInfo.class, callback);
    }

    /**
     * 获取报销标准
     * @param params
     * @param callback
     */
    public void getReimbursementTypeList(OkHttpRequestParams params, OnResponseCallback<CrmReimbursementListData> callback) {
        // Returns a single CrmReimbursementListData wrapper, so no element class is passed.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/reimbursement/v1/getReimbursementSettingList", params, callback);
    }

    /**
     * 获取省市数据
     * @param params
     * @param callback
     */
    public void getProvinceAndCity(OkHttpRequestParams params, OnResponseCallback<List<CrmAreaInfo>> callback) {
        // CrmAreaInfo.class matches the List element type in the callback.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/system/v1/getAllAreaInfo", params, CrmAreaInfo.class, callback);
    }

    /**
     * 获取项目列表
     * @param params
     * @param callback
     */
    public void getShareProjectList(OkHttpRequestParams params, OnResponseCallback<CrmShareProjectListData> callback) {
        // Fetches a list yet uses the post variant, unlike the other list reads in this class, so
        // switching it to the get variant changes the request sent.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/reimbursement/v1/getProjectList", params, callback);
    }

    /**
     * 判断金额是否超标
     * @param params
     * @param callback
     */
    public void postVerifyStandard(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Posts the amount data and gets a String reply; interpreting over or under standard is
        // left to the caller.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/reimbursement/v1/verifyStandard", params, callback);
    }

    /**
     * 新增费用
     * @param params
     * @param callback
     */
    public void postSaveRecordCost(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Adds a cost record; postUpdateRecordCost below edits one on the same recordCost family.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/recordCost/v1/saveRecordCost", params, callback);
    }

    /**
     * 修改费用
     * @param params
     * @param callback
     */
    public void postUpdateRecordCost(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Counterpart of postSaveRecordCost; the record to change is identified only through
        // params.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/recordCost/v1/updateRecordCost", params, callback);
    }

    /**
     * 获取发票备选列表
     * @param params
     * @param callback
     */
    public void getInvoiceReserveList(OkHttpRequestParams params, OnResponseCallback<List<String>> callback) {
        // Passes String.class so the List is delivered as plain strings.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/crm/reimbursement/v1/getInvoiceReserve1", params, String.class, callback);
    }

    /**
     * 获取发票类型
     * @param params
     * @param callback
     */
    public void getInvoiceType(OkHttpRequestParams params, OnResponseCallback<List<String>> callback) {
        // Like getInvoiceReserveList, the element class is String, under the common tool path.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() +
                "api/common/tool/v1/getInvoiceType", params, String.class, callback);
    }

}
