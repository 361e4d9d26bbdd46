/*
 * Puts the user's token into the OkHttpManager singleton's common headers for authorization, using
 * the cached user when none is passed. Any exception is printed and swallowed, so callers never
 * see a failure.
 */
package com.dallalix.teldatro.networkApi;

import android.text.TextUtils;

import com.oblaria.okhttplib.okhttp.OkHttpManager;
import com.teldatro.api.data.DataManager;
import com.teldatro.helper.NetHeaderHelper;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;

public class OkHttpApiUtils {

    private static final String TAG = "OkHttpApiUtils";

    /**
     * 设置header参数
     */
    public static void setOkHttpHeader(User user) {
        KLog.i(TAG, "setOkHttpHeader");
        try {
            if (user == null) {
                user = LoginUtils.getCachedUser();
            }
            // With no user or an empty token the method returns, and headers that were set earlier
            // stay as they were.
            if (user == null || TextUtils.isEmpty(user.getToken())) {
                return;
            }
            OkHttpManager.getInstance().updateCommonHeader(
                    "Ovo-Authorization",
                    user.getToken() + NetHeaderHelper.getRegisterInfo());
            // An extra environment=test header is added whenever DataManager reports the data
            // source is not the server.
            if (!DataManager.getInstance().isFormServer()) {
                OkHttpManager.getInstance().updateCommonHeader("environment", "test");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
