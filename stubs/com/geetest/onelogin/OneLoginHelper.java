// Stand-in for com.geetest.onelogin (Geetest OneLogin carrier sign-in SDK), not served by any registry: only the members this project calls.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Carrier one-tap sign-in. There is no mobile carrier behind the stand-in: the network info names
 * no operator (operatorType 0) and a token request answers with a failure status.
 */
public class OneLoginHelper {
    public static final int STATUS_FAILED = 500;
    public static final String ERROR_NO_OPERATOR = "-20200";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Map<String, AuthRegisterViewConfig> registerViews = new HashMap<>();
    private boolean initSuccess;
    private boolean logEnable;

    public static OneLoginHelper with() { return INSTANCE; }

    public OneLoginHelper setLogEnable(boolean enable) {
        logEnable = enable;
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        initSuccess = true;
        return this;
    }

    public OneLoginHelper register(String appId) { return this; }

    public boolean isInitSuccess() { return initSuccess; }

    public JSONObject getCurrentNetworkInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("operatorType", 0);
            info.put("networkType", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String key, AuthRegisterViewConfig config) {
        registerViews.put(key, config);
        return this;
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("status", STATUS_FAILED);
                result.put("errorCode", ERROR_NO_OPERATOR);
                result.put("msg", "no mobile operator");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        });
    }

    public void stopLoading() { }

    public void dismissAuthActivity() { }

    public void cancel() { }
}
