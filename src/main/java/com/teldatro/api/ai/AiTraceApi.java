/*
 * Wraps the cashier-task endpoints and one customer-flow endpoint in a singleton that is created
 * on first use. Each public method takes parameters built beforehand (the matching builders share
 * its name in AiTraceParamsSet) and a callback, and hands both to the inherited httpRequestLoader
 * as a form POST on a full URL. Every call uses TEMP_URL except getFlowGroupByHourTotal, which
 * uses TEMP_URL2. Methods whose callback expects a list also pass the element class to the loader;
 * the others pass only the callback, whose type parameter names the expected result.
 */
package com.teldatro.api.ai;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.ai.aitrace.AiCashierSceneBean;
import com.teldatro.model.ai.aitrace.AiDefaultConfigBean;
import com.teldatro.model.ai.aitrace.AiTraceCreateTaskBean;
import com.teldatro.model.ai.aitrace.AiTraceHistoryBean;
import com.teldatro.model.ai.aitrace.AiTraceNumBodyBean;
import com.teldatro.model.ai.aitrace.AiTraceTaskBean;

import java.util.List;
import java.util.Map;

public class AiTraceApi extends BaseApi {

    private static final int SERVER_EDAS_URL = 0;

    /**
     * The single shared instance, written once inside getInstance under the class lock.
     */
    private static volatile AiTraceApi aiTraceApi = null;

    private AiTraceApi() {

    }

    /**
     * Takes the class lock on every call, not only the first, and creates the instance only while
     * the field is still null, so every caller on any thread gets the same object.
     */
    public static AiTraceApi getInstance() {
        synchronized (AiTraceApi.class) {
            if (aiTraceApi == null) {
                aiTraceApi = new AiTraceApi();
            }
        }
        return aiTraceApi;
    }

    /**
     * Ends with a slash, so the path joined to it in getFlowGroupByHourTotal starts without one.
     */
    private static final String TEMP_URL2 = "http://203.0.113.10:8080/";

    /**
     * Holds host and port with no trailing slash, so every path joined to it must begin with "/"
     * or the port and path would run together.
     */
    private static final String TEMP_URL = "http://203.0.113.10:8072";


    public void getCashierTaskList(OkHttpRequestParams requestParams,
                                     OnResponseCallback2<List<AiTraceTaskBean>> onResponseCallback) {
        // Paged task list. The element class is passed alongside the callback because the result
        // is a List of AiTraceTaskBean.
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/getCashierTaskList",
                requestParams, AiTraceTaskBean.class, onResponseCallback);
    }

    public void resumeCashierTask(OkHttpRequestParams requestParams,
                                  OnResponseCallback onResponseCallback) {
        // Resume, pause and delete each send only the taskIds field from their builders and expect
        // no typed result.
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/resumeCashierTask",
                requestParams, onResponseCallback);
    }

    public void pauseCashierTask(OkHttpRequestParams requestParams,
                                  OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/pauseCashierTask",
                requestParams, onResponseCallback);

    }

    public void deleteCashierTask(OkHttpRequestParams requestParams,
                                 OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/deleteCashierTask",
                requestParams, onResponseCallback);

    }

    public void saveCashierTask(OkHttpRequestParams requestParams,
                                  OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/saveCashierTask",
                requestParams, onResponseCallback);
    }

    public void updateCashierTask(OkHttpRequestParams requestParams,
                                  OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/updateCashierTask",
                requestParams, onResponseCallback);
    }

    public void getCashierTask(OkHttpRequestParams requestParams,
                                  OnResponseCallback<AiTraceCreateTaskBean> onResponseCallback) {
        // The result type is the same bean that the save and update builders serialise into their
        // JSON bodies.
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/getCashierTask",
                requestParams, onResponseCallback);
    }

    public void bodyNum(OkHttpRequestParams requestParams,
                                  OnResponseCallback<AiTraceNumBodyBean> onResponseCallback) {
        // The only call here that passes an extra numeric argument, 300000, to the loader between
        // the parameters and the callback.
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/getBodyNum",
                requestParams,300000, onResponseCallback);
    }

    public void getDefaultConfig(OkHttpRequestParams requestParams,
                            OnResponseCallback<AiDefaultConfigBean> onResponseCallback) {
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/getDefaultConfig",
                requestParams, onResponseCallback);
    }

    public void getTaskRecordList(OkHttpRequestParams requestParams,
                                  OnResponseCallback2<List<AiTraceHistoryBean>> onResponseCallback) {
        // Uses the cashierTaskRecord path family rather than cashierTask, and its builder sends no
        // department filter.
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTaskRecord/v1/getTaskRecordList",
                requestParams, AiTraceHistoryBean.class, onResponseCallback);
    }

    public void getFlowGroupByHourTotal(OkHttpRequestParams requestParams,
                                        OnResponseCallback<Map<String, List<JSONObject>>> onResponseCallback) {
        // The result stays as a map of string keys to raw JSONObject lists, with no bean parsing.
        httpRequestLoader.postFormParseRequest(TEMP_URL2 + "shopweb-support/customerFlow/getFlowGroupByHourTotal",
                requestParams, onResponseCallback);
    }

    public void getCashierScene(OkHttpRequestParams requestParams,
                                        OnResponseCallback2<List<AiCashierSceneBean>> onResponseCallback) {
        // Returns the list of AiCashierSceneBean, passed as the element class like the other list
        // calls.
        httpRequestLoader.postFormParseRequest(TEMP_URL + "/api/business/quartz/cashierTask/v1/getCashierScene",
                requestParams, AiCashierSceneBean.class, onResponseCallback);
    }

}
