/*
 * Builds the form or JSON parameters for each AiTraceApi call, with one static builder per
 * endpoint. Each builder starts from getBaseParams for the given HttpCycleContext and adds that
 * endpoint's fields as body parameters. Save and update are the exception: they set a JSON body
 * made from the task bean. The object is assigned to the inherited static params field before
 * being returned, so that field always holds the most recently built request and callers work from
 * the returned reference.
 */
package com.teldatro.api.ai;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.model.ai.aitrace.AiTraceCreateTaskBean;
import com.teldatro.utils.StringUtils;

public class AiTraceParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams getScenes(HttpCycleContext httpCycleContext, String depId) {
        params = getBaseParams(httpCycleContext);
        //部门id
        params.addBodyParameter("depId", depId);
        // The sceneConfiged flag is always sent as 1; callers cannot change it.
        params.addBodyParameter("sceneConfiged", 1);
        return params;
    }

    public static OkHttpRequestParams getCashierTaskList(HttpCycleContext httpCycleContext, String accountId, String deptId, int pageNumber, int pageSize) {
        params = getBaseParams(httpCycleContext);
        //企业id
        params.addBodyParameter("enterpriseId", accountId);
        // A blank department id drops the key altogether instead of sending an empty value.
        if (!StringUtils.isBlank(deptId)){
            params.addBodyParameter("deptId", deptId);
        }
        //当前页码
        params.addBodyParameter("pageNumber", pageNumber);
        //每页记录数
        params.addBodyParameter("pageSize", pageSize);
        return params;
    }

    /**
     * All ids travel as one string passed through unchanged, so any joining of several ids is done
     * by the caller; pause and delete build the same shape.
     */
    public static OkHttpRequestParams resumeCashierTask(HttpCycleContext httpCycleContext, String taskIds) {
        params = getBaseParams(httpCycleContext);
        //任务id集合
        params.addBodyParameter("taskIds", taskIds);
        return params;
    }

    public static OkHttpRequestParams pauseCashierTask(HttpCycleContext httpCycleContext, String taskIds) {
        params = getBaseParams(httpCycleContext);
        //任务id集合
        params.addBodyParameter("taskIds", taskIds);
        return params;
    }

    public static OkHttpRequestParams deleteCashierTask(HttpCycleContext httpCycleContext, String taskIds) {
        params = getBaseParams(httpCycleContext);
        //任务id集合
        params.addBodyParameter("taskIds", taskIds);
        return params;
    }

    public static OkHttpRequestParams saveCashierTask(HttpCycleContext httpCycleContext, AiTraceCreateTaskBean bean) {
        params = getBaseParams(httpCycleContext);
        // Serialises the bean to a JSON string and parses it back into a fastjson JSONObject so it
        // can be set as the body. With fastjson's default settings, null fields are left out.
        params.applicationJson(JSON.parseObject(JSON.toJSONString(bean)));
        return params;
    }

    public static OkHttpRequestParams updateCashierTask(HttpCycleContext httpCycleContext, AiTraceCreateTaskBean bean) {
        params = getBaseParams(httpCycleContext);
        // The body is built exactly as in saveCashierTask; only the endpoint it is sent to
        // differs.
        params.applicationJson(JSON.parseObject(JSON.toJSONString(bean)));
        return params;
    }

    public static OkHttpRequestParams getCashierTask(HttpCycleContext httpCycleContext, String taskId) {
        params = getBaseParams(httpCycleContext);
        //任务id
        params.addBodyParameter("taskId", taskId);
        return params;
    }

    public static OkHttpRequestParams bodyNum(HttpCycleContext httpCycleContext, String url, String area) {
        params = getBaseParams(httpCycleContext);
        //图片地址
        params.addBodyParameter("image", url);
        // The area is optional and is sent only when non-blank.
        if (!StringUtils.isBlank(area)) {
            params.addBodyParameter("area", area);
        }
        // The show flag is fixed at false for every request.
        params.addBodyParameter("show", false);
        return params;
    }

    public static OkHttpRequestParams getDefaultConfig(HttpCycleContext httpCycleContext, String sceneId) {
        params = getBaseParams(httpCycleContext);
        //场景id
        params.addBodyParameter("sceneId", sceneId);
        return params;
    }

    /**
     * Unlike getCashierTaskList, there is no department field, only the enterprise and paging
     * values.
     */
    public static OkHttpRequestParams getTaskRecordList(HttpCycleContext httpCycleContext, String accountId, int pageNumber, int pageSize) {
        params = getBaseParams(httpCycleContext);
        //企业id
        params.addBodyParameter("enterpriseId", accountId);
        //当前页码
        params.addBodyParameter("pageNumber", pageNumber);
        //每页记录数
        params.addBodyParameter("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getFlowGroupByHourTotal(HttpCycleContext httpCycleContext, String depId) {
        params = getBaseParams(httpCycleContext);
        //部门id
        params.addBodyParameter("depId", depId);
        return params;
    }

    /**
     * The given id is sent under the key deptId.
     */
    public static OkHttpRequestParams getCashierScene(HttpCycleContext httpCycleContext, String accountId) {
        params = getBaseParams(httpCycleContext);
        //部门id
        params.addBodyParameter("deptId", accountId);
        return params;
    }
}
