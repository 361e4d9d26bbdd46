/*
 * Shows a product explanation replay page for one product in a socket-backed WebView. loadWeb
 * builds the address from the language and product id, so setLang and setProductId must be called
 * first. The page may ask for native app params or ask to go back to live, and each request is
 * forwarded with its callback to a handler the host installs. The first warns when no handler is
 * set, and the second is only logged on arrival. Native code pushes params through
 * updateNativeAppParamsInfo, and an ending touch focuses the view.
 */
package com.pelrinex.livescenes.feature.pagemenu.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.feature.interact.vo.PLVInteractNativeAppParams;
import com.pelrinex.livescenes.webview.PLVSocketWebView;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

public class PLVProductExplainWebView extends PLVSocketWebView {

    // <editor-fold defaultstate="collapsed" desc="常量">

    public static final String LANG_ZH = "zh_CN";
    public static final String LANG_EN = "en";

    private static final String TAG = PLVProductExplainWebView.class.getSimpleName();

    /**
     * v2版 商品讲解回放WebView
     */
    private static final String LOAD_URL = "https://websdk.liveplatform.example/product-webview/latest/product-explain-replay.html";

    // native to js
    private static final String V2_APP_CALL_WEB_VIEW_EVENT = "appCallWebViewEvent";
    private static final String EVENT_UPDATE_NATIVE_APP_PARAMS_INFO = "updateNativeAppParamsInfo";

    // js to native
    private static final String EVENT_ON_NEED_UPDATE_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";
    private static final String EVENT_BACK_TO_LIVE = "backToLive";
    // </editor-fold>

    private String lang = LANG_ZH;
    /**
     * Defaults to 0 and goes into the address as productId=0 when no id is set before loadWeb.
     */
    private int productId = 0;
    private BridgeHandler onNeedUpdateNativeAppParamsInfoHandler;
    /**
     * Read when backToLive arrives. If it is still null, the request is dropped after the log in
     * registerHandler.
     */
    private BridgeHandler onReceiveEventBackToLiveHandler;

    // <editor-fold defaultstate="collapsed" desc="构造器">

    public PLVProductExplainWebView(Context context) {
        super(context);
    }

    public PLVProductExplainWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVProductExplainWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // </editor-fold>
    public void updateNativeAppParamsInfo(final PLVInteractNativeAppParams nativeAppParams) {
        // Serializes the given params to JSON on each call without keeping them, and the page's
        // reply is only logged.
        callHandler(EVENT_UPDATE_NATIVE_APP_PARAMS_INFO, PLVGsonUtil.toJsonSimple(nativeAppParams), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                PLVCommonLog.d(TAG, "updateNativeAppParamsInfo callback: " + data);
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="继承">

    @Override
    public void registerHandler() {
        registerHandler(EVENT_ON_NEED_UPDATE_NATIVE_APP_PARAMS_INFO, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                onNeedUpdateNativeAppParamsInfo(data, callBackFunction);
            }
        });
        registerHandler(EVENT_BACK_TO_LIVE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                PLVCommonLog.d(TAG, "backToLive callback: " + data);
                onReceiveEventBackToLive(data, function);
            }
        });
    }

    private void onNeedUpdateNativeAppParamsInfo(String data, CallBackFunction callBackFunction) {
        // The callback is handed on unchanged, so the host handler decides whether and what the
        // page receives.
        if (onNeedUpdateNativeAppParamsInfoHandler != null) {
            onNeedUpdateNativeAppParamsInfoHandler.handler(data, callBackFunction);
        } else {
            PLVCommonLog.w(TAG, "onNeedUpdateNativeAppParamsInfoHandler is null");
        }
    }

    /**
     * Stays silent when no handler is set, unlike onNeedUpdateNativeAppParamsInfo, which warns.
     */
    private void onReceiveEventBackToLive(String data, CallBackFunction function) {
        if (onReceiveEventBackToLiveHandler != null) {
            onReceiveEventBackToLiveHandler.handler(data, function);
        }
    }

    /**
     * web语言
     */
    public PLVProductExplainWebView setLang(String lang) {
        this.lang = lang;
        return this;
    }

    /**
     * 商品id
     */
    public PLVProductExplainWebView setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    @Override
    public void loadWeb() {
        // Example: lang en and product 3 give the page URL, the signed path joined by ?, then
        // &lang=en&productId=3.
        String finalUrl = LOAD_URL + PLVSignCreator.getSecurePath("?");

        loadUrl(finalUrl + "&lang=" + lang + "&productId=" + productId);
    }

    public PLVProductExplainWebView setOnNeedUpdateNativeAppParamsInfoHandler(BridgeHandler handler) {
        this.onNeedUpdateNativeAppParamsInfoHandler = handler;
        return this;
    }

    /**
     * Returns this so it chains with the other setters. It may be called after loading because the
     * field is read on each event.
     */
    public PLVProductExplainWebView setOnReceiverEventBackToLiveHandler(BridgeHandler handler) {
        this.onReceiveEventBackToLiveHandler = handler;
        return this;
    }
    // </editor-fold>

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 手指抬起时让 WebView 获取焦点
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Both focus flags are set before requestFocus so the request can succeed in touch
            // mode. Nothing happens when focus is already held.
            if (!hasFocus()) {
                setFocusable(true);
                setFocusableInTouchMode(true);
                requestFocus();
            }
        }
        return super.onTouchEvent(event);
    }
}
