/*
 * Hosts the image-and-text page of a live room inside a socket-backed WebView and keeps a small
 * two-way bridge with its script. loadWeb builds the page address from the style flag and the
 * language, so setUseBlackStyle and setLang must run before it. appParams, by contrast, is read
 * only when the page asks for it. The page reports image open and close events through
 * callAppEvent, which flip isImageShow, and onTouchEvent turns that flag into a request that
 * parent views stop intercepting touches. Native code drives the page with callInit, callRefresh
 * and updateNativeAppParamsInfo, and their replies are only logged.
 */
package com.pelrinex.livescenes.feature.pagemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.feature.interact.vo.PLVInteractNativeAppParams;
import com.pelrinex.livescenes.webview.PLVSocketWebView;
import com.pelrinex.thirdpart.blankj.utilcode.util.LogUtils;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间 图文 SocketWebView v2
 */
public class PLVTuWenWebView2 extends PLVSocketWebView {

    // <editor-fold defaultstate="collapsed" desc="常量">

    public static final String LANG_ZH = "zh_CN";
    public static final String LANG_EN = "en";

    private static final String TAG = PLVTuWenWebView2.class.getSimpleName();

    /**
     * v2版 图文
     */
    private static final String LOAD_URL = "https://websdk.liveplatform.example/interactions-receive-sdk-ui-webview/latest/tuwen.html";
    /**
     * This URL already carries a query string, which is why loadWeb joins the signed path to it
     * with an ampersand instead of a question mark.
     */
    private static final String LOAD_URL_BLACK = LOAD_URL + "?skin=black";

    // js to native
    private static final String J2N_CALLAPPEVENT = "callAppEvent";
    private static final String V2_GET_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";

    // native to js
    private static final String EVENT_UPDATE_NATIVE_APP_PARAMS_INFO = "updateNativeAppParamsInfo";

    // JSB_EVENT: 由appcall触发: 查看图片触发
    public static final String EVENT_CLICKIMAGE = "clickTuwenImage";
    // JSB_EVENT: 由appcall触发: 隐藏图片触发
    public static final String EVENT_IMAGEHIDE = "tuwenImageHide";

    private static final String EVENT_APP_CALL_WEBVIEW_EVENT = "appCallWebViewEvent";

    private static final String CALLBACK_DATA = "successfully received web response data：";

    // </editor-fold>

    private String lang = LANG_ZH;

    /**
     * Set true by clickTuwenImage and false by tuwenImageHide. It starts false, so touches are
     * handled normally until the page reports an image.
     */
    private boolean isImageShow;
    /**
     * Defaults to the dark skin. It is read only inside loadWeb, so changing it after loading has
     * no effect until the next load.
     */
    private boolean isUseBlackStyle = true;
    /**
     * May stay null, and then the getNativeAppParamsInfo handler sends no reply at all.
     */
    private PLVInteractNativeAppParams appParams;

    // <editor-fold defaultstate="collapsed" desc="构造器">

    public PLVTuWenWebView2(Context context) {
        this(context, null);
    }

    public PLVTuWenWebView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVTuWenWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="继承">

    @Override
    public void registerHandler() {
        // js call native
        registerHandler(J2N_CALLAPPEVENT, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                PLVCommonLog.d(TAG, "=== " + data);
                try {
                    // The payload must be a JSON object with an event field. Malformed text lands
                    // in the catch below and is only printed, and a missing field makes optString
                    // return an empty string, which falls to default.
                    JSONObject obj = new JSONObject(data);
                    String event = obj.optString("event");
                    switch (event) {
                        case EVENT_CLICKIMAGE:
                            isImageShow = true;
                            break;
                        case EVENT_IMAGEHIDE:
                            isImageShow = false;
                            break;
                        // INIT_TUWEN shares the default branch, so it and any unknown event leave
                        // isImageShow unchanged.
                        case JSConst.INIT_TUWEN:
                        default:
                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        registerHandler(V2_GET_NATIVE_APP_PARAMS_INFO, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Without params the callback is never invoked, so the page gets no answer rather
                // than an empty object.
                if (appParams != null) {
                    function.onCallBack(PLVGsonUtil.toJsonSimple(appParams));
                }
            }
        });

    }

    public void setUseBlackStyle(boolean isUseBlackStyle) {
        this.isUseBlackStyle = isUseBlackStyle;
    }

    public void setAppParams(PLVInteractNativeAppParams appParams) {
        this.appParams = appParams;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void loadWeb() {
        // Example: with the black style and lang en the address becomes the black URL, then the
        // signed path joined by &, then &lang=en. Without the black style, the plain URL gets the
        // signed path joined by ?.
        String finalUrl = LOAD_URL;
        if (isUseBlackStyle) {
            finalUrl = LOAD_URL_BLACK + PLVSignCreator.getSecurePath("&");
        } else {
            finalUrl += PLVSignCreator.getSecurePath("?");
        }

        loadUrl(finalUrl + "&lang=" + lang);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="对JS层的util方法">

    /**
     * 通知js初始化
     * @param channelId 频道号
     */
    public void callInit(String channelId) {
        // Sends the channel id as plain text under INIT_TUWEN. The reply is only logged and
        // nothing waits on it.
        callHandler(JSConst.INIT_TUWEN, channelId, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.dTag(TAG, CALLBACK_DATA + data);
            }
        });
    }

    /**
     * 通知js刷新
     */
    public void callRefresh() {
        // The refresh request travels as a fixed JSON event over appCallWebViewEvent, and the
        // page's reply is only logged.
        callHandler(EVENT_APP_CALL_WEBVIEW_EVENT, "{\"event\" : \"REFRESH\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.dTag(TAG, CALLBACK_DATA + data);
            }
        });
    }


    public void updateNativeAppParamsInfo(final PLVInteractNativeAppParams nativeAppParams) {
        // The params are serialized to JSON on each call and not stored, so a later
        // getNativeAppParamsInfo request still answers with whatever setAppParams last set.
        callHandler(EVENT_UPDATE_NATIVE_APP_PARAMS_INFO, PLVGsonUtil.toJsonSimple(nativeAppParams), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                PLVCommonLog.d(TAG, "updateNativeAppParamsInfo callback: " + data);
            }
        });
    }


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="网页监听">

    /**
     * JS层事件常量
     */
    private static class JSConst {
        // native app call js
        /**
         * js初始化图文
         */
        private static final String INIT_TUWEN = "INIT_TUWEN";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs on every touch. True while an image is shown keeps parent views from taking the
        // gesture, and false afterwards hands interception back to them.
        requestDisallowInterceptTouchEvent(isImageShow);
        return super.onTouchEvent(event);
    }


    // </editor-fold>

}
