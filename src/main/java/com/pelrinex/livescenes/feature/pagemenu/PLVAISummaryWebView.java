/*
 * Hosts a web page that shows a playback outline and talks to it over a JS bridge. The page asks
 * for app parameters through getNativeAppParamsInfo; once they are returned, the view waits 500 ms
 * and sends the stored video id and type with setupVideo, so a callSetupVideo made before the page
 * was ready is replayed. When the page reports a seekVideo time, the listener receives it clamped
 * to zero or more. The language is read only in loadWeb, so setLang must come before loading.
 */
package com.pelrinex.livescenes.feature.pagemenu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.feature.interact.vo.PLVInteractNativeAppParams;
import com.pelrinex.livescenes.webview.PLVSocketWebView;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class PLVAISummaryWebView extends PLVSocketWebView {
    // <editor-fold defaultstate="collapsed" desc="常量">
    private static final String TAG = "PLVAISummaryWebView";
    public static final String LANG_EN = "en"; // 语言为英语
    public static final String LANG_ZH = "zh_CN"; // 语言为中文简体
    // 加载的页面链接
    private static final String LOAD_URL = "https://websdk.videocc.net/live-watch-ai-webview/latest/index.html#/playback-outline";
    private static final String V2_GET_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";// 获取app端参数
    // Native 给 JS 发送的消息
    private static final String NATIVE_2_JS_SETUP_VIDEO = "setupVideo"; // 设置视频的id、类型
    // JS 给 Native 发送的消息
    private static final String JS_2_NATIVE_SEEK_VIDEO = "seekVideo"; // 同步视频位置
    // </editor-fold>

    private PLVInteractNativeAppParams appParams;
    private String lang = LANG_ZH;

    private String id;
    private String type;

    public interface OnSeekVideoListener {
        void onSeekVideo(int time);
    }

    private OnSeekVideoListener onSeekVideoListener;

    // <editor-fold defaultstate="collapsed" desc="生命周期">
    public PLVAISummaryWebView(Context context) {
        super(context);
    }

    public PLVAISummaryWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVAISummaryWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    // </editor-fold>

    public void setAppParams(PLVInteractNativeAppParams appParams) {
        this.appParams = appParams;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void callSetupVideo(String id, String type) {
        // Id and type are stored before the empty check so the delayed replay in the app-params
        // handler resends the latest values, even when this call itself sends nothing.
        this.id = id;
        this.type = type;
        // Empty values are not sent; for example, id "123" with a null type only logs a warning.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            PLVCommonLog.w(TAG, "id or type is empty");
            return;
        }
        String msgData = "{\"id\":\"" + id + "\",\"type\":\"" + type + "\"}";
        PLVCommonLog.d(TAG, "NATIVE_2_JS_SETUP_VIDEO " + msgData);
        sendMsgToJs(NATIVE_2_JS_SETUP_VIDEO, msgData,
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {
                        PLVCommonLog.d(TAG, NATIVE_2_JS_SETUP_VIDEO + " " + s);
                    }

                }
        );
    }

    public void setOnSeekVideoListener(OnSeekVideoListener onSeekVideoListener) {
        this.onSeekVideoListener = onSeekVideoListener;
    }

    @Override
    public void registerHandler() {
        registerHandler(V2_GET_NATIVE_APP_PARAMS_INFO, new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // With no app parameters set, the callback is never invoked and no video setup is
                // scheduled, so setAppParams has to run before the page asks.
                if (appParams != null) {
                    String backInfo = PLVGsonUtil.toJsonSimple(appParams);
                    PLVCommonLog.d(TAG, V2_GET_NATIVE_APP_PARAMS_INFO + " " + backInfo);
                    callBackFunction.onCallBack(backInfo);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callSetupVideo(id, type);
                        }
                    }, 500);
                }
            }
        });
        registerHandler(JS_2_NATIVE_SEEK_VIDEO, new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    // optInt yields 0 when the field is missing or not numeric, and a negative
                    // time such as -5 is raised to 0 below.
                    final int time = jsonObject.optInt("time");
                    PLVCommonLog.d(TAG, JS_2_NATIVE_SEEK_VIDEO + " " + time);
                    if (onSeekVideoListener != null) {
                        onSeekVideoListener.onSeekVideo(Math.max(0, time));
                    }
                } catch (JSONException e) {
                    PLVCommonLog.warn(e);
                }
            }
        });
    }

    @Override
    public void loadWeb() {
        // The page address plus "?" goes through PLVSignCreator.appendSecurePath, and the language
        // is appended as an extra query parameter.
        String urlStr = PLVSignCreator.appendSecurePath(LOAD_URL, "?") + "&lang=" + lang;
        PLVCommonLog.d(TAG, "load web:" + urlStr);
        loadUrl(urlStr);
    }
}
