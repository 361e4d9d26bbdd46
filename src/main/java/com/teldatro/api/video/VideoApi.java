/*
 * Client for video, device and AI-event endpoints, reached through the single instance that
 * getInstance returns. Two request paths run side by side: methods taking a Context and a HashMap
 * go through getRequestSender with headers from getCommonHeaders and report to an RResponse as
 * either a result or an error code with a message, while methods taking OkHttpRequestParams hand a
 * path, the params and often a model class to the inherited httpRequestLoader, which parses the
 * reply into that class. The deprecated media-play call builds its own OkHttp request on the
 * shared client that the constructor fetches.
 */
package com.teldatro.api.video;

import android.content.Context;
import android.text.TextUtils;

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpManager;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.helper.NetHeaderHelper;
import com.teldatro.lib_common.R;
import com.teldatro.model.ai.event.AiEventCount;
import com.teldatro.model.ai.event.AiEventNew;
import com.teldatro.model.ai.event.AiEventSum;
import com.teldatro.model.ai.event.AiEventTag;
import com.teldatro.model.ai.event.AiEventTime;
import com.teldatro.model.ai.event.AiEventTotal;
import com.teldatro.model.ai.event.AiItemEvent;
import com.teldatro.model.ai.event.AiTaskAlgo;
import com.teldatro.model.ai.event.AiTaskAlgoGroup;
import com.teldatro.model.ai.event.AlgoCofig;
import com.teldatro.model.ai.event.BaseConfigInfo;
import com.teldatro.model.ai.event.CkTouch;
import com.teldatro.model.ai.event.DetectionEvent;
import com.teldatro.model.ai.event.EventLabel;
import com.teldatro.model.ai.event.FlowEventDetail;
import com.teldatro.model.ai.event.FlowEventPeriodV2;
import com.teldatro.model.ai.event.FlowEventSummary;
import com.teldatro.model.ai.event.FlowEventSummaryV2;
import com.teldatro.model.ai.event.FlowPeriod;
import com.teldatro.model.ai.event.PassengerFlowBoard;
import com.teldatro.model.ai.event.SubscribeEvent;
import com.teldatro.model.ungroup.DevicesSets;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.PresettingInfo;
import com.teldatro.model.ungroup.SnapShotEntity;
import com.teldatro.model.video.AiPlaybackBean;
import com.teldatro.model.video.WifiInfoBean;
import com.teldatro.model.videosetting.AiEventPermission;
import com.teldatro.model.videosetting.RvcVo;
import com.teldatro.retrofits.RResponse;
import com.teldatro.retrofits.RequestSender;
import com.teldatro.retrofits.Response;
import com.teldatro.retrofits.RsGenerator;
import com.teldatro.retrofits.models.CommonObjectParse;
import com.teldatro.retrofits.models.ListParse;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc：Video业务Api调用类
 */

public class VideoApi extends BaseApi {
    private static final String TAG = "VideoApi";
    /**
     * Set once by the private constructor from OkHttpManager; only the deprecated raw media-play
     * call uses it, and that call skips the request when this is null.
     */
    private OkHttpClient okHttpClient = null;

    /**
     * Private so that instances come only from VideoApiHolder.
     */
    private VideoApi() {
        okHttpClient = OkHttpManager.getInstance().getOkHttpClient();
    }

    /**
     * 获取视频日数据调用
     */
    public void getDayData(Context context,final HashMap params, final RResponse<JSONObject> response) {
        // Sends a GET with the caller's params and the token headers; a non-null JSON body is
        // passed on to onResponse unchanged, with no check of any result field inside it, so the
        // caller must inspect the body itself.
        getRequestSender().sendGetRequest(new RequestSender.RequestData<>("teldatro-device/device-status/getRecDaily", params, getCommonHeaders(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                KLog.i(TAG, "getDayData success:" + object.toString());
                if (object != null) {
                    response.onResponse(object);
                } else {
                    response.onError(1002, context.getApplicationContext().getString(R.string.get_data_failed));
                }
            }
        }, e -> {
                // Error mapping shared by the raw-JSON methods: an exception whose message is
                // "timeout" gives onError(1002, "timeout"), while a null exception or null message
                // gives code 1003 with the localized get_data_failed text, read from the
                // application context of the Context passed in.
                if (e != null && e.getMessage() != null) {
                    response.onError(1002, e.getMessage());
                }else{
                    response.onError(1003, context.getApplicationContext().getString(R.string.get_data_failed));
                }
        }));

    }

    /**
     * 获取视频月数据调用
     */
    public void getMonthData(Context context,final HashMap params, final RResponse<JSONObject> response) {
        // Same flow as getDayData, only against the monthly record path.
        getRequestSender().sendGetRequest(new RequestSender.RequestData<>("teldatro-device/device-status/getRecMonth", params, getCommonHeaders(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                KLog.i(TAG, "getMonthData success:" + object.toString());
                if (object != null) {
                    response.onResponse(object);
                } else {
                    response.onError(1002, context.getApplicationContext().getString(R.string.get_data_failed));
                }
            }
        }, e -> {
                if (e != null && e.getMessage() != null) {
                    response.onError(1002, e.getMessage());
                }else{
                    response.onError(1003, context.getApplicationContext().getString(R.string.get_data_failed));
                }
        }));
    }

    /**
     * 获取视频记录数据调用
     */
    public void getMonthRecordData(Context context,final HashMap params, final RResponse<JSONObject> response) {
        // Unlike its neighbours this goes through sendRequest instead of sendGetRequest, and its
        // path starts with a slash.
        getRequestSender().sendRequest(new RequestSender.RequestData<>("/shopweb-check/live-check-task-model/get30DayCheckTaskByDeptId", params, getCommonHeaders(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                KLog.i(TAG, "getMonthRecordData success:" + object.toString());
                if (object != null) {
                    response.onResponse(object);
                } else {
                    response.onError(1002, context.getApplicationContext().getString(R.string.get_data_failed));
                }
            }
        }, e -> {
                if (e != null && e.getMessage() != null) {
                    response.onError(1002, e.getMessage());
                }else{
                    response.onError(1003, context.getApplicationContext().getString(R.string.get_data_failed));
                }
        }));
    }


    /**
     * 获取视频最后一次巡店记录
     */
    public void getLastLiveCheck(Context context,final HashMap params, final RResponse<JSONObject> response) {
        // Returns the raw JSON object, the same way getDayData does.
        getRequestSender().sendGetRequest(new RequestSender.RequestData<>("shopweb-check/live-check-task-model/getLastLiveCheckTaskByDeptId", params, getCommonHeaders(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                KLog.i(TAG, "getLastLiveCheck success:" + object.toString());
                if (object != null) {
                    response.onResponse(object);
                } else {
                    response.onError(1002, context.getApplicationContext().getString(R.string.get_data_failed));
                }
            }
        }, e -> {
                if (e != null && e.getMessage() != null) {
                    response.onError(1002, e.getMessage());
                }else{
                    response.onError(1003, context.getApplicationContext().getString(R.string.get_data_failed));
                }
        }));
    }

    /**
     * Passes no model class and reports through a StringHttpRequestCallback, so parsing is left to
     * the caller; the next four wrappers follow the same pattern, with setDeviceKitchenShare
     * posting instead of getting.
     */
    public  void getNVrTimeZone(OkHttpRequestParams  params , StringHttpRequestCallback callback){
        httpRequestLoader.getFormParseRequest("/teldatro-device/devices/getDeviceTimeZone", params, null, callback);
    }

    public  void getLcToken(OkHttpRequestParams  params , StringHttpRequestCallback callback){
        httpRequestLoader.getFormParseRequest("/teldatro-device/test/lcToken", params, null, callback);
    }

    public  void getLcDeviceDetail(OkHttpRequestParams  params , StringHttpRequestCallback callback){
        httpRequestLoader.getFormParseRequest("/teldatro-device/test/lcDetail", params, null, callback);
    }

    public  void getDeviceKitchenShare(OkHttpRequestParams  params , StringHttpRequestCallback callback){
        httpRequestLoader.getFormParseRequest("/teldatro-device-manage/foodservice/getVideoShareInfo", params, null, callback);
    }

    public  void setDeviceKitchenShare(OkHttpRequestParams  params , StringHttpRequestCallback callback){
        httpRequestLoader.postFormParseRequest("/teldatro-device-manage/foodservice/updateDepShareDevice", params, null, callback);
    }

    public  void getVideoRVCInfo(OkHttpRequestParams  params , OnResponseCallback<RvcVo> callback){
        httpRequestLoader.getFormParseRequest("/teldatro-device/video/getRvc", params, null, callback);
    }

    /**
     * The class argument names the parse target: the element type when the callback expects a
     * List, as with FavorShop here, and the object type otherwise, as in getAiEventItem.
     */
    public void getVideoShopList(OkHttpRequestParams params, OnResponseCallback2<List<FavorShop>> callback){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/deparentAndOther/getRecommendShopList", params, FavorShop.class, callback);
    }

    /**
     * Posts to the by-department-ids path and parses each entry as DevicesSets.
     */
    public void getVideoShopDeviceList(OkHttpRequestParams params, OnResponseCallback<List<DevicesSets>> callback){
        httpRequestLoader.postFormParseRequest("/teldatro-device/device-new/getDevicesNewVoListByDepIds", params, DevicesSets.class, callback);
    }


    public void getAiEventItems(OkHttpRequestParams params, OnResponseCallback<List<AiEventTag>> callback){
        httpRequestLoader.postFormParseRequest("api/aicheck/dashboard/v1/check/item", params, AiEventTag.class, callback);
    }

    /**
     * Like getNVrTimeZone, leaves parsing of the task log list to the StringHttpRequestCallback.
     */
    public void getAiEventList(OkHttpRequestParams params, StringHttpRequestCallback callback){
        httpRequestLoader.postFormParseRequest("api/aicheck/execution/record/v1/queryTaskLogList", params, null, callback);
    }


    /**
     * 获取设备图片列表
     */
    public void getDevicePictureList(Context context, HashMap params, RResponse<List<SnapShotEntity>> response) {
        // Parses the listener's object by its string form into CommonObjectParse wrapping a
        // ListParse of SnapShotEntity, using a TypeToken so Gson keeps the generic element type
        // that erasure would otherwise drop.
        getRequestSender().sendGetRequest(new RequestSender.RequestData<>("/shopweb-media/picture/getMorePictureListByDeviceId", params, getCommonHeaders(), new Response.Listener<Object>() {
            @Override
            public void onResponse(Object o) {
                KLog.i(TAG, "getDevicePictureList success:" + o.toString());
                if (o != null) {

                    Type type = new TypeToken<CommonObjectParse<ListParse<SnapShotEntity>>>() {
                    }.getType();

                    CommonObjectParse<ListParse<SnapShotEntity>> pr = new Gson().fromJson(
                            o.toString(), type);

                    if (pr != null) {
                        // Success is a result of "ok" or an isError of false, either one alone
                        // being enough; only the inner list from getData().getList() reaches the
                        // caller, while a failure passes the server's message with code 1002.
                        if ("ok".equals(pr.getResult()) || !pr.isError()) {
                            response.onResponse(pr.getData().getList());
                        } else {
                            response.onError(1002, pr.getMessage());
                        }
                    } else {
                        // A null parse result, which Gson returns for empty input text, maps to
                        // code 1002 with the localized failure text.
                        KLog.i(TAG, "getDevicePreset error : null");
                        response.onError(1002, context.getApplicationContext().getString(R.string.get_data_failed));
                    }

                } else {
                    response.onError(1002, context.getApplicationContext().getString(R.string.get_data_failed));
                }
            }
        }, e -> {
                // Transport errors follow the same 1002/1003 split as getDayData, with the message
                // also logged.
                if (e != null && e.getMessage() != null) {
                    KLog.i(TAG, "error:" + e.getMessage());
                    response.onError(1002, e.getMessage());
                }else{
                    response.onError(1003, context.getApplicationContext().getString(R.string.get_data_failed));
                }
        }));
    }



    /**
     * 获取设备预设点列表
     */
    public void getDevicePreset(Context context,final HashMap params, final RResponse<List<PresettingInfo>> response) {
        // Goes through sendRequest, unlike the picture list, and its response wraps a bare List of
        // PresettingInfo with no ListParse layer.
        getRequestSender().sendRequest(new RequestSender.RequestData<>("shopweb-check/scene/getSceneListByDeviceId", params, getCommonHeaders(), new Response.Listener<Object>() {
            @Override
            public void onResponse(Object o) {
                KLog.i(TAG, "getDevicePreset success:" + o.toString());
                if (o != null) {
                    Type type = new TypeToken<CommonObjectParse<List<PresettingInfo>>>() {
                    }.getType();

                    CommonObjectParse<List<PresettingInfo>> pr = new Gson().fromJson(
                            o.toString(), type);

                    if (pr != null) {
                        // Here only isError decides success, and a failure reports getResult()
                        // rather than getMessage() as its text.
                        if (!pr.isError()) {
                            response.onResponse(pr.getData());
                        } else {
                            response.onError(1002, pr.getResult());
                        }
                    } else {
                        KLog.i(TAG, "getDevicePreset error : null");
                        response.onError(1002, context.getApplicationContext().getString(R.string.get_data_failed));
                    }

                } else {
                    response.onError(1002, context.getApplicationContext().getString(R.string.get_data_failed));
                }
            }
        }, e -> {
                if (e != null && e.getMessage() != null) {
                    KLog.i(TAG, "error:" + e.getMessage());
                    response.onError(1002, e.getMessage());
                }else{
                    response.onError(1003, context.getApplicationContext().getString(R.string.get_data_failed));                }
        }));
    }

    /**
     * Builds the Ovo-Authorization header from the cached login token followed directly by the
     * register info, with no separator: a token "t1" and info "r1" give "t1r1". With no cached
     * token the map stays empty, so the request goes out without that header.
     */
    private HashMap getCommonHeaders() {
        HashMap headers = new HashMap();
        if (!TextUtils.isEmpty(LoginUtils.getCachedUserToken())) {
            headers.put("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo());
        }
        return headers;
    }

    /**
     * Passes the isSlave flag and requestId to the loader's matching overload instead of a model
     * class, leaving the reply to the BaseHttpRequestCallback.
     */
    public  void queryKeyAccessToken(boolean isSlave,OkHttpRequestParams params,int requestId,BaseHttpRequestCallback callback) {
        httpRequestLoader.postFormParseRequest(isSlave,"teldatro-device/video/startNewMediaPlay",params,requestId,callback);
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single VideoApi,
     * only when getInstance first reads INSTANCE.
     */
    private static class VideoApiHolder{
        private static final VideoApi INSTANCE = new VideoApi();
    }

    /**
     * Returns the same VideoApi on every call.
     */
    public static final VideoApi getInstance() {
        return VideoApiHolder.INSTANCE;
    }

    /**
     * Fire-and-forget post of the media-play request over the shared client, with the token read
     * from AppDataAttach.getUser() rather than the login cache; the response is closed unread and
     * failures are dropped, so the caller learns nothing of the outcome.
     */
    @Deprecated
    public void queryKeyAccessShit( String isSlave, String deviceId){
        JSONObject jsonObject;
        String url = RsGenerator.getInstance().baseUrl() + "teldatro-device/video/startNewMediaPlay";
        // The body is built by string concatenation with isSlave inserted unquoted, so "true" and
        // device d1 give {"isSlave":true,"deviceId":"d1"}, while an isSlave that is not a JSON
        // literal, or a deviceId containing a double quote, makes the JSONObject parse fail into
        // the catch below and nothing is sent.
        String jsonStr = "{\"isSlave\":"+isSlave+",\"deviceId\":"+"\""+deviceId+"\"}";

        try {
            jsonObject = new JSONObject(jsonStr);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            // With no client from OkHttpManager the call is skipped without any report.
            if (okHttpClient != null) {
                okHttpClient.newCall(
                        new Request.Builder().url(url)
                                .addHeader("Ovo-Authorization", AppDataAttach.getUser().token + NetHeaderHelper.getRegisterInfo())
                                .post(body)
                                .build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) throws IOException {
                        // Closing releases the connection even though the body is never read.
                        response.close();
                    }
                });
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the method still returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Typed with BaseHttpRequestCallback rather than OnResponseCallback, with each entry parsed as
     * AiPlaybackBean.
     */
    public void getLiveTaskDbViewShopIdByTaskId(OkHttpRequestParams params, BaseHttpRequestCallback<List<AiPlaybackBean>> callback){
        httpRequestLoader.postFormParseRequest("/shopweb-check/live-check-task-model/getLiveTaskDbViewShopIdByTaskId",params,AiPlaybackBean.class,callback);
    }


    /**
     * Posts, as every taskLog path in this class does, and parses each entry as AiEventSum.
     */
    public void getAiEventSumItems(OkHttpRequestParams params, OnResponseCallback<List<AiEventSum>> callback){
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/taskLog/v1/queryAIEventSumList", params,AiEventSum.class, callback);
    }

    public void getAiEventItem(OkHttpRequestParams params, OnResponseCallback<AiItemEvent> callback){
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/taskLog/v1/queryAIEventLogList",params,AiItemEvent.class, callback);
    }

    /**
     * Parsed as a list of DetectionEvent entries from the device service's alert path.
     */
    public void getDetectionEvent(OkHttpRequestParams params, OnResponseCallback<List<DetectionEvent>> callback){
        httpRequestLoader.postFormParseRequest("teldatro-device/alert/queryMoveEventTimeline",params,DetectionEvent.class,callback);
    }

    public void getEventLabel(OkHttpRequestParams params, OnResponseCallback<List<EventLabel>> callback){
        // Fetched with GET and parsed as EventLabel entries, unlike the posted taskLog calls.
        httpRequestLoader.getFormParseRequest("aicheck-service/api/aicheck/serve/v1/getMyServeLabelList",params,EventLabel.class,callback);
    }

    public void getEventTimeLine(OkHttpRequestParams params, OnResponseCallback<List<AiEventTime>> callback){
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/taskLog/v1/queryAIEventTimeline",params,AiEventTime.class,callback);
    }

    /**
     * No model class: this loader overload hands the result to a String-typed callback, as do the
     * other String-callback calls here, with getA1DeviceId and watchScene using GET and the rest
     * posting.
     */
    public void subscribeEvent(OkHttpRequestParams params, OnResponseCallback<String> callback){
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/serve/v1/event/subscribe",params,callback);
    }


    public void getSubscribedEvent(OkHttpRequestParams params, OnResponseCallback<List<SubscribeEvent>> callback){
        // GET on the event/getSubscribe path beside subscribeEvent's post, parsed as
        // SubscribeEvent entries.
        httpRequestLoader.getFormParseRequest("aicheck-service/api/aicheck/serve/v1/event/getSubscribe",params,SubscribeEvent.class,callback);
    }

    public void getAiTASKAlgo(OkHttpRequestParams params, OnResponseCallback<List<AiTaskAlgo>> callback){
        // Parsed as AiTaskAlgo entries from the enterprise algo path.
        httpRequestLoader.getFormParseRequest("open/paas/app/enterprise/algo",params,AiTaskAlgo.class,callback);
    }

    public void getAiConfigAlog(OkHttpRequestParams params, OnResponseCallback<AlgoCofig> callback){
        // Returns one AlgoCofig object rather than a list.
        httpRequestLoader.getFormParseRequest("open/paas/app/algo/config",params,AlgoCofig.class,callback);
    }


    public void submitAiConfig(OkHttpRequestParams params, OnResponseCallback<String> callback){
        // Posts to the detail path under the same config prefix that getAiConfigAlog reads with
        // GET.
        httpRequestLoader.postFormParseRequest("open/paas/app/algo/config/detail",params,callback);
    }

    public  void userInfoCollect(OkHttpRequestParams params, OnResponseCallback<String> callback){
        httpRequestLoader.postFormParseRequest("teldatro-privilege/userCollect/saveUserCollect",params,callback);
    }


    /**
     * Posted rather than fetched with GET, and parsed as a list of BaseConfigInfo.
     */
    public void getBaseConfigInfo(OkHttpRequestParams params, OnResponseCallback<List<BaseConfigInfo>> callback){
        httpRequestLoader.postFormParseRequest("open/paas/app/algo/config/getAlgoBaseConfigInfo",params,BaseConfigInfo.class,callback);
    }


    public  void deleteConfig(OkHttpRequestParams params, OnResponseCallback<String> callback){
        // Like submitAiConfig, posts under open/paas/app/algo and expects only a String reply.
        httpRequestLoader.postFormParseRequest("open/paas/app/algo/config/delAlgoDetailConfig",params,callback);
    }

    public  void operationConfig(OkHttpRequestParams params, OnResponseCallback<String> callback){
        httpRequestLoader.postFormParseRequest("open/paas/app/algo/operation/status",params,callback);
    }

    /**
     * Parses one AiEventNew object from the getAIEventLogLast path.
     */
    public  void getAiEventLog(OkHttpRequestParams params, OnResponseCallback<AiEventNew> callback){
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/taskLog/v1/getAIEventLogLast",params,AiEventNew.class,callback);
    }
    public  void getAiEventPermission(OkHttpRequestParams params, OnResponseCallback<AiEventPermission> callback){
        // Reads from the eventhub-control prefix, different from every other AI call here, into a
        // single AiEventPermission.
        httpRequestLoader.getFormParseRequest("eventhub-control/device-event-overlay/event/onOff",params,AiEventPermission.class,callback);
    }

    public  void getDevicePassengerFlow(OkHttpRequestParams params, OnResponseCallback<PassengerFlowBoard> callback){
        // Parses one PassengerFlowBoard object, not a list.
        httpRequestLoader.getFormParseRequest("shopweb-passengerflow/flowDeviceStatus/getDevicePassengerFlow",params,PassengerFlowBoard.class,callback);
    }
    
    public void getAlgoCodeWithGroup( OkHttpRequestParams params, OnResponseCallback<List<AiTaskAlgoGroup>> callback){
        // Neighbouring enterprise path to getAiTASKAlgo, parsed as AiTaskAlgoGroup entries
        // instead.
        httpRequestLoader.getFormParseRequest("open/paas/app/enterprise/getAlgoCodeWithGroup",params,AiTaskAlgoGroup.class,callback);
    }

    public void getFlowEventPeriod(OkHttpRequestParams params, OnResponseCallback<List<FlowPeriod>> callback){
        // The two period calls differ in result shape: a list of FlowPeriod here, a single
        // FlowEventPeriodV2 from getFlowEventPeriodV2.
        httpRequestLoader.getFormParseRequest("shopweb-passengerflow/aiCustomerflow/event/periodList",params, FlowPeriod.class,callback);
    }

    public void getFlowEventPeriodV2(OkHttpRequestParams params, OnResponseCallback<FlowEventPeriodV2> callback){
        httpRequestLoader.getFormParseRequest("shopweb-passengerflow/aiCustomerflow/event/periodListV2",params, FlowEventPeriodV2.class,callback);
    }

    public void getFlowEventSummary(OkHttpRequestParams params, OnResponseCallback<List<FlowEventSummary>> callback){
        // Both summary versions return lists, of FlowEventSummary here and of FlowEventSummaryV2
        // from the V2 call.
        httpRequestLoader.getFormParseRequest("shopweb-passengerflow/aiCustomerflow/event/summary",params, FlowEventSummary.class,callback);
    }

    public void getFlowEventSummaryV2(OkHttpRequestParams params, OnResponseCallback<List<FlowEventSummaryV2>> callback){
        httpRequestLoader.getFormParseRequest("shopweb-passengerflow/aiCustomerflow/event/summaryV2",params, FlowEventSummaryV2.class,callback);
    }

    public void getFlowEventExpand(OkHttpRequestParams params, OnResponseCallback<FlowEventDetail> callback){
        // The page path yields one FlowEventDetail object rather than a list.
        httpRequestLoader.getFormParseRequest("shopweb-passengerflow/aiCustomerflow/event/page",params, FlowEventDetail.class,callback);
    }


    public void getAiEventCount(OkHttpRequestParams params, OnResponseCallback<List<AiEventCount>> callback){
        // Posted like the taskLog calls and parsed as AiEventCount entries.
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/taskLog/v1/queryLabelTotalTimes",params, AiEventCount.class,callback);
    }

    public void getA1DeviceId(OkHttpRequestParams params, OnResponseCallback<String> callback){
        // GET with no model class, so the id comes back as a String.
        httpRequestLoader.getFormParseRequest("teldatro-device-manage/device/getPlayBackDeviceId",params, callback);
    }

    public void getDeviceWifiInfo(OkHttpRequestParams params, OnResponseCallback<WifiInfoBean> callback){
        // Parses a single WifiInfoBean.
        httpRequestLoader.getFormParseRequest("teldatro-device-manage/networkStatus/getDeviceWifiInfo",params, WifiInfoBean.class,callback);
    }

    public void bindDevice(OkHttpRequestParams params, OnResponseCallback<String> callback){
        // Posts under open/paas/app with only a String reply.
        httpRequestLoader.postFormParseRequest("open/paas/app/bindDevice",params, callback);
    }

    public void watchScene(OkHttpRequestParams params, OnResponseCallback<String> callback){
        httpRequestLoader.getFormParseRequest("shopweb-check/scene/setWatchingScene",params, callback);
    }


    public void getAiEventTotal(OkHttpRequestParams params, OnResponseCallback<AiEventTotal> callback){
        // Posts to queryAIEvent and parses one AiEventTotal object.
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/taskLog/v1/queryAIEvent",params, AiEventTotal.class,callback);
    }


    public void deleteAiLargeTask(OkHttpRequestParams params, OnResponseCallback<String> callback){
        // The only call to the inspection-agent prefix in this class.
        httpRequestLoader.postFormParseRequest("inspection-agent/api/tasks/delete",params,callback);
    }

    public  void getCkTouch(OkHttpRequestParams params, OnResponseCallback<List<CkTouch>> callback){
        // GET under open/paas/foreign, parsed as CkTouch entries.
        httpRequestLoader.getFormParseRequest("open/paas/foreign/trigger/judgment",params,CkTouch.class,callback);
    }
}
