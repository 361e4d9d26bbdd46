/*
 * Static helper that sets up IM state after login and tears it down on logout. initApp stores the
 * context in a static field, loads the cached self info, starts IM with a log level read from
 * shared preferences, and then initializes TLS and the friend and group caches. logout later
 * reuses that stored context, so initApp must run first. reLoginIM builds a TIMUser and logs in
 * with a callback that only writes the outcome to the log.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.services.conversation.TlsBusiness;
import com.dallalix.teldatro.utils.ImInitBusiness;
import com.teldatro.model.conversation.FriendshipInfo;
import com.teldatro.model.conversation.GroupInfo;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.observable.FriendshipObservable;
import com.teldatro.observable.GroupObservable;
import com.teldatro.observable.IMMessageObservable;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.TLog;
import com.teldatro.utils.UserProfileUtils;
import com.tencent.TIMCallBack;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

/**
 * 登录之后的初始化逻辑(好友资料及关系链信息)
 */
public class InitBusinessHelper {

    private static String TAG = InitBusinessHelper.class.getSimpleName();

    /**
     * Set only by initApp and read by logout; if logout runs before initApp, null is what it
     * passes to UserProfileUtils and LoginUtils.
     */
    private static Context mContext;

    private static String appVer = "1.0";

    private InitBusinessHelper() {
    }

    /**
     * 初始化im
     *
     * @param context
     */
    public static void initApp(Context context) {

        mContext = context;
        // 初始化当前账号的信息
        MySelfInfo.getInstance().getCache(context);
        // 读取缓存的日志级别
        int logLevel = context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
        ImInitBusiness.start(BaseApplication.getContext(), logLevel);
        initIM();

        TIMManager.getInstance().setLogPrintEnable(false);
        TIMManager.getInstance().disableBeaconReport();
    }

    /**
     * 初始化IM
     */
    private static void initIM() {
        // TLS is initialized before the friendship and group caches, which are started here in
        // that order.
        TlsBusiness.init(BaseApplication.getContext());

        // 初始化群和好友关系链缓存
        FriendshipObservable.getInstance().init();
        GroupObservable.getInstance().init();
    }

    /**
     * 重新登录IM
     */
    private static void reLoginIM(String name, String sig) {
        TIMUser user = new TIMUser();
        user.setAccountType(String.valueOf(6444));
        user.setAppIdAt3rd(String.valueOf(1400012218));
        user.setIdentifier(name);

        // Both outcomes are only logged, so nothing is retried and no caller learns the result.
        TIMManager.getInstance().login(1400012218, user, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String error) {
                TLog.e(TAG, "重新登录失败 错误码：" + code + "错误信息" + error);
            }

            @Override
            public void onSuccess() {
                TLog.i(TAG, "重新登录成功!");
            }
        });
    }

    /**
     * 退出登录
     */
    public static void logout(TIMCallBack callBack) {
        // The local caches below are cleared right after the logout request is made; nothing here
        // waits for callBack to report.
        TIMManager.getInstance().logout(callBack);
        TlsBusiness.logout(MySelfInfo.getInstance().getId());
        // 清除各种缓存资料
        UserProfileUtils.getInstance(mContext).clearCache();
        LoginUtils.setImLoginState(mContext, false);
        MySelfInfo.getInstance().clearCache(BaseApplication.getContext());
        IMMessageObservable.getInstance().clear();
        FriendshipInfo.getInstance().clear();
        GroupInfo.getInstance().clear();
    }
}
