/*
 * Maps store home-page requests to server endpoints. Each method takes parameters built elsewhere
 * and a callback, then forwards both with a fixed endpoint path to the inherited
 * httpRequestLoader, using either its get or its post form helper. Results reach the caller only
 * through the callback. Some calls also pass a model class, which for list callbacks is the
 * element type, such as IposTicket for List<IposTicket?>. The class is reached as one shared
 * instance through getInstance, because its constructor is private.
 */
package com.teldatro.api.storehome

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.storehome.CustomerFlowModel
import com.teldatro.model.storehome.DepTaskCheckPermission
import com.teldatro.model.storehome.DepTaskSummaryDetail
import com.teldatro.model.storehome.GreetModel
import com.teldatro.model.storehome.HomeMemberListModel
import com.teldatro.model.storehome.PreviousPeriodModel
import com.teldatro.model.storehome.SalesDetailModel
import com.teldatro.model.storehome.SingleDeptReportModelNew
import com.teldatro.model.storehome.StoreCruiseRecord
import com.teldatro.model.storehome.StorePerformance
import com.teldatro.model.storehome.TotalCustomerModel
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.utils.NewAddressUtils

/**
 * 门店首页接口请求
 */
class StoreHomeApi private constructor() : BaseApi() {

    /**
     * 获取销售额及走势
     */
    fun getSaleDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<SalesDetailModel>?) {
        httpRequestLoader.postFormParseRequest(
            "/shopweb-passengerflow/webview/getSaleDetailAndTrend",
            params,
            callback
        )
    }

    /**
     * 获取客流及客单价
     */
    fun getCustomerFlow(params: OkHttpRequestParams?, callback: OnResponseCallback<CustomerFlowModel>?) {
        // This method uses the get helper, while the neighbouring customer-flow and sales calls
        // post their parameters.
        httpRequestLoader.getFormParseRequest(
            "/shopweb-passengerflow/webview/getShopCustomerPriceDetail",
            params,
            callback
        )
    }

    /**
     * 获取客流及销售额组合数据，外加对比上一周期内容
     */
    fun getTotalCustomer(params: OkHttpRequestParams?, callback: OnResponseCallback<TotalCustomerModel>?) {
        httpRequestLoader.postFormParseRequest(
            "/shopweb-passengerflow/webview/getTotalCustomerFlowAndSaleDetail",
            params,
            callback
        )
    }

    /**
     * 获取客流及客单价数据，对比上一期内容
     */
    fun getFlowCompare(params: OkHttpRequestParams?, callback: OnResponseCallback<PreviousPeriodModel>?) {
        httpRequestLoader.postFormParseRequest(
            "/shopweb-passengerflow/webview/getCustomerFlowCompareToPreviousPeriod",
            params,
            callback
        )
    }

    /**
     * 根据部门业务保存用户菜单
     */
    fun saveUserMenus(params: OkHttpRequestParams?, callback: OnResponseCallback<Any?>?) {
        // The callback is typed Any?, so no specific reply model is tied to this save request.
        httpRequestLoader.postFormParseRequest("/teldatro-privilege/businessModule/saveChildBusinessModules", params, callback)
    }

    /**
     * 获取门店会员数据
     */
    fun getHomeMember(params: OkHttpRequestParams?, callback: OnResponseCallback<HomeMemberListModel>?) {
        // The model class is passed explicitly alongside the typed callback, the same overload
        // used below for list replies.
        httpRequestLoader.postFormParseRequest(
            "/shopweb-vip/vip/depHome",
            params,
            HomeMemberListModel::class.java,
            callback
        )
    }

    /**
     * 获取门店状态
     */
    fun getShopStatus(params: OkHttpRequestParams?, callback: BaseHttpRequestCallback<*>) {
        // The callback here is a plain BaseHttpRequestCallback, not tied to a reply model type, so
        // the caller deals with the reply shape.
        httpRequestLoader.getFormParseRequest("/teldatro-organize/departments/getShopStatus", params, callback)
    }

    /**
     * 获取门店详细信息
     */
    fun getShopAddress(params: OkHttpRequestParams?, callback: OnResponseStringCallback?) {
        httpRequestLoader.getFormParseRequest("teldatro-organize/departments/getDepartmentById", params, callback)
    }

    /**
     * 获取门店欢迎语
     */
    fun getGreetings(params: OkHttpRequestParams?, callback: OnResponseCallback<GreetModel>?) {
        httpRequestLoader.getFormParseRequest("/teldatro-organize/menus/getGreet", params, callback)
    }

    /**
     * 门店健康环境分数
     */
    fun getSingleDeptReport(params: OkHttpRequestParams?, callback: OnResponseCallback<SingleDeptReportModelNew>?) {
        httpRequestLoader.getFormParseRequest(
            "check-report/dashboard/getSingleDeptReports",
            params,
            SingleDeptReportModelNew::class.java,
            callback
        )
    }

    /**
     * 车管首页礼包领取列表
     */
    fun getIposTicketRankList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<IposTicket?>?>?) {
        // For list replies the element class IposTicket is passed, while the callback declares the
        // nullable list of it.
        httpRequestLoader.postFormParseRequest(
            "/shopweb-passengerflow/webview/getIposTicketRankListOrderByPrice",
            params,
            IposTicket::class.java,
            callback
        )
    }

    /**
     * 车管门店数据标签
     */
    fun getShopDataTags(params: OkHttpRequestParams?, callback: OnResponseCallback<List<StoreDataModel?>?>) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList",
            params,
            StoreDataModel::class.java,
            callback
        )
    }

    /**
     * 车管巡店记录数据
     */
    fun getCruiseRecordList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<StoreCruiseRecord>?>) {
        httpRequestLoader.postFormParseRequest(
            "/check-report/storeHome/getStoreCheckRecords",
            params,
            StoreCruiseRecord::class.java,
            callback
        )
    }

    /**
     * 车管巡店发现问题
     */
    fun getCruiseIssueList(params: OkHttpRequestParams?, callback: StringHttpRequestCallback) {
        // A StringHttpRequestCallback is used, so the reply reaches the caller as a string.
        httpRequestLoader.postFormParseRequest("/check-report/storeHome/getStorePerspectiveIssue", params, callback)
    }

    /**
     * 车管巡店当日业绩
     */
    fun getPerformanceList(params: OkHttpRequestParams?, callback: OnResponseCallback<StorePerformance?>?) {
        httpRequestLoader.postFormParseRequest(
            "/check-report/storeHome/getStorePerformance",
            params,
            StorePerformance::class.java,
            callback
        )
    }

    /**
     * 车管获取门店诊断数据
     */
    fun getScore(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>?) {
        // The path is prefixed with the address returned by NewAddressUtils.getNewServerUrl, so
        // this endpoint is built from that address instead of being a bare path.
        httpRequestLoader.getFormParseRequest(
            NewAddressUtils.getNewServerUrl(11) + "/loan/template/getScore",
            params,
            callback
        )
    }

    /**
     * 部门任务概览汇总数据
     */
    fun getDepTaskSummary(params: OkHttpRequestParams?, callback: OnResponseCallback2<DepTaskSummaryDetail?>) {
        // Both task statistics calls use OnResponseCallback2, a different callback type from the
        // other methods in this class.
        httpRequestLoader.getFormParseRequest("teldatro-task/task/statistics/depTaskSummary", params, callback)
    }

    /**
     * 部门任务列表
     */
    fun getDepTaskList(params: OkHttpRequestParams?, callback: OnResponseCallback2<List<TaskVo?>?>) {
        httpRequestLoader.getFormParseRequest(
            "teldatro-task/task/statistics/depTaskList",
            params,
            TaskVo::class.java,
            callback
        )
    }

    /**
     * 检查是否有任务权限
     */
    fun getCheckHasTaskPermission(params: OkHttpRequestParams?, callback: OnResponseCallback<DepTaskCheckPermission?>) {
        httpRequestLoader.getFormParseRequest("task/taskModule/v2/checkHasTaskPermission", params, callback)
    }

    /**
     * 获取门店AI巡检配置
     */
    fun getAiScanConfigs(storeId: String, callback: StringHttpRequestCallback) {
        // storeId is appended as is to form the last path segment, and a freshly created
        // OkHttpRequestParams is sent instead of caller-supplied parameters.
        httpRequestLoader.getFormParseRequest("teldatro-agent/api/scan/configs/" + storeId, OkHttpRequestParams(), callback)
    }


    /**
     * Every getInstance call returns the same object. The private property's getter is renamed to
     * instanceValue because its default JVM name would be getInstance, which would clash with the
     * function below.
     */
    companion object {
        //单例模式，只有获取该工具的时候，才会去初始化，而且保证了线程安全
        @get:JvmName("instanceValue") private val instance: StoreHomeApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            StoreHomeApi()
        }
        @JvmStatic
        fun getInstance(): StoreHomeApi = instance
    }
}
