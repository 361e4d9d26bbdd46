/*
 * Shows a product detail popup page for one product in a socket-backed WebView and passes its
 * events to the host. loadWeb builds the address from the language and product id, so their
 * setters must run first. The page can ask for native app params, report a product button click,
 * or ask to close the popup. Each of these requests is forwarded with its callback to a separate
 * handler the host installs. The first two log a warning when no handler is set, while a close
 * request is logged on arrival and then dropped silently. Native code can push params and an
 * open-product event, and an ending touch focuses the view.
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

public class PLVProductDetailWebView extends PLVSocketWebView {

    // <editor-fold defaultstate="collapsed" desc="常量">

    public static final String LANG_ZH = "zh_CN";
    public static final String LANG_EN = "en";

    private static final String TAG = PLVProductDetailWebView.class.getSimpleName();

    /**
     * v2版 商品详情弹层WebView
     */
    private static final String LOAD_URL = "https://websdk.liveplatform.example/product-webview/latest/product-detail-popup.html";

    // native to js
    private static final String V2_APP_CALL_WEB_VIEW_EVENT = "appCallWebViewEvent";
    private static final String EVENT_UPDATE_NATIVE_APP_PARAMS_INFO = "updateNativeAppParamsInfo";

    // js to native
    private static final String EVENT_ON_NEED_UPDATE_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";
    //点击商品按钮
    private static final String EVENT_CLICK_PRODUCT_BUTTON = "clickProductButton";
    //关闭弹层
    private static final String EVENT_CLOSE_CURRENT_WEBVIEW = "closeCurrentWebview";
    // </editor-fold>

    private String lang = LANG_ZH;
    /**
     * Defaults to 0 and is sent as productId=0 when no id is set before loadWeb.
     */
    private int productId = 0;

    private BridgeHandler onNeedUpdateNativeAppParamsInfoHandler;
    /**
     * Each handler field is read when its event arrives, so setting one late only loses the events
     * that came earlier.
     */
    private BridgeHandler onReceiveEventClickProductButtonHandler;

    private BridgeHandler onReceiveEventCloseCurrentWebviewHandler;
    // <editor-fold defaultstate="collapsed" desc="构造器">

    public PLVProductDetailWebView(Context context) {
        super(context);
    }

    public PLVProductDetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVProductDetailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // </editor-fold>
    public void updateNativeAppParamsInfo(final PLVInteractNativeAppParams nativeAppParams) {
        // Serializes the params on every call and sends them as JSON, and the page's reply is only
        // logged.
        callHandler(EVENT_UPDATE_NATIVE_APP_PARAMS_INFO, PLVGsonUtil.toJsonSimple(nativeAppParams), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                PLVCommonLog.d(TAG, "updateNativeAppParamsInfo callback: " + data);
            }
        });
    }

    public void sendOpenProductEvent() {
        // Sends the fixed OPEN_PRODUCT event over appCallWebViewEvent, and nothing but a log waits
        // on the answer.
        callHandler(V2_APP_CALL_WEB_VIEW_EVENT, "{\"event\" : \"OPEN_PRODUCT\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                PLVCommonLog.d(TAG, "openProduct callback: " + data);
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
        registerHandler(EVENT_CLICK_PRODUCT_BUTTON, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                onReceiveEventClickProductButton(data, callBackFunction);
            }
        });
        registerHandler(EVENT_CLOSE_CURRENT_WEBVIEW, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // This log is the only trace of a close request when no handler is set, since the
                // forwarding method below has no else branch.
                PLVCommonLog.d(TAG, "closeCurrentWebview callback: " + data);
                onReceiveEventCloseCurrentWebviewDetail(data, function);
            }
        });
    }

    private void onNeedUpdateNativeAppParamsInfo(String data, CallBackFunction callBackFunction) {
        if (onNeedUpdateNativeAppParamsInfoHandler != null) {
            // The page's callback goes to the host handler unchanged. If the handler never calls
            // it, the page gets no answer.
            onNeedUpdateNativeAppParamsInfoHandler.handler(data, callBackFunction);
        } else {
            PLVCommonLog.w(TAG, "onNeedUpdateNativeAppParamsInfoHandler is null");
        }
    }
    private void onReceiveEventClickProductButton(String data, CallBackFunction callBackFunction) {
        if (onReceiveEventClickProductButtonHandler != null) {
            onReceiveEventClickProductButtonHandler.handler(data, callBackFunction);
        } else {
            PLVCommonLog.w(TAG, "onReceiveEventClickProductButtonHandler is null");
        }
    }
    /**
     * Unlike the other two forwarders, a missing handler here produces no warning.
     */
    private void onReceiveEventCloseCurrentWebviewDetail(String data, CallBackFunction function) {
        if (onReceiveEventCloseCurrentWebviewHandler != null) {
            onReceiveEventCloseCurrentWebviewHandler.handler(data, function);
        }
    }

    /**
     * web语言
     */
    public PLVProductDetailWebView setLang(String lang) {
        this.lang = lang;
        return this;
    }

    /**
     * 商品id
     */
    public PLVProductDetailWebView setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    @Override
    public void loadWeb() {
        // Example: lang zh_CN and product 7 give the page URL, the signed path joined by ?, then
        // &lang=zh_CN&productId=7.
        String finalUrl = LOAD_URL + PLVSignCreator.getSecurePath("?");

        loadUrl(finalUrl + "&lang=" + lang + "&productId=" + productId);
    }
    public PLVProductDetailWebView setOnNeedUpdateNativeAppParamsInfoHandler(BridgeHandler handler) {
        this.onNeedUpdateNativeAppParamsInfoHandler = handler;
        return this;
    }
    public PLVProductDetailWebView setOnReceiveEventClickProductButtonHandler(BridgeHandler handler) {
        this.onReceiveEventClickProductButtonHandler = handler;
        return this;
    }

    /**
     * Returns this so all three handlers can be set in one chain with the other setters.
     */
    public PLVProductDetailWebView setOnReceiverEventCloseCurrentWebviewHandler(BridgeHandler handler) {
        this.onReceiveEventCloseCurrentWebviewHandler = handler;
        return this;
    }
    // </editor-fold>

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 手指抬起时让 WebView 获取焦点
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Setting both focus flags before requestFocus lets the call succeed even in touch
            // mode. The check skips the work when focus is already held.
            if (!hasFocus()) {
                setFocusable(true);
                setFocusableInTouchMode(true);
                requestFocus();
            }
        }
        return super.onTouchEvent(event);
    }

}
