/*
 * Builds the request parameters for the AiCheckApi calls, one static builder per operation. Each
 * starts from getBaseParams for the given HttpCycleContext, adds form body fields and returns the
 * object. Before returning, it assigns that object to the inherited static params field, so the
 * field always holds the latest request. Optional fields are added only when non-blank, or, for
 * presetId in findRobotCheckerPage, only when not "-1". Two builders fix the page size at 10. The
 * batch save turns its list into one JSON string field.
 */
package com.teldatro.api.aicheck;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.model.aicheck.SaveRobotBathBean;
import com.teldatro.utils.StringUtils;

import java.util.List;

public class AiCheckParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams getScenes(HttpCycleContext httpCycleContext, String depId) {
        params = getBaseParams(httpCycleContext);
        //部门id
        params.addBodyParameter("depId", depId);
        // The sceneConfiged flag is always 1.
        params.addBodyParameter("sceneConfiged", 1);
        return params;
    }

    public static OkHttpRequestParams detectByImg(HttpCycleContext httpCycleContext, String picId,
                                                  String picCutUrl, String cutPicParam,
                                                  String deptId, String deviceId, String presetId) {
        // All six detection fields are sent whatever their values; none is optional here.
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("picId", picId);
        params.addBodyParameter("picCutUrl", picCutUrl);
        params.addBodyParameter("cutPicParam", cutPicParam);
        params.addBodyParameter("deptId", deptId);
        params.addBodyParameter("deviceId", deviceId);
        params.addBodyParameter("presetId", presetId);
        return params;
    }

    public static OkHttpRequestParams getCheckTask(HttpCycleContext httpCycleContext, int pageNumber, String deptId, int pageSize) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageNumber", pageNumber);
        // A blank department id leaves the key out, so only paging fields remain.
        if (!StringUtils.isBlank(deptId)) {
            params.addBodyParameter("deptId", deptId);
        }
        params.addBodyParameter("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams findRobotCheckerPage(HttpCycleContext httpCycleContext, String deptId, String presetId, int pageNumber) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageNumber", pageNumber);
        // The page size is fixed at 10, so callers choose only the page number.
        params.addBodyParameter("pageSize", 10);
        params.addBodyParameter("deptId", deptId);
        // "-1" marks no preset: for example, presetId "-1" sends only the page, size and dept
        // fields, while "7" adds presetId=7. Any other value, blank included, is sent as given.
        if (!"-1".equals(presetId)){
            params.addBodyParameter("presetId", presetId);
        }
        return params;
    }

    public static OkHttpRequestParams deleteRobotCheckerPage(HttpCycleContext httpCycleContext, String robotCheckIds) {
        params = getBaseParams(httpCycleContext);
        // All ids go in one string passed through unchanged under robotCheckIds.
        params.addBodyParameter("robotCheckIds", robotCheckIds);
        return params;
    }

    public static OkHttpRequestParams saveOrUpdateRobotChecker(HttpCycleContext httpCycleContext, String robotId, String robotName,
                                                               String deptId, String presetId, String picId, String picCutUrl, String cutPicParam,
                                                               String detectResultId, String selectedName, String deviceId, String presetName, int isContain) {
        params = getBaseParams(httpCycleContext);
        // The robot id is sent only when non-blank, so one builder covers both creating and
        // editing a robot.
        if (!StringUtils.isBlank(robotId)) {
            params.addBodyParameter("robotId", robotId);
        }
        params.addBodyParameter("robotName", robotName);
        params.addBodyParameter("deptId", deptId);
        params.addBodyParameter("presetId", presetId);
        params.addBodyParameter("picId", picId);
        params.addBodyParameter("picCutUrl", picCutUrl);
        params.addBodyParameter("cutPicParam", cutPicParam);
        params.addBodyParameter("detectResultId", detectResultId);
        params.addBodyParameter("selectedName", selectedName);
        params.addBodyParameter("deviceId", deviceId);
        params.addBodyParameter("presetName", presetName);
        // isContain is the only integer field and is always sent.
        params.addBodyParameter("isContain", isContain);
        return params;
    }

    public static OkHttpRequestParams findRobotCheckerById(HttpCycleContext httpCycleContext, String robotId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("robotId", robotId);
        return params;
    }

    public static OkHttpRequestParams findRobotCheckTaskById(HttpCycleContext httpCycleContext, String robotCheckId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("robotCheckId", robotCheckId);
        return params;
    }

    public static OkHttpRequestParams saveOrUpdateRobotCheckTask(HttpCycleContext httpCycleContext, String robotCheckId,
                                                                 String taskName, String startTime, String endTime, int frequency, String taskDays,
                                                                 String executionTime, String robotId, String deptId, String userIds) {
        params = getBaseParams(httpCycleContext);
        // As with robots, the task id is added only when non-blank, so one builder serves new and
        // existing tasks.
        if (!StringUtils.isBlank(robotCheckId)){
            params.addBodyParameter("robotCheckId", robotCheckId);
        }
        params.addBodyParameter("taskName", taskName);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        // frequency is an int and is always sent, unlike the optional ids.
        params.addBodyParameter("frequency", frequency);
        params.addBodyParameter("taskDays", taskDays);
        params.addBodyParameter("executionTime", executionTime);
        params.addBodyParameter("robotId", robotId);
        params.addBodyParameter("deptId", deptId);
        // Assigned users are optional; a blank string omits the key.
        if (!StringUtils.isBlank(userIds)) {
            params.addBodyParameter("userIds", userIds);
        }
        return params;
    }

    /**
     * Start and stop share this builder, since both send only the robotCheckIds string.
     */
    public static OkHttpRequestParams startOrStopRobotTask(HttpCycleContext httpCycleContext, String robotCheckIds) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("robotCheckIds", robotCheckIds);
        return params;
    }

    public static OkHttpRequestParams deleteRobotCheckTask(HttpCycleContext httpCycleContext, String robotCheckIds) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("robotCheckIds", robotCheckIds);
        return params;
    }

    public static OkHttpRequestParams deleteRobotCheckTaskRecord(HttpCycleContext httpCycleContext, String taskRecordIds) {
        params = getBaseParams(httpCycleContext);
        // Record ids use the key taskRecordIds, not robotCheckIds like the task builders.
        params.addBodyParameter("taskRecordIds", taskRecordIds);
        return params;
    }

    public static OkHttpRequestParams saveRobotCheckerBatch(HttpCycleContext httpCycleContext, List<SaveRobotBathBean> robotCheckerStr) {
        params = getBaseParams(httpCycleContext);
        // The whole list is serialised by fastjson into one JSON array string sent as a single
        // form field; an empty list becomes "[]".
        params.addBodyParameter("robotCheckerStr", JSON.toJSONString(robotCheckerStr));
        return params;
    }

    public static OkHttpRequestParams findRobotTaskRecordSumPage(HttpCycleContext httpCycleContext, String deptId, int pageNumber) {
        params = getBaseParams(httpCycleContext);
        // The department is optional here, just as in getCheckTask.
        if (!StringUtils.isBlank(deptId)) {
            params.addBodyParameter("deptId", deptId);
        }
        params.addBodyParameter("pageNumber", pageNumber);
        // The page size is fixed at 10, matching findRobotCheckerPage.
        params.addBodyParameter("pageSize", 10);
        return params;
    }

    public static OkHttpRequestParams saveGlobalRecognition(HttpCycleContext httpCycleContext, String deviceId,
                                        String deptId, String presetId, String robotName, String presetName, String viewShopIds, String taskName) {
        // Every field is sent unconditionally. The selected shops travel as one viewShopIds string
        // passed through unchanged.
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("deviceId", deviceId);
        params.addBodyParameter("deptId", deptId);
        params.addBodyParameter("presetId", presetId);
        params.addBodyParameter("robotName", robotName);
        params.addBodyParameter("presetName", presetName);
        params.addBodyParameter("viewShopIds", viewShopIds);
        params.addBodyParameter("taskName", taskName);
        return params;
    }

}
