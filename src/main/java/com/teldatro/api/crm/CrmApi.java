/*
 * Wraps each CRM backend endpoint as one method that hands the caller's request parameters and
 * result callback to the inherited httpRequestLoader, along with a fixed endpoint string. Callers
 * get the shared instance through getInstance and may then call any method in any order, because
 * no method reads or writes state of its own. Endpoints are addressed in three ways: dotted
 * platform method names sent through postPlatformRequest to an OnPlatformCallback, bare relative
 * paths passed to the loader as written, and paths prefixed at call time with a base URL read from
 * DataManager (either getCrmTiantiServerUrl or getCrmCardServerUrl). When a method also hands the
 * loader a model Class, that Class names the type the callback receives, in most cases the element
 * type of a List.
 */
package com.teldatro.api.crm;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnPlatformCallback;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.OnResponseStringCallback;
import com.teldatro.api.data.DataManager;
import com.teldatro.model.crm.ClueDetailDataModel;
import com.teldatro.model.crm.CheckCanDeliverBean;
import com.teldatro.model.crm.CustomerAttachmentBean;
import com.teldatro.model.crm.CrmModifyAddressGoodsNumBean;
import com.teldatro.model.crm.CrmProductAddressDetailBean;
import com.teldatro.model.crm.CrmProvinceBean;
import com.teldatro.model.crm.CrmCurrentTaskStateBean;
import com.teldatro.model.crm.CrmCommentBean;
import com.teldatro.model.crm.CrmSendGoodsAddressBean;
import com.teldatro.model.crm.CrmCustomerListBean;
import com.teldatro.model.crm.CrmCateBean;
import com.teldatro.model.crm.CrmProductListBean;
import com.teldatro.model.crm.CrmAllSearchListData;
import com.teldatro.model.crm.CrmAttentionClueData;
import com.teldatro.model.crm.CrmBrandDetailInfo;
import com.teldatro.model.crm.CrmBrandListData;
import com.teldatro.model.crm.CrmBrandTagListData;
import com.teldatro.model.crm.CrmBusinessCardDetail;
import com.teldatro.model.crm.CrmBusinessCardInfoData;
import com.teldatro.model.crm.CrmClueDetailInfo;
import com.teldatro.model.crm.CrmClueFormInfo;
import com.teldatro.model.crm.CrmClueRecordData;
import com.teldatro.model.crm.CrmContactContractListData;
import com.teldatro.model.crm.CrmContractDetailInfo;
import com.teldatro.model.crm.CrmContractGoodsCategoryListData;
import com.teldatro.model.crm.CrmContractGoodsInfo;
import com.teldatro.model.crm.CrmContractGoodsListData;
import com.teldatro.model.crm.CrmContractJudgeUserModel;
import com.teldatro.model.crm.CrmContractListData;
import com.teldatro.model.crm.CrmCostCenterAccountInfo;
import com.teldatro.model.crm.CrmCostCenterDetailData;
import com.teldatro.model.crm.CrmCostCenterGoodsListInfo;
import com.teldatro.model.crm.CrmCostCenterGoodsListInfoChild;
import com.teldatro.model.crm.CrmCostCenterSummaryData;
import com.teldatro.model.crm.CrmCustomerBankInfo;
import com.teldatro.model.crm.CrmCustomerBrandInfo;
import com.teldatro.model.crm.CrmCustomerContractListData;
import com.teldatro.model.crm.CrmCustomerFollowRecordData;
import com.teldatro.model.crm.CrmCustomerInfoData;
import com.teldatro.model.crm.CrmCustomerListData;
import com.teldatro.model.crm.CrmCustomerTraceLogFilterTypeModel;
import com.teldatro.model.crm.CrmCustomerTraceLogModel;
import com.teldatro.model.crm.CrmDeliverAddressRecordData;
import com.teldatro.model.crm.CrmDeliverAddressSplitInfo;
import com.teldatro.model.crm.CrmDeliverGoodsInfo;
import com.teldatro.model.crm.CrmFirstPageBacklogListData;
import com.teldatro.model.crm.CrmFollowRecordData;
import com.teldatro.model.crm.CrmFormCloudMessageInfo;
import com.teldatro.model.crm.CrmFormCloudMessageListData;
import com.teldatro.model.crm.CrmHomeOverdueBillData;
import com.teldatro.model.crm.CrmHomePageData;
import com.teldatro.model.crm.CrmHomeUserPermissionData;
import com.teldatro.model.crm.CrmMessageData;
import com.teldatro.model.crm.CrmMyCardListData;
import com.teldatro.model.crm.CrmMyClueData;
import com.teldatro.model.crm.CrmOrderContractData;
import com.teldatro.model.crm.CrmPayeeCodeInfo;
import com.teldatro.model.crm.CrmPayeeRecordData;
import com.teldatro.model.crm.CrmPreDeliveryDetailInfo;
import com.teldatro.model.crm.CrmProductSaleData;
import com.teldatro.model.crm.CrmSaleManListData;
import com.teldatro.model.crm.CrmSaleSummaryData;
import com.teldatro.model.crm.CrmScheduleData;
import com.teldatro.model.crm.CrmSearchAgentsIntermediariesListData;
import com.teldatro.model.crm.CrmSearchBrandListData;
import com.teldatro.model.crm.CrmSearchBusinessListData;
import com.teldatro.model.crm.CrmSearchCustomInfo;
import com.teldatro.model.crm.CrmSpyModel;
import com.teldatro.model.crm.CrmStoreListData;
import com.teldatro.model.crm.CrmTargetListData;
import com.teldatro.model.crm.CrmTrainingAccountUserListData;
import com.teldatro.model.crm.CrmUserMessage;
import com.teldatro.model.crm.CrmUserMessageData;
import com.teldatro.model.crm.CustomerTraceLogTypeModel;
import com.teldatro.model.crm.HistoryPriceData;
import com.teldatro.model.crm.TodayClueModel;
import com.teldatro.model.crm.TodayCustomerModel;
import com.teldatro.model.crmworkorder.SpecificIndustryModel;
import com.teldatro.model.ungroup.CrmTicketBean;
import com.teldatro.model.ungroup.CrmContractDetailBean;
import com.teldatro.model.ungroup.CrmSaleListBean;
import com.teldatro.model.ungroup.CrmContactsBean;
import com.teldatro.model.ungroup.CrmPersonSalesDetailBean;
import com.teldatro.model.ungroup.CrmUserPrivilegesBean;

import java.util.List;

/**
 * des： CRM
 */
public class CrmApi extends BaseApi{
    /**
     * Holds the single shared instance once getInstance has created it; volatile makes the write
     * done under the lock visible to any thread that later reads the field, including the unlocked
     * read in the return statement.
     */
    private volatile static CrmApi crmApi;

    /**
     * Private and empty, so code outside this class cannot construct it and the only instance is
     * the one getInstance builds.
     */
    private CrmApi() {

    }

    public static CrmApi getInstance() {
        // Every call takes the class lock, not only the first one, so the null check and the
        // creation can never interleave between threads and at most one instance is ever
        // constructed.
        synchronized (CrmApi.class) {
            if (crmApi == null) {
                // Runs only on the first call; every later call finds the field set and skips
                // straight to the return.
                crmApi = new CrmApi();
            }
        }
        // Returned after the lock is released; the field is never reset to null, so every caller
        // receives the same object.
        return crmApi;
    }

    /**
     * 获取ticket
     * @param params
     * @param callback
     */
    public void getTicket(OkHttpRequestParams params, OnPlatformCallback<CrmTicketBean> callback){
        // Platform-style call: the endpoint is a dotted method name rather than a path, and the
        // loader delivers the parsed CrmTicketBean through the OnPlatformCallback. The group of
        // methods at the end of this class uses the same loader entry.
        httpRequestLoader.postPlatformRequest("api.crm.system.getTicket", params, callback);
    }

    /**
     * 获取合同列表
     * @param params
     * @param callback
     */
    public void getContractList(OkHttpRequestParams params, OnResponseCallback<CrmContractListData> callback) {
        // Bare relative path with no base URL prefix, unlike the contract methods below that
        // prepend getCrmTiantiServerUrl; the loader decides which host it is resolved against.
        httpRequestLoader.getFormParseRequest("api/crm/contract/v1/getContractList", params, callback);
    }

    /**
     * 获取客户列表
     * @param params
     * @param callback
     */
    public void getCustomerInfoList(OkHttpRequestParams params, OnResponseCallback<CrmCustomerListData> callback) {
        // The base URL is fetched from DataManager on every call, so a change to it takes effect
        // on the next request. It is joined to the path by plain concatenation with no separator
        // added, so the two meet at a path boundary only if the base ends with a slash.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/getCustomerInfoPage", params, callback);
    }

    /***
     * 获取合同客户信息(可下单集团客户)
     * @param params
     * @param callback
     */
    public void getContractCustomerInfoList(OkHttpRequestParams params, OnResponseCallback<CrmCustomerListData> callback) {
        // Shares the CrmCustomerListData result type with getCustomerInfoList, so both lists parse
        // into the same model even though this one targets the contractCustomerInfo endpoint.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/contractCustomerInfo", params, callback);
    }

    /**
     * 更新业务负责人，关联账号
     * @param params
     * @param callback
     */
    public void updateCustomerTrainingAccount(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Posted as a form request on the Tianti base URL. The callback is typed String, so the
        // loader hands over the response as text and any structure in it is left for the caller to
        // read.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/enterpriseCustomer/v1/updateGroupTrainUser", params, callback);
    }

    /**
     * 獲取訓練賬號關聯人員列表
     * @param params
     * @param callback
     */
    public void getTrainingAccountUserList(OkHttpRequestParams params, OnResponseCallback<CrmTrainingAccountUserListData> callback) {
        // Read through the GET helper on the Tianti base URL, under the stbCustomer path group
        // rather than the customer group used just above.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/stbCustomer/v1/getAllUserList", params, callback);
    }

    /**
     * 获取门店列表
     * @param params
     * @param callback
     */
    public void getStoreList(OkHttpRequestParams params, OnResponseCallback<CrmStoreListData> callback) {
        // The path starts with a leading slash and an organize service segment instead of api/,
        // and it has no base prefix. It is sent through the POST helper even though it only reads
        // a list.
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departments/getNewDepartments", params, callback);
    }

    /**
     * 获取当前门店生产状态
     * @param params
     * @param callback
     */
    public void getShopStatus(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Same organize service path style as getStoreList, but read through the GET helper, with
        // the status delivered as an untyped String.
        httpRequestLoader.getFormParseRequest("/teldatro-organize/departments/getShopStatus", params, callback);
    }

    /**
     * 获取店长列表
     * @param params
     * @param callback
     */
    public void getManagerList(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Also under the organize service; the manager list comes back as a String, so the caller
        // parses it rather than receiving a model.
        httpRequestLoader.getFormParseRequest("/teldatro-organize/userDepartment/getManagerByDep", params, callback);
    }

    /**
     * 保存合同
     * @param params
     * @param callback
     */
    public void postSaveContract(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Posts the contract form to the Tianti base URL. Success or failure arrives only as the
        // String response, with no model parsed here.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/saveContract", params, callback);
    }

    /**
     * 审批合同
     * @param params
     * @param callback
     */
    public void approvalContract(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Same contract path group and POST helper as postSaveContract; the approval outcome is
        // delivered to the callback as text.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/approvalContract", params, callback);
    }

    /**
     * 校验生产资料订单是否需要加急制作
     * @param params
     * @param callback
     */
    public void checkProductRelation(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Posted before an order proceeds so that the String reply can tell the caller whether the
        // check passed; the interpretation is left entirely to the callback.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/checkProductRelation", params, callback);
    }

    /**
     * 获取负责人客户列表
     * @param params
     * @param callback
     */
    public void getPrincipalList(OkHttpRequestParams params, OnResponseCallback2<CrmSaleManListData> callback) {
        // Takes OnResponseCallback2 instead of OnResponseCallback. Only this method and
        // getFirstPageBackLogList do so, and the loader overload chosen follows from that callback
        // type.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/stbCustomer/v1/getPrincipalList", params, callback);
    }

    /**
     * 获取合同列表（联系人）
     * @param params
     * @param callback
     */
    public void getContactContractList(OkHttpRequestParams params, OnResponseCallback<CrmContactContractListData> callback) {
        // Contract list filtered for a contact, on the Tianti base URL; it is parsed into its own
        // CrmContactContractListData rather than the CrmContractListData used by getContractList.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/getContactContractList", params, callback);
    }

    /**
     * 获取商品服务列表
     * @param params
     * @param callback
     */
    public void getContractGoodsList(OkHttpRequestParams params, OnResponseCallback<CrmContractGoodsListData> callback) {
        // Same CrmContractGoodsListData result as getCustomerDiscountProductList, but served from
        // the product path group instead of the customerDiscount group.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/product/v1/getProductList", params, callback);
    }

    /**
     * 获取套餐列表
     * @param params
     * @param callback
     */
    public void getCustomerDiscountProductList(OkHttpRequestParams params, OnResponseCallback<CrmContractGoodsListData> callback) {
        // Reuses the goods list model for the customerDiscount endpoint, so package items and
        // ordinary goods reach the caller in one shape.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customerDiscount/v1/getProductList", params, callback);
    }

    /**
     * 保存套餐合同
     * @param params
     * @param callback
     */
    public void saveDiscountContract(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Posted to the customerDiscount group, which matches where getCustomerDiscountProductList
        // reads its items; the reply is left as a String.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customerDiscount/v1/saveDiscountContract", params, callback);
    }

    /**
     * 获取互联网+费用
     * @param params
     * @param callback
     */
    public void getAddDiscountPrice(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Fetched through the POST helper, while its renewal counterpart getExistDiscountPrice
        // below uses the GET helper; each price arrives as a String for the caller to convert.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/getAddDiscountPrice", params, callback);
    }

    /**
     * 获取互联网+续订费用
     * @param params
     * @param callback
     */
    public void getExistDiscountPrice(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // GET counterpart of getAddDiscountPrice under the same contract path group on the Tianti
        // base URL.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/getExistDiscountPrice", params, callback);
    }

    /**
     * 获取商品服务分类列表
     * @param params
     * @param callback
     */
    public void getContractGoodsCategoryList(OkHttpRequestParams params, OnResponseCallback<List<CrmContractGoodsCategoryListData>> callback) {
        // Passes CrmContractGoodsCategoryListData.class because generic erasure leaves a List
        // callback with no element type at run time, so the loader needs the Class to know what
        // each tree node becomes.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/product/v1/queryProductTypesToTree", params, CrmContractGoodsCategoryListData.class, callback);
    }

    /**
     * 获取首页待办列表
     * @param params
     * @param callback
     */
    public void getFirstPageBackLogList(OkHttpRequestParams params, OnResponseCallback2<CrmFirstPageBacklogListData> callback) {
        // Bare path with no base prefix, read with the OnResponseCallback2 style of callback like
        // getPrincipalList.
        httpRequestLoader.getFormParseRequest("api/crm/firstPage/v1/getAuditList", params, callback);
    }

    /**
     * 获取首页总览面板
     * @param params
     * @param callback
     */
    public void getCrmHomePageData(OkHttpRequestParams params, OnResponseCallback<CrmHomePageData> callback) {
        // Overview panel read from the firstPage path group with no base prefix and parsed into
        // CrmHomePageData.
        httpRequestLoader.getFormParseRequest("api/crm/firstPage/v1/crmFirstPage", params, callback);
    }

    /**
     * 获取首页销售推进
     * @param params
     * @param callback
     */
    public void getCrmHomeCluingFunnel(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Funnel data from the cluing group, left as an untyped String for the caller to read.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/cluingFunnel", params, callback);
    }

    /**
     * 获取首页目标看板
     * @param params
     * @param callback
     */
    public void getCrmTargetBoardData(OkHttpRequestParams params, OnResponseCallback<List<CrmTargetListData>> callback) {
        // Element Class passed for the same reason as in getContractGoodsCategoryList: the board
        // arrives as a List of CrmTargetListData.
        httpRequestLoader.getFormParseRequest("api/crm/target/v1/bulletinBoard", params, CrmTargetListData.class, callback);
    }

    /**
     * 获取销售汇总
     * @param params
     * @param callback
     */
    public void getSaleSummary(OkHttpRequestParams params, OnResponseCallback<CrmSaleSummaryData> callback) {
        // Summary served from the customer path group as getSalesOverview, with no base URL
        // prefix.
        httpRequestLoader.getFormParseRequest("api/crm/customer/v1/getSalesOverview", params, callback);
    }

    /**
     * 获取产品销售列表
     * @param params
     * @param callback
     */
    public void getProductSaleData(OkHttpRequestParams params, OnResponseCallback<CrmProductSaleData> callback) {
        // Product sales figures come from the contract path group, not a product group, and parse
        // into CrmProductSaleData.
        httpRequestLoader.getFormParseRequest("api/crm/contract/v1/getProductsForSale", params, callback);
    }

    /**
     * 获取历史报价列表
     * @param params
     * @param callback
     */
    public void getHistoryPriceData(OkHttpRequestParams params, OnResponseCallback<HistoryPriceData> callback) {
        // Price history is also served under the contract path group and parses into
        // HistoryPriceData.
        httpRequestLoader.getFormParseRequest("api/crm/contract/v1/getHistoryPriceList", params, callback);
    }

    /**
     * 获取今日新增线索数量
     * @param params
     * @param callback
     */
    public void getTodayClue(OkHttpRequestParams params, OnResponseCallback<TodayClueModel> callback) {
        // Paired with getTodayCustomer below: both read from the cluing group and differ only in
        // endpoint name and model type.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getSaleCluing", params, callback);
    }

    /**
     * 获取今日新增客户数量
     * @param params
     * @param callback
     */
    public void getTodayCustomer(OkHttpRequestParams params, OnResponseCallback<TodayCustomerModel> callback) {
        // Customer counterpart of getTodayClue, parsed into TodayCustomerModel.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getSaleCustomer", params, callback);
    }

    /**
     * 人员线索明细
     * @param params
     * @param callback
     */
    public void getCluingDetailForUserCodes(OkHttpRequestParams params, OnResponseCallback<ClueDetailDataModel> callback) {
        // The endpoint name uses the lower-case spelling Usercodes while the method is named with
        // UserCodes; the string sent is the one written in the path.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getCluingDetailForUsercodes", params, callback);
    }

    /**
     * 获取逾期账单数量
     * @param params
     * @param callback
     */
    public void getCrmHomeCountOverdueBillData(OkHttpRequestParams params, OnResponseCallback<CrmHomeOverdueBillData > callback) {
        // Overdue bill count from the repaymentManage group, parsed into CrmHomeOverdueBillData.
        httpRequestLoader.getFormParseRequest("api/crm/repaymentManage/v1/getCountOverdueBill", params, callback);
    }

    /**
     * 获取逾期账单页面权限
     * @param params
     * @param callback
     */
    public void getCrmHomeUserPermission(OkHttpRequestParams params, OnResponseCallback<CrmHomeUserPermissionData > callback) {
        // Permission check served from the same repaymentManage group as the overdue bill count.
        httpRequestLoader.getFormParseRequest("api/crm/repaymentManage/v1/getUserPermission", params, callback);
    }

    /**
     * 获取关注赛道列表
     * @param params
     * @param callback
     */
    public void getAttentionCluesList(OkHttpRequestParams params, OnResponseCallback<CrmAttentionClueData> callback) {
        // Read from getMyAimCluing in the cluing group and parsed into CrmAttentionClueData.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getMyAimCluing", params, callback);
    }

    /**
     * 获取动态列表
     * @param params
     * @param callback
     */
    public void getUserMessageList(OkHttpRequestParams params, OnResponseCallback<CrmUserMessageData> callback) {
        // Activity feed from the message group; getMessageDetail and changeMessageStatus work on
        // entries from the same group.
        httpRequestLoader.getFormParseRequest("api/crm/message/v1/getUserMessage", params, callback);
    }

    /**
     * 获取跟进记录列表
     * @param params
     * @param callback
     */
    public void getFollowRecordList(OkHttpRequestParams params, OnResponseCallback<CrmFollowRecordData> callback) {
        // One of three methods that parse into CrmFollowRecordData, the others being
        // getClueFollowRecordList and getCrmStoreRecordList; each reads a different endpoint.
        httpRequestLoader.getFormParseRequest("api/crm/work/v1/getFollowRecord", params, callback);
    }

    /**
     * 获取客户跟进记录列表
     * @param params
     * @param callback
     */
    public void getCustomerFollowRecordList(OkHttpRequestParams params, OnResponseCallback<CrmCustomerFollowRecordData> callback) {
        // Paged trace logs from the customer group with no base prefix; the v2 getTraceLogs call
        // in getCrmCustomerTraceLogList instead uses the Tianti base URL and a different model.
        httpRequestLoader.getFormParseRequest("api/crm/customer/v1/getTraceLogsPage", params, callback);
    }

    /**
     * 获取线索跟进记录列表
     * @param params
     * @param callback
     */
    public void getClueFollowRecordList(OkHttpRequestParams params, OnResponseCallback<CrmFollowRecordData> callback) {
        // Reads getFollowRecordNew under the follow group, and the result shares its model with
        // getFollowRecordList.
        httpRequestLoader.getFormParseRequest("api/crm/follow/v1/getFollowRecordNew", params, callback);
    }

    /**
     * 获取消息列表
     * @param params
     * @param callback
     */
    public void getMessageList(OkHttpRequestParams params, OnResponseCallback<CrmMessageData> callback) {
        // Message list from the work group; postReadMessage marks messages read in that same
        // group.
        httpRequestLoader.getFormParseRequest("api/crm/work/v1/getMessageList", params, callback);
    }

    /**
     * 一键已读
     * @param params
     * @param callback
     */
    public void postReadMessage(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Batch read under the work group; changeMessageStatus calls an endpoint of the same name
        // under the message group, so the two are not interchangeable.
        httpRequestLoader.postFormParseRequest("api/crm/work/v1/readBatch", params, callback);
    }

    /**
     * 获取今日日程列表
     * @param params
     * @param callback
     */
    public void getScheduleList(OkHttpRequestParams params, OnResponseCallback<CrmScheduleData> callback) {
        // Same CrmScheduleData result as getStoreScheduleList, read from the work group instead of
        // the follow group.
        httpRequestLoader.getFormParseRequest("api/crm/work/v1/getSchedule", params, callback);
    }

    /**
     * 获取门店今日日程列表
     * @param params
     * @param callback
     */
    public void getStoreScheduleList(OkHttpRequestParams params, OnResponseCallback<CrmScheduleData> callback) {
        // Store schedule under the follow group, parsed into the same model as getScheduleList.
        httpRequestLoader.getFormParseRequest("api/crm/follow/v1/getSchedule", params, callback);
    }

    /**
     * 获取消息详情
     * @param params
     * @param callback
     */
    public void getMessageDetail(OkHttpRequestParams params, OnResponseCallback<CrmUserMessage> callback) {
        // Single message parsed into CrmUserMessage, the item model of the activity feed from
        // getUserMessageList.
        httpRequestLoader.getFormParseRequest("api/crm/message/v1/getMessageDetail", params, callback);
    }

    /**
     * 改变已读未读状态
     * @param params
     * @param callback
     */
    public void changeMessageStatus(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Posted to readBatch in the message group; which messages change state depends entirely
        // on the params passed.
        httpRequestLoader.postFormParseRequest("api/crm/message/v1/readBatch", params, callback);
    }

    /**
     * 点赞
     * @param params
     * @param callback
     */
    public void addLike(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Paired with deleteLike; both post to the comment group and return only a String.
        httpRequestLoader.postFormParseRequest("api/crm/comment/v1/addLike", params, callback);
    }

    /**
     * 取消点赞
     * @param params
     * @param callback
     */
    public void deleteLike(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Undoes addLike through the comment group; the reply is plain text.
        httpRequestLoader.postFormParseRequest("api/crm/comment/v1/deleteLike", params, callback);
    }

    /**
     * 添加星标
     * @param params
     * @param callback
     */
    public void addStar(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Star endpoints live in the cluing group, not the comment group; deleteStar posts to
        // delStar there.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/addStar", params, callback);
    }

    /**
     * 删除星标
     * @param params
     * @param callback
     */
    public void deleteStar(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Reverses addStar; the endpoint name is abbreviated to delStar.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/delStar", params, callback);
    }

    /**
     * 添加评论
     * @param params
     * @param callback
     */
    public void addComment(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Paired with deleteComment in the comment group; neither parses a model.
        httpRequestLoader.postFormParseRequest("api/crm/comment/v1/addComment", params, callback);
    }

    /**
     * 删除评论
     * @param params
     * @param callback
     */
    public void deleteComment(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Removes a comment through the comment group; success is signalled only through the
        // String callback.
        httpRequestLoader.postFormParseRequest("api/crm/comment/v1/deleteComment", params, callback);
    }

    /**
     * 删除记录
     * @param params
     * @param callback
     */
    public void deleteClueRecord(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Deletes through delCommRecord in the cluing group, the same record family that addLog
        // and editLog write with saveCommRecord and updateCommRecord.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/delCommRecord", params, callback);
    }

    /**
     * 设置门店合格名单
     * @param params
     * @param callback
     */
    public void setQualifiedList(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Posted to the follow group, which the store schedule and store follow records also use.
        httpRequestLoader.postFormParseRequest("api/crm/follow/v1/setQualifiedList", params, callback);
    }

    /**
     * 获取进订单合同详情
     * @param params
     * @param callback
     * @param contactId
     */
    public void getContractDetailNew(OkHttpRequestParams params, OnResponseCallback<CrmContractDetailInfo> callback, String contactId) {
        // contactId is appended after a slash as a final path segment, as-is. Java string
        // concatenation turns a null id into the text null, so the caller must supply a real id.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/getContractDetail/" + contactId , params, callback);
    }

    /**
     * 同品牌异门店获取生产资料
     * @param params
     * @param callback
     */
    public void getLatestProductPrice(OkHttpRequestParams params, OnResponseCallback<List<CrmContractGoodsInfo>> callback) {
        // The List of CrmContractGoodsInfo needs its element Class passed explicitly; this call
        // takes no id, so the brand and store are selected through params.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/getLatestProductPrice" , params, CrmContractGoodsInfo.class,  callback);
    }

    /**
     * 获取复制合同生产资料
     * @param params
     * @param callback
     */
    public void getProductsForCopy(OkHttpRequestParams params, OnResponseCallback<List<CrmContractGoodsInfo>> callback, String contractId) {
        // Combines both patterns: contractId becomes a path segment as in getContractDetailNew,
        // and the element Class tells the loader to build a List of CrmContractGoodsInfo.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/getProductsForCopy/" + contractId, params, CrmContractGoodsInfo.class,  callback);
    }

    /**
     * 判断用户是否合同负责人，审批人
     * @param params
     * @param callback
     */
    public void judgeContractUser(OkHttpRequestParams params, OnResponseCallback<CrmContractJudgeUserModel> callback) {
        // Bare contract path; the CrmContractJudgeUserModel reply carries the owner and approver
        // verdict for the current user.
        httpRequestLoader.getFormParseRequest("api/crm/contract/v1/judgeContractUser", params, callback);
    }

    /**
     * 校验互联网+商品
     * @param params
     * @param callback
     */
    public void validateProduct(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Validation posted to the contractRuleConfig group, with the verdict returned as a
        // String.
        httpRequestLoader.postFormParseRequest("api/crm/contractRuleConfig/v1/validateProduct", params, callback);
    }

    /**
     * 预提详情
     * @param params
     * @param callback
     * @param earlyOrderId
     */
    public void getPreDeliveryDetail(OkHttpRequestParams params, OnResponseCallback<CrmPreDeliveryDetailInfo> callback, int earlyOrderId) {
        // The int id is appended in decimal after a slash, so for example 42 yields a path ending
        // in getEarlyOrderDetail/42. Unlike the String ids above, this parameter cannot be null.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/getEarlyOrderDetail/" + earlyOrderId, params, callback);
    }

    /**
     * 预提审批
     * @param params
     * @param callback
     */
    public void postPreDeliveryExamine(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Approval posted to the contractReceiver group on the Tianti base URL, and the result is
        // left as text.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/earlyOrderExamine", params, callback);
    }

    /**
     * 获取未读消息数量
     * @param params
     * @param callback
     */
    public void getUnreadMessageCount(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // The count arrives as a String rather than a number, so the caller converts it and must
        // handle a reply that does not parse.
        httpRequestLoader.getFormParseRequest("api/crm/message/v1/getUnreadCount", params, callback);
    }

    /**
     * 获取逾期账单未读消息数量
     * @param params
     * @param callback
     */
    public void getRepaymentUnreadMessageCount(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Counts from the repaymentManage group through the same String callback pattern as
        // getUnreadMessageCount.
        httpRequestLoader.getFormParseRequest("api/crm/repaymentManage/v1/getPaymentCount", params, callback);
    }

    /**
     * 获取情报处未读数量
     * @param params
     * @param callback
     */
    public void getUserInformationCount(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Third unread counter, served from the cluingInformation group that getSpyList also
        // reads.
        httpRequestLoader.getFormParseRequest("api/crm/cluingInformation/v1/getUserInformationCount", params, callback);
    }

    /**
     * 获取收发货地址列表
     * @param params
     * @param callback
     */
    public void getContractDeliverAddressList(OkHttpRequestParams params, OnResponseCallback<CrmDeliverAddressRecordData> callback) {
        // Shares CrmDeliverAddressRecordData with getContractDeliverAddressHistoryList; this one
        // reads the paged getAddressPage endpoint.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/getAddressPage", params, callback);
    }

    /**
     * 获取默认收款码
     * @param params
     * @param callback
     */
    public void getDefaultPayeeCode(OkHttpRequestParams params, OnResponseCallback<CrmPayeeCodeInfo> callback) {
        // Collection code endpoints sit under the payCollection group on the Tianti base URL, and
        // three of them parse into CrmPayeeCodeInfo.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/payCollection/v1/getDefaultCollection", params, callback);
    }

    /**
     * 根据合同编号查询所属收款码
     * @param params
     * @param callback
     */
    public void getPayeeCodeByOrderNo(OkHttpRequestParams params, OnResponseCallback<CrmPayeeCodeInfo> callback) {
        // Looks the code up by contract number through params, and returns the same model as
        // getDefaultPayeeCode.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/payCollection/v1/getCollectionByOrderNo", params, callback);
    }

    /**
     * 保存应收金额
     * @param params
     * @param callback
     */
    public void savePayeeAmount(OkHttpRequestParams params, OnResponseCallback<CrmPayeeCodeInfo> callback) {
        // A POST that returns a parsed CrmPayeeCodeInfo rather than a String, so the caller
        // receives the updated code in the reply.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/payCollection/v1/setPayAmount", params, callback);
    }

    /**
     * 获取收款码流水
     * @param params
     * @param callback
     */
    public void getPayeeRecordByMonth(OkHttpRequestParams params, OnResponseCallback<CrmPayeeRecordData> callback) {
        // Monthly flow from getPayRecordByMonth; the month is chosen through params.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/payCollection/v1/getPayRecordByMonth", params, callback);
    }

    /**
     * 获取收货地址记录列表,门店
     * @param params
     * @param callback
     */
    public void getContractDeliverAddressHistoryList(OkHttpRequestParams params, OnResponseCallback<CrmDeliverAddressRecordData> callback) {
        // History variant of getContractDeliverAddressList, read from getAddressHistory and parsed
        // into the same record model.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/getAddressHistory", params, callback);
    }

    /**
     * 拆分智能识别地址
     * @param params
     * @param callback
     */
    public void getContractDeliverAddressSplit(OkHttpRequestParams params, OnResponseCallback<CrmDeliverAddressSplitInfo> callback) {
        // Served from the common tool group rather than the crm group, but still prefixed with the
        // Tianti base URL.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/common/tool/v1/splitAddrAL", params, callback);
    }

    /**
     * 保存收货地址
     * @param params
     * @param callback
     */
    public void saveContractDeliverAddress(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Single address save; saveBatchContractDeliverAddress posts to batchSaveAddress for
        // several addresses at once.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/saveDeliverAddress", params, callback);
    }

    /**
     * 保存批量收货地址
     * @param params
     * @param callback
     */
    public void saveBatchContractDeliverAddress(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Batch counterpart of saveContractDeliverAddress in the contractReceiver group.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/batchSaveAddress", params, callback);
    }

    /***
     * 获取合同收货商品
     * @param params
     * @param callback
     */
    public void getContractReceiverProduct(OkHttpRequestParams params, OnResponseCallback<List<CrmDeliverGoodsInfo>> callback) {
        // Element Class passed so the loader builds a List of CrmDeliverGoodsInfo for the
        // callback.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/getReceiverProduct", params, CrmDeliverGoodsInfo.class, callback);
    }

    /**
     * 商品数量校验
     * @param params
     * @param callback
     */
    public void getContractCheckReceiverProduct(OkHttpRequestParams params, OnResponseCallback<List<CrmDeliverGoodsInfo>> callback) {
        // Returns the same element type as getContractReceiverProduct, so the checked quantities
        // can be compared item by item with the goods list.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/checkProductNum", params, CrmDeliverGoodsInfo.class, callback);
    }

    /**
     * 保存提货记录
     * @param params
     * @param callback
     */
    public void saveContractReceiverProduct(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Posts through the loader overload that also takes a model Class, while the callback
        // itself is typed String.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/saveReceiverProduct", params, CrmDeliverGoodsInfo.class, callback);
    }

    /**
     * 收货申请提交
     * @param params
     * @param callback
     */
    public void applyContractReceiver(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Uses the same Class-taking POST overload and contractReceiver group as
        // saveContractReceiverProduct, but calls applyReceiver.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/applyReceiver", params, CrmDeliverGoodsInfo.class, callback);
    }

    /**
     * 根据地址名称查询省市区信息
     * @param params
     * @param callback
     */
    public void getProvinceAndCity(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Province, city and district data come back as an untyped String from the system group.
        httpRequestLoader.getFormParseRequest("api/crm/system/v1/getAllAreaInfo", params, callback);
    }

    /**
     * 我的线索列表
     * @param params
     * @param callback
     */
    public void getClueList(OkHttpRequestParams params, OnResponseCallback<CrmMyClueData> callback) {
        // Own clue list; getPoolClueList parses the pool list into the same CrmMyClueData model.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getMyCluingList", params, callback);
    }

    /**
     * 成本中心详情列表
     * @param params
     * @param callback
     */
    public void getCostCenterDetailList(OkHttpRequestParams params, OnResponseCallback<CrmCostCenterDetailData> callback) {
        // Cost center endpoints sit under cost/app with no base prefix, apart from the account
        // call that uses cmAccount.
        httpRequestLoader.getFormParseRequest("api/crm/cost/app/v1/costCenterDetailList", params, callback);
    }

    /**
     * 数据总览
     * @param params
     * @param callback
     */
    public void getCostCenterDataSummary(OkHttpRequestParams params, OnResponseCallback<CrmCostCenterSummaryData> callback) {
        // Summary figures from the cost/app group, parsed into CrmCostCenterSummaryData.
        httpRequestLoader.getFormParseRequest("api/crm/cost/app/v1/costDataSummary", params, callback);
    }

    /**
     * 获取客户账户信息
     * @param params
     * @param callback
     */
    public void getCostCenterAccountMoney(OkHttpRequestParams params, OnResponseCallback<CrmCostCenterAccountInfo> callback) {
        // Account balance from the cmAccount group, parsed into CrmCostCenterAccountInfo.
        httpRequestLoader.getFormParseRequest("api/crm/cmAccount/v1/getAccountMoney", params, callback);
    }

    /***
     * 订阅的服务列表
     * @param params
     * @param callback
     */
    public void getServiceSubscribeList(OkHttpRequestParams params, OnResponseCallback<CrmCostCenterGoodsListInfo> callback) {
        // Passes the model Class while the callback receives a single CrmCostCenterGoodsListInfo
        // rather than a List.
        httpRequestLoader.getFormParseRequest("api/crm/trialProduct/v1/getProductCategoryPage", params, CrmCostCenterGoodsListInfo.class, callback);
    }

    /**
     * 订阅的服务子列表
     * @param params
     * @param callback
     */
    public void getServiceSubscribeChildList(OkHttpRequestParams params, OnResponseCallback<List<CrmCostCenterGoodsListInfoChild>> callback) {
        // Child items for one category, delivered as a List whose element type is named by the
        // Class argument.
        httpRequestLoader.getFormParseRequest("api/crm/trialProduct/v1/getProductListByCategoryId", params, CrmCostCenterGoodsListInfoChild.class, callback);
    }

    /***
     * 消息确认
     * @param params
     * @param callback
     */
    public void getCostCenterMessageConfirm(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Confirmation is sent through the GET helper; the endpoint readSettlementLog sits in the
        // enterpriseCustomer group and answers with a String.
        httpRequestLoader.getFormParseRequest("api/crm/enterpriseCustomer/v1/readSettlementLog", params, callback);
    }

    /**
     * 获取当前客户合同信息
     * @param params
     * @param callback
     */
    public void getOrderContractList(OkHttpRequestParams params, OnResponseCallback<CrmOrderContractData> callback) {
        // Contract data for the cost center, parsed into CrmOrderContractData.
        httpRequestLoader.getFormParseRequest("api/crm/cost/app/v1/getCostCenterContractList", params, callback);
    }

    /*******销售指南******/

    /**
     * 公海池线索列表
     * @param params
     * @param callback
     */
    public void getPoolClueList(OkHttpRequestParams params, OnResponseCallback<CrmMyClueData> callback) {
        // Pool list uses getCluingPoolList but shares the CrmMyClueData model with getClueList.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getCluingPoolList", params, callback);
    }

    /**
     * 线索详情
     * @param params
     * @param callback
     */
    public void getClueDetail(OkHttpRequestParams params, OnResponseCallback<CrmClueDetailInfo> callback) {
        // Clue detail fetched by id through params, from getCluingById.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getCluingById", params, callback);
    }

    /**
     * 获取动态表单展示名称列表
     * @param params
     * @param callback
     */
    public void getFormInfoByGroupId(OkHttpRequestParams params, OnResponseCallback<CrmClueFormInfo> callback) {
        // Served from the dynamic form group rather than crm; the field names it returns label
        // clue forms.
        httpRequestLoader.getFormParseRequest("api/dynamic/form/workBasic/v1/getFormInfo", params, callback);
    }

    /**
     * 获取记录列表
     * @param params
     * @param callback
     */
    public void getClueRecord(OkHttpRequestParams params, OnResponseCallback<CrmClueRecordData> callback) {
        // Record list for a clue from the cluing group, parsed into CrmClueRecordData.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getRecord", params, callback);
    }

    /**
     * 变更阶段
     * @param params
     * @param callback
     */
    public void changeClueStage(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Stage change posted to stateChange, with no model in the reply.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/stateChange", params, callback);
    }

    /**
     * 线索转客户
     * @param params
     * @param callback
     */
    public void postClueTransCustomer(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Conversion posted to cluingTransformCustomer, and the outcome is read from the String
        // reply.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/cluingTransformCustomer", params, callback);
    }

    /**
     * 批量释放
     * @param params
     * @param callback
     */
    public void postReleaseClueTransCustomer(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Release posted to releaseCluingTransfer; which clues are released is chosen through
        // params.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/releaseCluingTransfer", params, callback);
    }

    /**
     * 添加联系人
     * @param params
     * @param callback
     */
    public void saveLinkMan(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Clue contact save on a bare path, while saveCustomerLinkMan below posts to a saveLinkman
        // of the same name in the customer group with the Tianti base URL.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/saveLinkman", params, callback);
    }

    /***
     * 客户新增联系人
     * @param params
     * @param callback
     */
    public void saveCustomerLinkMan(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Customer-side contact save; add, edit and delete for customer contacts all use the
        // Tianti base URL.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/saveLinkman", params, callback);
    }

    /***
     * 客户删除联系人
     * @param params
     * @param callback
     */
    public void deleteCustomerLinkMan(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Removes a customer contact through deleteLinkman, the delete member of the customer
        // contact trio.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/deleteLinkman", params, callback);
    }

    /**
     * 编辑联系人
     * @param params
     * @param callback
     */
    public void updateLinkMan(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Clue-side edit on a bare path, the counterpart of updateCustomerLinkMan.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/updateLinkman", params, callback);
    }

    /**
     * 客户编辑联系人
     * @param params
     * @param callback
     */
    public void updateCustomerLinkMan(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Customer-side edit prefixed with the Tianti base URL.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/updateLinkman", params, callback);
    }

    /**
     * 获取联系人列表
     * @param params
     * @param callback
     */
    public void getLinkManList(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Contact list for a clue, returned as an untyped String.
        httpRequestLoader.getFormParseRequest("api/crm/cluing/v1/getLinkmanList", params, callback);
    }

    /**
     * 获取联系人列表（客户）
     * @param params
     * @param callback
     */
    public void getCustomerLinkManList(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Reads getLinkmanListForTrace from the customer group with no base prefix, also as a
        // String.
        httpRequestLoader.getFormParseRequest("api/crm/customer/v1/getLinkmanListForTrace", params, callback);
    }

    /***
     * 根据账单编号得到账单信息
     * @param params
     * @param callback
     */
    public void getBillByNo(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Bill lookup by number through params, with the bill returned as text.
        httpRequestLoader.getFormParseRequest("api/crm/bill/v1/getBillByNo", params, callback);
    }

    /**
     * 获取合同模版列表
     * @param params
     * @param callback
     */
    public void getContractTemplateList(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Template list under contract/template on the Tianti base URL; the template type is
        // chosen through params.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/template/v1/listByType", params, callback);
    }

    /**
     * 获取openId
     * @param params
     * @param callback
     */
    public void getOpenID(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Uses the card server base from getCrmCardServerUrl, a separate value from the Tianti
        // base. The business card methods below share that base.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmCardServerUrl() + "api/eleCard/card/v1/getOpenIdByMater", params, callback);
    }

    /**
     * 获取所有电子名片信息
     * @param params
     * @param callback
     */
    public void getCardInfoMap(OkHttpRequestParams params, OnResponseCallback<List<CrmBusinessCardInfoData>> callback) {
        // Element Class passed so the loader builds a List of CrmBusinessCardInfoData.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmCardServerUrl() + "api/eleCard/card/v1/getCardInfoMap", params, CrmBusinessCardInfoData.class, callback);
    }

    /**
     * 保存线下名片
     * @param params
     * @param callback
     */
    public void postInsertOfflineCard(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Offline card insert posted to the card server.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmCardServerUrl() + "api/eleCard/card/v1/insertOfflineCard", params, callback);
    }

    /**
     * 更新名片
     * @param params
     * @param callback
     */
    public void putUpdateCard(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Uses the PUT helper, the only one in this class, and passes String.class because the
        // result is kept as text.
        httpRequestLoader.putFormParseRequest(DataManager.Companion.getInstance().getCrmCardServerUrl() + "api/eleCard/card/v1/updateCardForApp", params, String.class, callback);
    }

    /**
     * 区分名片
     * @param params
     * @param callback
     */
    public void postImportCardByPhone(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Import by phone posted to the card server; the reply is a String.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmCardServerUrl() + "api/eleCard/card/v1/importCardByPhone", params, callback);
    }

    /**
     * 名片详情，客户和线索共用
     * @param params
     * @param callback
     */
    public void getCardDetailById(OkHttpRequestParams params, OnResponseCallback<CrmBusinessCardDetail> callback) {
        // Card detail for the app, parsed into CrmBusinessCardDetail.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmCardServerUrl() + "api/eleCard/card/v1/getCardByIdForApp", params, callback);
    }

    /**
     * 获取我的名片
     * @param params
     * @param callback
     */
    public void getAllMyCard(OkHttpRequestParams params, OnResponseCallback<CrmMyCardListData> callback) {
        // All of the user's cards, parsed into CrmMyCardListData from the card server.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmCardServerUrl() + "api/eleCard/card/v1/getAllCardForApp", params, callback);
    }

    /**
     * 发送名片信息到介绍人
     * @param params
     * @param callback
     */
    public void getSendCardMessage(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Despite the get prefix this sends a message; it uses the GET helper on a bare wxApp
        // path, not the card server base.
        httpRequestLoader.getFormParseRequest("api/crm/wxApp/v1/sendCardMessage", params, callback);
    }

    /**
     * 线索重分配
     * @param params
     * @param callback
     */
    public void postDistributeClue(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Reassignment posted to distribute in the cluing group.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/distribute", params, callback);
    }

    /**
     * 线索认领
     * @param params
     * @param callback
     */
    public void postClaimClue(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Claim posted to claimCluing, with no model in the reply.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/claimCluing", params, callback);
    }

    /**
     * 批量退回
     * @param params
     * @param callback
     */
    public void postGobackBatchClue(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Batch return posted to goBackBatch; the clues affected come from params.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/goBackBatch", params, callback);
    }

    /**
     * 获取情报处列表
     * @param params
     * @param callback
     */
    public void getSpyList(OkHttpRequestParams params, OnResponseCallback<CrmSpyModel> callback) {
        // Passes CrmSpyModel.class with a single-model callback rather than a List.
        httpRequestLoader.getFormParseRequest("api/crm/cluingInformation/v1/getList", params, CrmSpyModel.class, callback);
    }

    /**
     * 线索添加跟进记录
     * @param params
     * @param callback
     */
    public void addLog(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Writes saveCommRecord in the cluing group; addStoreLog writes an endpoint of the same
        // name under the follow group.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/saveCommRecord", params, callback);
    }

    /**
     * 线索编辑跟进记录
     * @param params
     * @param callback
     */
    public void editLog(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Edit counterpart of addLog through updateCommRecord.
        httpRequestLoader.postFormParseRequest("api/crm/cluing/v1/updateCommRecord", params, callback);
    }

    /**
     * 门店添加跟进记录
     * @param params
     * @param callback
     */
    public void addStoreLog(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Store follow record save under the follow group, separate from the clue record endpoint.
        httpRequestLoader.postFormParseRequest("api/crm/follow/v1/saveCommRecord", params, callback);
    }

    /**
     * 导出合同
     * @param params
     * @param callback
     */
    public void getCrmExportRead(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Shares its name with the platform overload at the end of the class; Java picks this one
        // when the callback's static type is OnResponseCallback, and the path-based export
        // endpoint is then used.
        httpRequestLoader.postFormParseRequest("api/crm/contract/v1/exportContractPdf", params, callback);
    }

    /**
     * 获取表单云消息列表
     * @param params
     * @param callback
     */
    public void getCrmFormCloudMessageList(OkHttpRequestParams params, OnResponseCallback<List<CrmFormCloudMessageInfo>> callback) {
        // The path ends with a trailing slash and is concatenated as-is, so the request path ends
        // in that slash. The element Class makes the result a List of CrmFormCloudMessageInfo.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/dynamic/form/message/v1/getFormCloudMessage/", params, CrmFormCloudMessageInfo.class, callback);
    }
    
    /**
     * 获取表单云消息详情列表
     * @param params
     * @param callback
     */
    public void getCrmFormCloudMessageDetailList(OkHttpRequestParams params, OnResponseCallback<CrmFormCloudMessageListData> callback) {
        // Also ends in a slash; unlike the message list above it parses a single
        // CrmFormCloudMessageListData.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/dynamic/form/message/v1/getMessageList/", params, callback);
    }

    /**
     * crm全局搜索
     * @param params
     * @param callback
     */
    public void getCrmAllSearchData(OkHttpRequestParams params, OnResponseCallback<CrmAllSearchListData> callback) {
        // Global search uses the v2 system endpoint on the Tianti base URL.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/system/v2/allSearch", params, callback);
    }

    /**
     * 线索客户全局搜索
     * @param params
     * @param callback
     */
    public void getCrmSearchClueAndCustomerList(OkHttpRequestParams params, OnResponseCallback<List<CrmSearchCustomInfo>> callback) {
        // Combined clue and customer search returned as a List of CrmSearchCustomInfo.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/system/v1/searchClueAndCustomer", params, CrmSearchCustomInfo.class, callback);
    }

    /***
     * 代理商所属客户列表
     * @param params
     * @param callback
     */
    public void getCrmSearchAgentsIntermediariesList(OkHttpRequestParams params, OnResponseCallback<List<CrmSearchAgentsIntermediariesListData>> callback) {
        // Agent customers returned as a List whose element type is given by the Class argument.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/getAgentCustomer", params, CrmSearchAgentsIntermediariesListData.class, callback);
    }

    /***
     * 友云采商户信息
     * @param params
     * @param callback
     */
    public void getCrmSearchBusinessListData(OkHttpRequestParams params, OnResponseCallback<CrmSearchBusinessListData> callback) {
        // Merchant info from the customer/yongyou subpath, parsed into CrmSearchBusinessListData.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/yongyou/getCustomerInfo", params, callback);
    }

    /**
     * 根据客户ID获取品牌
     * @param params
     * @param callback
     */
    public void getCrmSearchBrandListData(OkHttpRequestParams params, OnResponseCallback<CrmSearchBrandListData> callback) {
        // Posts to the same getBrandList endpoint as getCrmBrandList but parses into
        // CrmSearchBrandListData; the callback type decides which model the reply becomes.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/brand/v1/getBrandList", params, callback);
    }

    /***
     * 获取客户详情信息
     * @param params
     * @param callback
     */
    public void getCrmCustomerInfo(OkHttpRequestParams params, OnResponseCallback<CrmCustomerInfoData> callback) {
        // Customer detail from getCustomerInfo, parsed into CrmCustomerInfoData.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/getCustomerInfo", params, callback);
    }

    /**
     * 获取客户合同列表（自己的合同）
     * @param params
     * @param callback
     */
    public void getCrmCustomerContractList(OkHttpRequestParams params, OnResponseCallback<CrmCustomerContractListData> callback) {
        // Contracts for one customer id passed through params, parsed into
        // CrmCustomerContractListData.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/getContractListByCustomerId", params, callback);
    }

    /***
     * 获取客户跟进记录列表
     * @param params
     * @param callback
     */
    public void getCrmCustomerTraceLogList(OkHttpRequestParams params, OnResponseCallback<CrmCustomerTraceLogModel> callback) {
        // v2 trace log endpoint; the Class argument names a single CrmCustomerTraceLogModel rather
        // than a List element.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v2/getTraceLogs", params, CrmCustomerTraceLogModel.class, callback);
    }

    /**
     * 获取门店记录列表(跟进记录)
     * @param params
     * @param callback
     */
    public void getCrmStoreRecordList(OkHttpRequestParams params, OnResponseCallback<CrmFollowRecordData> callback) {
        // Store record list under the follow group, sharing its model with the other follow record
        // readers.
        httpRequestLoader.getFormParseRequest("api/crm/follow/v1/getFollowRecord", params, callback);
    }

    /**
     * 添加客户跟进记录
     * @param params
     * @param callback
     */
    public void addCrmCustomerTraceLog(final OkHttpRequestParams params, final OnResponseStringCallback callback) {
        // Takes OnResponseStringCallback instead of the generic callback, as does
        // updateCrmCustomerTraceLog; the parameters are declared final but are only passed
        // through.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/addTraceLog", params, callback);
    }

    /**
     * 跟进类型列表
     * @param params
     * @param callback
     */
    public void getCrmFollowUpTypeList(OkHttpRequestParams params, OnResponseCallback<CustomerTraceLogTypeModel> callback) {
        // Passes CustomerTraceLogTypeModel.class with a single-model callback.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/getFollowUpTypeList", params, CustomerTraceLogTypeModel.class,  callback);
    }

    /**
     * 获取跟进入口使用的跟进类型列表
     * @param params
     * @param callback
     */
    public void getFollowAndCommTypeRel(OkHttpRequestParams params, OnResponseCallback<List<CrmCustomerTraceLogFilterTypeModel>> callback) {
        // Type relations returned as a List of CrmCustomerTraceLogFilterTypeModel, whose element
        // type is given by the Class argument.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/getFollowAndCommTypeRel", params, CrmCustomerTraceLogFilterTypeModel.class,  callback);
    }

    /**
     * 编辑客户跟进记录
     * @param params
     * @param callback
     */
    public void updateCrmCustomerTraceLog(final OkHttpRequestParams params, final OnResponseStringCallback callback) {
        // Edit counterpart of addCrmCustomerTraceLog, using the same String callback style and
        // updateTraceLogs.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/updateTraceLogs", params, callback);
    }

    /**
     * 客户删除跟进记录
     * @param params
     * @param callback
     */
    public void getDeleteTraceLog(final OkHttpRequestParams params, final OnResponseCallback<String> callback) {
        // The delete is issued through the GET helper on delTraceLog, with the log id supplied in
        // params.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/delTraceLog", params, callback);
    }

    /**
     * 获取客户银行账号
     * @param params
     * @param callback
     */
    public void getCrmCustomerBankList(OkHttpRequestParams params, OnResponseCallback<List<CrmCustomerBankInfo>> callback) {
        // A POST that still passes an element Class, so the reply becomes a List of
        // CrmCustomerBankInfo.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/getBankList", params, CrmCustomerBankInfo.class, callback);
    }

    /***
     * 取消提交审批的合同
     * @param params
     * @param callback
     */
    public void contractCancelAudit(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Cancellation is sent through the GET helper to deleteContractFlow in the contract group.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/deleteContractFlow", params, callback);
    }

    /**
     * 获取客户品牌
     * @param params
     * @param callback
     */
    public void getCrmCustomerBrandList(OkHttpRequestParams params, OnResponseCallback<List<CrmCustomerBrandInfo>> callback) {
        // Brands for a customer returned as a List of CrmCustomerBrandInfo.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/brand/v1/getBrandByCustomer", params, CrmCustomerBrandInfo.class, callback);
    }

    /**
     * 保存客户银行账号
     * @param params
     * @param callback
     */
    public void postSaveCustomerBank(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Bank account save posted alongside the getBankList reader in the customer group.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/customer/v1/saveBank", params, callback);
    }

    /**
     * 发起合同信息审批
     * @param params
     * @param responseCallback
     */
    public void contractExamineInfo(OkHttpRequestParams params, OnResponseCallback responseCallback){
        // The callback is the raw OnResponseCallback type, so no result type is bound at compile
        // time and the caller handles whatever the loader delivers.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/contractInfoExamine", params, responseCallback);
    }

    /**
     * 发起退货与换货申请
     * @param params
     * @param responseCallback
     */
    public void contractReturnAndExchangeExamineInfo(OkHttpRequestParams params, OnResponseCallback responseCallback){
        // Also takes a raw callback; the returns and exchange request is posted to the contract
        // group.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/contract/v1/returnAndExchangeExamine", params, responseCallback);
    }

    /**
     * 获得品牌列表
     * @param params
     * @param callback
     */
    public void getCrmBrandList(OkHttpRequestParams params, OnResponseCallback<CrmBrandListData> callback) {
        // Same endpoint and POST helper as getCrmSearchBrandListData, with the reply parsed into
        // CrmBrandListData instead.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/brand/v1/getBrandList", params, callback);
    }

    /**
     * 获得品牌标签列表
     * @param params
     * @param callback
     */
    public void getCrmBrandTagList(OkHttpRequestParams params, OnResponseCallback<CrmBrandTagListData> callback) {
        // Tag list from the tag group, parsed into CrmBrandTagListData.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/tag/v1/getProductTagList", params, callback);
    }

    /**
     * 获取品牌详情
     * @param params
     * @param callback
     */
    public void getCrmBrandDetail(OkHttpRequestParams params, OnResponseCallback<CrmBrandDetailInfo> callback) {
        // Brand detail from getBrandDetail, with the brand id supplied in params.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/brand/v1/getBrandDetail", params, callback);
    }

    /**
     * 获取具体行业列表
     * @param params
     * @param callback
     */
    public void getSpecificIndustry(OkHttpRequestParams params, OnResponseCallback<List<SpecificIndustryModel>> callback) {
        // Industry list under the dict group, returned as a List of SpecificIndustryModel.
        httpRequestLoader.getFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/dict/v1/getAllIndustry", params, SpecificIndustryModel.class, callback);
    }

    /**
     * 保存品牌
     * @param params
     * @param callback
     */
    public void saveBrand(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Create counterpart of updateBrand; both post to the brand group on the Tianti base URL.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/brand/v1/saveBrand", params, callback);
    }

    /**
     * 更新品牌
     * @param params
     * @param callback
     */
    public void updateBrand(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Update counterpart of saveBrand; the reply is a String.
        httpRequestLoader.postFormParseRequest(DataManager.Companion.getInstance().getCrmTiantiServerUrl() + "api/crm/brand/v1/updateBrand", params, callback);
    }

    // ---- ticket-based CRM platform actions (contract approval, sales figures, delivery addresses) ----

    /**
     * 用户权限和名称
     */
    public void getUserPrivileges(OkHttpRequestParams params, OnPlatformCallback<CrmUserPrivilegesBean> callback) {
        // Uses the same platform route as getTicket: a dotted method name and an
        // OnPlatformCallback typed to the expected bean.
        httpRequestLoader.postPlatformRequest("api.crm.system.getUserPrivileges", params, callback);
    }

    /**
     * 个人业绩
     */
    public void getSalesDetail(OkHttpRequestParams params, OnPlatformCallback<CrmPersonSalesDetailBean> callback) {
        // Personal performance under the sales platform namespace, parsed into
        // CrmPersonSalesDetailBean.
        httpRequestLoader.postPlatformRequest("api.crm.sales.getSalesDetail", params, callback);
    }

    /**
     * 区域
     */
    public void getAreas(OkHttpRequestParams params, OnPlatformCallback<List<String>> callback) {
        // Passes String.class so the platform loader builds a List of plain strings.
        httpRequestLoader.postPlatformRequest("api.crm.sales.getAreas", params, String.class, callback);
    }

    /**
     * 销售额排行
     */
    public void getSalesList(OkHttpRequestParams params, OnPlatformCallback<CrmSaleListBean> callback) {
        // Ranking under the sales namespace, parsed into CrmSaleListBean.
        httpRequestLoader.postPlatformRequest("api.crm.sales.getSalesList", params, callback);
    }

    /**
     * 联系人列表
     */
    public void getContacts(OkHttpRequestParams params, OnPlatformCallback<CrmContactsBean> callback) {
        // Contact list through the platform route, parsed into CrmContactsBean.
        httpRequestLoader.postPlatformRequest("api.crm.contacts.getContacts", params, callback);
    }

    /**
     * 合同信息
     */
    public void getContractDetail(OkHttpRequestParams params, OnPlatformCallback<CrmContractDetailBean> callback) {
        // Returns the same CrmContractDetailBean as contractApprove, so an approval reply can be
        // read with the same model as the detail.
        httpRequestLoader.postPlatformRequest("api.crm.contract.getContractDetail", params, callback);
    }

    /**
     * 合同审批
     */
    public void contractApprove(OkHttpRequestParams params, OnPlatformCallback<CrmContractDetailBean> callback) {
        // Approval through the platform route; unlike the path-based approvalContract it returns a
        // parsed bean rather than a String.
        httpRequestLoader.postPlatformRequest("api.crm.contract.contractApprove", params, callback);
    }

    /**
     * 审批意见
     */
    public void getComment(OkHttpRequestParams params, OnPlatformCallback<List<CrmCommentBean>> callback) {
        // Comments returned as a List, with CrmCommentBean given as the element type.
        httpRequestLoader.postPlatformRequest("api.crm.contract.getComment", params, CrmCommentBean.class, callback);
    }

    /**
     * 审批当前节点
     */
    public void getCurrentTaskState(OkHttpRequestParams params, OnPlatformCallback<List<CrmCurrentTaskStateBean>> callback) {
        // Current approval nodes returned as a List of CrmCurrentTaskStateBean.
        httpRequestLoader.postPlatformRequest("api.crm.contract.getCurrentTaskState", params, CrmCurrentTaskStateBean.class, callback);
    }

    /**
     * 保存合同
     */
    public void saveContract(OkHttpRequestParams params, OnPlatformCallback<Object> callback) {
        // Callback typed Object, so no model is bound for the reply.
        httpRequestLoader.postPlatformRequest("api.crm.contract.saveContract", params, callback);
    }

    /**
     * 更新合同
     */
    public void updateContract(OkHttpRequestParams params, OnPlatformCallback<Object> callback) {
        // Same Object-typed callback as saveContract, for the update method.
        httpRequestLoader.postPlatformRequest("api.crm.contract.updateContract", params, callback);
    }

    /**
     * 产品列表
     */
    public void queryProductList(OkHttpRequestParams params, OnPlatformCallback<CrmProductListBean> callback) {
        // Product list through the platform route, parsed into CrmProductListBean.
        httpRequestLoader.postPlatformRequest("api.crm.product.queryProductList", params, callback);
    }

    /**
     * 产品分类树
     */
    public void queryProductTypesToTree(OkHttpRequestParams params, OnPlatformCallback<List<CrmCateBean>> callback) {
        // Platform counterpart of the category tree, under the same endpoint name that
        // getContractGoodsCategoryList calls by path; the nodes become a List of CrmCateBean.
        httpRequestLoader.postPlatformRequest("api.crm.product.queryProductTypesToTree", params, CrmCateBean.class, callback);
    }

    /**
     * 客户列表
     */
    public void queryCustomerList(OkHttpRequestParams params, OnPlatformCallback<CrmCustomerListBean> callback) {
        // Customer list parsed into CrmCustomerListBean, distinct from the CrmCustomerListData
        // used on the path-based route.
        httpRequestLoader.postPlatformRequest("api.crm.customer.queryCustomerList", params, callback);
    }

    /**
     * 收货地址客户附件信息
     */
    public void getCustomerAttachment(OkHttpRequestParams params, OnPlatformCallback<CustomerAttachmentBean> callback) {
        // Attachment info under the customer platform namespace, parsed into
        // CustomerAttachmentBean.
        httpRequestLoader.postPlatformRequest("api.crm.customer.getCustomerAttachment", params, callback);
    }

    /**
     * 合同收货地址列表
     */
    public void queryContractDeliverAddressList(OkHttpRequestParams params, OnPlatformCallback<List<CrmSendGoodsAddressBean>> callback) {
        // Address list returned as a List of CrmSendGoodsAddressBean, the same bean that
        // saveDeliverAddress and updateDeliverAddress return singly.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.queryContractDeliverAddressList", params, CrmSendGoodsAddressBean.class, callback);
    }

    /**
     * 能否发货
     */
    public void checkCanDeliver(OkHttpRequestParams params, OnPlatformCallback<CheckCanDeliverBean> callback) {
        // Deliverability check parsed into CheckCanDeliverBean.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.checkCanDeliver", params, callback);
    }

    /**
     * 新增收货地址
     */
    public void saveDeliverAddress(OkHttpRequestParams params, OnPlatformCallback<CrmSendGoodsAddressBean> callback) {
        // Returns the saved address as a CrmSendGoodsAddressBean, the element type of the address
        // list.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.saveDeliverAddress", params, callback);
    }

    /**
     * 更新收货地址
     */
    public void updateDeliverAddress(OkHttpRequestParams params, OnPlatformCallback<CrmSendGoodsAddressBean> callback) {
        // Update counterpart of saveDeliverAddress, returning the same bean.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.updateDeliverAddress", params, callback);
    }

    /**
     * 删除收货地址
     */
    public void deleteDeliverAddress(OkHttpRequestParams params, OnPlatformCallback<Object> callback) {
        // Delete uses an Object-typed callback, so only success or failure matters to the caller.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.deleteDeliverAddress", params, callback);
    }

    /**
     * 收货地址详情
     */
    public void queryDeliverAddressDetail(OkHttpRequestParams params, OnPlatformCallback<CrmProductAddressDetailBean> callback) {
        // Address detail parsed into CrmProductAddressDetailBean, a different model from the list
        // entries.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.queryDeliverAddressDetail", params, callback);
    }

    /**
     * 省份
     */
    public void getProvince(OkHttpRequestParams params, OnPlatformCallback<List<CrmProvinceBean>> callback) {
        // Provinces returned as a List of CrmProvinceBean.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.getProvince", params, CrmProvinceBean.class, callback);
    }

    /**
     * 地址商品数量
     */
    public void checkProductNum(OkHttpRequestParams params, OnPlatformCallback<List<CrmModifyAddressGoodsNumBean>> callback) {
        // Same method name as the path-based checkProductNum used by
        // getContractCheckReceiverProduct, but sent through the platform route and parsed into a
        // List of CrmModifyAddressGoodsNumBean.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.checkProductNum", params, CrmModifyAddressGoodsNumBean.class, callback);
    }

    /**
     * 修改地址商品
     */
    public void updateProduct(OkHttpRequestParams params, OnPlatformCallback<Object> callback) {
        // Update counterpart of saveProduct, with an Object-typed callback.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.updateProduct", params, callback);
    }

    /**
     * 保存地址商品
     */
    public void saveProduct(OkHttpRequestParams params, OnPlatformCallback<Object> callback) {
        // Save counterpart of updateProduct; the reply carries no bound model.
        httpRequestLoader.postPlatformRequest("api.crm.deliver.saveProduct", params, callback);
    }

    /**
     * 合同导出记录(ticket 版本): the raw body, its stat and data read by the caller
     */
    public void getCrmExportRead(OkHttpRequestParams params, OnPlatformCallback<String> callback) {
        // Overload of the path-based getCrmExportRead; the static type of the callback argument
        // alone decides whether the request goes through the platform route or the path route.
        httpRequestLoader.postPlatformRequest("api.crm.contract.exportContractPdf", params, callback);
    }
}
