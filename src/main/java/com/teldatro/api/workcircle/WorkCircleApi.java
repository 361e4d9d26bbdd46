/*
 * Wraps the work-circle and handover-book endpoints in one shared WorkCircleApi instance. Each
 * method builds a URL and hands it, with the caller's OkHttpRequestParams and callback, to the
 * inherited httpRequestLoader, and returns nothing, so results arrive only through the callback.
 * Some URLs put a base from NewAddressUtils.getNewServerUrl with argument 2 or 5 in front of a
 * path, while others pass only a relative path. Callbacks typed with a List get the element class
 * as an extra argument. Callers reach the object through getInstance because the constructor is
 * private.
 */
package com.teldatro.api.workcircle;

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.handover.HandoverBookReportModel;
import com.teldatro.model.handover.HandoverBookSummarizeDataConfigModel;
import com.teldatro.model.handover.HandoverBookSummarizeDataConfigSaveModel;
import com.teldatro.model.handover.HandoverBookSummarizeDataModel;
import com.teldatro.model.handover.ProjectManagementBean;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.NewAddressUtils;

import java.util.List;

public class WorkCircleApi extends BaseApi {

    //正式地址
    public static final String OFFICIAL_SERVER = "http://203.0.113.1:8089/shopweb-support";

    //开发地址
    public static final String DEVELOP_SERVER = "http://203.0.113.2:8088/shopweb-support";

    /**
     * The base is fetched again on every call and never cached, so a new value from
     * NewAddressUtils takes effect on the next request. getProjectManagement calls
     * getNewServerUrl(2) directly and so reaches the same base.
     */
    public static String getServerHeader() {
        return NewAddressUtils.getNewServerUrl(2);
    }


    /**
     * Stays null until the first getInstance call, then holds the instance that every caller
     * shares.
     */
    private static volatile WorkCircleApi workCircleApi;

    private WorkCircleApi() {
        super();
    }

    /**
     * The class lock is taken on every call, not just the first, so two threads racing on the
     * first call still create only one instance.
     */
    public static WorkCircleApi getInstance() {
        synchronized (WorkCircleApi.class) {
            if (workCircleApi == null) {
                workCircleApi = new WorkCircleApi();
            }
        }
        return workCircleApi;
    }

    /**
     * 根据工作圈返回工作圈日志信息
     *
     * @param params
     * @param callback
     */
    public void getHandoverBookNumById(OkHttpRequestParams params, OnResponseCallback2<String> callback) {
        // The path has no leading slash, so the joined URL is well formed only if the base from
        // getServerHeader ends with one.
        String url = getServerHeader() + "handoverBook/HandoverBookStatistical/getHandoverBookNumById";
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    /**
     * 工作圈搜索接口
     *
     * @param params
     * @param callback
     */
    public void getHandoverBookSearches(OkHttpRequestParams params, BaseHttpRequestCallback<String> callback) {
        // Unlike getReport, no base goes in front of this path, so the loader receives the bare
        // relative path.
        String url = "workCircle/getHandoverBookSearchs";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 根据工作圈返回工作圈日志信息
     *
     * @param params
     * @param callback
     */
    public void getReport(OkHttpRequestParams params, OnResponseCallback<HandoverBookReportModel> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "handoverBook/HandoverBookStatistical/getReport";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 获取汇总数据
     *
     * @param params
     * @param callback
     */
    public void getSummarizeData(OkHttpRequestParams params, OnResponseCallback<HandoverBookSummarizeDataModel> callback) {
        // Despite the get-style name, this uses postFormParseRequest, as
        // saveSummarizeDataShowConfig does, while getSummarizeDataShowConfig reads through the get
        // helper.
        String url = "workCircleConfig/HandBookMoudleZDYQuery";
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    /**
     * 根据工作圈id获取工作圈用户
     *
     * @param params
     * @param callback
     */
    public void getUsersByOrgId(OkHttpRequestParams params, OnResponseCallback<List<User>> callback) {
        String url = "workCircle/getUsersByOrgOrStore";
        // User.class gives the loader the element type for the List the callback expects;
        // getProjectManagement does the same with ProjectManagementBean.
        httpRequestLoader.getFormParseRequest(url, params, User.class, callback);
    }

    /**
     * 获取控制工作圈开关
     *
     * @param params
     * @param callback
     */
    public void getSummarizeDataShowConfig(OkHttpRequestParams params, OnResponseCallback<HandoverBookSummarizeDataConfigModel> callback) {
        String url = "workCircleConfig/HandBookMoudleZDYOpenShow";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 设置控制工作圈开关
     *
     * @param params
     * @param callback
     */
    public void saveSummarizeDataShowConfig(OkHttpRequestParams params, OnResponseCallback<HandoverBookSummarizeDataConfigSaveModel> callback) {
        String url = "workCircleConfig/HandBookMoudleZDYEditOpenShow";
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    /**
     * 获取工作圈模块
     *
     * @param params
     * @param callback
     */
    public void getHandoverBookMoudleTypes(OkHttpRequestParams params, BaseHttpRequestCallback<String> callback) {
        String url = "workCircleConfig/getHandoverBookMoudleTypes";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 获取项目列表
     *
     * @param params
     * @param callback
     */
    public void getProjectManagement(OkHttpRequestParams params, OnResponseCallback2<List<ProjectManagementBean>> callback) {
        String url = NewAddressUtils.getNewServerUrl(2) + "projectManagement/getProjectManagement";
        httpRequestLoader.postFormParseRequest(url, params, ProjectManagementBean.class, callback);
    }

    /**
     * 完成任务/待办事项
     * param token 已登陆标示
     * param id 待办事项或任务id
     * param type 类型（todoList代办事项、task任务、handOver工作圈任务)
     * param status 待办事项或任务完成状态 ， 0代表完成、1代表未完成
     */
    public void completeTask(OkHttpRequestParams params, OnResponseCallback callback) {
        // The callback is a raw OnResponseCallback, so no result type is declared for the
        // completion response.
        String url = NewAddressUtils.getNewServerUrl(5) + "workCircle/completeTask";
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    /**
     * 获取工作圈管理工作圈名字
     * param token 已登陆标示
     *
     * @param params
     * @param callback
     */
    public void getOrganizeByGroupId(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // No base is added here either; the loader gets only the relative workCircle path.
        String url = "workCircle/getOrganizeByGroupId";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

}
