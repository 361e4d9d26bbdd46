/*
 * Builds request parameter objects for video, device, AI event and passenger flow calls, with one
 * static method per request. Each method first calls getBaseParams(httpCycleContext) and stores
 * the result in the inherited static params field. It then adds its own fields and returns that
 * same object for the caller to send. Fields go in one of two ways: one by one through
 * addBodyParameter, or gathered into a fastjson JSONObject or JSONArray and handed over as a JSON
 * body. No method sends anything itself, and each call reassigns params, so the field holds
 * whatever the most recent builder produced.
 */
package com.teldatro.api.video;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.model.ai.event.AiTaskAlgo;
import com.teldatro.model.ai.event.DeleteConfig;
import com.teldatro.model.ai.event.EventLabel;
import com.teldatro.model.ai.event.SubmitAlgoCofig;
import com.teldatro.model.video.DeviceBindInfo;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own; params and getBaseParams are reached through BaseHttpParamsSet.
 */
public class VideoParamsSet extends BaseHttpParamsSet {
    public static OkHttpRequestParams getMonthData(HttpCycleContext httpCycleContext, String id, String time) {
        // getBaseParams has to come first so each request starts from the base parameters before
        // its own are added; the assignment replaces whatever an earlier builder left in params.
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("id", id);
        // time is passed through untouched here, while getDayData strips dashes and skips blank
        // values.
        params.addBodyParameter("time", time);
        return params;
    }

    public static OkHttpRequestParams getDayData(HttpCycleContext httpCycleContext, String id, String time) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("id", id);
        // A blank time, as judged by StringUtils.isBlank, leaves the time parameter out entirely
        // rather than sending an empty one.
        if (!StringUtils.isBlank(time)) {
            if (time.contains("-")) {
                // Removes every dash, so a value in the form yyyy-MM-dd is sent as yyyyMMdd. The
                // contains check only avoids the regex call, because replaceAll on text without a
                // dash returns the same characters.
                time = time.replaceAll("-", "");
            }
            params.addBodyParameter("time", time);
        }
        return params;
    }

    public static OkHttpRequestParams getDevicePictureList(HttpCycleContext httpCycleContext, String id) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("id", id);
        // The index and count are fixed at 0 and 4, so callers cannot ask for any other slice of
        // the list.
        params.addBodyParameter("index", "0");
        params.addBodyParameter("num", "4");
        return params;
    }

    public static OkHttpRequestParams startRecReqPlay(HttpCycleContext httpCycleContext, String id, String startTime, String endTime) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("id", id);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        return params;
    }

    public static OkHttpRequestParams getBitrate(HttpCycleContext httpCycleContext, String deviceId) {
        params = getBaseParams(httpCycleContext);
        // The lone deviceId goes through convertApplicationJson, while getDevicePreset sends the
        // same argument with addBodyParameter.
        params.convertApplicationJson("deviceId", deviceId);
        return params;
    }

    public static OkHttpRequestParams getDevicePreset(HttpCycleContext httpCycleContext, String deviceId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("deviceId", deviceId);
        return params;
    }

    public static OkHttpRequestParams snapshot(HttpCycleContext httpCycleContext, String deviceId, String presetId) {
        params = getBaseParams(httpCycleContext);
        // Both ids go into one JSON object body under the keys deviceId and presetId, exactly as
        // given.
        JSONObject body = new JSONObject();
        body.put("deviceId", deviceId);
        body.put("presetId", presetId);
        params.applicationJson(body);
        return params;
    }

    public static OkHttpRequestParams queueRemind(HttpCycleContext httpCycleContext, String id, String type) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("id", id);
        return params;
    }

    public static OkHttpRequestParams getLiveTaskDbViewShopIdByTaskId(HttpCycleContext httpCycleContext, String taskId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("taskId", taskId);
        return params;
    }

    /**
     * 获取检测事件列表
     */
    public static OkHttpRequestParams getDetectionEventList(HttpCycleContext httpCycleContext, String startTime, String endTime, String deviceId) {
        params = getBaseParams(httpCycleContext);
        JSONObject body = new JSONObject();
        body.put("startTime", startTime);
        body.put("endTime", endTime);
        body.put("deviceId", deviceId);
        params.applicationJson(body);
        return params;
    }

    /**
     * 获取所有事件列表
     */
    public static OkHttpRequestParams getEventLabel(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    /**
     * 获取事件列表
     */
    public static OkHttpRequestParams getEventTimeLine(HttpCycleContext httpCycleContext, String depId, int labelId, List<Integer> deviceIds, String startTime, String endTime) {
        // labelId is put as a number, and the deviceIds List is stored as it is under the key
        // deviceIdList, so it is written out as a JSON array when the body is serialized.
        params = getBaseParams(httpCycleContext);
        JSONObject body = new JSONObject();
        body.put("depId", depId);
        body.put("labelId", labelId);
        body.put("deviceIdList", deviceIds);
        body.put("startTime", startTime);
        body.put("endTime", endTime);
        params.applicationJson(body);
        return params;
    }

    /**
     * 订阅事件
     */
    public static OkHttpRequestParams subscribeEvent(HttpCycleContext httpCycleContext, List<EventLabel> mEventLabels) {
        params = getBaseParams(httpCycleContext);
        // The body is a JSON array rather than an object, and is passed through
        // applicationJsonArray.
        JSONArray eventLabelList = new JSONArray();
        for (int i = 0; i < mEventLabels.size(); i++) {
            EventLabel eventLabel = mEventLabels.get(i);
            JSONObject body = new JSONObject();
            body.put("id", eventLabel.getLabelId());
            body.put("name", eventLabel.getLabelName());
            // sort is the label's position in the list, so the list order is the order sent: for
            // three labels the sorts are 0, 1 and 2. An empty list sends an empty array, and a
            // null list throws NullPointerException at size().
            body.put("sort", i);
            eventLabelList.add(body);
        }
        params.applicationJsonArray(eventLabelList);
        return params;
    }

    /**
     * 查询设备是否含有任务算法
     */
    public static OkHttpRequestParams getAiTASKAlgo(HttpCycleContext httpCycleContext, String mac, String nvrMac, int isConfig, int channelId, String deviceId) {
        params = getBaseParams(httpCycleContext);
        // mac and nvrMac are optional: a null or empty value, checked with TextUtils.isEmpty, is
        // left out, while the int fields are always added.
        if (!TextUtils.isEmpty(mac)) {
            params.addBodyParameter("mac", mac);
        }
        if (!TextUtils.isEmpty(nvrMac)) {
            params.addBodyParameter("nvrMac", nvrMac);
        }
        params.addBodyParameter("isConfig", isConfig);
        params.addBodyParameter("channelId", channelId);
        // The deviceId argument is sent under the key deviceVideoId.
        params.addBodyParameter("deviceVideoId", deviceId);

        return params;
    }

    /**
     * 查询设备是否含有任务算法
     */
    public static OkHttpRequestParams getAiTASKGroupAlgo(HttpCycleContext httpCycleContext, String mac, String nvrMac, int isConfig, int channelId, int needUnActive, String deviceId) {
        // Follows getAiTASKAlgo step for step, with needUnActive as the only extra parameter.
        params = getBaseParams(httpCycleContext);
        if (!TextUtils.isEmpty(mac)) {
            params.addBodyParameter("mac", mac);
        }
        if (!TextUtils.isEmpty(nvrMac)) {
            params.addBodyParameter("nvrMac", nvrMac);
        }
        params.addBodyParameter("isConfig", isConfig);
        params.addBodyParameter("channelId", channelId);
        params.addBodyParameter("needUnActive", needUnActive);
        params.addBodyParameter("deviceVideoId", deviceId);

        return params;
    }

    /**
     * 获取设备详细算法配置
     */
    public static OkHttpRequestParams getDeviceConfigAlgo(HttpCycleContext httpCycleContext, String mac, String nvrMac, int channelId, String deviceId) {
        // Uses the same optional handling of mac and nvrMac, but sends no isConfig.
        params = getBaseParams(httpCycleContext);
        if (!TextUtils.isEmpty(mac)) {
            params.addBodyParameter("mac", mac);
        }
        if (!TextUtils.isEmpty(nvrMac)) {
            params.addBodyParameter("nvrMac", nvrMac);
        }
        params.addBodyParameter("channelId", channelId);
        params.addBodyParameter("deviceVideoId", deviceId);
        return params;
    }

    /**
     * 提交配置信息
     */
    public static OkHttpRequestParams submitConfig(HttpCycleContext httpCycleContext, SubmitAlgoCofig submitAlgoCofig) {
        params = getBaseParams(httpCycleContext);
        // The model is turned into JSON text by GsonUtils and then parsed by fastjson, so
        // applicationJson receives a JSONObject whose keys follow Gson's field naming.
        String jsonString = GsonUtils.toJsonWithNulls(submitAlgoCofig);
        JSONObject bodyParams = JSON.parseObject(jsonString);
        params.applicationJson(bodyParams);
        return params;
    }


    /**
     * 客流-展会申请
     */
    public static OkHttpRequestParams userInfoCollect(HttpCycleContext httpCycleContext, String reason, String company, String name, String phone, int appTypeCode) {
        params = getBaseParams(httpCycleContext);
        // Arguments are renamed on the way out: reason becomes content, company becomes groupName
        // and appTypeCode becomes type.
        JSONObject requestParams = new JSONObject();
        requestParams.put("content", reason);
        requestParams.put("groupName", company);
        requestParams.put("name", name);
        requestParams.put("phone", phone);
        requestParams.put("type", appTypeCode);
        params.applicationJson(requestParams);
        return params;
    }

    /**
     * 获取基础云配置列表
     */
    public static OkHttpRequestParams getBaseConfigInfo(HttpCycleContext httpCycleContext, List<AiTaskAlgo> aiTaskAlgoList) {
        params = getBaseParams(httpCycleContext);
        List<String> algoCodeList = new ArrayList<>();
        // Only each task's algoCode is collected, in list order and with duplicates kept. An empty
        // list sends an empty algoCodes array.
        for(int i=0 ;i<aiTaskAlgoList.size();i++){
            algoCodeList.add(aiTaskAlgoList.get(i).getAlgoCode());
        }
        JSONObject requestParams = new JSONObject();
        requestParams.put("algoCodes", algoCodeList);
        params.applicationJson(requestParams);
        return params;
    }

    /**
     * 删除
     */
    public static OkHttpRequestParams deleteConfig(HttpCycleContext httpCycleContext, DeleteConfig deleteConfig) {
        params = getBaseParams(httpCycleContext);
        // fastjson turns the model straight into a string, which is passed through
        // applicationStringJson; submitConfig instead passes a parsed JSONObject.
        params.applicationStringJson(JSON.toJSONString(deleteConfig));
        return params;
    }

    /**
     * 去除配置
     */
    public static OkHttpRequestParams operationConfig(HttpCycleContext httpCycleContext, String mac,String nvrMac,int channelId,String algoCode,int algoType,int enable,String deviceId) {
        params = getBaseParams(httpCycleContext);
        JSONObject body = new JSONObject();
        // mac and nvrMac are put even when null or empty, unlike the query builders above that
        // skip them.
        body.put("mac", mac);
        body.put("nvrMac", nvrMac);
        body.put("channelId", channelId);
        body.put("algoCode", algoCode);
        body.put("algoType", algoType);
        body.put("enable", enable);
        body.put("deviceVideoId", deviceId);
        params.applicationJson(body);
        return params;
    }

    /**
     * 查询设备事件记录
     */
    public static OkHttpRequestParams getAiEventLog(HttpCycleContext httpCycleContext, String deviceId,int shopId,String startTime,String endTime) {
        params = getBaseParams(httpCycleContext);
        JSONObject body = new JSONObject();
        body.put("depId", deviceId);
        body.put("deviceId", shopId);
        body.put("startTime", startTime);
        body.put("endTime", endTime);
        params.applicationJson(body);
        return params;
    }

    /**
     * 获取设备ai事件权限
     */
    public static OkHttpRequestParams getAiEventPermission(HttpCycleContext httpCycleContext, String deviceId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("deviceId", deviceId);
        return params;
    }

    /**
     * 获取设备在AI日历全月是否有数据
     */
    public static OkHttpRequestParams getDevicePassengerFlow(HttpCycleContext httpCycleContext, String id,String category,String startTime,String endTime) {
        params = getBaseParams(httpCycleContext);
        // The id argument is sent under the key mac.
        params.addBodyParameter("mac", id);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        return params;
    }

    /**
     * 事件列表
     */
    public static OkHttpRequestParams getFlowEventPeriod(HttpCycleContext httpCycleContext, String depId,String startTime,String endTime,String deviceIds,int flowType) {
        // deviceIds is one string passed through as it is. flowType is the only field that is not
        // also in getFlowEventPeriodV2.
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("depId", depId);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("deviceIds", deviceIds);
        params.addBodyParameter("flowType", flowType);
        return params;
    }

    /**
     * 事件列表
     */
    public static OkHttpRequestParams getFlowEventPeriodV2(HttpCycleContext httpCycleContext, String depId,String startTime,String endTime,String deviceIds) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("depId", depId);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("deviceIds", deviceIds);
        return params;
    }

    /**
     * 事件统计
     */
    public static OkHttpRequestParams getFlowEventSum(HttpCycleContext httpCycleContext,  String depId,String startTime,String endTime,String deviceIds,int flowType) {
        // The same fields as getFlowEventPeriod. The two differ only in which endpoint the caller
        // sends them to.
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("depId", depId);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("deviceIds", deviceIds);
        params.addBodyParameter("flowType", flowType);
        return params;
    }
    /**
     * 事件统计
     */
    public static OkHttpRequestParams getFlowEventSumV2(HttpCycleContext httpCycleContext,  String depId,String startTime,String endTime,String deviceIds) {
        // Same as getFlowEventPeriodV2: the fields match getFlowEventSum without flowType.
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("depId", depId);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("deviceIds", deviceIds);
        return params;
    }

    /**
     * 事件列表
     */
    public static OkHttpRequestParams getFlowEventExpand(HttpCycleContext httpCycleContext, String depId,String startTime,String endTime,String deviceIds,int flowType,int pageNum,int pageSize) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("depId", depId);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("deviceIds", deviceIds);
        params.addBodyParameter("flowType", flowType);
        // pageNum and pageSize are passed on unchecked, so zero or negative values reach the
        // request exactly as given.
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", pageSize);
        return params;
    }


    public static OkHttpRequestParams getAiEventCount(HttpCycleContext httpCycleContext, List<Integer> labelIdList, String deviceId, String depId, String startTime, String endTime) {
        params = getBaseParams(httpCycleContext);
        JSONObject requestParams = new JSONObject();
        // labelIdList goes in as a List and is written as a JSON array. deviceId and depId stay
        // strings in this body.
        requestParams.put("labelIdList", labelIdList);
        requestParams.put("deviceId", deviceId);
        requestParams.put("depId", depId);
        requestParams.put("startTime", startTime);
        requestParams.put("endTime", endTime);
        params.applicationJson(requestParams);
        return params;
    }

    /**
     * 获取A系列设备大群id
     */
    public static OkHttpRequestParams getA1DeviceId(HttpCycleContext httpCycleContext, String deviceId) {
        params = getBaseParams(httpCycleContext);
        // The same single deviceId body parameter is built by getDevicePreset,
        // getAiEventPermission, getDeviceWifiInfo and getCkTouch.
        params.addBodyParameter("deviceId", deviceId);
        return params;
    }

    /**
     * 获取设备Wi-Fi信息
     */
    public static OkHttpRequestParams getDeviceWifiInfo(HttpCycleContext httpCycleContext, String deviceId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("deviceId", deviceId);
        return params;
    }

    /**
     * 绑定设备
     */
    public static OkHttpRequestParams bindDevice(HttpCycleContext httpCycleContext, String algoCode, List<DeviceBindInfo> deviceInfos) {
        params = getBaseParams(httpCycleContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("algoCode", algoCode);
        // The DeviceBindInfo list is stored as it is, so each entry is serialized by fastjson from
        // the model object when the body is written.
        requestParams.put("deviceInfos", deviceInfos);
        params.applicationJson(requestParams);
        return params;
    }

    /**
     * 视频监控统计
     */
    public static OkHttpRequestParams watchScene(HttpCycleContext httpCycleContext, int depId,int status) {
        params = getBaseParams(httpCycleContext);
        // The int depId argument is sent under the key sceneId, next to status.
        params.addBodyParameter("sceneId", depId);
        params.addBodyParameter("status", status);
        return params;
    }

    /**
     * 事件生成-用户统计
     */
    public static OkHttpRequestParams getAiEventTotal(HttpCycleContext httpCycleContext, String depId,String deviceId,String startTime,String endTime) {
        params = getBaseParams(httpCycleContext);
        // All four values are strings and are put into one JSON object body unchanged.
        JSONObject requestParams = new JSONObject();
        requestParams.put("depId", depId);
        requestParams.put("deviceId", deviceId);
        requestParams.put("startTime", startTime);
        requestParams.put("endTime", endTime);
        params.applicationJson(requestParams);
        return params;
    }

    /**
     * 删除大群
     */
    public static OkHttpRequestParams deleteAiLargeTask(HttpCycleContext httpCycleContext,String taskId) {
        params = getBaseParams(httpCycleContext);
        JSONObject requestParams = new JSONObject();
        // taskId goes into a JSON body here, whereas getLiveTaskDbViewShopIdByTaskId sends it as a
        // body parameter.
        requestParams.put("taskId", taskId);
        params.applicationJson(requestParams);
        return params;
    }

    /**
     * 获取设备ck权限
     */
    public static OkHttpRequestParams getCkTouch(HttpCycleContext httpCycleContext, String deviceId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("deviceId", deviceId);
        return params;
    }

}
