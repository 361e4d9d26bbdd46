/*
 * Sends HTTP requests for the live-training screens in two styles. The first style is blocking
 * calls on its own OkHttpClient with 5-second connect and read timeouts. The second is
 * callback-based form posts through OkHttpRequest that carry the current session from CurLiveInfo
 * and the token from MySelfInfo. The blocking methods run on the calling thread, so on Android
 * they must be kept off the main thread. notifyServerLiveStoped, sendHeartBeat and sendMemberInfor
 * all post to the same save endpoint with different field sets, while addTrainingUser posts to a
 * separate endpoint.
 */
package com.teldatro.train.presenters;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataManager;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.train.CurLiveInfo;
import com.teldatro.train.presenters.viewinface.LiveView;
import com.teldatro.utils.TLog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OKhttpHelper {

    /**
     * Lazily created shared instance. The constructor is also public, so separate instances, each
     * with their own client, can exist.
     */
    private static OKhttpHelper instance = null;
    private OkHttpClient client;
    private final static String TAG = OKhttpHelper.class.getSimpleName();

    /**
     * Creates the instance on first use and returns that same object afterwards.
     */
    public static OKhttpHelper getInstance(){
        if (instance == null){
            instance = new OKhttpHelper();
        }
        return instance;
    }

    public OKhttpHelper(){
        // With both timeouts at 5 seconds, a slow server makes the blocking calls throw after that
        // time.
        client = new okhttp3.OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5,TimeUnit.SECONDS).build();
    }

    public static final MediaType JSON= MediaType.parse("application/json; charset=utf-8");


    /**
     * Posts json to url as given, with no base URL prepended, unlike postForm. Returns the body
     * text on a 2xx status or an empty string otherwise; I/O errors propagate as IOException.
     */
    public String post(String url,String json) throws IOException {
        RequestBody body =RequestBody.create(JSON,json);
        okhttp3.Request request =new okhttp3.Request.Builder().url(url).post(body).build();
        Response response=client.newCall(request).execute();
        if(response.isSuccessful()){
            return response.body().string();
        }else{
            // The body is closed on non-success so the connection is released even though nothing
            // is read.
            response.body().close();
            return "";
        }
    }

    /**
     * url is a path joined to the DataManager base URL, and each map entry becomes one form field.
     * Returns the body on 2xx, and null both for other statuses and for any exception, so callers
     * cannot tell the two cases apart.
     */
    public String postForm(String url,Map<String,String>params){
        FormBody.Builder builder=new FormBody.Builder();
        for(String key:params.keySet()){
            builder.add(key,params.get(key));
        }
        Request request =new Request.Builder().url(DataManager.Companion.getInstance().getBaseUrl()+url).post(builder.build()).build();
        try {
            Response response=client.newCall(request).execute();
            if(response.isSuccessful()){
                return response.body().string();
            }else{
                response.body().close();
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds the same form request as postForm but returns the raw Response, leaving status checks
     * and closing the body to the caller; null means the call threw.
     */
    public Response getResponse(String url,Map<String,String>params){
        FormBody.Builder builder=new FormBody.Builder();
        for(String key:params.keySet()){
            builder.add(key,params.get(key));
        }
        Request request =new Request.Builder().url(DataManager.Companion.getInstance().getBaseUrl()+url).post(builder.build()).build();
        try {
            return client.newCall(request).execute();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Posts the session fields with a fixed status of 2. Unlike sendHeartBeat, it neither checks
     * for a missing course id nor sends the token.
     */
    public void notifyServerLiveStoped() {
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("id", CurLiveInfo.getCourseId());
        params.addBodyParameter("heartBeat", CurLiveInfo.getAdmires());
        params.addBodyParameter("roomId", CurLiveInfo.getRoomNum());
        params.addBodyParameter("announcer", CurLiveInfo.getHostID());
        params.addBodyParameter("status", 2);
        params.addBodyParameter("viewCount",CurLiveInfo.getMaxMembers());
        // The recording flag is sent as 1 or 0 rather than as a boolean.
        if(CurLiveInfo.isRecord()){
            params.addBodyParameter("hasRecord", 1);
        }else {
            params.addBodyParameter("hasRecord", 0);
        }
        OkHttpRequest.post("service/saveTraining.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String content) {
            }
            @Override
            public void onFailure(int status, String message) {
                TLog.d(TAG,"退出房间失败"  + status +" "+ message);
            }
        });
    }


    /**
     * Posts the current session snapshot with a caller-chosen status; it passes an extra leading
     * false to OkHttpRequest.post that the other calls here do not.
     */
    public void sendHeartBeat(int status)
    {
        OkHttpRequestParams params = new OkHttpRequestParams();

        // A course id of -1 means no session is set, so the request is skipped and only a log line
        // is written.
        if(CurLiveInfo.getCourseId() == -1){
            TLog.d(TAG,"心跳包同步房间信息失败  没有课程id");

            return;
        }

        params.addBodyParameter("token", MySelfInfo.getInstance().getToken());
        params.addBodyParameter("id", CurLiveInfo.getCourseId());
        params.addBodyParameter("heartBeat", CurLiveInfo.getAdmires());
        params.addBodyParameter("roomId", CurLiveInfo.getRoomNum());
        params.addBodyParameter("announcer", CurLiveInfo.getHostID());
        params.addBodyParameter("status", status);
        params.addBodyParameter("viewCount",CurLiveInfo.getMaxMembers());
        if(CurLiveInfo.isRecord()){
            params.addBodyParameter("hasRecord", 1);
        }else {
            params.addBodyParameter("hasRecord", 0);
        }
        OkHttpRequest.post(false, "service/saveTraining.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String content) {
            }
            @Override
            public void onFailure(int status, String message) {
                TLog.d(TAG,"心跳包同步房间信息失败" + status +" "+ message);
            }
        });
    }

    /**
     * Sends countSue as startTime and countSum as endTime under the current course id. The
     * callback is null, so the outcome is neither reported nor logged.
     */
    public void sendMemberInfor(String countSue,String countSum)
    {
        OkHttpRequestParams okHttpRequestParams = new OkHttpRequestParams();
        okHttpRequestParams.addBodyParameter("token", MySelfInfo.getInstance().getToken());
        okHttpRequestParams.addBodyParameter("id", CurLiveInfo.getCourseId());
        okHttpRequestParams.addBodyParameter("startTime", countSue);
        okHttpRequestParams.addBodyParameter("endTime", countSum);

        OkHttpRequest.post("service/saveTraining.action", okHttpRequestParams, null);
    }

    /**
     * Posts name as the audience of the current course. liveView may be null, and a failure has no
     * effect at all.
     */
    public void addTrainingUser(String name, LiveView liveView){
        OkHttpRequestParams okHttpRequestParams = new OkHttpRequestParams();
        okHttpRequestParams.addBodyParameter("token", MySelfInfo.getInstance().getToken());
        okHttpRequestParams.addBodyParameter("id", CurLiveInfo.getCourseId());
        okHttpRequestParams.addBodyParameter("audience", name);
        OkHttpRequest.post("service/addTrainingUser.action", okHttpRequestParams, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String content) {
                if(liveView != null){
                    liveView.editTrainUserSuc();
                }
            }

            @Override
            public void onFailure(int status, String message) {

            }
        });
    }
}
