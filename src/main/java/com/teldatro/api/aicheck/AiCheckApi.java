/*
 * Wraps the AI-check endpoints in a singleton created on first use: scenes, check tasks, robots,
 * task records, image detection and global recognition. Most methods hand prebuilt parameters and
 * a callback to the inherited httpRequestLoader as a form POST on a path with no host. Methods
 * whose callback expects a list also pass the element class. getMoreScenes instead sends a plain
 * map through the inherited request sender, adds the header from getCommonHeaders, parses the JSON
 * reply itself with Gson and reports either the scene list or a numeric error code to an RResponse
 * callback.
 */
package com.teldatro.api.aicheck;

import android.content.Context;
import android.text.TextUtils;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.aicheck.AiHistoryListBean;
import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.CheckTaskBean;
import com.teldatro.model.aicheck.CheckTaskListBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.model.aicheck.RobotDbViewBean;
import com.teldatro.helper.NetHeaderHelper;
import com.teldatro.model.videosetting.ShopSceneModel;
import com.teldatro.retrofits.RResponse;
import com.teldatro.retrofits.RequestSender;
import com.teldatro.retrofits.Response;
import com.teldatro.retrofits.models.CommonObjectParse;
import com.teldatro.retrofits.models.DataListParse;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AiCheckApi extends BaseApi {

    private static final String TAG = "AiCheckApi";

    /**
     * The single shared instance, assigned once inside getInstance under the class lock.
     */
    private static volatile AiCheckApi aiCheckApi = null;

    private AiCheckApi() {

    }

    /**
     * Locks on the class for every call and creates the instance only while the field is null, so
     * all callers share one object.
     */
    public static AiCheckApi getInstance() {
        synchronized (AiCheckApi.class) {
            if (aiCheckApi == null) {
                aiCheckApi = new AiCheckApi();
            }
        }
        return aiCheckApi;
    }

    /**
     * The two getScenes overloads hit the same path with the same element class and differ only in
     * the callback interface they accept.
     */
    public void getScenes(OkHttpRequestParams requestParams,
                                     OnResponseCallback<List<ShopSceneModel>> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/scene/getDeptSceneHasConfigByDeptId",
                requestParams, ShopSceneModel.class, onResponseCallback);
    }

    public void getScenes(OkHttpRequestParams requestParams,
                          OnResponseCallback2<List<ShopSceneModel>> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/scene/getDeptSceneHasConfigByDeptId",
                requestParams, ShopSceneModel.class, onResponseCallback);
    }

    // AI检查任务列表 (paged)
    public void getCheckTask(OkHttpRequestParams requestParams, OnResponseCallback<CheckTaskListBean> callback) {
        // Although paged, the whole page arrives as one CheckTaskListBean, so no element class is
        // passed.
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/getCheckTask", requestParams, callback);
    }

    // AI检查任务详情
    public void findRobotCheckTaskById(OkHttpRequestParams requestParams, OnResponseCallback2<CheckTaskBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/findRobotCheckTaskById", requestParams, callback);
    }

    // 新建或修改AI检查任务
    public void saveOrUpdateRobotCheckTask(OkHttpRequestParams requestParams, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/saveOrUpdateRobotCheckTask", requestParams, callback);
    }

    // 删除AI检查任务
    public void deleteRobotCheckTask(OkHttpRequestParams requestParams, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/deleteRobotCheckTask", requestParams, callback);
    }

    // 启动AI检查任务
    public void startRobotTask(OkHttpRequestParams requestParams, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/startRobotTask", requestParams, callback);
    }

    // 停止AI检查任务
    public void stopRobotTask(OkHttpRequestParams requestParams, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/stopRobotTask", requestParams, callback);
    }

    // AI检查历史记录 (paged)
    public void findRobotTaskRecordSumPage(OkHttpRequestParams requestParams, OnResponseCallback<AiHistoryListBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/findRobotTaskRecordSumPage", requestParams, callback);
    }

    // AI机器人详情
    public void findRobotCheckerById(OkHttpRequestParams requestParams, OnResponseCallback2<AiRobotDetailBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/findRobotCheckerById", requestParams, callback);
    }

    // 新建或修改AI机器人
    public void saveOrUpdateRobotChecker(OkHttpRequestParams requestParams, OnResponseCallback2<AiRobotDetailBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/saveOrUpdateRobotChecker", requestParams, callback);
    }

    // 批量保存AI机器人
    public void saveRobotCheckerBatch(OkHttpRequestParams requestParams, OnResponseCallback2<List<AiRobotDetailBean>> callback) {
        // The only robot call returning a list, so the element class AiRobotDetailBean goes with
        // the callback.
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/saveRobotCheckerBatch", requestParams, AiRobotDetailBean.class, callback);
    }

    // 图片识别
    public void detectByImg(OkHttpRequestParams requestParams, OnResponseCallback2<DetectImageBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/detectByImg", requestParams, callback);
    }

    // 全局识别: the shops with their global recognition setting
    public void getRobotDbViewShops(OkHttpRequestParams requestParams, OnResponseCallback2<List<RobotDbViewBean>> callback) {
        // Also a list result, so RobotDbViewBean is passed as the element class.
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/getRobotDbViewShops", requestParams, RobotDbViewBean.class, callback);
    }

    // 保存全局识别设置
    public void saveGlobalRecognition(OkHttpRequestParams requestParams, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/robot/saveGlobalRecognition", requestParams, callback);
    }

    /**
     * Same path as getScenes, but the reply is decoded here rather than by the loader. A decoded
     * reply whose result is "ok" yields the scene list. Any other result yields code 1002 with
     * that result as the message. A null response or a null parse yields 1002 with a null message,
     * and a transport error yields 1003 with the error's message.
     */
    public void getMoreScenes(Context context, HashMap requestParams,
                              RResponse<List<ShopSceneModel>> callback) {
        // The auth header is added here because this path builds its own request from a raw map
        // instead of the loader's parameter object.
        getRequestSender().sendRequest(new RequestSender.RequestData<Object>("shopweb-check/scene/getDeptSceneHasConfigByDeptId",
                requestParams, getCommonHeaders(),
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        KLog.i(TAG, "success:" + response);
                        if (response != null) {
                            // A TypeToken is needed because the nested generic type, an outer
                            // envelope holding a DataListParse of ShopSceneModel, cannot be
                            // expressed as a plain Class.
                            Type type = new TypeToken<CommonObjectParse<DataListParse<ShopSceneModel>>>() {}.getType();
                            // Gson parses the response's string form, so the listener can accept
                            // any object whose toString yields the JSON text.
                            CommonObjectParse commonOBjectParse = new Gson().fromJson(response.toString(), type);
                            if (commonOBjectParse != null) {
                                // Success is decided only by the envelope's result string,
                                // compared exactly against "ok".
                                if ("ok".equals(commonOBjectParse.getResult())) {
                                    // Unwraps two levels: the envelope's data is a DataListParse,
                                    // and its own data is the scene list handed to the callback.
                                    callback.onResponse(((DataListParse) commonOBjectParse.getData()).getData());
                                } else {
                                    callback.onError(1002, commonOBjectParse.getResult());
                                }
                            }else {
                                KLog.i(TAG, "request error : " + commonOBjectParse);
                                // The parse came back null, so there is no result string to report
                                // and the message is null.
                                callback.onError(1002, null);
                            }
                        } else {
                            callback.onError(1002, null);
                        }
                    }
                }, error -> {
                    // Errors from the request sender are logged and then passed on under the
                    // separate code 1003, so callers can tell transport failures from bad replies.
                    KLog.i(TAG, "error:" + error.getMessage());
                    callback.onError(1003, error.getMessage());
                }));
    }

    /**
     * Returns an empty map when no token is cached, so the request then goes out with no
     * authorization header.
     */
    private HashMap getCommonHeaders() {
        HashMap headers = new HashMap();
        if (!TextUtils.isEmpty(LoginUtils.getCachedUserToken())) {
            // The header value is the cached token directly followed by the register info, with no
            // separator between them.
            headers.put("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo());
        }
        return headers;
    }
}
