/*
 * Performs a two-step IM login and logout against a live-room HTTP service and the TIM SDK.
 * imLogin posts the user signature to the service's /login endpoint with OkHttp. If the JSON reply
 * carries a non-blank token, it initializes TIMManager, logs in, stores the token in MySelfInfo,
 * opens friend requests, enables offline push and then reports to the caller. imLogout posts to
 * /logout with the stored user id and token and clears local IM state. onDestory nulls the
 * context, which each callback checks before reporting, and cancels all pending HTTP calls.
 */
package com.dallalix.teldatro.widgets;

import android.app.ActivityManager;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.utils.IMPushUtil;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.api.data.DataManager;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.live_course.ImLoginInfoBean;
import com.teldatro.model.ungroup.User;
import com.teldatro.observable.IMMessageObservable;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendAllowType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushSettings;
import com.tencent.TIMUser;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 登录管理
 */
public class LoginHelper extends Presenter {

    /**
     * Receives the result of imLogin; calls may come from OkHttp's background thread, and none are
     * made once onDestory has cleared the context.
     */
    public interface IMLoginCallBack {

        void loginSuccess();

        void loginFailed();
    }

    private final static String TAG = "LoginHelper";

    /**
     * Connect, read and write timeouts are all 5 seconds; cancelAll works on this client's
     * dispatcher.
     */
    private OkHttpClient client;

    private Context mContext;

    private final String domain = "https://www.app.example:8088/roomservice/weapp/live_room";

    private final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    private LogoutView mLogoutView;

    public LoginHelper(Context context) {
        // The application context is kept rather than the caller's context; it becomes null after
        // onDestory, and every callback checks it before reporting.
        this.mContext = context.getApplicationContext();

        client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 先登录直播房间服务，拿到token后再登录IM
     */
    public void imLogin(String imAppName, String userSig, final IMLoginCallBack callBack) {

        // Returns with no callback at all when any argument is null or the helper has been
        // destroyed.
        if (mContext == null || imAppName == null || userSig == null) return;

        try {

            User user = AppDataAttach.getUser();

            // The query carries the TLS name of the user from AppDataAttach and the given userSig;
            // the request itself is a POST with an empty JSON-typed body.
            String url = domain.concat("/login")
                    .concat(String.format("?sdkAppID=%s&accountType=%s&userID=%s&userSig=%s",
                            "YOUR_SDK_APP_ID",
                            "YOUR_ACCOUNT_TYPE",
                            user.getTlsName(),
                            userSig
                    ));

            Request request = new Request.Builder().
                    url(url).
                    post(RequestBody.create(MEDIA_JSON, "")).
                    build();

            // The surrounding try covers only building and enqueueing; exceptions thrown inside
            // these callbacks are not caught by it.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    if (mContext != null && callBack != null) {
                        callBack.loginFailed();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    final ImLoginInfoBean imLoginInfoBean = JSON.parseObject(result, ImLoginInfoBean.class);

                    // A destroyed helper, a null parse result or a blank token ends the attempt as
                    // failed, and the failure is reported only while the context is still set.
                    if (null == mContext || imLoginInfoBean == null || StringUtils.isBlank(imLoginInfoBean.getToken())) {
                        if (mContext != null && callBack != null) {
                            callBack.loginFailed();
                        }
                        return;
                    }

                    // The TIM login uses the TLS name and user signature cached in MySelfInfo, not
                    // the userSig argument or the user read above.
                    TIMManager.getInstance().init(mContext);
                    TIMUser timUser = new TIMUser();
                    timUser.setIdentifier(MySelfInfo.getInstance().getTlsName());
                    TIMManager.getInstance().login(1400012218, timUser, MySelfInfo.getInstance().getUserSig(), new TIMCallBack() {

                        @Override
                        public void onError(int code, String desc) {
                            if (mContext != null && callBack != null) {
                                callBack.loginFailed();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            KLog.i("im", "im登录成功  -- " + imLoginInfoBean.getToken());
                            // The token is saved because getRequestUrl reads it later for logout;
                            // the two getInstance calls that follow are made only for their side
                            // effects, and their return values are dropped.
                            MySelfInfo.getInstance().setImToken(imLoginInfoBean.getToken());
                            KLog.d(TAG, "im登陆状态true");
                            IMPushUtil.getInstance();
                            IMMessageObservable.getInstance();
                            setFriendAllowANY();
                            initTIMOfflinePush(true);

                            if (mContext != null && callBack != null) {
                                callBack.loginSuccess();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Covers synchronous failures such as a null user from AppDataAttach; these report
            // loginFailed directly on the caller's thread.
            e.printStackTrace();
            if (mContext != null && callBack != null) {
                callBack.loginFailed();
            }
        }

    }


    public void cancelAll() {
        // Queued and running calls are both cancelled, and OkHttp sends each cancelled call to
        // onFailure.
        for (Call call : client.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * IM退出
     */
    public void imLogout() {

        try {
            // The token in the URL is the one imLogin stored on success; it is read now, before
            // InitBusinessHelper.logout clears the cache below.
            String url = getRequestUrl("/logout");

            Request request = new Request.Builder().
                    url(url).
                    post(RequestBody.create(MEDIA_JSON, "")).
                    build();

            // TIM logout runs only after the server answers, whatever the status code, and a
            // network failure skips it; the local cleanup after enqueue runs at once without
            // waiting for the answer.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    KLog.i("im", "im登出成功  -- ");
                    TIMManager.getInstance().logout(null);
                }
            });
            // 注销后清空缓存
            InitBusinessHelper.logout(null);
            initTIMOfflinePush(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For example, the name "/logout" with TLS name "u1" and token "t" appends
     * "/logout?userID=u1&token=t" to whatever DataManager.toBackend returns for domain.
     */
    private String getRequestUrl(String name) {
        return DataManager.toBackend(domain).concat(String.format("%s?userID=%s&token=%s",
                name,
                MySelfInfo.getInstance().getTlsName(),
                MySelfInfo.getInstance().getImToken()
        ));
    }

    @Override
    public void onDestory() {
        // mContext is cleared before cancelAll, so the onFailure caused by cancelling finds it
        // null and does not call loginFailed.
        mContext = null;
        mLogoutView = null;
        if (null != client) {
            cancelAll();
        }
    }


    public void setFriendAllowANY() {
        // Lets anyone add this account as a friend; the result is only logged.
        TIMFriendshipManager.getInstance().setAllowType(TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                KLog.e(TAG, "setFriendAllowANY onError !");
            }

            @Override
            public void onSuccess() {
                KLog.d(TAG, "setFriendAllowANY succ !");
            }
        });
    }

    public void initTIMOfflinePush(boolean flag) {
        //配置离线推送
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        // Called with true after a login succeeds and with false on logout, so the same settings
        // object toggles push both ways.
        settings.setEnabled(flag);

        TIMManager.getInstance().configOfflinePushSettings(settings);
    }

    /**
     * Returns true only when the current pid appears in the running-process list under the package
     * name, that is, when the code runs in the app's main process.
     */
    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = BaseApplication.getContext().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
